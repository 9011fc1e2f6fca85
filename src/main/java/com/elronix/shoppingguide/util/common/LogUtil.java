/*
 * Sends messages to the Android log under one shared tag, at info, debug or error level.
 */
package com.elronix.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
