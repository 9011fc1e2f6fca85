/*
 * Getter-only contract for a grid list screen: host activity, recycler view with its
 * GridLayoutManager, swipe-to-load container, panels, title texts, footer and divider. Unlike
 * IndexGoodsListView, it has a plain RecyclerView and no page tag, empty panel or retry button.
 */
package com.elronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativePanel();

    LinearLayout getLinearPanel();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getFooterPanel();

    View getDividerView();

    GridLayoutManager getGridLayoutManager();

}
