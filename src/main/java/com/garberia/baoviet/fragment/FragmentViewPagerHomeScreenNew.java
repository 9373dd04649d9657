package com.garberia.baoviet.fragment;

import android.support.v4.app.Fragment;

import com.garberia.baoviet.dao.DAOResponseDataCategoryChild;

public class FragmentViewPagerHomeScreenNew extends Fragment {
    public static FragmentViewPagerHomeScreenNew newInstance(DAOResponseDataCategoryChild child, String code_paper, int position) {
        return new FragmentViewPagerHomeScreenNew();
    }

    public void startLoad() {
    }

    public void changeTheme() {
    }
}
