/*
 * Shows a two-column grid of goods from the goods/list request, built from the query map in its
 * arguments plus sort, page and page size. load(1) starts over and replaces the rows at the top;
 * it runs on the first visible load, on pull-to-refresh, on a new sort and on retry. Later pages
 * are requested as the list is scrolled near its end, and they are appended. The scroll listener
 * also drives the float button of the hosting tab, through panels that the inTab getters take from
 * IndexNineNewFragment's or IndexHomeFragment's statics.
 */
package com.elronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.index.home.bean.HomeGoodsPage;
import com.elronix.shoppingguide.page.index.home.bean.HomeResponse;
import com.elronix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.elronix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elronix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import lib.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** goods/list filtered by the query given (cid, keyword, max_price...), a page per scroll to the end. */
public class IndexGoodsListFragment extends BaseFragment implements IndexGoodsListView, OnRefreshListener, GoodsListOrderByView.OnOrderListener {

    /**
     * Rows asked for per request; 45 matches take three pages of up to 20.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Used only in the error log line and returned by getPageTag.
     */
    private String pageTag;
    /**
     * Every entry is sent as a request parameter; r, sort, page and size are put after it, so they
     * replace any entry with the same key.
     */
    private HashMap<String, String> query;
    private SwipeToLoadLayout swipeLayout;
    private BetterRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private LinearLayout headerPanel, emptyPanel, errorPanel;
    private GoodsListOrderByView orderByView;
    /**
     * Final and made with the fragment, so its rows outlast a rebuilt view; initView attaches it
     * to each new RecyclerView.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();
    // The API's sort, the last page loaded (0: none) and how many match in all.
    private int sort, page, total;
    /**
     * Blocks scroll-triggered page loads while a request is out; load(1) from refresh, sort or
     * retry does not check it.
     */
    private boolean loading;

    public static IndexGoodsListFragment newInstance(String pageTag, HashMap<String, String> query) {
        Bundle args = new Bundle();
        args.putString("tag", pageTag);
        // The query is stored in the arguments as a Serializable HashMap, so it is kept when the
        // fragment is recreated.
        args.putSerializable("query", query);
        IndexGoodsListFragment fragment = new IndexGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageTag = getArguments().getString("tag");
        query = (HashMap<String, String>) getArguments().getSerializable("query");
        rootView = inflater.inflate(R.layout.home_goods_list, container, false);
        headerPanel = rootView.findViewById(R.id.home_list_header);
        orderByView = rootView.findViewById(R.id.home_list_order);
        swipeLayout = rootView.findViewById(R.id.home_list_swipe);
        recyclerView = rootView.findViewById(R.id.home_list);
        emptyPanel = rootView.findViewById(R.id.home_list_empty);
        errorPanel = rootView.findViewById(R.id.ly);
    }

    @Override
    protected void initView() {
        layoutManager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int state) {
                // Switches between the counter and the top label with the scroll state; on the
                // search screen both panels are null and nothing changes.
                HomeFloatButton.scrollState(state, getLinearPanel(), getFooterPanel());
            }

            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                updateFloat();
                // Loads the next page when no request is out, more goods remain, and the last
                // visible position is one of the last two: with 40 items loaded and total 45,
                // reaching position 38 loads page 3.
                if (!loading && adapter.getItemCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load(page + 1);
                }
            }
        });
        swipeLayout.setOnRefreshListener(this);
        orderByView.setOnOrderListener(this);
        // Passes the kept sort to the order view; it is 0 before any onOrder.
        orderByView.select(sort);
        getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry starts over from the first page.
                load(1);
            }
        });
    }

    private void updateFloat() {
        // total is the count from the last answer, and 0 before the first answer.
        HomeFloatButton.update(recyclerView, layoutManager, total, getRelativePanel(), getTitleText(), getSubtitleText());
    }

    @Override
    protected void lazyLoad() {
        // page is 0 only until the first successful answer, so a failed first load is tried again
        // on the next call.
        if (isVisible && isPrepared && page == 0) {
            load(1);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshes the float button when the page is shown, since the shared panels may still
        // show another list's numbers.
        updateFloat();
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onOrder(int sort) {
        // The sort is stored before loading, so this request and every later page use it.
        this.sort = sort;
        load(1);
    }

    private void load(final int pageToLoad) {
        loading = true;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            map.put(entry.getKey(), RequestParamUtil.encodeValue(entry.getValue()));
        }
        map.put("r", RequestParamUtil.encodeValue("goods/list"));
        map.put("sort", sort);
        map.put("page", pageToLoad);
        map.put("size", PAGE_SIZE);
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getGoodsList(RequestParamUtil.buildParams(map, hostActivity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<HomeGoodsPage>>() {
                    @Override
                    public void call(HomeResponse<HomeGoodsPage> response) {
                        loading = false;
                        swipeLayout.setRefreshing(false);
                        errorPanel.setVisibility(View.GONE);
                        // page moves only on success, so a later scroll asks for a failed next
                        // page again.
                        page = pageToLoad;
                        // Updated from every answer, so the end-of-list check follows the latest
                        // count.
                        total = response.getData().getTotal();
                        if (pageToLoad == 1) {
                            adapter.setData(response.getData().getList());
                            // A fresh first page always starts at the top, also after a sort
                            // change.
                            recyclerView.scrollToPosition(0);
                        } else {
                            adapter.addData(response.getData().getList());
                        }
                        // The empty panel shows only when the server reports no matches at all,
                        // not when a later page comes back empty.
                        emptyPanel.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexGoodsListFragment-" + pageTag + "-->" + throwable);
                        loading = false;
                        swipeLayout.setRefreshing(false);
                        // A failed later page shows no error, and the rows loaded so far stay.
                        if (pageToLoad == 1) {
                            errorPanel.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public String getPageTag() {
        return pageTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The page drives the float button of the tab it is shown in; the search screen has none. */
    private <T> T inTab(T nine, T home) {
        // Chosen by the parent fragment: IndexNineNewFragment gives the first argument,
        // IndexHomeFragment the second, and any other parent gets null, which the float helpers
        // treat as no button.
        return getParentFragment() instanceof IndexNineNewFragment ? nine
                : getParentFragment() instanceof IndexHomeFragment ? home : null;
    }

    @Override
    public RelativeLayout getRelativePanel() {
        return inTab(IndexNineNewFragment.getHeaderLayout(), IndexHomeFragment.getMenuPanel());
    }

    @Override
    public LinearLayout getLinearPanel() {
        return inTab(IndexNineNewFragment.getLeftPanel(), IndexHomeFragment.getNavigationPanel());
    }

    @Override
    public TextView getTitleText() {
        return inTab(IndexNineNewFragment.getLeftLabel(), IndexHomeFragment.getNavFirstText());
    }

    @Override
    public TextView getSubtitleText() {
        return inTab(IndexNineNewFragment.getRightLabel(), IndexHomeFragment.getNavSecondText());
    }

    @Override
    public LinearLayout getFooterPanel() {
        return inTab(IndexNineNewFragment.getRightPanel(), IndexHomeFragment.getTabPanel());
    }

    @Override
    public LinearLayout getEmptyPanel() {
        return emptyPanel;
    }

    @Override
    public LinearLayout getHeaderPanel() {
        return headerPanel;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public Button getRetryButton() {
        return rootView.findViewById(R.id.ah);
    }

    @Override
    public View getDividerView() {
        // Taken from IndexHomeFragment's statics whichever tab hosts the page.
        return IndexHomeFragment.getIndicatorView();
    }
}
