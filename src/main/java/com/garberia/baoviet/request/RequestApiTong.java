/*
 * Runs its network work on a background thread and reports the outcome on the UI thread through
 * the listener. The config, data source and script all go through the shared editor of
 * MainApplication, and the stored config from the previous run decides which downloads happen. The
 * listener has to be set before execute() for the outcome to be delivered.
 */
package com.garberia.baoviet.request;

import android.app.Activity;
import android.os.AsyncTask;

import com.garberia.baoviet.MainApplication;
import com.garberia.baoviet.dao.DAOResponse;
import com.garberia.baoviet.utils.Constant;
import com.huyanh.base.utils.Log;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the config, and the data source and the script when their version differs from the
 * stored config's, then stores them for MainApplication.initBaoViet. Any failure reports a
 * network failure.
 */
public class RequestApiTong extends AsyncTask<Void, Void, Boolean> {
    private MainApplication application;
    private onActionFromRequestApiTong listener;

    public RequestApiTong(Activity activity) {
        application = (MainApplication) activity.getApplication();
    }

    /**
     * onPostExecute reports only when a listener has been set, so call this before execute().
     */
    public void setOnActionFromRequestApiTong(onActionFromRequestApiTong listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            String config = get(Constant.URL_CONFIG);
            DAOResponse daoResponse = application.gson.fromJson(config, DAOResponse.class);
            // When no config has been saved yet, getString returns null and Gson gives null for
            // it, so stored == null forces both downloads on the first run.
            DAOResponse stored = application.gson.fromJson(application.pref.getString(Constant.PREF_KEY_CONFIG, null), DAOResponse.class);
            // Any difference in version, not only a higher number, triggers a new download.
            if (stored == null || stored.getData_source_version() != daoResponse.getData_source_version()) {
                application.editor.putString(Constant.PREF_KEY_DATA, get(daoResponse.getData_source_src()));
            }
            if (stored == null || stored.getJs_version() != daoResponse.getJs_version()) {
                application.editor.putString(Constant.PREF_KEY_JS, get(daoResponse.getJs_web_url()));
            }
            // commit() is reached only after every download above has succeeded; a throw skips
            // straight to the catch.
            application.editor.putString(Constant.PREF_KEY_CONFIG, config);
            application.editor.commit();
            // The Boolean means "network failed", so false signals success.
            return false;
        } catch (Exception e) {
            Log.e("error request api: " + e.getMessage());
            return true;
        }
    }

    private String get(String url) throws IOException {
        // The call executes synchronously, which is acceptable here because doInBackground runs
        // off the main thread.
        Response response = application.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        // A non-successful status becomes an IOException, so it lands in the same catch as a
        // connection error.
        if (!response.isSuccessful()) {
            throw new IOException(url + ": " + response.code());
        }
        return response.body().string();
    }

    @Override
    protected void onPostExecute(Boolean isNetworkFail) {
        // Runs on the UI thread after doInBackground returns.
        if (listener != null) {
            listener.onDone(isNetworkFail);
        }
    }

    public interface onActionFromRequestApiTong {
        void onDone(boolean isNetworkFail);
    }
}
