/*
 * Only writes the page name to the debug log after a fixed prefix; nothing else is reported.
 */
package com.elronix.shoppingguide.util;

import android.content.Context;

import com.elronix.shoppingguide.util.common.LogUtil;

/** Reports the page the user is on. */
public class PageTracker {

    public static void trackPage(Context context, String pageName) {
        LogUtil.debug("PageTracker-->" + pageName);
    }
}
