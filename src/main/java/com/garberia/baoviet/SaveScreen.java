/*
 * Shows saved news and saved videos in a two-tab pager. AdapterViewPagerSave supplies the pages
 * and one colour per tab, and the tab strip uses those colours for its indicator.
 */
package com.garberia.baoviet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.adapter.AdapterViewPagerSave;
import com.garberia.baoviet.customview.SlidingTabLayout;

/**
 * Saved news and saved videos, one tab each.
 */
public class SaveScreen extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_screen);
        WebViewScreenActionbar.initActionbar(this, "Đã lưu");
        AdapterViewPagerSave mAdapter = new AdapterViewPagerSave(getSupportFragmentManager(), this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.save_screen_viewpager);
        viewPager.setAdapter(mAdapter);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.save_screen_tabs);
        // Each tab is drawn from tab_indicator, with its title set in android.R.id.text1.
        slidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        slidingTabLayout.setDistributeEvenly(true);
        // Indicator colours are given in tab order, tab 0 then tab 1, and each must be a parseable
        // colour string.
        slidingTabLayout.setSelectedIndicatorColors(Color.parseColor(mAdapter.getColor(0)), Color.parseColor(mAdapter.getColor(1)));
        slidingTabLayout.setViewPager(viewPager);
    }
}
