/*
 * Shows the goods list for one rush-buy round inside a parent screen and hands its views to a
 * presenter. newInstance stores the round bean in the arguments, and inflateView reads it back
 * while inflating the layout. onCreateView binds the views, and initView sets up the list, marks
 * the fragment prepared and calls lazyLoad. On the first visible load, lazyLoad asks the presenter
 * to prepare the list and request data with code 70004, while pull-to-refresh requests code 70001.
 * Through IndexDdqNewListView the presenter also reaches layouts that IndexDdqNewFragment holds in
 * static members, and the touch listener reads and drives that class's app bar.
 */
package com.elronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.RushBuyRoundBean;
import com.elronix.shoppingguide.page.index.ddq.presenter.IndexDdqNewListContract;
import com.elronix.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elronix.shoppingguide.util.PageTracker;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.elronix.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {

    /**
     * Created in initView, so it is null before then; getLayoutManager and lazyLoad's
     * scroll-position branch depend on that order.
     */
    private LinearLayoutManager layoutManager; // 线性布局方式
    /**
     * Overwritten in inflateView with the bean taken from the arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    /**
     * Created in initPresenter; lazyLoad and onRefresh call it and so need initPresenter to have
     * run first.
     */
    private IndexDdqNewListContract presenter;

    private int loadState = 0;

    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.eh) ImageView imageErrorReminder;
    @Bind(R.id.x_) TextView tvErrorReminder;

    @Bind(R.id.ah) Button btnErrorReload;
    @Bind(R.id.ly) LinearLayout linearErrorReload;
    @Bind(R.id.nt) LinearLayout linearLoading;
    @Bind(R.id.sy) RelativeLayout relativeEmptyBase;

    /**
     * The bean is stored under "rushBuyRound", and inflateView reads that same key, so the two
     * must change together.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound",rushBuyRoundBean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are set only from here until onDestroyView unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bh, container, false);
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenter(this);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The page is recorded only when the user can see this fragment and the round has a show
        // value.
        if (isVisibleToUser && rushBuyRound.getRound_show() != null) {
            PageTracker.trackPage(getContext(), "咚咚抢");
        }
    }

    @Override
    protected void onPreVisible() {
        super.onPreVisible();
        if (isVisibleToUser && rushBuyRound.getRound_show()!=null) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required. initView sets isPrepared and then calls this, so earlier
        // calls do nothing.
        if (isVisible && isPrepared) {
            // Resets the position to 1 first. On later loads the else branch replaces it, for
            // example with 7 when the seventh item is the first one visible.
            presenter.updateFirstVisiblePosition(1);
            // A null adapter means the list has never been filled, so this does the first load,
            // calling prepareList before requestData. Once an adapter exists, later visits only
            // report the scroll position and do not reload.
            if (recyclerGoodsList.getAdapter() == null) {
                // Skips loading while no host activity is available.
                if (hostActivity != null) {
                    presenter.prepareList();
                    presenter.requestData(70004);
                }
            } else {
                presenter.updateFirstVisiblePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // isPrepared must be set before this lazyLoad call, or the guard in lazyLoad would ignore
        // it even when the fragment is already visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 向下滑动时，顶部未完全展开则先展开顶部并禁止下拉刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int curX, curY;
                curX = (int) event.getRawX();
                // Raw coordinates are screen-based, so offsets stay consistent while the layout
                // itself moves with the app bar.
                curY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = curX;
                        lastTouchY = curY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = curX - lastTouchX;
                        // offsetY is the movement since the previous event, and a positive value
                        // means the finger moved down. For example, going from y 300 to y 320
                        // gives 20.
                        int offsetY = curY - lastTouchY;

                        lastTouchX = curX;
                        lastTouchY = curY;

                        //需要重新判断 mSwipeToLoadLayout -- 当前是否滑动到顶部？
                        if (offsetY > 0) {

                            // While appBarOffset is below 0, a downward drag expands the app bar
                            // and disables refresh. Refresh is enabled again only once the offset
                            // is 0 or more, so the first pull opens the header and a later pull
                            // refreshes.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event unconsumed, so the layout still scrolls and
                // handles the pull gesture itself.
                return false;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends code 70001, while the first load in lazyLoad sends 70004.
        presenter.requestData(70001);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedFlag = 1;
    }

    /**
     * Shared by all instances: 1 after onPause, 0 after onResume.
     */
    public static int resumedFlag = 0;
    /**
     * The last raw touch point of a down or move, used to get the per-move offset.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These parent getters return whatever IndexDdqNewFragment currently holds in its static
     * members, not views owned by this fragment.
     */
    @Override
    public RelativeLayout getParentEmptyLayout() {
        return IndexDdqNewFragment.getEmptyBaseLayout();
    }

    @Override
    public LinearLayout getParentErrorLayout() {
        return IndexDdqNewFragment.getErrorLayout();
    }

    @Override
    public LinearLayout getParentTabLayout() {
        return IndexDdqNewFragment.getTabLayout();
    }

    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        // Inherited from BaseFragment. lazyLoad checks it for null before loading.
        return hostActivity;
    }

}
