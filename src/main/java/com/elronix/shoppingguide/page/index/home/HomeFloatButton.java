/*
 * Static helpers that IndexGoodsListFragment calls from its scroll listener: update on each scroll
 * and when the page is shown, scrollState on each change of scroll state. They touch only the
 * views passed in, which come from the tab that hosts the list.
 */
package com.elronix.shoppingguide.page.index.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The home's float button as a list drives it: shown once the list is off its top, the first
 * visible item's position over the total while scrolling, 顶部 at rest; a tap scrolls to the top.
 * Without the home (its views null) nothing is shown.
 */
class HomeFloatButton {

    static void update(final RecyclerView list, LinearLayoutManager manager, int total,
                       final RelativeLayout menu, TextView first, TextView second) {
        if (menu == null) {
            return;
        }
        int position = manager.findFirstVisibleItemPosition();
        menu.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        // Positions start at 0, so the first row reads 1: with item 39 first out of 200, the texts
        // read 40 and /200.
        first.setText(String.valueOf(position + 1));
        second.setText("/" + total);
        // A new listener is set on every update and replaces the previous one.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                menu.setVisibility(View.GONE);
            }
        });
    }

    static void scrollState(int state, LinearLayout counter, LinearLayout top) {
        if (counter == null) {
            return;
        }
        boolean idle = state == RecyclerView.SCROLL_STATE_IDLE;
        counter.setVisibility(idle ? View.GONE : View.VISIBLE);
        top.setVisibility(idle ? View.VISIBLE : View.GONE);
    }
}
