/*
 * A scrolling column of tabs. setTabAdapter builds one row per adapter position into an inner
 * vertical LinearLayout, wires each row's click and then selects the first row. A click on the
 * selected row reports a reselect; a click on another row selects it first and then reports it.
 * setTabHeight only affects rows that a later setTabAdapter builds, because the height is read as
 * each row is added.
 */
package com.elronix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** A vertical column of tabs made by a TabAdapter; a tap selects its tab. */
public class VerticalTabLayout extends ScrollView {

    public interface TabAdapter {
        int getCount();

        VerticalTabItem getTab(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }

    private final LinearLayout tabs;
    /**
     * With the default height each row sizes to its text.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selected;
    private OnTabSelectedListener listener;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTabItem tab = adapter.getTab(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == selected) {
                        listener.onTabReselected(tab, position);
                    } else {
                        setTabSelected(position);
                        listener.onTabSelected(tab, position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Every rebuilt column starts at the first row; with no rows, selected is still set to 0
        // but nothing is scrolled.
        setTabSelected(0);
    }

    /** Marks the tab at position selected and scrolls it into view; tells no listener. */
    public void setTabSelected(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        // A position past the last row still sets selected and unselects every row, but the scroll
        // is skipped.
        if (position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            // Puts the row's centre at the view's centre: a row at top 500 with height 100 in a
            // 600-high view scrolls to 500 - (600 - 100) / 2 = 250.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
    }
}
