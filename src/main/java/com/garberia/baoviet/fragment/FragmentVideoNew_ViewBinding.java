/*
 * Connects FragmentVideoNew's annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind; ButterKnife.bind in the fragment creates this object.
 */
package com.garberia.baoviet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoviet.pro8668316.R;
import com.garberia.baoviet.customview.LoadingView;

public class FragmentVideoNew_ViewBinding implements Unbinder {
  private FragmentVideoNew target;

  @UiThread
  public FragmentVideoNew_ViewBinding(FragmentVideoNew target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_listview_new_lv, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_listview_swiperefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLoadingCustom = Utils.findRequiredViewAsType(source, R.id.fragment_listview_loading_custom, "field 'mLoadingCustom'", LoadingView.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.fragment_listview_tvError, "field 'mTextViewError'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.fragment_listview_rl, "field 'rl'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.fragment_listview_rlHelp, "field 'rlHelp'", RelativeLayout.class);
    target.btBackToTop = Utils.findRequiredViewAsType(source, R.id.fragment_listview_btTop, "field 'btBackToTop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mLoadingCustom = null;
    target.mTextViewError = null;
    target.rl = null;
    target.rlHelp = null;
    target.btBackToTop = null;
  }
}
