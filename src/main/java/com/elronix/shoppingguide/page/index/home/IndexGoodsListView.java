/*
 * Getter-only contract for a grid-based list screen. It hands its user the host activity, the
 * recycler view and its GridLayoutManager, the swipe-to-load container and a page tag. It also
 * exposes the title, subtitle, header, footer, empty and panel views, an order-by view, a retry
 * button and a divider.
 */
package com.elronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elronix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativePanel();

    LinearLayout getLinearPanel();

    TextView getTitleText();

    TextView getSubtitleText();

    LinearLayout getFooterPanel();

    LinearLayout getEmptyPanel();

    LinearLayout getHeaderPanel();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();

}
