/*
 * Lists the videos stored under PREF_KEY_SAVE_VIDEO and plays the tapped one in VideoScreen. The
 * list is read once when the view is created. On a tap, the whole list goes to MainApplication,
 * while the intent carries only the position and an offline flag.
 */
package com.garberia.baoviet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.VideoScreen;
import com.garberia.baoviet.adapter.AdapterVideoScreen;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.utils.Constant;

import java.util.ArrayList;

/**
 * The saved videos; a tap plays one in VideoScreen.
 */
public class FragmentViewPagerSaveVideo extends Fragment {
    public static FragmentViewPagerSaveVideo newInstance() {
        return new FragmentViewPagerSaveVideo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MainApplication application = (MainApplication) getActivity().getApplication();
        // The list is read only here, so videos saved while this view exists don't appear until
        // the view is created again.
        final ArrayList<DAOVideo> listVideo = application.getList(Constant.PREF_KEY_SAVE_VIDEO, DAOVideo.class);
        ListView mListView = new ListView(getActivity());
        mListView.setAdapter(new AdapterVideoScreen(getActivity(), listVideo));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(getActivity(), VideoScreen.class);
                it.putExtra("position", position);
                // position indexes into the list handed over here. In MenuScreensTest, v1 is saved
                // before v2, so it sits at index 1, and tapping position 1 plays v1.
                application.setListVideo(listVideo);
                it.putExtra("isOffline", true);
                startActivity(it);
            }
        });
        return mListView;
    }
}
