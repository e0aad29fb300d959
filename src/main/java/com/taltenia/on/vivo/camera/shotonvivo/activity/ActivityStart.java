/*
 * Home screen that turns a camera shot or a gallery pick into a launch of ActivityImageEditor, and
 * opens the other setup screens. The camera path goes through RxImagePicker. The gallery path runs
 * pickFromGallery, then onRequestPermissionsResult when permission is missing, then
 * onActivityResult. The static fields hold shared settings that other screens read and write
 * directly instead of passing extras. ActivityiconPhone sets type and Activityname sets textname.
 * Navigation buttons call fullads.showad and start the next screen from its final callback.
 */
package com.taltenia.on.vivo.camera.shotonvivo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.taltenia.on.vivo.camera.shotonvivo.R;
import com.taltenia.on.vivo.camera.shotonvivo.adsmodel.BannerView;
import com.taltenia.on.vivo.camera.shotonvivo.adsmodel.fullads;

import io.reactivex.functions.Consumer;

public class ActivityStart extends AppCompatActivity {

    /**
     * Request code that ties the storage permission request in pickFromGallery to its answer in
     * onRequestPermissionsResult.
     */
    private final static int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 1001;
    /**
     * Request code for the gallery chooser; onActivityResult acts only on results carrying this
     * code.
     */
    private int requestMode = 1005; // gallery

    /**
     * Process-wide defaults shared between screens through static access; they return to these
     * values whenever the class is loaded again in a new process.
     */
    public static int position = 3;
    public static String devicename = "Vivo V15";
    /**
     * Index into logo; ActivityiconPhone overwrites it with the tapped row position, so the
     * default 2 picks the third drawable.
     */
    public static int type = 2;
    /**
     * Replaced by Activityname with any non-empty text the user enters.
     */
    public static String textname = "Your name";
    /**
     * Order matters: ActivityiconPhone shows rows in this order and stores the row index in type,
     * so reordering entries changes which logo a saved index means.
     */
    public static int[] logo = {R.drawable.asus_logo, R.drawable.htc_logo, R.drawable.oppo_logo,
            R.drawable.lg_logo, R.drawable.mi_logo, R.drawable.micromax_logo, R.drawable.moto_logo,
            R.drawable.nokia_logo, R.drawable.one_plus, R.drawable.samsung_logo,
            R.drawable.vivo_logo, R.drawable.xperia_logo, R.drawable.yu_logo, R.drawable.h_logo};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The banner request starts as soon as the layout is set, so the llbanner container exists
        // when the success callback fills it.
        bannerads();
    }

    private void bannerads() {
        final LinearLayout adContainer = findViewById(R.id.llbanner);
        BannerView.getInstance().BannerAds(this, 1, 1, getString(R.string.fb_banner), new BannerView.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                // Clearing first keeps one ad view in the container even if success is reported
                // more than once.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void callbackCallFail(String errorMessage) {
                // A failed banner is only logged, and the container keeps whatever it already
                // held.
                Log.d("error", errorMessage);
            }

            @Override
            public void callbackCallClose() {
            }
        });
    }

    /*
     *
     * get Photo from Gallery
     * */
    private void pickFromGallery() {
        //Create an Intent with action as ACTION_PICK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // On Android M and later without read access, this asks for read and write storage and
            // returns without opening the gallery. onRequestPermissionsResult calls this method
            // again after a grant. Below M the runtime check is skipped.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // ACTION_PICK over external images is wrapped in a chooser; the picked item comes back
            // to onActivityResult under requestMode.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Launching the Intent
            startActivityForResult(Intent.createChooser(intent, "Image"), requestMode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            // Only the first result is checked, and that is READ_EXTERNAL_STORAGE because it is
            // first in the requested array. A denial does nothing, so the user must tap again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission Granted
                pickFromGallery();
            }
        } else {
            // Other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A cancelled pick or any other request code falls through without action.
            if (resultCode == Activity.RESULT_OK) {
                //If you choose a picture from the gallery, the path in the gallery will be taken.
                if (requestCode == requestMode) {
                    // The URI string is sent under both "imageUri" and "FilePath", matching the
                    // camera path in callcamera. A null URI shows a toast instead.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        Intent intent = new Intent(ActivityStart.this, ActivityImageEditor.class);
                        intent.putExtra("imageUri", imageUri.toString());
                        intent.putExtra("FilePath", imageUri.toString());
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "try to different image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void closecontentbanner(View view) {
        // INVISIBLE hides the banner area but keeps its layout space, unlike GONE.
        RelativeLayout bannercontent = findViewById(R.id.Rlbanner);
        bannercontent.setVisibility(View.INVISIBLE);
    }

    public void callcamera(View view) {
        // Asks RxImagePicker for a camera capture; the consumer gets the saved image URI and opens
        // the editor with the same two extras as the gallery path.
        RxImagePicker.with(ActivityStart.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Uri uri) throws Exception {
                Intent intent = new Intent(ActivityStart.this, ActivityImageEditor.class);
                intent.putExtra("imageUri", uri.toString());
                intent.putExtra("FilePath", uri.toString());
                startActivity(intent);
            }
        });
    }

    public void callgallery(View view) {
        pickFromGallery();
    }

    public void callListofdevice(View view) {
        // The device list starts inside callbackCallfinal rather than right after showad, so
        // navigation waits for the full-screen ad flow to report completion.
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityStart.this, ActivityNameList.class);
                startActivity(intent);
            }
        });

    }

    public void callListoflogo(View view) {
        // Same ad-then-navigate pattern, opening the logo picker that sets ActivityStart.type.
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityStart.this, ActivityiconPhone.class);
                startActivity(intent);
            }
        });

    }

    public void callactivityname(View view) {
        // Same pattern, opening the screen that sets ActivityStart.textname.
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityStart.this, Activityname.class);
                startActivity(intent);
            }
        });
    }

    public void calladvance(View view) {
        // Same pattern, opening ActivitySetting.
        fullads.getInstance().showad(this, new fullads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityStart.this, ActivitySetting.class);
                startActivity(intent);
            }
        });
    }
}
