/*
 * Supplies the rows of the video category popup, one plain TextView per DAOResponseDataVideoChild,
 * showing its name_tab.
 */
package com.garberia.baoviet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.baoviet.dao.DAOResponseDataVideoChild;
import com.huyanh.base.BaseAdapter;
import com.huyanh.base.utils.BaseUtils;

import java.util.ArrayList;

/**
 * Rows of the video category popup: one name_tab each, dark text on the popup's white background.
 */
public class AdapterFragmentVideoPopup extends BaseAdapter {
    private ArrayList<DAOResponseDataVideoChild> list;

    public AdapterFragmentVideoPopup(Context context, ArrayList<DAOResponseDataVideoChild> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews, so a recycled view can be cast directly. Colour and padding
        // are set only when a row is created, and the text is set on every call.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setTextColor(Color.BLACK);
            // BaseUtils.genpx(context, 12) gives the padding used on all four sides.
            int pad = BaseUtils.genpx(context, 12);
            tv.setPadding(pad, pad, pad, pad);
        }
        tv.setText(list.get(position).getName_tab());
        return tv;
    }
}
