/*
 * One shared instance keeps only the latest dialog: showprogress replaces it and hideprogress
 * dismisses it, so each hide needs an earlier show.
 */
package com.taltenia.on.vivo.camera.shotonvivo.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class Showpopup {
    private static final Showpopup instance = new Showpopup();
    private ProgressDialog progress;

    public static Showpopup getInstance() {
        return instance;
    }

    public void showprogress(Activity activity) {
        progress = ProgressDialog.show(activity, null, "Loading...");
    }

    public void hideprogress() {
        progress.dismiss();
    }
}
