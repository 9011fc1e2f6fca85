/*
 * Lists the views IndexNinePresenter reads and writes, and the implementing tab must have them
 * ready before loadData.
 */
package com.elronix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/** The views of the 9块9 tab that its presenter fills. */
public interface IndexNineView {

    SwipeToLoadLayout getSwipeToLoadLayout();

    AppBarLayout getAppBarLayout();

    RecyclerView getNavigationRecyclerView();

    FrameLayout getIndicatorBase();

    Activity getHostActivity();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * Has to be the manager that holds the pager's pages, because refresh searches it for the
     * visible page.
     */
    FragmentManager getPagerFragmentManager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    /**
     * Gets a new click listener after each failed load, and that listener retries with the same
     * code.
     */
    Button getErrorReloadButton();
}
