/*
 * Shows one image box as a plain ImageView, loading its URL with Picasso.
 */
package com.garberia.baoviet.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garberia.baoviet.dao.DAOBoxBody;
import com.squareup.picasso.Picasso;

/**
 * The picture of one image box.
 */
public class FragmentImage extends Fragment {
    public static FragmentImage newInstance(DAOBoxBody box) {
        Bundle args = new Bundle();
        // Only the URL string is kept, in the arguments bundle, so the framework can recreate the
        // fragment without the box object.
        args.putString("url", box.getContent());
        FragmentImage fragment = new FragmentImage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView iv = new ImageView(getActivity());
        // Picasso fetches asynchronously, so the view is returned empty and filled when the image
        // arrives.
        Picasso.with(getActivity()).load(getArguments().getString("url")).into(iv);
        return iv;
    }
}
