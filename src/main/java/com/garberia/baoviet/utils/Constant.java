/*
 * Holds the app's shared constants: server URLs, SharedPreferences keys, activity request codes,
 * and a toast helper.
 */
package com.garberia.baoviet.utils;

import android.content.Context;
import android.widget.Toast;

public class Constant {
    public static final String URL_CONFIG = "http://api.example/api/service/config.php";
    public static final String URL_FEEDBACK = "http://api.example/api/service/feedback.php";
    public static final String URL_XOSO = "http://xoso.example/ket-qua";
    public static final String URL_WEATHER = "http://weather.example/thoi-tiet";
    public static final String URL_OTHER_APP = "http://api.example/apps.html";

    public static final String PREF_KEY_CONFIG = "pref_key_config";
    public static final String PREF_KEY_DATA = "pref_key_data";
    public static final String PREF_KEY_JS = "pref_key_js";
    public static final String PREF_KEY_LIGHT_OR_DARK = "pref_key_light_or_dark";
    public static final String PREF_KEY_STYLE_LIST = "pref_key_style_list";
    /**
     * This is the fallback for the value under PREF_KEY_STYLE_LIST; the tests store the styles 1
     * and 2 under that key.
     */
    public static final int DEFAULT_STYLE_LIST = 0;
    public static final String PREF_KEY_HELP1 = "pref_key_help1";
    public static final String PREF_KEY_HISTORY = "pref_key_history";
    /**
     * History, saved news, saved videos and favourites are lists kept under these keys through
     * MainApplication.getList and addToList.
     */
    public static final String PREF_KEY_SAVE_NEWS = "pref_key_save_news";
    public static final String PREF_KEY_SAVE_VIDEO = "pref_key_save_video";
    public static final String PREF_KEY_FAVORITE = "pref_key_favorite";

    /**
     * These codes are passed to startActivityForResult and the results are matched on them, so
     * each must stay distinct.
     */
    public static final int REQUEST_CODE_SELECT_CATEGORY_SCREEN = 101;
    public static final int REQUEST_CODE_DETAIL_SCREEN = 102;

    public static void showToast(Context context, String message) {
        // Shows the message briefly using the short duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
