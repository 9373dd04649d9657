package com.garberia.baoviet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.fragment.FragmentVideoNew;
import com.garberia.baoviet.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class VideoTabTest extends ServerTestBase {
    private HomeScreenNew home;
    private ViewGroup frame;
    private ListView lv;

    private static long requests(String feed) {
        return ShadowLog.getLogs().stream()
                .filter(l -> l.msg.startsWith("response http://video.example/feed/" + feed)).count();
    }

    private int rows() {
        return lv.getCount() - lv.getHeaderViewsCount();
    }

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
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentVideoNew) frame = (ViewGroup) f.getView();
        }
        lv = frame.findViewById(R.id.fragment_listview_new_lv);
        SwipeRefreshLayout refresh = frame.findViewById(R.id.fragment_listview_swiperefresh);
        waitFor(() -> rows() == 3);
        assertEquals("Toàn cảnh tin sáng", title(0));
        for (int page = 2; page <= 3; page++) {
            final int n = page;
            lv.setSelection(lv.getCount() - 1);
            waitFor(() -> requests("noibat") == n && !refresh.isRefreshing());
        }
        assertEquals(4, rows());
    }

    @Test
    public void videoTabPagesUntilAnEmptyPage() throws Exception {
        openVideoTabAndPageToEnd();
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
        rl.getChildAt(rl.getChildCount() - 1).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView lvPopup = popup.getContentView().findViewById(R.id.fragment_video_popup_lv);
        TextView item = (TextView) lvPopup.getAdapter().getView(1, null, lvPopup);
        assertEquals("Video thể thao", item.getText().toString());
        lvPopup.performItemClick(item, 1, 1);
        waitFor(() -> rows() == 3 && title(0).equals("Bàn thắng đẹp"));
        assertEquals("Video thể thao", tab(1).getText().toString());

        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        VideoScreen screen = next(home, VideoScreen.class);
        VideoView video = screen.findViewById(R.id.activity_video_screen_vv);
        assertEquals("http://video.example/media/thethao0.mp4", shadowOf(video).getVideoURIString());
        ListView list = screen.findViewById(R.id.activity_video_screen_lv);
        assertEquals(3, list.getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("http://video.example/media/thethao2.mp4", shadowOf(video).getVideoURIString());
        screen.findViewById(R.id.activity_video_screen_btSave).performClick();
        assertEquals("thethao2", app.getList(Constant.PREF_KEY_SAVE_VIDEO, DAOVideo.class).get(0).getVod_id());
    }
}
