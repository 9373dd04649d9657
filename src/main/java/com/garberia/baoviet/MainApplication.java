/*
 * Holds the state that all screens share: the parsed config and data source, the script text, one
 * request object, the video list and a shared Gson. initBaoViet must run before any screen reads
 * the config, theme or script. callJS evaluates the stored script and calls one function in it.
 * callJSChain alternates between that script and OkHttp, carrying state in the request object.
 * getList and addToList keep JSON lists in the preferences.
 */
package com.garberia.baoviet;

import com.garberia.baoviet.dao.DAORequestBao;
import com.garberia.baoviet.dao.DAOResponse;
import com.garberia.baoviet.dao.DAOResponseData;
import com.garberia.baoviet.dao.DAOVideo;
import com.garberia.baoviet.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huyanh.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class MainApplication extends BaseApplication {
    /**
     * Public so screens and adapters serialize with the same instance.
     */
    public Gson gson = new Gson();
    private DAOResponse daoResponse = new DAOResponse();
    private DAOResponseData daoResponseData = new DAOResponseData();
    private String script = "";
    /**
     * The one request object screens pass to callJSChain; the chain writes its url, headers,
     * response and temp data into it.
     */
    private DAORequestBao daoRequestBao = new DAORequestBao();
    private ArrayList<DAOVideo> listVideo = new ArrayList<>();

    /**
     * Reads the config, data source and script that RequestApiTong stored, and applies the saved
     * light or dark choice to the theme.
     */
    public void initBaoViet() {
        // With nothing stored, "{}" gives objects whose fields hold Gson's defaults.
        daoResponse = gson.fromJson(pref.getString(Constant.PREF_KEY_CONFIG, "{}"), DAOResponse.class);
        daoResponseData = gson.fromJson(pref.getString(Constant.PREF_KEY_DATA, "{}"), DAOResponseData.class);
        // Defaults to true when no choice has been saved.
        daoResponse.getTheme().setLightOrDark(pref.getBoolean(Constant.PREF_KEY_LIGHT_OR_DARK, true));
        script = pref.getString(Constant.PREF_KEY_JS, "");
    }

    /**
     * Runs one function of the stored script with the JSON string as its argument and returns
     * what it returns, as a string.
     */
    public String callJS(String function, String json) {
        // Context.enter binds a Rhino context to the current thread; the finally block exits it
        // even when the script throws.
        Context context = Context.enter();
        try {
            // Level -1 makes Rhino interpret the script instead of compiling it to JVM classes.
            context.setOptimizationLevel(-1);
            Scriptable scope = context.initStandardObjects();
            // The whole script is evaluated again on every call, so each call starts from a fresh
            // scope and no variables carry over between calls.
            context.evaluateString(scope, script, "script", 1, null);
            // A name the script does not define does not give a Function, so the cast throws
            // ClassCastException.
            Function f = (Function) scope.get(function, scope);
            return Context.toString(f.call(context, scope, scope, new Object[]{json}));
        } finally {
            Context.exit();
        }
    }

    /**
     * Runs a script chain over the request from its first function: each step that asks for a
     * request has it fetched, and the answer goes to the next function with the request. Returns
     * the data of the last step, or null when a step reports an error.
     */
    public String callJSChain(String function, DAORequestBao daoRequest) throws Exception {
        // Each round expects is_error and is_next_function, and then either data, or request,
        // temp_data and next_function. A missing field makes org.json throw JSONException, which
        // goes to the caller.
        while (true) {
            JSONObject jsonResult = new JSONObject(callJS(function, gson.toJson(daoRequest)));
            if (jsonResult.getBoolean("is_error")) {
                return null;
            }
            if (!jsonResult.getBoolean("is_next_function")) {
                return jsonResult.getString("data");
            }
            JSONObject jsonRequest = jsonResult.getJSONObject("request");
            JSONObject jsonHeader = jsonRequest.getJSONObject("header");
            // These values are stored before the fetch so that the next function, which gets the
            // whole request as JSON, can read them.
            daoRequest.setRequest_url(jsonRequest.getString("url"));
            daoRequest.setRequest_method(jsonRequest.getString("method"));
            daoRequest.setRequest_header(jsonHeader.toString());
            daoRequest.setTemp_data(jsonResult.getString("temp_data"));

            HashMap<String, String> mapHeader = new HashMap<>();
            Iterator<String> keys = jsonHeader.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                mapHeader.put(key, jsonHeader.getString(key));
            }
            Request.Builder builder = new Request.Builder()
                    .url(daoRequest.getRequest_url().replaceAll(" ", "%20")).headers(Headers.of(mapHeader));
            // Any method other than exactly "GET" is sent as POST, with stringparams as the body
            // and the header's Content-Type as its media type.
            if (!daoRequest.getRequest_method().equals("GET")) {
                builder.post(RequestBody.create(MediaType.parse(mapHeader.get("Content-Type")),
                        jsonRequest.getString("stringparams")));
            }
            Response response = getOkHttpClient().newCall(builder.build()).execute();
            // The next function reads the response text as request_content.
            daoRequest.setRequest_content(response.body().string());
            JSONObject jsonHeaderResponse = new JSONObject();
            // Repeated response header names keep only their last value, because put overwrites an
            // earlier one.
            for (int i = 0; i < response.headers().size(); i++) {
                jsonHeaderResponse.put(response.headers().name(i), response.headers().value(i));
            }
            daoRequest.setRequest_header_response(jsonHeaderResponse.toString());
            // The chain ends only when a step reports an error, when a step has no next function,
            // or when something throws.
            function = jsonResult.getString("next_function");
        }
    }

    /**
     * A list kept as JSON in the preferences (history, saved news and videos, favourites).
     */
    public <T> ArrayList<T> getList(String key, Class<T> type) {
        // An unset key reads as "[]", so callers get an empty list, never null for that case.
        return gson.fromJson(pref.getString(key, "[]"), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /**
     * Puts the item first in the stored list, dropping an equal copy further down.
     */
    public <T> void addToList(String key, T item, Class<T> type) {
        ArrayList<T> list = getList(key, type);
        String json = gson.toJson(item);
        // Items count as equal when their JSON is identical. The loop walks backwards so a removal
        // does not shift an unchecked item. Example: [X, Y] plus Y gives [Y, X].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (gson.toJson(list.get(i)).equals(json)) {
                list.remove(i);
            }
        }
        list.add(0, item);
        // commit writes synchronously, so a later getList in the same flow sees the new list.
        editor.putString(key, gson.toJson(list));
        editor.commit();
    }

    public DAOResponse getDaoResponse() {
        return daoResponse;
    }

    public DAOResponseData getDaoResponseData() {
        return daoResponseData;
    }

    public DAORequestBao getDaoRequestBao() {
        return daoRequestBao;
    }

    public void setDaoRequestBao(DAORequestBao daoRequestBao) {
        this.daoRequestBao = daoRequestBao;
    }

    public ArrayList<DAOVideo> getListVideo() {
        return listVideo;
    }

    public void setListVideo(ArrayList<DAOVideo> listVideo) {
        this.listVideo = listVideo;
    }
}
