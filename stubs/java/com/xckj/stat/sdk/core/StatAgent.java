// Plain stand-in for a statistics SDK's agent: it only logs, nothing is sent.
package com.xckj.stat.sdk.core;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void onEvent(Context context, String event, String label) {
        Log.d(TAG, "event " + event + " " + label);
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "start " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "end");
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "end " + pageName);
    }

    public static void onPageVisible() {
        Log.d(TAG, "visible");
    }
}
