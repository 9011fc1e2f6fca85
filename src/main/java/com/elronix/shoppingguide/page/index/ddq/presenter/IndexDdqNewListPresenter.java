/*
 * Fetches one round's goods with the ddq/goods request and shows them through an inner adapter
 * that reads the shared goods list. requestData shows the loading layout (except on a pull) and
 * hides the error layout. showResult runs on the main thread: it ends the loading and any pull,
 * then either shows the error layout or replaces the goods and sets the empty layout. For every
 * code except the first load it then scrolls back to the position updateFirstVisiblePosition kept.
 */
package com.elronix.shoppingguide.page.index.ddq.presenter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.footprint.BrowseHistory;
import com.elronix.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.elronix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.elronix.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.elronix.shoppingguide.page.index.ddq.bean.ResponseDdq;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Loads one round's goods into its list; a reload brings the list back to the kept position. */
public class IndexDdqNewListPresenter implements IndexDdqNewListContract {

    private final IndexDdqNewListView view;
    /**
     * Owned by this presenter and read directly by GoodsAdapter; each successful answer clears and
     * refills it, and nothing is ever appended.
     */
    private final List<DdqNewListBean> goods = new ArrayList<>();
    private int firstVisiblePosition;

    public IndexDdqNewListPresenter(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void prepareList() {
        view.getRecyclerView().setAdapter(new GoodsAdapter());
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70003 is neither the pull nor the first-load code, so a retry shows the loading
                // layout and afterwards returns to the kept position.
                requestData(70003);
            }
        });
    }

    @Override
    public void requestData(final int code) {
        // A pull is ended through the swipe layout in showResult, so the full loading layout is
        // shown only for the other codes.
        view.getLoadingLayout().setVisibility(code == 70001 ? View.GONE : View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue("ddq/goods"));
        // The round comes from the view's RushBuyRoundBean, so this page only ever asks for that
        // round's goods.
        map.put("round", RequestParamUtil.encodeValue(view.getRushBuyRound().getRound()));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getDdqGoods(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdq<DdqNewDataBean>>() {
                    @Override
                    public void call(ResponseDdq<DdqNewDataBean> response) {
                        // An answer whose data is null is shown as a failure, because showResult
                        // treats null that way.
                        showResult(code, response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showResult(code, null);
                    }
                });
    }

    /** data null: the request failed. */
    private void showResult(int code, DdqNewDataBean data) {
        // An answer that comes after the page's view is gone (unbound) is dropped.
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        // Only a pull started the swipe layout's refresh, so only a pull stops it.
        if (code == 70001) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
        if (data == null) {
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            // On failure the goods shown before stay in the list.
            return;
        }
        goods.clear();
        // An empty list clears the rows and shows the empty layout.
        goods.addAll(data.getList());
        view.getRecyclerView().getAdapter().notifyDataSetChanged();
        view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        if (code != 70004 && !goods.isEmpty()) {
            // Clamped to the last row: a kept position of 30 with 12 goods scrolls to 11. The
            // first load skips this and stays at the top.
            view.getLayoutManager().scrollToPosition(Math.min(firstVisiblePosition, goods.size() - 1));
        }
    }

    @Override
    public void updateFirstVisiblePosition(int position) {
        // Before any goods have loaded there is no position to come back to: a reload shows the first.
        firstVisiblePosition = goods.isEmpty() ? 0 : position;
    }

    /** A goods row: title, then price, coupon and how many are sold; a tap opens it as every goods list does. */
    private class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews with padding in pixels; onBindViewHolder casts itemView
            // back to TextView.
            TextView row = new TextView(parent.getContext());
            row.setPadding(30, 20, 30, 20);
            row.setBackgroundColor(Color.WHITE);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This bind's click listener captures the item; a later bind on the same holder sets a
            // new listener with its own item.
            final DdqNewListBean item = goods.get(position);
            ((TextView) holder.itemView).setText(item.getTitle() + "\n¥" + item.getPrice() + "  券 "
                    + item.getCoupon_value() + "元  已抢" + item.getSell_num() + "件");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's goods as the browse history keeps them (id, title, url, price, coupon).
                    Gson gson = new Gson();
                    // The JSON round trip copies the fields whose names match in NormGoodsBean and
                    // drops the rest.
                    BrowseHistory.open(v.getContext(), gson.fromJson(gson.toJson(item), NormGoodsBean.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
    }
}
