package com.elronix.shoppingguide.stat.page;

/** The id of the page that statistics are reported for; "-1" when none. */
public class PageStat {

    private static String pageId = "-1";

    public static void setPageId(String id) {
        pageId = id;
    }

    public static String getPageId() {
        return pageId;
    }
}
