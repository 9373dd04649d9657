/*
 * Tests the article detail screen: opening it from the home list, how its body is built, what
 * reading and saving record, and the image viewer with its downloads. body and openFirstRow are
 * static so other tests can reuse them. They rely on the server data, where the first row of the
 * first tab is ts1, whose body is text between two pictures.
 */
package com.garberia.baoviet;

import static com.garberia.baoviet.NewsTabTest.list;
import static com.garberia.baoviet.NewsTabTest.rows;
import static com.garberia.baoviet.NewsTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.utils.Constant;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

public class DetailScreenTest extends ServerTestBase {

    /** The body boxes, after the title and source. */
    static ArrayList<View> body(DetailSingleScreen detail) throws Exception {
        ViewGroup ll = detail.findViewById(R.id.detail_llBody);
        // The body fills in asynchronously; more than two children means at least one body box has
        // been added after the title and source.
        waitFor(() -> ll.getChildCount() > 2);
        ArrayList<View> views = new ArrayList<>();
        // Starts at 2 to skip the title and source boxes.
        for (int i = 2; i < ll.getChildCount(); i++) {
            views.add(ll.getChildAt(i));
        }
        return views;
    }

    static DetailSingleScreen openFirstRow(HomeScreenNew home) throws Exception {
        ListView lv = list(home, 0);
        // Waits for the three rows the server returns for the first tab.
        waitFor(() -> rows(lv) == 3);
        // The click position is offset by the header count so it lands on the first data row
        // rather than a header.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        return next(home, DetailSingleScreen.class);
    }

    @Test
    public void rowOpensArticleThroughDetailChainAndReturnReThemes() throws Exception {
        HomeScreenNew home = startHome();
        DetailSingleScreen detail = openFirstRow(home);
        assertEquals("Hà Nội mở thêm tuyến buýt điện", text(detail.findViewById(R.id.detail_tvTitle)));
        ArrayList<View> body = body(detail);
        // For ts1 the body has four boxes, with pictures at 1 and 3 and the text at 2, as the next
        // asserts pin.
        assertEquals(4, body.size());
        assertEquals("Nội dung chi tiết của bài ts1.", text(body.get(2)));
        assertTrue(body.get(1) instanceof ImageView && body.get(3) instanceof ImageView);
        // Opening the article alone records it in history but not in saved news.
        assertEquals("ts1", app.getList(Constant.PREF_KEY_HISTORY, DAONew.class).get(0).getNews_id());
        assertEquals(0, app.getList(Constant.PREF_KEY_SAVE_NEWS, DAONew.class).size());
        detail.findViewById(R.id.detail_btSave).performClick();
        assertEquals("ts1", app.getList(Constant.PREF_KEY_SAVE_NEWS, DAONew.class).get(0).getNews_id());

        // the theme turned dark meanwhile; coming back re-colours the list
        app.getDaoResponse().getTheme().setLightOrDark(false);
        // Back must finish with RESULT_OK. The result is then handed to home by hand with
        // receiveResult, and the list background should show the dark theme set above.
        detail.findViewById(R.id.detail_btBack).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(home).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        View rl = NewsTabTest.page(home, 0).getView().findViewById(R.id.fragment_listview_rl);
        // 0x303030 is the dark background, also checked in HomeScreenTest.
        assertEquals(Color.parseColor("#303030"), ((ColorDrawable) rl.getBackground()).getColor());
    }

    @Test
    public void pictureOpensImageScreenAndDownloads() throws Exception {
        DetailSingleScreen detail = openFirstRow(startHome());
        // Body index 1 is the first picture.
        body(detail).get(1).performClick();
        ImageScreen image = next(detail, ImageScreen.class);
        View counter = image.findViewById(R.id.activity_image_screen_tv);
        // The counter's first text and the text set on a page change use different formats, and
        // both are pinned here.
        assertEquals("1 of 2", text(counter));
        ((ViewPager) image.findViewById(R.id.activity_image_screen_viewpager)).setCurrentItem(1);
        assertEquals("2/2", text(counter));

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        image.findViewById(R.id.activity_image_screen_btDownload).performClick();
        // A single download queues only the current page's picture, which is 2.png after moving to
        // page 1.
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://news.example/img/2.png", shadowOf(downloads.getRequest(0)).getUri().toString());
        image.findViewById(R.id.activity_image_screen_btDownloadAlbum).performClick();
        // The album download adds both pictures, taking the count from 1 to 3, with 1.png queued
        // first at index 1.
        assertEquals(3, downloads.getRequestCount());
        assertEquals("http://news.example/img/1.png", shadowOf(downloads.getRequest(1)).getUri().toString());
        image.findViewById(R.id.activity_image_screen_btDone).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void bodyFromContentOrErrorText() throws Exception {
        // given carries its body inline in the content field. missing has no content and its
        // request id is set to "none", so the screen falls back to its error text.
        DAONew given = new DAONew("ts1", "T", "", "[{\"type\":\"text\",\"content\":\"Có sẵn\"}]", "", "", "", "", "", 7, "getDetailNews", "#D32F2F");
        DAONew missing = new DAONew();
        missing.setFunctionName("getDetailNews");
        app.getDaoRequestBao().setNews_id("none");
        // Each case must yield exactly one body box.
        for (DAONew daoNew : new DAONew[]{given, missing}) {
            Intent it = new Intent(app, DetailSingleScreen.class).putExtra("daoNew", daoNew).putExtra("color", "#D32F2F");
            ArrayList<View> body = body(Robolectric.buildActivity(DetailSingleScreen.class, it).setup().get());
            assertEquals(1, body.size());
            assertEquals(daoNew == given ? "Có sẵn" : "Không tải được nội dung bài viết.", text(body.get(0)));
        }
    }
}
