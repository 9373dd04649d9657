/*
 * Stand-in for the base library's shared flags.
 */
package com.huyanh.base.utils;

public class BaseConstant {
    public static boolean isHomeScreenRunning = false;
}
