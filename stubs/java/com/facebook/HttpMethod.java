/*
 * Stand-in for the Facebook sign-in service: graph request methods.
 */
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
