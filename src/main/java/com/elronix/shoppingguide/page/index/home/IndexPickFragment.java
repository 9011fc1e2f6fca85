/*
 * Shows the home's 精选 page: a row of module entries, a saving line and a two-column grid of picked
 * goods. onRefresh is reached from pull-to-refresh or from lazyLoad on first visibility, and sends
 * two independent requests. The modules answer rebuilds the entry row; the pick answer sets the
 * saving line, fills the adapter and stops the spinner. Grid scrolling feeds HomeFloatButton with
 * panels and texts that IndexHomeFragment owns and hands out through static getters. inflateView
 * must run before initView, because initView wires the views that inflateView finds.
 */
package com.elronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.elronix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.elronix.shoppingguide.page.index.home.bean.HomePickGoods;
import com.elronix.shoppingguide.page.index.home.bean.HomeResponse;
import com.elronix.shoppingguide.page.index.home.presenter.IndexHomeData;
import com.elronix.shoppingguide.page.rank.SnapUpNewActivity;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.elronix.shoppingguide.util.common.LogUtil;

import java.util.List;

import lib.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** 精选: the home's module entries, the saving so far and a grid of the picked goods. */
public class IndexPickFragment extends BaseFragment implements IndexRecyclerView, OnRefreshListener {

    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private LinearLayout modulesPanel;
    private TextView savingText;
    /**
     * Created with the fragment, not with the view, so a rebuilt view is attached to the same
     * adapter and still shows the goods of the last load.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    public static IndexPickFragment newInstance() {
        return new IndexPickFragment();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView and both request callbacks use the four views found here, so this has to run
        // first.
        rootView = inflater.inflate(R.layout.home_pick, container, false);
        swipeLayout = rootView.findViewById(R.id.home_pick_swipe);
        recyclerView = rootView.findViewById(R.id.home_pick_list);
        modulesPanel = rootView.findViewById(R.id.home_pick_modules);
        savingText = rootView.findViewById(R.id.home_pick_saving);
    }

    @Override
    protected void initView() {
        // Two columns, filled left to right: six goods make three rows.
        layoutManager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Scroll state goes to the home's navigation and tab panels, and every scroll offset
        // recomputes the float button.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int state) {
                HomeFloatButton.scrollState(state, getLinearPanel(), getFooterPanel());
            }

            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                updateFloat();
            }
        });
        // Pull-to-refresh calls onRefresh on this fragment, which is the same path the first load
        // takes.
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Runs on every scroll and again on becoming visible. The float button then follows this
     * page's position after a tab switch as well, using the current item count.
     */
    private void updateFloat() {
        HomeFloatButton.update(recyclerView, getGridLayoutManager(), adapter.getItemCount(),
                getRelativePanel(), getTitleText(), getSubtitleText());
    }

    @Override
    protected void lazyLoad() {
        // A rebuilt view has lost its modules and saving, though the adapter keeps the goods.
        if (isVisible && isPrepared && savingText.length() == 0) {
            // An empty saving line means no pick answer has reached this view. A failed load
            // leaves it empty, so the next time the page turns visible it tries again.
            onRefresh();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        updateFloat();
    }

    @Override
    public void onRefresh() {
        // Both requests go out together and may answer in either order. They share only the
        // refresh spinner, and only the pick callbacks stop it.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getHomeModules(IndexHomeData.params("home/modules", hostActivity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<HomePageModulesListBean>>>() {
                    @Override
                    public void call(HomeResponse<List<HomePageModulesListBean>> response) {
                        // showModules clears the panel first, so repeated refreshes replace the
                        // entries rather than add to them.
                        showModules(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed modules load only logs, and entries from an earlier load stay
                        // shown.
                        LogUtil.error("IndexPickFragment-modules-->" + throwable);
                    }
                });
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getHomePick(IndexHomeData.params("home/pick", hostActivity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<HomePickGoods>>() {
                    @Override
                    public void call(HomeResponse<HomePickGoods> response) {
                        swipeLayout.setRefreshing(false);
                        // For example, a saving of 1234 puts 1234 between the fixed words. Once
                        // this text is set, lazyLoad stops reloading for this view.
                        savingText.setText("精选已为大家省下 " + response.getData().getSaving() + " 元");
                        // The received list replaces the adapter's data as a whole.
                        adapter.setData(response.getData().getList());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The spinner stops on failure too, while the saving line and goods keep
                        // what they showed before.
                        swipeLayout.setRefreshing(false);
                        LogUtil.error("IndexPickFragment-pick-->" + throwable);
                    }
                });
    }

    private void showModules(List<HomePageModulesListBean> modules) {
        modulesPanel.removeAllViews();
        // Entries of all modules are flattened into one row of the panel, in module order and then
        // entry order.
        for (HomePageModulesListBean module : modules) {
            for (final HomePageModulesDataBean entry : module.getModule_data()) {
                TextView item = new TextView(hostActivity);
                item.setText(entry.getTitle());
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEntry(entry);
                    }
                });
                // Width 0 with weight 1 splits the row evenly: four entries each take a quarter of
                // the panel's width.
                modulesPanel.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    private void openEntry(HomePageModulesDataBean entry) {
        Intent intent;
        // "rank".equals keeps a null type out of the rank branch, so such an entry goes to the URL
        // branch.
        if ("rank".equals(entry.getType())) {
            intent = new Intent(hostActivity, SnapUpNewActivity.class);
            // The rank screen receives the entry's title under intent_title.
            intent.putExtra("intent_title", entry.getTitle());
        } else {
            // Any other type opens the entry's url with ACTION_VIEW, and the system chooses the
            // app.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getUrl()));
        }
        hostActivity.startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent can arrive before inflateView has found the list, and then there is nothing
        // to scroll.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public RelativeLayout getRelativePanel() {
        // These panels belong to IndexHomeFragment and are reached through its static getters, so
        // every home page works on the same views.
        return IndexHomeFragment.getMenuPanel();
    }

    @Override
    public LinearLayout getLinearPanel() {
        return IndexHomeFragment.getNavigationPanel();
    }

    @Override
    public TextView getTitleText() {
        return IndexHomeFragment.getNavFirstText();
    }

    @Override
    public TextView getSubtitleText() {
        return IndexHomeFragment.getNavSecondText();
    }

    @Override
    public LinearLayout getFooterPanel() {
        return IndexHomeFragment.getTabPanel();
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getIndicatorView();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }
}
