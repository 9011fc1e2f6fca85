/*
 * Accessors a screen that hosts paged content offers to its collaborators: view pager, fragment
 * manager, header and content layouts, reload button, indicator view, host activity and empty
 * layout. It declares only what callers may ask for.
 */
package com.elronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqPagerHost {

    HackyViewPager getViewPager();

    FragmentManager getFragmentManager();

    LinearLayout getHeaderLayout();

    LinearLayout getContentLayout();

    Button getReloadButton();

    RecyclerIndicatorView getIndicatorView();

    Activity getHostActivity();

    RelativeLayout getEmptyLayout();
}
