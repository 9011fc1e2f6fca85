/*
 * Contract through which the list presenter reaches the page's views and data.
 * IndexDdqNewListFragment implements it and passes itself to IndexDdqNewListPresenter. It exposes
 * the recycler list, pull-to-refresh layout, round bean, layout manager and host activity, the
 * page's own empty, error-reload and loading views, and layouts of the enclosing screen.
 */
package com.elronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elronix.shoppingguide.model.RushBuyRoundBean;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqNewListView {

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RushBuyRoundBean getRushBuyRound();

    LinearLayoutManager getLayoutManager();

    Activity getHostActivity();

    RelativeLayout getEmptyLayout();

    /**
     * The Parent getters give layouts of the enclosing screen rather than of this list page.
     */
    RelativeLayout getParentEmptyLayout();

    LinearLayout getParentErrorLayout();

    LinearLayout getParentTabLayout();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
