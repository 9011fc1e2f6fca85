/*
 * One home category: cid for the goods query, name for the tab title.
 */
package com.elronix.shoppingguide.page.index.home.bean;

public class HomeCategoryBean {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
