/*
 * Stand-in for the maker's base library (com.huyanh.base), which no registry serves: the shared
 * preferences, screen size, typeface and HTTP client that the app reads, and an ad popup that
 * shows nothing.
 */
package com.huyanh.base;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public int heightPixels;
    public int widthPixels;
    private OkHttpClient okHttpClient;
    private final BaseTypeface baseTypeface = new BaseTypeface();

    @Override
    public void onCreate() {
        super.onCreate();
        pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        editor = pref.edit();
    }

    public BaseTypeface getBaseTypeface() {
        return baseTypeface;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * Stand-in for the ad service's interstitial: shows nothing.
     */
    public void showPopup(Activity activity) {
    }

    public static class BaseTypeface {
        public Typeface getRegular() {
            return Typeface.DEFAULT;
        }
    }
}
