/*
 * Tests the home screen: the network-failure dialog, both slide menus, the list-style popup,
 * favourite categories, pending links stored in preferences, and leaving with back. Each test
 * starts from startHome on the server's data. Launches are checked through Robolectric's shadow of
 * the activity.
 */
package com.garberia.baoviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.dao.DAONew;
import com.garberia.baoviet.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends ServerTestBase {

    private static String started(HomeScreenNew home) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // launches in order.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutNetworkTheDialogClosesHome() throws Exception {
        // Setting the proxy port to 1 makes requests unable to connect. It is restored in finally
        // so later tests are unaffected.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            // With no sign-in wall, LoginScreen hands straight over to home, as LoginScreenTest
            // shows.
            HomeScreenNew home = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), HomeScreenNew.class);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(com.huyanh.base.R.string.update_network_fail), shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work posted by the button before finishing is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.isFinishing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void rightMenuRebuildsTabsForCategory() throws Exception {
        HomeScreenNew home = startHome();
        // Position 1 of the right menu is a category whose title and single tab are checked
        // together.
        home.sliderMenuRight.performItemClick(null, 1, 1);
        assertEquals("Kinh tế: Tài chính", titleAndTabs(home));
    }

    @Test
    public void leftMenuOpensScreensAndSwitchesTheme() throws Exception {
        HomeScreenNew home = startHome();
        // Items are found by their shown text, so these strings must match the menu labels
        // exactly.
        find(home.sliderMenuLeft, "Lịch sử đọc").performClick();
        assertEquals(HistoryScreen.class.getName(), started(home));
        find(home.sliderMenuLeft, "Tin đã lưu").performClick();
        assertEquals(SaveScreen.class.getName(), started(home));
        find(home.sliderMenuLeft, "Chuyên mục yêu thích").performClick();
        // peek leaves the intent queued, so started can still consume it on the next line.
        assertTrue(shadowOf(home).peekNextStartedActivity().getBooleanExtra("isFavorite", false));
        assertEquals(SelectCategoryScreen.class.getName(), started(home));
        find(home.sliderMenuLeft, "Góp ý").performClick();
        assertEquals(FeedBackScreen.class.getName(), started(home));
        find(home.sliderMenuLeft, "Ứng dụng khác").performClick();
        assertEquals(OtherAppScreen.class.getName(), started(home));
        find(home.sliderMenuLeft, "Mời bạn bè").performClick();
        // This item launches a URI rather than a screen, so the intent's data is checked instead.
        assertEquals(Uri.parse("http://fanpage.example/tintuc"), shadowOf(home).getNextStartedActivity().getData());

        // Switching the theme stores false under PREF_KEY_LIGHT_OR_DARK and recolours both the tab
        // strip and the visible list.
        find(home.sliderMenuLeft, "Giao diện tối").performClick();
        assertFalse(app.pref.getBoolean(Constant.PREF_KEY_LIGHT_OR_DARK, true));
        assertEquals(0xFF303030, ((ColorDrawable) home.slidingTabLayout.getBackground()).getColor());
        assertEquals(0xFF303030, ((ColorDrawable) home.viewPager.findViewById(R.id.fragment_listview_rl).getBackground()).getColor());

        // The menu style item saves 1 at once and then shows a dialog.
        find(home.sliderMenuLeft, "Kiểu: ảnh nhỏ").performClick();
        assertEquals(1, app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, 0));
        assertEquals("Thay đổi giao diện", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void stylePopupSavesOnOkAndRestarts() throws Exception {
        HomeScreenNew home = startHome();
        home.findViewById(R.id.base_actionbar_btRightSecond).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rlStyle2).performClick();
        // Choosing a style in the popup does not save it; only OK writes 2.
        assertEquals(0, app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, 0));
        popup.getContentView().findViewById(R.id.rlOk).performClick();
        assertEquals(2, app.pref.getInt(Constant.PREF_KEY_STYLE_LIST, 0));

        // The negative button of the follow-up dialog starts LoginScreen and finishes home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginScreen.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void favouritesAndCategoryResultsOpenCategories() throws Exception {
        // A favourite stored before start appears in the left menu as a starred item.
        app.addToList(Constant.PREF_KEY_FAVORITE, "kinhte", String.class);
        HomeScreenNew home = startHome();
        find(home.sliderMenuLeft, "★ Kinh tế").performClick();
        assertEquals("Kinh tế: Tài chính", titleAndTabs(home));

        find(home.sliderMenuLeft, "Chuyên mục yêu thích").performClick();
        Intent select = shadowOf(home).getNextStartedActivity();
        // Result code 1 with a position opens that category, while result code 2 rebuilds the
        // menu's favourites.
        shadowOf(home).receiveResult(select, 1, new Intent().putExtra("position", 0));
        assertEquals("Tin tức: Thời sự, Video nổi bật, Thể thao", titleAndTabs(home));

        app.addToList(Constant.PREF_KEY_FAVORITE, "tintuc", String.class);
        // A favourite added while home is open stays hidden until result code 2 arrives.
        assertEquals(null, find(home.sliderMenuLeft, "★ Tin tức"));
        shadowOf(home).receiveResult(select, 2, null);
        assertNotNull(find(home.sliderMenuLeft, "★ Tin tức"));
    }

    @Test
    public void pendingArticleLinkOpensOnce() throws Exception {
        // A pending article URL is opened once home starts and is then cleared in preferences, so
        // a later start won't open it again.
        app.editor.putString("url_info", "http://api.example/api/service/info/ts1.json").commit();
        HomeScreenNew home = startHome();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailSingleScreen.class.getName(), detail.getComponent().getClassName());
        assertEquals("Hà Nội mở thêm tuyến buýt điện", ((DAONew) detail.getSerializableExtra("daoNew")).getTitle());
        // The news id is set on the application, the same way the list fragments set it.
        assertEquals("ts1", app.getDaoRequestBao().getNews_id());
        assertEquals("", app.pref.getString("url_info", null));
    }

    @Test
    public void pendingScreenOpensOnce() throws Exception {
        // screenType chooses the screen: weather_screen opens WeatherActivity, and xoso_screen
        // opens WebViewScreenActionbar.
        app.editor.putString("screenType", "weather_screen").commit();
        assertEquals(WeatherActivity.class.getName(), started(startHome()));
        assertEquals("", app.pref.getString("screenType", null));
        app.editor.putString("screenType", "xoso_screen").commit();
        assertEquals(WebViewScreenActionbar.class.getName(), started(startHome()));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HomeScreenNew home = startHome();
        // The first back only shows a toast; the second one finishes.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Ấn Back lần nữa để thoát ứng dụng!", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
