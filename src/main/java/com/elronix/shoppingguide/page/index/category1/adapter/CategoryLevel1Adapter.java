/*
 * Turns a list of top categories into the rows of a VerticalTabLayout: the layout asks getCount
 * for how many tabs to build, then calls getTab once per position, in order, and adds each
 * returned item as a row.
 */
package com.elronix.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.elronix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.elronix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.elronix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/** One vertical tab per top category, showing its title. */
public class CategoryLevel1Adapter implements VerticalTabLayout.TabAdapter {

    private final Context context;
    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(Context context, List<CategoryLevel1> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VerticalTabItem getTab(int position) {
        // Each call builds a new item, so calling setTabAdapter again gives a fresh set of tabs
        // rather than reusing old ones.
        VerticalTabItem tab = new VerticalTabItem(context);
        tab.setText(list.get(position).getTitle());
        return tab;
    }
}
