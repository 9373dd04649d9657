/*
 * Stand-in for the Facebook sign-in service: a graph answer. The stand-in graph has no data, so
 * the answer holds no JSON.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final String rawResponse;

    public GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public JSONObject getJSONObject() {
        // Always null here; the SDK parses the raw response.
        return null;
    }
}
