/*
 * Stand-in for the Facebook sign-in service (which cannot be had here): the signed-in user's token.
 */
package com.facebook;

public class AccessToken {
    /**
     * Starts null every run; the SDK restores the token from its cache.
     */
    private static AccessToken currentAccessToken;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
