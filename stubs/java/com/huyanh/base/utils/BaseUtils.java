/*
 * Stand-in for the base library's helpers: dp to px, age text, country in the preferences and
 * what the device tells of itself.
 */
package com.huyanh.base.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.huyanh.base.BaseApplication;

public class BaseUtils {
    private static final String PREF_KEY_COUNTRY = "base_country";

    public static int genpx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An age in seconds as text: "N giây", "N phút", "N giờ" or "N ngày", in the largest whole unit.
     */
    public static String convertTimeStoString(int seconds) {
        if (seconds < 60) {
            return seconds + " giây";
        } else if (seconds < 3600) {
            return seconds / 60 + " phút";
        } else if (seconds < 86400) {
            return seconds / 3600 + " giờ";
        }
        return seconds / 86400 + " ngày";
    }

    public static void setCountry(Context context, String country) {
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        application.editor.putString(PREF_KEY_COUNTRY, country);
        application.editor.commit();
    }

    public static String getCountry(Context context) {
        return ((BaseApplication) context.getApplicationContext()).pref.getString(PREF_KEY_COUNTRY, "");
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getNetwork(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
