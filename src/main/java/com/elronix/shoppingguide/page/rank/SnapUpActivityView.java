/*
 * Declares what the hosting activity exposes to its presenter: the activity itself, its view pager
 * and its tab layout.
 */
package com.elronix.shoppingguide.page.rank;

import com.elronix.shoppingguide.ui.activity.base.BaseActivity;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * MVP View
 */
public interface SnapUpActivityView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
