/*
 * Decides at launch whether the user must sign in with Facebook before reaching HomeScreenNew, and
 * registers the device and profile with a remote service after sign-in. On the first run onCreate
 * records the screen size and makes a blocking server check whose status chooses between showing
 * the login button and going straight home; later runs reuse the stored flag and skip to home once
 * registration has succeeded. A successful login goes through getTotalCountFriends, which reads
 * the friend total from the Graph API, to the Register task, which posts the form, stores the
 * returned status and opens HomeScreenNew. Three preference flags on the application carry these
 * decisions between launches.
 */
package com.garberia.baoviet;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoviet.pro8668316.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.huyanh.base.BaseApplication;
import com.huyanh.base.utils.BaseUtils;
import com.huyanh.base.utils.Log;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginScreen extends Activity {

    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;
    @BindView(R.id.login_button)
    LoginButton loginButton;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tvDieuKhoan)
    TextView tvDieuKhoan;

    /**
     * Delivers login results to the registered FacebookCallback; onActivityResult must forward to
     * it or onSuccess never fires.
     */
    CallbackManager callbackManager;

    String API_LOGIN = "http://api.example/api/service/check_share.php";
    private BaseApplication application;
    /**
     * Defaults to true and is written false before the first-run check, so that check happens only
     * once.
     */
    String KEY_PREF_LOGIN = "key_pref_is_login";
    /**
     * True when the server check asked for Facebook login; later launches read it to choose
     * between the login flow and going home.
     */
    String KEY_PREF_IS_FB_LOGIN = "key_pref_is_fb_facebook";
    /**
     * Holds the register endpoint's "status"; true lets later launches skip registration and go
     * straight home.
     */
    String KEY_PREF_REGISTER = "key_pref_is_register";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        ButterKnife.bind(this);
        application = (BaseApplication) getApplication();
        // Screen size is copied onto the application on every launch, before any branch can finish
        // this activity.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        application.heightPixels = dm.heightPixels;
        application.widthPixels = dm.widthPixels;
        Log.v(application.widthPixels + ":" + application.heightPixels);
        tvDieuKhoan.setTypeface(application.getBaseTypeface().getRegular());
        tvDieuKhoan.setText("Đăng nhập để sử dụng " + getResources().getString(R.string.app_name));
        rlLogin.setBackgroundColor(getResources().getColor(com.huyanh.base.R.color.com_facebook_blue));
        tvAppName.setTypeface(application.getBaseTypeface().getRegular());
        tvAppName.setText(getResources().getString(R.string.app_name));

        ArrayList<String> permissionsRequest = new ArrayList<>();
        permissionsRequest.add("public_profile");
        permissionsRequest.add("user_friends");
        // Read permissions must be set on the button before the user taps it; the friends
        // permission is what lets getTotalCountFriends read the friends edge.
        loginButton.setReadPermissions(permissionsRequest);
        callbackManager = CallbackManager.Factory.create();

        if (application.pref.getBoolean(KEY_PREF_LOGIN, true)) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
                // The permissive thread policy lets the synchronous OkHttp calls below run on the
                // main thread without StrictMode stopping them.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // Written and committed before any network call, so even if everything below fails,
            // later launches take the else branch.
            application.editor.putBoolean(KEY_PREF_LOGIN, false);
            application.editor.commit();
            String resultIpInfo = "";
            try {
                // Inner try keeps a failed location lookup from ending login: resultIpInfo stays
                // empty and the server check still runs.
                try {
                    Request request = new Request.Builder().url("https://ipinfo.io/json").build();
                    Response response = application.getOkHttpClient().newCall(request).execute();
                    resultIpInfo = response.body().string();
                    JSONObject jsonObject = new JSONObject(resultIpInfo);
                    BaseUtils.setCountry(LoginScreen.this, jsonObject.getString("country"));
                } catch (Exception ex) {
                    Log.e("error progress ipInfo: " + ex.getMessage());
                }

                // Query carries the app code, device id, package name and the raw location JSON
                // appended as returned; only the base URL is logged.
                String param_url = API_LOGIN + "?key=YOUR_API_KEY&code=" + getResources().getString(R.string.code_app) + "&deviceID=" + BaseUtils.getDeviceID(this)
                        + "&appid=" + getPackageName() + "&id_campaign=" + 10374 + "&ipInfo=" + resultIpInfo;
                Log.v("url login: " + API_LOGIN);
                Request request = new Request.Builder().url(param_url).build();
                Response response = application.getOkHttpClient().newCall(request).execute();

                String result = response.body().string();

                Log.v("result login: " + result);
                JSONObject jsonObject = new JSONObject(result);
                // Status 1 shows the login button; any other status, or any exception from the
                // request or JSON parsing, stores false and opens HomeScreenNew.
                if (jsonObject.getInt("status") == 1) {
                    application.editor.putBoolean(KEY_PREF_IS_FB_LOGIN, true);
                    application.editor.commit();
                    loginButton.setVisibility(View.VISIBLE);
                    // The login button is the only way forward here; only success leads on to
                    // registration, while cancel or error just log and leave the button shown.
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            Log.v("success login facebook");
                            pb.setVisibility(View.VISIBLE);
                            getTotalCountFriends();

                        }

                        @Override
                        public void onCancel() {
                            Log.v("cancel login facebook");
                        }

                        @Override
                        public void onError(FacebookException error) {
                            Log.e("error login facebook: " + error.getMessage());
                        }
                    });
                } else {
                    application.editor.putBoolean(KEY_PREF_IS_FB_LOGIN, false);
                    application.editor.commit();
                    startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
                    LoginScreen.this.finish();
                }

            } catch (Exception e) {
                Log.e("error login: " + e.getMessage());
                application.editor.putBoolean(KEY_PREF_IS_FB_LOGIN, false);
                application.editor.commit();
                startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
                LoginScreen.this.finish();
            }
        } else {
            if (application.pref.getBoolean(KEY_PREF_IS_FB_LOGIN, false)) {
                // Both a token and a cached profile are required, since getTotalCountFriends reads
                // the user id and the picture from them.
                if (AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null) {
                    // login facebook hợp lệ
                    Log.d("da dang nhap facebook tu trước");
                    if (!application.pref.getBoolean(KEY_PREF_REGISTER, false)) {
                        // chưa register
                        Log.d("chua register");
                        // Because KEY_PREF_REGISTER stays false until the server returns a true
                        // status, registration is attempted again on every launch until then.
                        getTotalCountFriends();
                    } else {
                        Log.d("da register");
                        startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
                        LoginScreen.this.finish();
                    }
                } else {
                    // Token or profile missing: show the button again and wait for a fresh login.
                    loginButton.setVisibility(View.VISIBLE);
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            Log.v("success login facebook");
                            pb.setVisibility(View.VISIBLE);
                            getTotalCountFriends();

                        }

                        @Override
                        public void onCancel() {
                            Log.v("cancel login facebook");
                        }

                        @Override
                        public void onError(FacebookException error) {
                            Log.v("error login facebook");
                        }
                    });
                }
            } else {
                // The server never asked for login, so this launch goes straight home.
                startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
                LoginScreen.this.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    void getTotalCountFriends() {
        pb.setVisibility(View.VISIBLE);
        // Requires a current access token, because its user id is read while building the path;
        // the request runs asynchronously and the result arrives in onCompleted.
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(),
                "/" + AccessToken.getCurrentAccessToken().getUserId() + "/friends",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        try {
                            Log.v("response list friends login: " + response.getRawResponse());
                            int totalCountFriends = 0;
                            // If the response has no summary object, the count stays 0 and
                            // registration still goes ahead.
                            try {
                                JSONObject summary = response.getJSONObject().getJSONObject("summary");
                                totalCountFriends = summary.getInt("total_count");

                            } catch (Exception ex) {
                                Log.e("error get totalCount friends: " + ex.getMessage());
                            }
                            // Order is fixed, because Register reads these by index: 0 is the
                            // Facebook user id, 1 the 500x500 picture URI, 2 the friend count as
                            // text.
                            String[] params = new String[3];
                            params[0] = AccessToken.getCurrentAccessToken().getUserId();
                            params[1] = String.valueOf(Profile.getCurrentProfile().getProfilePictureUri(500, 500));
                            params[2] = totalCountFriends + "";
                            new Register().execute(params);
                        } catch (Exception e) {
                            startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
                            LoginScreen.this.finish();
                        }
                    }
                }
        );
        request.executeAsync();
    }

    class requestLogin extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Always returns false, so onPostExecute always stores false and opens HomeScreenNew.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isFBFacebook) {
            super.onPostExecute(isFBFacebook);
            application.editor.putBoolean(KEY_PREF_IS_FB_LOGIN, isFBFacebook);
            application.editor.commit();
            pb.setVisibility(View.GONE);
            if (isFBFacebook) {
                loginButton.setVisibility(View.VISIBLE);
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.v("success login facebook");
                        pb.setVisibility(View.VISIBLE);
                        getTotalCountFriends();

                    }

                    @Override
                    public void onCancel() {
                        Log.v("cancel login facebook");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e("error login facebook: " + error.getMessage());
                    }
                });
            } else {
                startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
                LoginScreen.this.finish();
            }
        }
    }

    /**
     * Runs the network work off the main thread: it repeats the location lookup, then posts the
     * device and profile form; onPostExecute opens HomeScreenNew whether or not registration
     * succeeded.
     */
    class Register extends AsyncTask<String, Void, Void> {
        String API_REGISTER = "http://sdk.example/android/apps/register.php";

        @Override
        protected Void doInBackground(String... params) {
            String resultIpInfo = "";
            // A failed lookup is only logged; the form is still posted, with an empty ipInfo.
            try {
                Request request = new Request.Builder().url("https://ipinfo.io/json").build();
                Response response = application.getOkHttpClient().newCall(request).execute();
                resultIpInfo = response.body().string();
                JSONObject jsonObject = new JSONObject(resultIpInfo);
                BaseUtils.setCountry(LoginScreen.this, jsonObject.getString("country"));
            } catch (Exception ex) {
                Log.e("error progress ipInfo: " + ex.getMessage());
            }

            try {
                // Country is read back through BaseUtils after the lookup above may have set it;
                // params fill fbID, avatar and numberFriends in index order 0 to 2.
                RequestBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("deviceID", BaseUtils.getDeviceID(LoginScreen.this))
                        .addFormDataPart("network", BaseUtils.getNetwork(LoginScreen.this))
                        .addFormDataPart("phone_name", BaseUtils.getDeviceName())
                        .addFormDataPart("code", getResources().getString(R.string.code_app))
                        .addFormDataPart("country", BaseUtils.getCountry(LoginScreen.this))
                        .addFormDataPart("os", "android")
                        .addFormDataPart("fbID", params[0])
                        .addFormDataPart("avatar", params[1])
                        .addFormDataPart("numberFriends", params[2])
                        .addFormDataPart("ipInfo", resultIpInfo)
                        .addFormDataPart("id_campaign", 10374 + "")
                        .build();

                Request request = new Request.Builder()
                        .url(API_REGISTER)
                        .method("POST", RequestBody.create(null, new byte[0]))
                        .post(formBody)
                        .build();

                Response response = application.getOkHttpClient().newCall(request).execute();
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                // getBoolean accepts a boolean or the strings "true" and "false"; a missing or
                // other value throws, and the catch leaves the stored flag unchanged, so the next
                // launch retries.
                application.editor.putBoolean(KEY_PREF_REGISTER, jsonObject.getBoolean("status"));
                application.editor.commit();
            } catch (Exception e) {
                Log.e("error register: " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground, always moving on to HomeScreenNew and
            // finishing the login screen.
            startActivity(new Intent(LoginScreen.this, HomeScreenNew.class));
            LoginScreen.this.finish();
        }
    }
}
