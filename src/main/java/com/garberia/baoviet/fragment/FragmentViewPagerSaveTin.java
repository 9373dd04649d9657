package com.garberia.baoviet.fragment;

import android.support.v4.app.Fragment;

public class FragmentViewPagerSaveTin extends Fragment {
    public static FragmentViewPagerSaveTin newInstance() {
        return new FragmentViewPagerSaveTin();
    }
}
