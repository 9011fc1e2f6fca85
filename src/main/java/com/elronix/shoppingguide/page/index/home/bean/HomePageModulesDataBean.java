/*
 * One clickable module entry. IndexPickFragment shows title as the entry's text and uses type to
 * choose between the rank screen and url.
 */
package com.elronix.shoppingguide.page.index.home.bean;

/** One entry of a home module: type "rank" opens the rank screen, others open url. */
public class HomePageModulesDataBean {
    private String title;
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
