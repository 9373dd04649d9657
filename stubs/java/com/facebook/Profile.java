/*
 * Stand-in for the Facebook sign-in service: the signed-in user's profile.
 */
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile currentProfile;
    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public Uri getProfilePictureUri(int width, int height) {
        // Uses a fake host; the SDK builds a Graph API picture URI.
        return Uri.parse("http://graph.example/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
