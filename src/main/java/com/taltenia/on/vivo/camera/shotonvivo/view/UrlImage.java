/*
 * One shared AsyncHttpClient fetches the URL, and on success the bytes are decoded into a bitmap
 * set on the view; callers get no result or error back.
 */
package com.taltenia.on.vivo.camera.shotonvivo.view;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

// Shows an image from a URL; on failure the view stays empty.
public class UrlImage {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void load(final ImageView imageView, String url) {
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Bytes that are not an image decode to null, which clears the view's picture.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
