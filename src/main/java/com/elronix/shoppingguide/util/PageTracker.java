package com.elronix.shoppingguide.util;

import android.content.Context;

import com.elronix.shoppingguide.util.common.LogUtil;

/** Keeps the name of the page the user is on. */
public class PageTracker {

    private static String currentPage = "";

    public static void trackPage(Context context, String pageName) {
        currentPage = pageName;
        LogUtil.debug("PageTracker-->" + pageName);
    }

    public static String getCurrentPage() {
        return currentPage;
    }
}
