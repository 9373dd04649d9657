package com.garberia.baoviet.fragment;

import android.support.v4.app.Fragment;

import com.garberia.baoviet.dao.DAOBoxBody;

public class FragmentImage extends Fragment {
    public static FragmentImage newInstance(DAOBoxBody box) {
        return new FragmentImage();
    }
}
