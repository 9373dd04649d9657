/*
 * Shows the weather page, reusing WebViewScreenActionbar with its own URL and title.
 */
package com.garberia.baoviet;

import com.garberia.baoviet.utils.Constant;

public class WeatherActivity extends WebViewScreenActionbar {

    @Override
    protected String getUrl() {
        return Constant.URL_WEATHER;
    }

    @Override
    protected String getTitleScreen() {
        return "Thời tiết";
    }
}
