/*
 * Stand-in for the base library's logger: writes to android.util.Log under one tag.
 */
package com.huyanh.base.utils;

public class Log {
    private static final String TAG = "BaoViet";

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void v(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }
}
