package com.taltenia.on.vivo.camera.shotonvivo.adsmodel;

import android.app.Activity;

/** Stand-in for the ad service's full-screen ad: with no ad to show, the step ends at once. */
public class fullads {
    private static final fullads instance = new fullads();

    public static fullads getInstance() {
        return instance;
    }

    public void showad(Activity activity, MyCallbackfinal callback) {
        callback.callbackCallfinal();
    }

    public interface MyCallbackfinal {
        void callbackCallfinal();
    }
}
