/*
 * Inflates the 咚咚抢 layout and gives its views to IndexDdqNewPresenter through the
 * IndexDdqPagerHost getters, most of which look the view up in rootView on each call. The first
 * load runs once the view is built and the page is visible. The reload button always asks for the
 * rounds again. Every inflate writes over the static view fields, and the app bar's offset is
 * stored in a public static on every change.
 */
package com.elronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenter;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * The 咚咚抢 tab: a strip of today's rounds over a pager of their goods lists. The round pages read
 * the statics, which hold the latest instance's views.
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqPagerHost {

    /** Below 0 while the header is scrolled away. */
    public static int appBarOffset = 0;
    public static AppBarLayout appBarLayout;
    private static CoordinatorLayout coordinatorLayout;
    /**
     * IndexDdqNewPresenter shows this when the day has no rounds; getEmptyLayout returns it too.
     */
    private static RelativeLayout emptyBaseLayout;
    /**
     * IndexDdqNewPresenter shows this when the rounds request fails and hides it when a new
     * request starts.
     */
    private static LinearLayout errorLayout;
    private static LinearLayout tabLayout;

    private IndexDdqNewPresenter presenter;

    public static IndexDdqNewFragment newInstance() {
        return new IndexDdqNewFragment();
    }

    public static RelativeLayout getEmptyBaseLayout() {
        return emptyBaseLayout;
    }

    public static LinearLayout getErrorLayout() {
        return errorLayout;
    }

    public static LinearLayout getTabLayout() {
        return tabLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public void initPresenter() {
        // The round pages go with this page's view: they live in its child manager.
        presenter = new IndexDdqNewPresenter(this, getChildFragmentManager());
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to be set here, because the host getters below read from it.
        rootView = inflater.inflate(R.layout.ddq_fragment, container, false);
        coordinatorLayout = rootView.findViewById(R.id.ddq_coordinator);
        appBarLayout = rootView.findViewById(R.id.ddq_app_bar);
        tabLayout = rootView.findViewById(R.id.ddq_tab);
        emptyBaseLayout = rootView.findViewById(R.id.ddq_empty);
        errorLayout = rootView.findViewById(R.id.ly);
    }

    @Override
    protected void initView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int verticalOffset) {
                // Updated on every change, so readers always get the bar's latest offset.
                appBarOffset = verticalOffset;
            }
        });
        getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads only the rounds; the pager is then set up again from the new
                // answer.
                presenter.loadRounds();
            }
        });
        // isPrepared is set before lazyLoad so that a page which is already visible loads at once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Until the rounds have come, the pager has no adapter.
        if (isVisible && isPrepared && getViewPager().getAdapter() == null) {
            // After a failed load the pager still has no adapter, so a later call asks again; once
            // the rounds are shown, calls do nothing.
            presenter.loadRounds();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public HackyViewPager getViewPager() {
        // Looked up in rootView on each call, so it works only while rootView is set.
        return rootView.findViewById(R.id.ddq_pager);
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return rootView.findViewById(R.id.ddq_header);
    }

    @Override
    public LinearLayout getContentLayout() {
        return rootView.findViewById(R.id.ddq_content);
    }

    @Override
    public Button getReloadButton() {
        return rootView.findViewById(R.id.ah);
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return rootView.findViewById(R.id.ddq_indicator);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // Returns the static field, which is the empty view of the most recently inflated
        // instance.
        return emptyBaseLayout;
    }
}
