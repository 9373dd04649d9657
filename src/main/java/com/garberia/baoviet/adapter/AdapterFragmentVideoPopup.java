package com.garberia.baoviet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garberia.baoviet.dao.DAOResponseDataVideoChild;
import com.huyanh.base.BaseAdapter;

import java.util.ArrayList;

public class AdapterFragmentVideoPopup extends BaseAdapter {
    public AdapterFragmentVideoPopup(Context context, ArrayList<DAOResponseDataVideoChild> list) {
        super(context);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
