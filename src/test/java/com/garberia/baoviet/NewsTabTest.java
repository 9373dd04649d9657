/*
 * Checks the home screen's news tabs end to end against the local news server. Each test starts
 * the app with startHome, then reads the view pager's page fragments, their list views and their
 * swipe-refresh layouts. The static helpers turn a page index into its fragment or list, and they
 * count rows and read titles past any header views, so the same checks hold whether or not the
 * list style adds a header. Feeds load in the background, so every check on rows first waits with
 * waitFor, which runs the main looper until the condition holds.
 */
package com.garberia.baoviet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.adapter.AdapterViewPagerHomeScreenNew;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.dao.DAORequestBao;
import com.garberia.baoviet.utils.Constant;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class NewsTabTest extends ServerTestBase {

    /**
     * Casts the pager's adapter to AdapterViewPagerHomeScreenNew, so if the pager has a different
     * adapter type the test fails with a ClassCastException.
     */
    static Fragment page(HomeScreenNew home, int page) {
        return ((AdapterViewPagerHomeScreenNew) home.viewPager.getAdapter()).getItemAt(page);
    }

    static ListView list(HomeScreenNew home, int page) {
        return (ListView) page(home, page).getView().findViewById(R.id.fragment_listview_new_lv);
    }

    /**
     * Counts rows without headers. With one header view and three items, getCount is 4 and this
     * returns 3; in style 2 there is no header, so both counts are equal.
     */
    static int rows(ListView lv) {
        return lv.getCount() - lv.getHeaderViewsCount();
    }

    /**
     * Offsets the row by the header count, so row 0 is always the first item whatever the list
     * style; the item must be a DAONew or the cast throws.
     */
    static String title(ListView lv, int row) {
        return ((DAONew) lv.getItemAtPosition(lv.getHeaderViewsCount() + row)).getTitle();
    }

    static String text(android.view.View tv) {
        return ((TextView) tv).getText().toString();
    }

    @Test
    public void homeShowsCategoryTabsAndFirstFeed() throws Exception {
        HomeScreenNew home = startHome();
        assertEquals("Tin tức", text(home.actionbar.findViewById(R.id.base_actionbar_tvTitle)));
        // The tab strip is the first child of slidingTabLayout and holds one TextView per
        // category, in tab order.
        ViewGroup strip = (ViewGroup) home.slidingTabLayout.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("Thời sự", text(strip.getChildAt(0)));
        assertEquals("Video nổi bật", text(strip.getChildAt(1)));
        assertEquals("Thể thao", text(strip.getChildAt(2)));
        // Reads the strip's private colors field by reflection; each tab's colour is matched by
        // position.
        assertArrayEquals(new int[]{Color.parseColor("#D32F2F"), Color.parseColor("#1976D2"), Color.parseColor("#388E3C")},
                (int[]) ReflectionHelpers.getField(strip, "colors"));

        ListView lv = list(home, 0);
        // The feed arrives from a background fetch, so the list is read only after three rows have
        // come, which is one page at the server's page size.
        waitFor(() -> rows(lv) == 3);
        assertEquals("Hà Nội mở thêm tuyến buýt điện", title(lv, 0));
        assertEquals("Khai giảng năm học mới", title(lv, 2));
    }

    @Test
    public void tabLoadsPagesUntilEmptyAndRefreshes() throws Exception {
        HomeScreenNew home = startHome();
        ((ViewGroup) home.slidingTabLayout.getChildAt(0)).getChildAt(2).performClick();
        ListView lv = list(home, 2);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(home, 2).getView().findViewById(R.id.fragment_listview_swiperefresh);
        // The fragment's request holds the page number as a string. It is read by reflection to
        // see which page was asked for last.
        DAORequestBao request = ReflectionHelpers.getField(page(home, 2), "daoRequestBao");
        waitFor(() -> rows(lv) == 3 && !swipe.isRefreshing());
        assertEquals("Đội tuyển thắng trận mở màn", title(lv, 0));

        // Selecting the last row is the scroll to the end that makes the fragment ask for the next
        // page. Page 2 adds one row, so the feed has 4 items in all.
        lv.setSelection(lv.getCount() - 1);
        waitFor(() -> rows(lv) == 4 && !swipe.isRefreshing());
        lv.setSelection(lv.getCount() - 1);
        // The second scroll asks for page 3. The server answers with an empty list because from =
        // (3 - 1) * 3 = 6, which is past the 4 items.
        waitFor(() -> request.getPage().equals("3") && !swipe.isRefreshing());
        // page 3 was empty: reaching the end again asks for nothing more
        lv.setSelection(lv.getCount() - 1);
        // Idles the looper for a fixed 100 ms instead of using waitFor, because the check is that
        // nothing happens: no spinner, the page stays "3" and the row count stays 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(swipe.isRefreshing());
        assertEquals("3", request.getPage());
        assertEquals(4, rows(lv));

        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // onRefresh, called through the layout's private listener, reloads from page 1, so the
        // list drops back to the 3 rows of the first page.
        waitFor(() -> rows(lv) == 3 && !swipe.isRefreshing());
    }

    @Test
    public void rowTapWithoutHeaderInStyle2() throws Exception {
        // The style is saved before startHome, so the list is built without a header view.
        app.editor.putInt(Constant.PREF_KEY_STYLE_LIST, 2).commit();
        HomeScreenNew home = startHome();
        ListView lv = list(home, 0);
        waitFor(() -> rows(lv) >= 3);
        assertEquals(0, lv.getHeaderViewsCount());
        // Position 1 is the second item, since there is no header. The tap starts
        // DetailSingleScreen, which must show that item's title.
        lv.performItemClick(null, 1, 0);
        assertEquals("Mưa lớn ở miền Trung", text(next(home, DetailSingleScreen.class).findViewById(R.id.detail_tvTitle)));
    }
}
