/*
 * Shows sticker categories as tabs in a ViewPager and returns a chosen sticker URL to the screen
 * that started it. Categories are cached in the static Constant.stickerlist. The first visit
 * fetches them from the URL that the native StickerApi returns, and later visits build tabs
 * straight from the cache. After the adapter is set, TabImage replaces each tab's view a second
 * later. A sticker pick arrives through onMethodCallbackforsticker, which returns the URL under
 * "stickerurl" and finishes.
 */
package com.taltenia.on.vivo.camera.shotonvivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.taltenia.on.vivo.camera.shotonvivo.R;
import com.taltenia.on.vivo.camera.shotonvivo.adapter.StickerAdapter;
import com.taltenia.on.vivo.camera.shotonvivo.adapter.ViewPagerAdapter;
import com.taltenia.on.vivo.camera.shotonvivo.adsmodel.loadads;
import com.taltenia.on.vivo.camera.shotonvivo.model.Constant;
import com.taltenia.on.vivo.camera.shotonvivo.model.wallpaper;
import com.taltenia.on.vivo.camera.shotonvivo.view.Showpopup;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStickerCategory extends AppCompatActivity implements StickerAdapter.AdapterstickerCallback {

    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;

    ImageView imgback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        tabLayout = findViewById(R.id.tabs);
        imgback = findViewById(R.id.imgback);
        viewPager = findViewById(R.id.viewpager);
        bannerads();

        // The list is static, so it outlives this activity; only an empty list triggers a network
        // fetch.
        if (Constant.stickerlist.size() <= 0) {
            setsticker();
        } else {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            TabImage();
        }
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void bannerads() {
        LinearLayout ll = findViewById(R.id.banner_container);
        ll.addView(loadads.getInstance().addbanner(this));
    }


    public void setsticker() {
        // A progress popup is shown before the request, and each response handler below hides it.
        Showpopup.getInstance().showprogress(this);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(StickerApi(), null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Showpopup.getInstance().hideprogress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Showpopup.getInstance().hideprogress();
                try {
                    // Expects an object whose "data" array holds entries with "name", "image" and
                    // "data" strings, mapped to category, thumb and images. For example, a 3-entry
                    // array appends 3 models before the adapter is built.
                    JSONArray items = response.getJSONArray("data");

                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        wallpaper model = new wallpaper();
                        model.setCategory(item.getString("name"));
                        model.setThumb(item.getString("image"));
                        model.setImages(item.getString("data"));
                        Constant.stickerlist.add(model);
                    }
                    // The adapter and tabs are set up only after the loop, so tabs are built from
                    // the filled list.
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(viewPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    TabImage();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Error responses with or without a JSON body both hide the popup; nothing is
                // retried or shown to the user.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Showpopup.getInstance().hideprogress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Showpopup.getInstance().hideprogress();
            }
        });
    }

    @Override
    public void onMethodCallbackforsticker(String stickerUrl) {
        Intent intent = new Intent();
        intent.putExtra("stickerurl", stickerUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void TabImage() {
        // Runs one second later on the thread that created the Handler. For each tab i it sets
        // getTabView(i, this) as the custom view. An exception in any iteration ends the loop, and
        // the remaining tabs keep their default views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        tabLayout.getTabAt(i).setCustomView(viewPagerAdapter.getTabView(i, ActivityStickerCategory.this));
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    /**
     * Implemented in the native-lib library; its return value is the URL requested by setsticker.
     */
    public native String StickerApi();

    static {
        // Runs when the class is initialized, before StickerApi can be called; a missing library
        // fails with UnsatisfiedLinkError at that point.
        System.loadLibrary("native-lib");
    }
}
