/*
 * Stand-in for the base library's list adapter: an android.widget.BaseAdapter that keeps the
 * context and the application.
 */
package com.huyanh.base;

import android.content.Context;

public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Context context;
    protected BaseApplication baseApplication;

    public BaseAdapter(Context context) {
        this.context = context;
        this.baseApplication = (BaseApplication) context.getApplicationContext();
    }
}
