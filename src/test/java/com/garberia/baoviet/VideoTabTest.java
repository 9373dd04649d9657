/*
 * Checks the home screen's video tab against the local server. It covers paging the featured feed
 * until an empty page, switching category from the popup, playing and saving videos in
 * VideoScreen, refreshing, and how AdapterVideoScreen handles pictures in reused rows. Every test
 * but the last opens the tab through openVideoTabAndPageToEnd, which stores the home screen, the
 * tab's fragment view and its list in fields for the test to use. Requests are counted from the
 * log line the app writes for each response, so a test can tell how many feed pages were fetched.
 */
package com.garberia.baoviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.adapter.AdapterVideoScreen;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.fragment.FragmentVideoNew;
import com.garberia.baoviet.utils.Constant;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class VideoTabTest extends ServerTestBase {
    private HomeScreenNew home;
    private ViewGroup frame;
    private ListView lv;

    /**
     * Counts the log messages that start with the response prefix for the given feed, so each
     * fetched page of that feed adds one.
     */
    private static long requests(String feed) {
        return ShadowLog.getLogs().stream()
                .filter(l -> l.msg.startsWith("response http://video.example/feed/" + feed)).count();
    }

    private int rows() {
        return lv.getCount() - lv.getHeaderViewsCount();
    }

    /**
     * Builds the row's view through the adapter instead of reading a child on screen, so rows that
     * are not laid out can be read too; the row index is offset past the headers.
     */
    private String title(int row) {
        return ((TextView) lv.getAdapter().getView(row + lv.getHeaderViewsCount(), null, lv)
                .findViewById(R.id.activity_video_screen_item_tvTitle)).getText().toString();
    }

    private TextView tab(int i) {
        return (TextView) ((ViewGroup) home.slidingTabLayout.getChildAt(0)).getChildAt(i);
    }

    /** Opens the video tab by its tab, then scrolls to the end until page 3 (empty) has come. */
    private void openVideoTabAndPageToEnd() throws Exception {
        home = startHome();
        tab(1).performClick();
        // Looks up the tab's fragment among the fragment manager's fragments. If none is a
        // FragmentVideoNew, frame stays null and the next line throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentVideoNew) frame = (ViewGroup) f.getView();
        }
        lv = frame.findViewById(R.id.fragment_listview_new_lv);
        SwipeRefreshLayout refresh = frame.findViewById(R.id.fragment_listview_swiperefresh);
        waitFor(() -> rows() == 3);
        assertEquals("Toàn cảnh tin sáng", title(0));
        // Page 1 came with the tab, so the loop scrolls to the end twice: page 2 brings one row
        // and page 3 an empty list. The wait is on the request count rather than on rows, because
        // page 3 changes no row.
        for (int page = 2; page <= 3; page++) {
            final int n = page;
            lv.setSelection(lv.getCount() - 1);
            waitFor(() -> requests("noibat") == n && !refresh.isRefreshing());
        }
        // 4 rows in all: three from page 1 and one from page 2.
        assertEquals(4, rows());
    }

    @Test
    public void videoTabPagesUntilAnEmptyPage() throws Exception {
        openVideoTabAndPageToEnd();
        // Waits a fixed half second, because the check is that no request follows. Scrolling to
        // the end after the empty page must leave the count at 3.
        long end = System.currentTimeMillis() + 500;
        lv.setSelection(lv.getCount() - 1);
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(3, requests("noibat"));
        assertEquals(4, rows());
    }

    @Test
    public void popupSwitchesCategoryAndRowPlaysInVideoScreen() throws Exception {
        openVideoTabAndPageToEnd();
        ViewGroup rl = frame.findViewById(R.id.fragment_listview_rl);
        // Taps the last child of the fragment's layout, which is the view that opens the category
        // popup.
        rl.getChildAt(rl.getChildCount() - 1).performClick();
        // Robolectric keeps the popup window shown last; item 1 of its list is the sports
        // category.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView lvPopup = popup.getContentView().findViewById(R.id.fragment_video_popup_lv);
        TextView item = (TextView) lvPopup.getAdapter().getView(1, null, lvPopup);
        assertEquals("Video thể thao", item.getText().toString());
        // Choosing that category reloads the list from the category's feed and renames tab 1 after
        // it.
        lvPopup.performItemClick(item, 1, 1);
        waitFor(() -> rows() == 3 && title(0).equals("Bàn thắng đẹp"));
        assertEquals("Video thể thao", tab(1).getText().toString());

        // Taps the first item after the headers. The VideoScreen it opens plays that video and
        // lists the category's 3 videos.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        VideoScreen screen = next(home, VideoScreen.class);
        VideoView video = screen.findViewById(R.id.activity_video_screen_vv);
        assertEquals("http://video.example/media/thethao0.mp4", shadowOf(video).getVideoURIString());
        ListView list = screen.findViewById(R.id.activity_video_screen_lv);
        assertEquals(3, list.getCount());
        // Picking row 2 switches the same VideoView to the third video.
        list.performItemClick(null, 2, 2);
        assertEquals("http://video.example/media/thethao2.mp4", shadowOf(video).getVideoURIString());
        // Save stores the video now playing; it is read back from preferences as the first entry
        // of the saved-video list.
        screen.findViewById(R.id.activity_video_screen_btSave).performClick();
        assertEquals("thethao2", app.getList(Constant.PREF_KEY_SAVE_VIDEO, DAOVideo.class).get(0).getVod_id());

        // back on the home screen, which runs no new load, no loading picture comes over the rows
        ImageView loading = frame.findViewById(R.id.fragment_listview_loading_custom);
        // Keeps the drawable shown now. After home is stopped and started, assertSame compares by
        // identity, so even an equal but new drawable fails the test.
        Object cleared = loading.getDrawable();
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(home);
        assertSame(cleared, loading.getDrawable());
    }

    @Test
    public void refreshChangesTheRowsOnlyOnTheMainThread() throws Exception {
        openVideoTabAndPageToEnd();
        SwipeRefreshLayout refresh = frame.findViewById(R.id.fragment_listview_swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // the main thread runs one task at a time until the chain's last step has run in the background
        long end = System.currentTimeMillis() + 10000;
        // Runs one main-thread task every 50 ms until the log holds four getListVideob messages.
        // This steps main-thread work in between the steps of the background chain.
        while (ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("js function: getListVideob")).count() < 4) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Gives the background work a last 100 ms while the main thread stays idle.
        Thread.sleep(100);
        // ListView keeps its own item count and updates it only when the adapter notifies it on
        // the main thread, so the two counts match only if the rows were changed there.
        assertEquals(lv.getCount(), lv.getAdapter().getCount());
        waitFor(() -> rows() == 3 && !refresh.isRefreshing());
    }

    @Test
    public void recycledRowWithoutPictureShowsNone() throws Exception {
        // Two videos parsed with the app's Gson: the first has a picture URL on the local server,
        // the second an empty picture.
        ArrayList<DAOVideo> videos = new ArrayList<>(Arrays.asList(app.gson.fromJson(
                "[{vod_image: 'http://video.example/img/v.png', vod_update: '0'}, {vod_image: '', vod_update: '0'}]",
                DAOVideo[].class)));
        AdapterVideoScreen adapter = new AdapterVideoScreen(app, videos);
        View row = adapter.getView(0, null, null);
        ImageView iv = row.findViewById(R.id.activity_video_screen_item_iv);
        // The picture loads in the background, so the test waits until the ImageView has a
        // drawable.
        waitFor(() -> iv.getDrawable() != null);
        // Passes the first row back in as convertView for the video with no picture; afterwards
        // the first video's picture must be gone.
        assertNotNull(adapter.getView(1, row, null));
        assertNull(iv.getDrawable());
    }
}
