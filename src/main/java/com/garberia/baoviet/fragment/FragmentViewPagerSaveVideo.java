package com.garberia.baoviet.fragment;

import android.support.v4.app.Fragment;

public class FragmentViewPagerSaveVideo extends Fragment {
    public static FragmentViewPagerSaveVideo newInstance() {
        return new FragmentViewPagerSaveVideo();
    }
}
