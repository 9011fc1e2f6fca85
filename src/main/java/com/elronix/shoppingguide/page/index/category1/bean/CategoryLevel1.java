/*
 * Holds a top category's id and title as parsed data; only the title is read back, by
 * CategoryLevel1Adapter, as the tab text.
 */
package com.elronix.shoppingguide.page.index.category1.bean;

/** A top category: one vertical tab. */
public class CategoryLevel1 {

    private int c_id;
    private String title;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
