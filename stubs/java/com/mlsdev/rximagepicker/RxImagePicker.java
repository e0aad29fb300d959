package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stand-in for the RxImagePicker library, which no registry serves: the camera app writes a photo
 * to a new MediaStore entry, whose Uri is emitted on RESULT_OK. A fragment of its own gets the
 * answer, past the activity's onActivityResult.
 */
public class RxImagePicker {
    private final Activity activity;

    private RxImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker((Activity) context);
    }

    /**
     * The source argument is ignored and every request opens the camera, whereas the RxImagePicker
     * library also serves Sources.GALLERY by picking an existing image.
     */
    public Observable<Uri> requestImage(Sources source) {
        return Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) {
                ContentValues photo = new ContentValues();
                photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                ResultFragment fragment = new ResultFragment();
                fragment.emitter = emitter;
                fragment.uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
                activity.getFragmentManager().beginTransaction().add(fragment, "rximagepicker").commitNow();
                fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, fragment.uri), 1);
            }
        });
    }

    public static class ResultFragment extends Fragment {
        ObservableEmitter<Uri> emitter;
        Uri uri;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                emitter.onNext(uri);
            }
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
