/*
 * init wires the list and the edit bar's listeners, and loadData checks the login and shows the
 * loading panel. request then sends favorite/list or favorite/delete on an IO thread and handles
 * the answer on the main thread. A list answer goes to show, which replaces the data and resets
 * every check; a delete answer triggers loadData again. Checked goods are kept as ids in the
 * adapter's checked collection, which the 全部, 失效 and 删除 listeners read and change.
 */
package com.elronix.shoppingguide.page.favorite.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.favorite.CollectListBean;
import com.elronix.shoppingguide.page.favorite.CollectView;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.elronix.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Loads the favourites into the list; 管理 edits them: 全部/失效 check goods, 删除 removes the checked. */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Ids of the invalid favourites from the last list answer; show replaces them on each load.
     */
    private List<String> invalidIds = new ArrayList<>();
    private Context context;
    private boolean editing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // loadData and request use this context, so init must run before them.
        context = view.getRecyclerGoodsList().getContext();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(context));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles editing: the label swaps, and both checkbox boxes and the
                // delete bar appear or hide together.
                editing = !editing;
                int shown = editing ? View.VISIBLE : View.GONE;
                view.getTvCollectManage().setText(editing ? "完成" : "管理");
                view.getLinearAllCbx().setVisibility(shown);
                view.getLinearInvalidCbx().setVisibility(shown);
                view.getLinearCollectDelete().setVisibility(shown);
                adapter.setEditing(editing);
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked gives the new state; the
                // checked set is rebuilt from all the goods ids or from none.
                boolean all = view.getCheckboxCollectAll().isChecked();
                adapter.getChecked().clear();
                if (all) {
                    for (NormGoodsBean goods : adapter.getData()) {
                        adapter.getChecked().add(goods.getId());
                    }
                }
                // Checking all also covers the invalid goods, so 失效 follows 全部, except when there
                // are no invalid goods.
                view.getCheckboxCollectInvalid().setChecked(all && !invalidIds.isEmpty());
                adapter.notifyDataSetChanged();
            }
        });
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.getCheckboxCollectInvalid().isChecked()) {
                    // Example: with 5 goods, 2 of them invalid, and nothing checked, ticking 失效
                    // checks 2 ids; 全部 stays off because 2 is not 5, and it turns on only when
                    // every listed goods is checked.
                    adapter.getChecked().addAll(invalidIds);
                } else {
                    adapter.getChecked().removeAll(invalidIds);
                }
                view.getCheckboxCollectAll().setChecked(adapter.getChecked().size() == adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked ids go to the server as one comma-joined value, and no request is
                // sent when nothing is checked.
                if (!adapter.getChecked().isEmpty()) {
                    request("favorite/delete", TextUtils.join(",", adapter.getChecked()));
                }
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading from the error panel goes through loadData, so the login check runs
                // again.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // code only goes to the log here; both values take the same path.
        LogUtil.debug("CollectPresenter-loadData->" + code);
        boolean loggedIn = LoginUtil.isLoggedIn(context);
        // When signed out, only the not-logged-in panel is shown, the pull-to-refresh spinner
        // stops, and nothing is requested.
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getTvLoadingMessage().setText("正在加载收藏…");
        request("favorite/list", null);
    }

    /** Both routes answer with the user's favourites; a deletion is followed by a reload. */
    private void request(final String route, final String ids) {
        Map<String, Object> map = new HashMap<>();
        // Each value is encoded here because the service sends the query as given; ids is added
        // only for a deletion.
        map.put("r", RequestParamUtil.encodeValue(route));
        map.put("user_id", RequestParamUtil.encodeValue(LoginUtil.getUserId(context)));
        if (ids != null) {
            map.put("ids", RequestParamUtil.encodeValue(ids));
        }
        // ids picks the call: null lists the favourites, and anything else deletes those ids. The
        // answer is delivered on the main thread, where the views may be touched.
        Map<String, String> params = RequestParamUtil.buildParams(map, context);
        (ids == null ? ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getCollectList(params)
                : ApiServiceFactory.create(ApiServiceFactory.BASE_URL).deleteCollect(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CollectListBean>() {
                    @Override
                    public void call(CollectListBean bean) {
                        // A null list view means the page was unbound while the request ran, so
                        // the answer is dropped.
                        if (view.getRecyclerGoodsList() == null) {
                            return;
                        }
                        if (bean.getStatus() != 0) {
                            showError(route);
                        } else if (ids == null) {
                            show(bean.getData());
                        } else {
                            // A successful delete reloads the list instead of removing rows
                            // locally, so the counts and checks come from the server.
                            loadData(70001);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CollectPresenter-" + route + "->" + throwable);
                        if (view.getRecyclerGoodsList() != null) {
                            showError(route);
                        }
                    }
                });
    }

    private void show(CollectListBean.Data data) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // The new data replaces the old, so the checks are cleared, since an old id could name a
        // goods that is no longer listed.
        invalidIds = data.getInvalid_ids();
        adapter.getChecked().clear();
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setData(data.getList());
        view.getTvCollectAllNum().setText(String.valueOf(data.getList().size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalidIds.size()));
    }

    private void showError(String route) {
        // A failed delete leaves the list as it is and only shows a toast; a failed list load
        // swaps the loading panel for the reload panel.
        if (route.equals("favorite/delete")) {
            Toast.makeText(context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
    }
}
