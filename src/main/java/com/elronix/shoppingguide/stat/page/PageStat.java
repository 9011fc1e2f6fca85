/*
 * Only logs the given id at debug level; nothing is stored or sent.
 */
package com.elronix.shoppingguide.stat.page;

import com.elronix.shoppingguide.util.common.LogUtil;

/** Reports the id of the page that statistics are for; "-1" when none. */
public class PageStat {

    public static void setPageId(String id) {
        LogUtil.debug("PageStat-->" + id);
    }
}
