/*
 * Drives a two-tab pager with the FragmentViewPagerSaveTin tab at position 0 and the
 * FragmentViewPagerSaveVideo tab at position 1. Fragments are created on first request and cached
 * by position. Each tab has a fixed color and a title read from string resources through the
 * stored Context.
 */
package com.garberia.baoviet.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.fragment.FragmentViewPagerSaveTin;
import com.garberia.baoviet.fragment.FragmentViewPagerSaveVideo;

import java.util.HashMap;

public class AdapterViewPagerSave extends FragmentStatePagerAdapter {
    private HashMap<Integer, Fragment> mapFragment = new HashMap<>();
    private Context con;

    public AdapterViewPagerSave(FragmentManager fm, Context con) {
        super(fm);
        this.con = con;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (mapFragment.containsKey(position)) {
            fragment = mapFragment.get(position);
        } else {

            // Any position other than 0 gets the video fragment, though getCount limits positions
            // to 0 and 1.
            if (position == 0)
                fragment = FragmentViewPagerSaveTin.newInstance();
            else
                fragment = FragmentViewPagerSaveVideo.newInstance();

            mapFragment.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public String getColor(int position) {
        String color = "#000000";
        // Positions outside 0 and 1 fall through to the default black, just as getPageTitle
        // returns an empty title for them.
        switch (position) {
            case 0:
                color = "#FF0000";
                break;
            case 1:
                color = "#483D8B";
                break;
        }
        return color;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = "";
        switch (position) {
            case 0:
                name = con.getResources().getString(R.string.savescreen_tabname_tin);
                break;
            case 1:
                name = con.getResources().getString(R.string.savescreen_tabname_video);
                break;
        }
        return name;
    }
}
