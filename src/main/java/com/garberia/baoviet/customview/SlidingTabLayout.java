/*
 * Draws one tab per adapter page inside a horizontally scrolling strip and keeps strip and pager
 * in step both ways. A tab tap sets the pager's item, and the internal page listener moves the
 * indicator, scrolls the tab into view and forwards every event. The custom tab layout and the
 * evenly-spread flag must be set before setViewPager, which builds the tabs once from the
 * adapter's count at that time.
 */
package com.garberia.baoviet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huyanh.base.utils.BaseUtils;

/**
 * Tab strip for a ViewPager: one tab per page titled by getPageTitle, a tap selects that page, and
 * the selected tab is underlined in its colour. The page-change listener set here is kept across
 * setViewPager calls and receives the pager's events.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private TabStrip tabStrip;
    private int tabViewLayoutId, tabViewTextViewId;
    private boolean distributeEvenly = false;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the scroll view's width, which lets evenly
        // spread tabs share the whole width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Both ids start at 0, so this must be called before setViewPager, which inflates layoutResId
     * for each tab and puts the title into textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /**
     * Colours cycle by tab index, as TabStrip.onDraw shows; invalidating redraws the indicator at
     * once.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.colors = colors;
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        tabStrip.selected = viewPager.getCurrentItem();
        // The pager's listener is replaced by the internal one, which reads
        // viewPagerPageChangeListener on each event, so the outside listener may be set before or
        // after this call.
        viewPager.setOnPageChangeListener(new InternalViewPagerListener());
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            ((TextView) tabView.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (distributeEvenly) {
                // The cast works because the tab was inflated with tabStrip as parent, which gives
                // it LinearLayout parameters. Width 0 with weight 1 splits the strip equally.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = 0;
                params.weight = 1;
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView);
        }
    }

    /**
     * Renames the tab of the current page.
     */
    public void setCurrentTabTitle(String name) {
        // Tabs are in page order, so the current item indexes its tab; setViewPager must have run
        // first.
        View tabView = tabStrip.getChildAt(viewPager.getCurrentItem());
        ((TextView) tabView.findViewById(tabViewTextViewId)).setText(name);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.selected = position;
            tabStrip.invalidate();
            View tabView = tabStrip.getChildAt(position);
            if (tabView != null) {
                // Scrolls so the selected tab's left edge sits at the visible left, as far as the
                // scroll range allows.
                smoothScrollTo(tabView.getLeft(), 0);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {
        int[] colors = new int[]{0xFF000000};
        int selected = 0;
        private Paint paint = new Paint();

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, so without this call the indicator would never
            // be drawn.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tabView = getChildAt(selected);
            if (tabView != null) {
                // The colour is picked cyclically: with two colours, tab 3 uses colors[1]. The bar
                // is 3dp tall along the bottom edge and spans the selected tab's width.
                paint.setColor(colors[selected % colors.length]);
                canvas.drawRect(tabView.getLeft(), getHeight() - BaseUtils.genpx(getContext(), 3),
                        tabView.getRight(), getHeight(), paint);
            }
        }
    }
}
