/*
 * Pages through a list of DAOBoxBody items with one FragmentImage per entry, and a null list gives
 * an empty pager.
 */
package com.garberia.baoviet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.garberia.baoviet.dao.DAOBoxBody;
import com.garberia.baoviet.fragment.FragmentImage;

import java.util.ArrayList;

public class AdapterViewPagerImage extends FragmentStatePagerAdapter {
    private ArrayList<DAOBoxBody> list = new ArrayList<>();

    public AdapterViewPagerImage(FragmentManager fm, ArrayList<DAOBoxBody> list) {
        super(fm);
        if (list != null) {
            this.list = list;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment on every call, with no position cache, unlike the other pager
        // adapters beside it.
        return FragmentImage.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
