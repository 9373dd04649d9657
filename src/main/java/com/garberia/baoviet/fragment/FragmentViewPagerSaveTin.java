/*
 * Shows a list of DAONew read from MainApplication under the key in the fragment's arguments, and
 * a tap opens the chosen item in DetailSingleScreen. The list field is shared by the adapter and
 * onResume. onCreateView gives that ArrayList to AdapterNew, and onResume later refills it in
 * place and notifies the adapter. That order depends on the fragment lifecycle always calling
 * onCreateView before onResume.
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

import com.garberia.baoviet.DetailSingleScreen;
import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.adapter.AdapterNew;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.dao.DAORequestBao;
import com.garberia.baoviet.utils.Constant;

import java.util.ArrayList;

/**
 * The news kept in the preferences under one key (saved news, or the history); a tap opens the
 * article again.
 */
public class FragmentViewPagerSaveTin extends Fragment {
    public static FragmentViewPagerSaveTin newInstance() {
        // With no key, the fragment defaults to the saved-news key.
        return newInstance(Constant.PREF_KEY_SAVE_NEWS);
    }

    public static FragmentViewPagerSaveTin newInstance(String key) {
        Bundle args = new Bundle();
        // The key is kept in the arguments rather than in a field, so it survives the system
        // recreating the fragment.
        args.putString("key", key);
        FragmentViewPagerSaveTin fragment = new FragmentViewPagerSaveTin();
        fragment.setArguments(args);
        return fragment;
    }

    private MainApplication application;
    private ArrayList<DAONew> list = new ArrayList<>();
    private AdapterNew adapterNew;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = (MainApplication) getActivity().getApplication();
        adapterNew = new AdapterNew(getActivity(), list);
        ListView mListView = new ListView(getActivity());
        mListView.setAdapter(adapterNew);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, which works because this ListView has no header
                // views.
                DAONew daoNew = list.get(position);
                Intent it = new Intent(getActivity(), DetailSingleScreen.class);
                it.putExtra("daoNew", daoNew);
                it.putExtra("color", daoNew.getColor());
                DAORequestBao daoRequestBao = new DAORequestBao();
                daoRequestBao.setTopic_id(daoNew.getTopic_id());
                daoRequestBao.setNews_id(daoNew.getNews_id());
                // The topic and news ids reach the detail screen through MainApplication rather
                // than the intent, and they are set before the activity starts.
                application.setDaoRequestBao(daoRequestBao);
                // The activity starts the detail screen, not the fragment, so the
                // REQUEST_CODE_DETAIL_SCREEN result goes to the host activity's onActivityResult.
                getActivity().startActivityForResult(it, Constant.REQUEST_CODE_DETAIL_SCREEN);
            }
        });
        return mListView;
    }

    /**
     * Reads the list again, as reading or saving an article moves it to the top.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing and refilling the same ArrayList keeps the adapter bound to it; assigning a new
        // list to the field would leave the adapter showing the old one.
        list.clear();
        list.addAll(application.getList(getArguments().getString("key"), DAONew.class));
        adapterNew.notifyDataSetChanged();
    }
}
