/*
 * Looks up each of ImageScreen's views by id and assigns it to the matching field, then clears
 * those fields again on unbind. findRequiredViewAsType fails with a message naming the field when
 * a view is missing or has the wrong type, so the layout must contain all five ids.
 */
package com.garberia.baoviet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoviet.pro8668316.R;

public class ImageScreen_ViewBinding implements Unbinder {
  private ImageScreen target;

  @UiThread
  public ImageScreen_ViewBinding(ImageScreen target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageScreen_ViewBinding(ImageScreen target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.activity_image_screen_viewpager, "field 'mViewpager'", ViewPager.class);
    target.btDownload = Utils.findRequiredViewAsType(source, R.id.activity_image_screen_btDownload, "field 'btDownload'", Button.class);
    target.btDownloadAlbum = Utils.findRequiredViewAsType(source, R.id.activity_image_screen_btDownloadAlbum, "field 'btDownloadAlbum'", Button.class);
    target.btDone = Utils.findRequiredViewAsType(source, R.id.activity_image_screen_btDone, "field 'btDone'", Button.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.activity_image_screen_tv, "field 'tvCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScreen target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.btDownload = null;
    target.btDownloadAlbum = null;
    target.btDone = null;
    target.tvCurrent = null;
  }
}
