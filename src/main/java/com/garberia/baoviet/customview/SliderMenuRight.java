/*
 * Lists category names in a plain ListView. initData reads the application's category list, builds
 * one row per category in the same order and maps a tapped position back to that category. Taps do
 * nothing until initData has run and a listener is set.
 */
package com.garberia.baoviet.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.dao.DAOResponseDataCategory;

import java.util.ArrayList;

/**
 * Right menu: the categories; a tap hands on the category's code_news_paper and position.
 */
public class SliderMenuRight extends ListView {
    private onActionFromMenuRight listener;

    public SliderMenuRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public void initData() {
        // Kept final so the click handler can index it. A row's position equals its list index
        // because names is built from this list one to one; e.g. tapping the third row sends the
        // third category's code with position 2.
        final ArrayList<DAOResponseDataCategory> listCategory =
                ((MainApplication) getContext().getApplicationContext()).getDaoResponseData().getCategory();
        ArrayList<String> names = new ArrayList<>();
        for (DAOResponseDataCategory category : listCategory) {
            names.add(category.getName());
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onClick(listCategory.get(position).getCode_news_paper(), position);
                }
            }
        });
    }

    public void setOnActionFromMenuRight(onActionFromMenuRight listener) {
        this.listener = listener;
    }

    public interface onActionFromMenuRight {
        void onClick(String value, int position);
    }
}
