/*
 * Holds one top category's id, name and list of CategoryLevel2 items; CategoryLevel2FgAdapter
 * hands one instance to each page it makes.
 */
package com.elronix.shoppingguide.page.index.category1.bean;

import com.elronix.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/** A top category's page: its items in order. */
public class CategoryLevel2Base implements Serializable {

    private int c_id;
    private String c_name;
    /**
     * Serializing this object also serializes this list and every CategoryLevel2 in it, so those
     * have to be serializable as well.
     */
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
