package com.taltenia.on.vivo.camera.shotonvivo.adsmodel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad service, not reachable here: every ad is this placeholder view. */
public class loadads {
    private static final loadads instance = new loadads();

    public static loadads getInstance() {
        return instance;
    }

    public View addbanner(Activity activity) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        return placeholder;
    }
}
