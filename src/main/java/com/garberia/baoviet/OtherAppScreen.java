/*
 * Shows the other-apps page, reusing WebViewScreenActionbar with its own URL and title.
 */
package com.garberia.baoviet;

import com.garberia.baoviet.utils.Constant;

public class OtherAppScreen extends WebViewScreenActionbar {

    @Override
    protected String getUrl() {
        return Constant.URL_OTHER_APP;
    }

    @Override
    protected String getTitleScreen() {
        // The subclass changes only the page and the title; loading and the back button come from
        // the base class.
        return "Ứng dụng khác";
    }
}
