/*
 * Drives one category's rank list. initAdapter must run before loadData, because the reply hands
 * its rows to the adapter that initAdapter creates. It also watches scrolling, swapping the two
 * float-button panels when the scroll state changes and updating the counter as the list moves.
 * loadData sends rank/list with the view's category id. Success and failure both end the loading
 * state through endLoading, then either fill the list, showing the empty view when there are no
 * rows, or show the reload button, which starts a fresh first load.
 */
package com.elronix.shoppingguide.page.rank.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.rank.SnapUpListView;
import com.elronix.shoppingguide.page.rank.bean.RankListBean;
import com.elronix.shoppingguide.page.rank.bean.RankResponse;
import com.elronix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The float button's views are the activity's, shared by every list: the visible list claims
 * them on each update. While the list moves they show the counter, at rest the to-top panel.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    /**
     * Created in initAdapter and used by the list reply; null until then.
     */
    private GoodsAdapter adapter;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        adapter = new GoodsAdapter();
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both count as not idle, so the panels switch back only
                // once the list fully stops.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getLinearContentA().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getLinearContentB().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible row drives the counter; with no row visible the layout manager
                // gives RecyclerView.NO_POSITION (-1), and updatePosition then hides the container
                // because pos is not above 0.
                updatePosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
    }

    @Override
    public void loadData(final int code) {
        // Only a refresh skips the loading view, since its spinner is the swipe layout's; any
        // other code, 70004 included, shows it.
        if (code != 70001) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // A stale error panel from an earlier failure is hidden before the new attempt.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue("rank/list"));
        // The category id is sent as text, so 12 becomes "12", and it is encoded like every other
        // value.
        map.put("cid", RequestParamUtil.encodeValue(String.valueOf(view.getCategoryId())));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getRankList(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RankResponse<RankListBean>>() {
                    @Override
                    public void call(RankResponse<RankListBean> response) {
                        // The view was destroyed (unbound) while the request ran.
                        if (view.getLinearLoading() == null) {
                            return;
                        }
                        // Ends whichever indicator this load started, chosen by the same code the
                        // request was made with.
                        endLoading(code);
                        List<NormGoodsBean> list = response.getData().getList();
                        // An empty list shows the empty view; a non-empty one hides it again after
                        // an earlier empty load.
                        view.getRelativeEmptyBase().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.setData(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpListPresenter--" + throwable);
                        if (view.getLinearLoading() == null) {
                            return;
                        }
                        endLoading(code);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        // The listener is set anew on each failure. A tap retries as a first load
                        // with the loading view, even when the failed load was a refresh.
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(70004);
                            }
                        });
                    }
                });
    }

    private void endLoading(int code) {
        view.getLinearLoading().setVisibility(View.GONE);
        // Only a refresh started the swipe layout's spinner, so only then is it stopped.
        if (code == 70001) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    @Override
    public void updatePosition(int pos) {
        // Counts rows from the adapter the list actually shows, or 0 when none is set.
        RecyclerView.Adapter shown = view.getRecyclerView().getAdapter();
        int total = shown == null ? 0 : shown.getItemCount();
        // At the top (or with no rows) there is nothing to count or go up to.
        view.getRelativeContainer().setVisibility(pos > 0 && total > 0 ? View.VISIBLE : View.GONE);
        // The counter is 1-based: pos 4 of 20 rows reads "5" over "/20".
        view.getTitleFirst().setText(String.valueOf(pos + 1));
        view.getTitleSecond().setText("/" + total);
        // A tap jumps this list straight to row 0 without animation; the listener is rebound on
        // every update, so it always acts on the list that updated last.
        view.getLinearContentB().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
    }
}
