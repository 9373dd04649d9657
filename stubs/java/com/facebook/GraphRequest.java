/*
 * Stand-in for the Facebook sign-in service: a graph request, answered on the main thread with an
 * empty response.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Answers with no data, where the SDK calls the Graph API.
                callback.onCompleted(new GraphResponse(null));
            }
        });
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
