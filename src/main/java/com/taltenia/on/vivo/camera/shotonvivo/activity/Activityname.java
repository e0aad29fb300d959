/*
 * Collects a display name from the user and stores it in the static ActivityStart.textname,
 * closing the screen when the text is non-empty. Empty input shows a toast and keeps the screen
 * open. A native ad from NativeView is loaded into the llbanner container.
 */
package com.taltenia.on.vivo.camera.shotonvivo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltenia.on.vivo.camera.shotonvivo.R;
import com.taltenia.on.vivo.camera.shotonvivo.adsmodel.NativeView;

public class Activityname extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutname);

        Nativeads();

        final EditText name = findViewById(R.id.edtname);
        Button btndone = findViewById(R.id.btndone);
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected, so whitespace such as " " is accepted
                // and stored.
                if (!name.getText().toString().equals("")) {
                    // The raw text is stored untrimmed and read later by other screens through the
                    // static field.
                    ActivityStart.textname = name.getText().toString();
                    finish();
                } else {
                    Toast.makeText(Activityname.this, "Please enter name.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void Nativeads() {
        final LinearLayout adContainer = findViewById(R.id.llbanner);
        NativeView.getInstance().NativeAds(this, 1, getString(R.string.fb_native), new NativeView.MyCallback() {
            @Override
            public void callbackCallSuccess(View nativeAdView) {
                // The container is made visible only on success, then cleared so it holds a single
                // ad view.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            @Override
            public void callbackCallFail(String errorMessage) {
                // On failure the error is only logged, and the container's visibility is left
                // unchanged.
                Log.d("error", errorMessage);
            }

            @Override
            public void callbackCallClose() {
            }
        });
    }
}
