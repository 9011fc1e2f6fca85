/*
 * A read-only category: cid picks the list fragment to load, and name becomes its tab title.
 */
package com.elronix.shoppingguide.page.rank.bean;

/** One rank tab: a category. */
public class RankCategoryBean {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
