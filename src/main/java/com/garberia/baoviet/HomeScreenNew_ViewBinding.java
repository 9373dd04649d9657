/*
 * Binds HomeScreenNew's pager, tab strip, both side menus, action bar and drawer by looking each
 * id up under a root view and storing it in the activity's field. unbind clears those fields
 * again, and may be called once.
 */
package com.garberia.baoviet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.customview.BaseActionbar;
import com.garberia.baoviet.customview.SliderMenuLeft;
import com.garberia.baoviet.customview.SliderMenuRight;
import com.garberia.baoviet.customview.SlidingTabLayout;

public class HomeScreenNew_ViewBinding implements Unbinder {
  private HomeScreenNew target;

  @UiThread
  public HomeScreenNew_ViewBinding(HomeScreenNew target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreenNew_ViewBinding(HomeScreenNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that exception's message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_home_screen_viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_screen_header_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.sliderMenuLeft = Utils.findRequiredViewAsType(source, R.id.activity_home_screen_menuleft, "field 'sliderMenuLeft'", SliderMenuLeft.class);
    target.sliderMenuRight = Utils.findRequiredViewAsType(source, R.id.activity_home_screen_menuright, "field 'sliderMenuRight'", SliderMenuRight.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.activity_home_screen_actionbar, "field 'actionbar'", BaseActionbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_screen_drawer, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenNew target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views once unbound.
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.sliderMenuLeft = null;
    target.sliderMenuRight = null;
    target.actionbar = null;
    target.drawerLayout = null;
  }
}
