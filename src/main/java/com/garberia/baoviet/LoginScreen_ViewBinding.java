/*
 * Binds LoginScreen's app name, login area, login button, progress bar and terms text by id.
 * unbind clears them and throws if called a second time.
 */
package com.garberia.baoviet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoviet.pro8668316.R;
import com.facebook.login.widget.LoginButton;

public class LoginScreen_ViewBinding implements Unbinder {
  private LoginScreen target;

  @UiThread
  public LoginScreen_ViewBinding(LoginScreen target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScreen_ViewBinding(LoginScreen target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given type.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvDieuKhoan = Utils.findRequiredViewAsType(source, R.id.tvDieuKhoan, "field 'tvDieuKhoan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.rlLogin = null;
    target.loginButton = null;
    target.pb = null;
    target.tvDieuKhoan = null;
  }
}
