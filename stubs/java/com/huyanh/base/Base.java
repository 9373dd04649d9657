/*
 * Stand-in for the base library's start-up services (ads, update checks): does nothing.
 */
package com.huyanh.base;

import android.app.Activity;

public class Base {
    public void init(Activity activity) {
    }
}
