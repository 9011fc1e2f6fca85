/*
 * Shows one category's goods as a vertical recycler list and drives it through
 * SnapUpListPresenterImpl, which reaches the views through the getters here. newInstance stores
 * the id in the arguments and inflateView reads it. initView sets up the list and marks the view
 * prepared, and lazyLoad then starts the first load once the page is visible. The title, container
 * and content getters return views kept in SnapUpNewActivity's static fields, not views from this
 * fragment's own layout.
 */
package com.elronix.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.elronix.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elronix.shoppingguide.util.PageTracker;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.elronix.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SnapUpListView {

    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.sy)
    RelativeLayout relativeEmptyBase;

    /**
     * Static, so it is shared by every instance. onReset sets it to 0 and onInvisible sets it to
     * 1, so it records only the latest such call on any list page.
     */
    public static int visibleState = 0;

    private LinearLayoutManager layoutManager;

    /**
     * Stays -1 until inflateView reads the "cid" argument, so getCategoryId returns -1 if it is
     * called earlier.
     */
    private int categoryId = -1;

    private SnapUpListPresenter presenter;

    /**
     * The id is boxed and stored as a Serializable Integer, which inflateView's getInt still finds
     * because the boxed value is an Integer. For example, newInstance(3) gives a page whose
     * getCategoryId returns 3.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view that the base class returns, so the @Bind fields point into that
        // view from here on.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onReset() {
        super.onReset();
        visibleState = 0;
    }

    @Override
    protected void onPreVisible() {
        super.onPreVisible();
        if (isVisibleToUser) {
        }
    }

    /**
     * Does nothing unless the page is visible and initView has run. The first run for a view sets
     * position 1, builds the adapter and loads with 70004. Later runs only pass layoutManager.findFirstVisibleItemPosition()
     * to the presenter.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        //当前页面是否显示
        if (isVisible) {
            if (isPrepared) { //当前视图是否加载完毕
                presenter.updatePosition(1);
                if (recyclerGoodsList.getAdapter() == null) {
                    if (hostActivity != null) {
                        presenter.initAdapter();
                        presenter.loadData(70004);
                    }
                } else {
                    presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // isPrepared must be true before this lazyLoad call, because lazyLoad does nothing while
        // it is false. The call then loads at once if the page is already visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The listener is registered, but refresh is switched off here, so onRefresh runs only
        // once something enables refresh again.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * getRelativeContainer and the other accessors on SnapUpNewActivity are static. Calls through
     * this instance therefore return the views stored by the most recent
     * SnapUpNewActivity.onCreate, or null if none has run.
     */
    SnapUpNewActivity activity = new SnapUpNewActivity();

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeContainer() {
        return activity.getRelativeContainer();
    }

    @Override
    public TextView getTitleFirst() {
        return activity.getTvFirstTitle();
    }

    @Override
    public TextView getTitleSecond() {
        return activity.getTvSecondTitle();
    }

    /**
     * Tracks "榜单" once on every call, with a log line when isVisibleToUser is true.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        }
        PageTracker.trackPage(getContext(), "榜单");

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bu, container, false);
        // getArguments must hold "cid", which newInstance puts there; a fragment created another
        // way has no arguments to read.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated ViewBinder's unbind once the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads through the presenter with 70001, where the first load in lazyLoad passes 70004.
        presenter.loadData(70001);
    }

    private int scrollPosition = 0;

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getLinearContentA() {
        return activity.getLinearContentA();
    }

    @Override
    public LinearLayout getLinearContentB() {
        return activity.getLinearContentB();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Sets the shared visibleState to 1 when this page leaves view; onReset sets it back to 0.
        visibleState = 1;
    }
}
