/*
 * Feeds a home-screen pager with one page per category and, when a video list is supplied, a
 * single video page inserted at index 1. getItem, getColor and getPageTitle share the same
 * position mapping. getItem caches each fragment it creates by position, so later requests for
 * that position return the same instance.
 */
package com.garberia.baoviet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garberia.baoviet.dao.DAOResponseDataCategoryChild;
import com.garberia.baoviet.dao.DAOResponseDataVideoChild;
import com.garberia.baoviet.fragment.FragmentVideoNew;
import com.garberia.baoviet.fragment.FragmentViewPagerHomeScreenNew;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterViewPagerHomeScreenNew extends FragmentStatePagerAdapter {
    /**
     * Cache keyed by pager position; nothing here ever removes an entry.
     */
    private HashMap<Integer, Fragment> mapFragment = new HashMap<>();
    private ArrayList<DAOResponseDataCategoryChild> list = new ArrayList<>();
    private ArrayList<DAOResponseDataVideoChild> listVideo = null;
    private String code_paper = "";

    /**
     * Index into listVideo whose tab name titles the video page; nothing in this class changes it
     * from 0.
     */
    int position_fragment_video = 0;

    public AdapterViewPagerHomeScreenNew(FragmentManager fm, ArrayList<DAOResponseDataCategoryChild> list, ArrayList<DAOResponseDataVideoChild> listVideo, String code_paper) {
        super(fm);
        if (list != null) {
            this.list = list;
        }
        this.listVideo = listVideo;
        this.code_paper = code_paper;

    }

    public Fragment getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (mapFragment.containsKey(position)) {
            fragment = mapFragment.get(position);
        } else {

            // With 3 categories and a video list, positions 0, 1, 2 and 3 map to category 0, the
            // video page, category 1 and category 2; without a video list, position n is category
            // n.
            if (listVideo == null || position == 0) {

                // The pager position, not the category index, is passed as the third argument to
                // the new fragment.
                fragment = FragmentViewPagerHomeScreenNew.newInstance(list.get(position), code_paper, position);
                mapFragment.put(position, fragment);
            } else {

                if (position == 1) { //video

                    fragment = FragmentVideoNew.newInstance(listVideo);
                    mapFragment.put(position, fragment);
                } else {
                    fragment = FragmentViewPagerHomeScreenNew.newInstance(list.get(position - 1), code_paper, position);
                    mapFragment.put(position, fragment);
                }

            }

        }

        return fragment;
    }

    public boolean isContainVideo() {
        return listVideo != null;
    }

    @Override
    public int getCount() {
        // The video page adds one slot whenever listVideo is non-null, even if that list is empty.
        return listVideo == null ? list.size() : list.size() + 1;
    }

    public String getColor(int position) {
        String color = "#000000";

        // Any failure, such as an empty listVideo or an out-of-range position, leaves the default
        // black.
        try {
            if (listVideo == null || position == 0) {
                color = list.get(position).getColor();
            } else {
                if (position == 1) {
                    color = listVideo.get(0).getColor();
                } else {
                    color = list.get(position - 1).getColor();
                }
            }

        } catch (Exception ex) {
        }

        return color;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = "";

        try {
            if (listVideo == null || position == 0) {
                name = list.get(position).getName();
            } else {

                if (position == 1) {
                    name = listVideo.get(position_fragment_video).getName_tab();
                } else {
                    name = list.get(position - 1).getName();
                }

            }

        } catch (Exception ex) {
        }

        return name;
    }
}
