/*
 * Connects a video list row's ViewHolder to its layout: the constructor looks up four ids in the
 * inflated row view, casts each to its widget type and stores it in the holder's fields, and
 * unbind later clears those fields and the held target.
 */
package com.garberia.baoviet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoviet.pro8668316.R;

public class AdapterVideoScreen$ViewHolder_ViewBinding implements Unbinder {
    private AdapterVideoScreen.ViewHolder target;

    @UiThread
    public AdapterVideoScreen$ViewHolder_ViewBinding(AdapterVideoScreen.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from source, the helper throws, and the
        // quoted text names the holder field in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.activity_video_screen_item_iv, "field 'iv'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_video_screen_item_tvTime, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_video_screen_item_tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.activity_video_screen_item_tvCount, "field 'tvCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterVideoScreen.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvCount = null;
    }
}
