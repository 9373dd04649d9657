/*
 * Shows a web page under the shared action bar. onCreate calls the overridable getUrl and
 * getTitleScreen, so a subclass changes the page by overriding those two alone. initActionbar is
 * static so that other screens with a screen_actionbar in their layout can reuse it.
 */
package com.garberia.baoviet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.customview.BaseActionbar;
import com.garberia.baoviet.utils.Constant;

/**
 * A web page under the action bar: the lottery results here; subclasses give their own page.
 */
public class WebViewScreenActionbar extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_screen_actionbar);
        // Must follow setContentView, because initActionbar finds the bar in the layout.
        // getTitleScreen runs during onCreate, so an override must not depend on fields set later.
        initActionbar(this, getTitleScreen());
        WebView webView = (WebView) findViewById(R.id.webview_screen_wv);
        // JavaScript is off in a WebView by default, so it is switched on for the pages loaded
        // here.
        webView.getSettings().setJavaScriptEnabled(true);
        // links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    protected String getUrl() {
        return Constant.URL_XOSO;
    }

    protected String getTitleScreen() {
        return "Kết quả xổ số";
    }

    /**
     * The action bar (id screen_actionbar) of the left-menu screens: the title, a back button on
     * the left, no right buttons.
     */
    static void initActionbar(final Activity activity, String title) {
        BaseActionbar actionbar = (BaseActionbar) activity.findViewById(R.id.screen_actionbar);
        actionbar.setTitle(title, "");
        ((Button) actionbar.findViewById(R.id.base_actionbar_btLeft)).setText("Quay lại");
        actionbar.findViewById(R.id.base_actionbar_btRightSecond).setVisibility(View.GONE);
        // Only the left button acts. It goes through onBackPressed, so screens that override that
        // method, such as SelectCategoryScreen, set the same result from the button as from the
        // back key.
        actionbar.setOnActionFromActionbar(new BaseActionbar.onActionFromActionbar() {
            @Override
            public void onClickLeft() {
                activity.onBackPressed();
            }

            @Override
            public void onSearch(String content) {
            }

            @Override
            public void onClickRight() {
            }

            @Override
            public void onClickRightSecond() {
            }
        });
    }
}
