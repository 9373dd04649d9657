/*
 * Stand-in for the Facebook sign-in button: a tap signs in a local stand-in user (current token
 * and profile) and answers the callback registered through LoginManager.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {
    private static final String STAND_IN_USER_ID = "100000000000001";

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Đăng nhập với Facebook");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessToken accessToken = new AccessToken(STAND_IN_USER_ID);
                AccessToken.setCurrentAccessToken(accessToken);
                Profile.setCurrentProfile(new Profile(STAND_IN_USER_ID));
                FacebookCallback<LoginResult> callback = LoginManager.getInstance().getCallback();
                if (callback != null) {
                    callback.onSuccess(new LoginResult(accessToken));
                }
            }
        });
    }

    /**
     * The permissions are dropped here.
     */
    public void setReadPermissions(List<String> permissions) {
    }
}
