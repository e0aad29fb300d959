/*
 * Turns JSON array text of sticker URLs into grid cells: each cell is an ImageView that downloads
 * its picture, and tapping it hands that URL to the callback. Text that fails to parse yields an
 * empty array, so the grid shows no cells rather than failing.
 */
package com.taltenia.on.vivo.camera.shotonvivo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taltenia.on.vivo.camera.shotonvivo.view.UrlImage;

import org.json.JSONArray;
import org.json.JSONException;

public class StickerAdapter extends BaseAdapter {
    private final AdapterstickerCallback callback;
    private JSONArray stickers;

    public StickerAdapter(String images, AdapterstickerCallback callback) {
        this.callback = callback;
        try {
            stickers = new JSONArray(images);
        } catch (JSONException e) {
            stickers = new JSONArray();
        }
    }

    @Override
    public int getCount() {
        return stickers.length();
    }

    @Override
    public String getItem(int position) {
        return stickers.optString(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds a new view and starts a new download.
        ImageView sticker = new ImageView(parent.getContext());
        // Height is a third of the parent's width, which gives square cells in the three-column
        // grid that ViewPagerAdapter builds.
        sticker.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        UrlImage.load(sticker, getItem(position));
        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMethodCallbackforsticker(getItem(position));
            }
        });
        return sticker;
    }

    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(String stickerUrl);
    }
}
