// Plain stand-in for an analytics SDK's page statistics: it only logs, nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
        Log.d("StatService", "start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d("StatService", "end " + pageName);
    }
}
