/*
 * Stand-in for the Facebook sign-in service: its error type.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
