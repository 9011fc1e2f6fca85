/*
 * Lists what a list page exposes to its presenter: the host activity, the recycler view and its
 * layout manager, the category id, the refresh layout, and the loading, empty, error and content
 * views.
 */
package com.elronix.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * MVP View
 */
public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();

    /**
     * 获取绑定的Activity
     */
    Activity getHostActivity();

    /**
     * 获取RecyclerView
     */
    BetterRecyclerView getRecyclerView();

    /**
     * 获取当前页面类别ID
     */
    int getCategoryId();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeEmptyBase();

    /**
     * SnapUpListFragment answers these five getters from SnapUpNewActivity's static views rather
     * than from its own layout.
     */
    RelativeLayout getRelativeContainer();

    TextView getTitleFirst();

    TextView getTitleSecond();

    LinearLayout getLinearContentA();

    LinearLayout getLinearContentB();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
