/*
 * Tests the screens opened from the home left menu: the saved and history lists, feedback,
 * category selection, and the three web view screens. open reaches menu items by index in the view
 * tree. news builds a DAONew whose id, topic and colour are known in advance. assertOpensArticle
 * checks everything a list fragment hands to DetailSingleScreen, in the intent and on
 * MainApplication.
 */
package com.garberia.baoviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.adapter.AdapterViewPagerSave;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MenuScreensTest extends ServerTestBase {

    /** Taps the left menu's item at index (0 history, 1 saved, 2 favourites, 3 feedback, 4 other apps). */
    private static <T extends Activity> T open(HomeScreenNew home, int index, Class<T> type) {
        // The items are the children of the menu's first child, so each index follows the layout
        // order.
        ViewGroup items = (ViewGroup) ((ViewGroup) home.findViewById(R.id.activity_home_screen_menuleft)).getChildAt(0);
        items.getChildAt(index).performClick();
        return next(home, type);
    }

    private static DAONew news(String id) {
        // The topic is "topic-" plus the id and the colour is #123456, exactly what
        // assertOpensArticle expects.
        return new DAONew(id, "Tiêu đề " + id, "", "Nội dung", "", "01/01", "", "Nguồn", "topic-" + id, 7, "", "#123456");
    }

    private static String title(ListView lv, int row) {
        return ((TextView) lv.getChildAt(row).findViewById(R.id.item_new_tvTitle)).getText().toString();
    }

    private static void assertOpensArticle(Activity from, String id) {
        // Checks that the launch used REQUEST_CODE_DETAIL_SCREEN, passed the item and its colour,
        // and set both ids on the application.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(DetailSingleScreen.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Constant.REQUEST_CODE_DETAIL_SCREEN, started.requestCode);
        assertEquals(id, ((DAONew) started.intent.getSerializableExtra("daoNew")).getNews_id());
        assertEquals("#123456", started.intent.getStringExtra("color"));
        assertEquals(id, ((MainApplication) from.getApplication()).getDaoRequestBao().getNews_id());
        assertEquals("topic-" + id, ((MainApplication) from.getApplication()).getDaoRequestBao().getTopic_id());
    }

    @Test
    public void savedAndReadListsOpenAgain() throws Exception {
        HomeScreenNew home = startHome();
        // The data is stored after home starts but before these screens open, so their fragments
        // read it when they are created or resumed.
        app.addToList(Constant.PREF_KEY_SAVE_NEWS, news("s1"), DAONew.class);
        for (String id : new String[]{"v1", "v2"}) {
            DAOVideo video = new DAOVideo();
            video.setVod_id(id);
            app.addToList(Constant.PREF_KEY_SAVE_VIDEO, video, DAOVideo.class);
        }
        app.addToList(Constant.PREF_KEY_HISTORY, news("h1"), DAONew.class);
        // h2 is added last and listed first, so history shows the newest entries first.
        app.addToList(Constant.PREF_KEY_HISTORY, news("h2"), DAONew.class);

        SaveScreen save = open(home, 1, SaveScreen.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) save.findViewById(R.id.save_screen_tabs)).getChildAt(0);
        assertEquals("Tin", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Video", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewPager viewPager = (ViewPager) save.findViewById(R.id.save_screen_viewpager);
        AdapterViewPagerSave adapter = (AdapterViewPagerSave) viewPager.getAdapter();

        // The fragments come from the pager's adapter, so their list views can be inspected
        // directly.
        ListView lvNews = (ListView) adapter.getItem(0).getView();
        assertEquals(1, lvNews.getCount());
        assertEquals("Tiêu đề s1", title(lvNews, 0));
        lvNews.performItemClick(lvNews.getChildAt(0), 0, 0);
        assertOpensArticle(save, "s1");

        tabs.getChildAt(1).performClick();
        assertEquals(1, viewPager.getCurrentItem());
        ListView lvVideo = (ListView) adapter.getItem(1).getView();
        assertEquals(2, lvVideo.getCount());
        // Position 1 is v1, since v2 was saved later and sits at index 0.
        lvVideo.performItemClick(null, 1, 0);
        Intent video = shadowOf(save).getNextStartedActivity();
        assertEquals(VideoScreen.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("position", -1));
        assertTrue(video.getBooleanExtra("isOffline", false));
        assertEquals("v1", app.getListVideo().get(1).getVod_id());

        HistoryScreen history = open(home, 0, HistoryScreen.class);
        ListView lvHistory = (ListView) history.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(2, lvHistory.getCount());
        assertEquals("Tiêu đề h2", title(lvHistory, 0));
        assertEquals("Tiêu đề h1", title(lvHistory, 1));
        // Row 1 is h1, the older entry.
        lvHistory.performItemClick(lvHistory.getChildAt(1), 1, 1);
        assertOpensArticle(history, "h1");
    }

    @Test
    public void feedbackPostsTextOrOnlyToasts() throws Exception {
        HomeScreenNew home = startHome();
        final FeedBackScreen feedback = open(home, 3, FeedBackScreen.class);
        View send = feedback.findViewById(R.id.feedback_screen_btSend);
        // With empty text the screen only shows a toast. The sleep gives any stray request time to
        // reach the server before the test checks that none arrived.
        send.performClick();
        assertEquals("Bạn chưa nhập nội dung góp ý", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(0, server.posted.size());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_screen_etContent)).setText("Ứng dụng rất hay");
        send.performClick();
        waitFor(() -> feedback.isFinishing());
        assertEquals(1, server.posted.size());
        String posted = server.posted.get(0);
        // The post must carry the text, the device id and the app's code_app string.
        assertTrue(posted.startsWith("/api/service/feedback.php"));
        assertTrue(posted.contains("Ứng dụng rất hay"));
        assertTrue(posted.contains("device-1"));
        assertTrue(posted.contains(app.getString(R.string.code_app)));
        assertEquals("Cảm ơn bạn đã góp ý!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectCategoryReturnsPositionOrFavouriteChange() throws Exception {
        HomeScreenNew home = startHome();
        SelectCategoryScreen select = open(home, 2, SelectCategoryScreen.class);
        ListView lv = (ListView) select.findViewById(R.id.select_category_lv);
        assertEquals("Kinh tế", ((TextView) lv.getChildAt(1).findViewById(R.id.select_category_item_tvName)).getText());
        // Tapping a row finishes with result code 1 and the row's position, which HomeScreenTest
        // uses to open that category.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        assertTrue(select.isFinishing());
        assertEquals(1, shadowOf(select).getResultCode());
        assertEquals(1, shadowOf(select).getResultIntent().getIntExtra("position", -1));

        select = open(home, 2, SelectCategoryScreen.class);
        lv = (ListView) select.findViewById(R.id.select_category_lv);
        TextView star = (TextView) lv.getChildAt(1).findViewById(R.id.select_category_item_tvStar);
        assertEquals("☆", star.getText().toString());
        // The star toggles the favourite. The row is redrawn once the looper is idled, so the view
        // is looked up again.
        star.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        star = (TextView) lv.getChildAt(1).findViewById(R.id.select_category_item_tvStar);
        assertEquals("★", star.getText().toString());
        // After a favourite change, the action-bar back returns code 2, while the system back in
        // the next case returns RESULT_CANCELED.
        select.findViewById(R.id.base_actionbar_btLeft).performClick();
        assertTrue(select.isFinishing());
        assertEquals(2, shadowOf(select).getResultCode());
        assertEquals("[kinhte]", app.getList(Constant.PREF_KEY_FAVORITE, String.class).toString());

        select = open(home, 2, SelectCategoryScreen.class);
        select.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
    }

    @Test
    public void webViewScreensLoadTheirOwnPage() {
        // Each screen is paired by index with the URL it must load.
        Class<?>[] screens = {WebViewScreenActionbar.class, WeatherActivity.class, OtherAppScreen.class};
        String[] urls = {Constant.URL_XOSO, Constant.URL_WEATHER, Constant.URL_OTHER_APP};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(urls[i], shadowOf((WebView) screen.findViewById(R.id.webview_screen_wv)).getLastLoadedUrl());
            screen.findViewById(R.id.base_actionbar_btLeft).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
