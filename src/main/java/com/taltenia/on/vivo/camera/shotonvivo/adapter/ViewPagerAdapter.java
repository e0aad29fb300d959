/*
 * Backs a pager with one page per entry of Constant.stickerlist, in list order, each titled by its
 * category; getTabView gives a tab view that loads the entry's thumbnail URL. Each StickerPage
 * gets only its index through arguments and reads the list when its view is created, so the list
 * must keep its entries and order while pages exist.
 */
package com.taltenia.on.vivo.camera.shotonvivo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.taltenia.on.vivo.camera.shotonvivo.model.Constant;
import com.taltenia.on.vivo.camera.shotonvivo.view.UrlImage;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // Arguments are kept when the system recreates the fragment, so the page finds its index
        // again.
        arguments.putInt("position", position);
        Fragment page = new StickerPage();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return Constant.stickerlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Constant.stickerlist.get(position).getCategory();
    }

    public View getTabView(int position, Context context) {
        ImageView thumbnail = new ImageView(context);
        UrlImage.load(thumbnail, Constant.stickerlist.get(position).getThumb());
        return thumbnail;
    }

    // One category's stickers; the activity gets the tapped one.
    public static class StickerPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            GridView grid = new GridView(getContext());
            grid.setNumColumns(3);
            grid.setAdapter(new StickerAdapter(Constant.stickerlist.get(getArguments().getInt("position")).getImages(),
                    (StickerAdapter.AdapterstickerCallback) getActivity()));
            return grid;
        }
    }
}
