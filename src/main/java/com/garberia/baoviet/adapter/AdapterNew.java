/*
 * Draws news rows for a list of DAONew. The style is read once in the constructor and chooses the
 * row layout. Each row gets the title, the source and date, and an optional thumbnail loaded by
 * Picasso, coloured by the theme's list page settings.
 */
package com.garberia.baoviet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.dao.DAOConfigThemeListPageItem;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.utils.Constant;
import com.huyanh.base.BaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * News rows in the saved list style (0 big picture, 1 small picture, 2 title only) and the theme's
 * list colours.
 */
public class AdapterNew extends BaseAdapter {
    private ArrayList<DAONew> list;
    private int style;

    public AdapterNew(Context context, ArrayList<DAONew> list) {
        super(context);
        this.list = list;
        // Read once, so a changed style setting shows only in adapters created afterwards. A
        // missing setting falls back to Constant.DEFAULT_STYLE_LIST.
        style = baseApplication.pref.getInt(Constant.PREF_KEY_STYLE_LIST, Constant.DEFAULT_STYLE_LIST);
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
        if (convertView == null) {
            // Style 0 uses the big layout and every other value uses the small one. The style is
            // fixed for the adapter, so recycled rows always have the right layout.
            convertView = LayoutInflater.from(context).inflate(style == 0 ? R.layout.item_new_big : R.layout.item_new_small, parent, false);
        }
        DAONew daoNew = list.get(position);
        // The theme is read on every row, so a changed light or dark setting applies to rows drawn
        // after it.
        DAOConfigThemeListPageItem theme = ((MainApplication) baseApplication).getDaoResponse().getTheme().getList_pageItem();
        convertView.setBackgroundColor(Color.parseColor(theme.getForeground()));

        TextView tvTitle = (TextView) convertView.findViewById(R.id.item_new_tvTitle);
        tvTitle.setTypeface(baseApplication.getBaseTypeface().getRegular());
        tvTitle.setTextColor(Color.parseColor(theme.getTitle().getColor()));
        tvTitle.setText(daoNew.getTitle());

        TextView tvSource = (TextView) convertView.findViewById(R.id.item_new_tvSource);
        tvSource.setTextColor(Color.parseColor(theme.getSource().getColor()));
        // Joined as "publisher - date".
        tvSource.setText(daoNew.getPublisherName() + " - " + daoNew.getDate());

        ImageView iv = (ImageView) convertView.findViewById(R.id.item_new_iv);
        // The picture is hidden for style 2 and for an empty thumbnail. The else branch sets
        // VISIBLE again because a recycled row may have been hidden for an earlier article.
        if (style == 2 || daoNew.getThumbnail().equals("")) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            Picasso.with(context).load(daoNew.getThumbnail()).into(iv);
        }
        return convertView;
    }
}
