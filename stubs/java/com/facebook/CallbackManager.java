/*
 * Stand-in for the Facebook sign-in service: the stand-in signs in without leaving the app, so
 * activity results carry nothing for it.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's manager handles its own login results.
                    return false;
                }
            };
        }
    }
}
