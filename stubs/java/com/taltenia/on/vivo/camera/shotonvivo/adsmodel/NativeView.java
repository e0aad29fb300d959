/*
 * Like BannerView, reports success at once, ignoring show and placement.
 */
package com.taltenia.on.vivo.camera.shotonvivo.adsmodel;

import android.app.Activity;

/** Stand-in for the ad service's native ad: loadads' placeholder view. */
public class NativeView {
    private static final NativeView instance = new NativeView();

    public static NativeView getInstance() {
        return instance;
    }

    public void NativeAds(Activity activity, int show, String placement, MyCallback callback) {
        callback.callbackCallSuccess(loadads.getInstance().addbanner(activity));
    }

    public interface MyCallback extends BannerView.MyCallback {
    }
}
