/*
 * Reports success at once with loadads' placeholder, ignoring show, type and placement.
 */
package com.taltenia.on.vivo.camera.shotonvivo.adsmodel;

import android.app.Activity;
import android.view.View;

/** Stand-in for the ad service's banner: loadads' placeholder view. */
public class BannerView {
    private static final BannerView instance = new BannerView();

    public static BannerView getInstance() {
        return instance;
    }

    public void BannerAds(Activity activity, int show, int type, String placement, MyCallback callback) {
        callback.callbackCallSuccess(loadads.getInstance().addbanner(activity));
    }

    public interface MyCallback {
        void callbackCallSuccess(View adView);

        void callbackCallFail(String errorMessage);

        void callbackCallClose();
    }
}
