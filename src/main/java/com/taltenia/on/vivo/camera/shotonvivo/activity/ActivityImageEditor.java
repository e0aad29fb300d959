/*
 * Shows the photo whose content Uri string arrives as the imageUri extra, under a stamp whose
 * logo, texts and corner are read once from ActivityStart's static fields in onCreate. callsticker
 * asks the sticker picker for a result, and onActivityResult adds each returned sticker as a new
 * centred child of frame. callsave draws frame, with whatever children it holds at that moment,
 * into one bitmap and inserts it into the MediaStore.
 */
package com.taltenia.on.vivo.camera.shotonvivo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltenia.on.vivo.camera.shotonvivo.R;
import com.taltenia.on.vivo.camera.shotonvivo.view.UrlImage;

import java.io.IOException;

// Photo editor: the photo of "imageUri" with its stamp and stickers, saved as one image.
public class ActivityImageEditor extends AppCompatActivity {
    /**
     * Shared by callsticker and onActivityResult; results carrying any other request code are
     * ignored.
     */
    private final static int REQUEST_STICKER = 1;
    // The stamp's corner for each ActivityStart.position.
    private final static int[] corners = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};

    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        frame = findViewById(R.id.frame);
        // A read failure is only logged, which leaves the photo view empty while the stamp below
        // is still set up.
        try {
            ((ImageView) findViewById(R.id.imgphoto)).setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(),
                    Uri.parse(getIntent().getStringExtra("imageUri"))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.imglogo)).setImageResource(ActivityStart.logo[ActivityStart.type]);
        ((TextView) findViewById(R.id.txtdevice)).setText(ActivityStart.devicename);
        ((TextView) findViewById(R.id.txtname)).setText(ActivityStart.textname);
        ((FrameLayout.LayoutParams) findViewById(R.id.llstamp).getLayoutParams()).gravity = corners[ActivityStart.position];
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK) {
            ImageView sticker = new ImageView(this);
            // Each accepted result adds one child, so repeated picks stack stickers at the centre;
            // the picture appears only when its download completes.
            frame.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            UrlImage.load(sticker, data.getStringExtra("stickerurl"));
        }
    }

    public void callsticker(View view) {
        startActivityForResult(new Intent(this, ActivityStickerCategory.class), REQUEST_STICKER);
    }

    public void callsave(View view) {
        // Needs frame already laid out, since createBitmap rejects a zero width or height.
        Bitmap image = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(image));
        // insertImage returns the new entry's Uri string, or null when the insert fails, and that
        // chooses the toast.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), image, "Photo", null);
        Toast.makeText(this, saved != null ? "Image saved" : "Image not saved", Toast.LENGTH_SHORT).show();
    }
}
