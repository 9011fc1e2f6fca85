/*
 * Fills the 9块9 tab through IndexNineView. loadData shows the loading view and requests nine/index
 * with the given code. On success it builds a four-column navigation grid and a state pager with
 * one goods-list page per category; on failure it shows the error view with a retry. refresh
 * removes the shown page's fragment, so the adapter's getItemPosition answers POSITION_NONE and a
 * new page is made. One fragment manager must back both the pager adapter and refresh's search.
 */
package com.elronix.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.index.home.IndexGoodsListFragment;
import com.elronix.shoppingguide.page.index.nine.IndexNineView;
import com.elronix.shoppingguide.page.index.nine.bean.ResponseNineIndex;
import com.elronix.shoppingguide.util.common.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads the 9块9 tab: navigation entries and one goods page (at most 9.9 元) per category. */
public class IndexNinePresenter {

    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * code is sent as the encoded code value. It is final so that a retry sends the same code.
     */
    public void loadData(final int code) {
        // Loading shows and error hides before every try, including retries.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue("nine/index"));
        map.put("code", RequestParamUtil.encodeValue(String.valueOf(code)));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getNineIndex(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNineIndex>() {
                    @Override
                    public void call(ResponseNineIndex response) {
                        // Every success rebuilds the navigation and pages from scratch, each with
                        // a new adapter.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showNavigation(response.getData().getNavigation());
                        showPages(response.getData().getCategories());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // The new listener replaces the one set by any earlier failure.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(code);
                            }
                        });
                    }
                });
    }

    /** The shown page is made anew, so it loads its goods again. */
    public void refresh() {
        // Under FragmentStatePagerAdapter only the current page has a true user-visible hint, so
        // this loop finds the shown page.
        for (Fragment page : view.getPagerFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                // commitNow removes the page at once, so isAdded is already false when
                // notifyDataSetChanged asks getItemPosition. The adapter then gets POSITION_NONE,
                // and getItem makes a new page that loads its goods again.
                view.getPagerFragmentManager().beginTransaction().remove(page).commitNow();
                view.getViewPager().getAdapter().notifyDataSetChanged();
            }
        }
        // The spinner stops right away and does not wait for the new page's own load.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    public void jumpPage(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showNavigation(final List<ResponseNineIndex.Navigation> entries) {
        RecyclerView recycler = view.getNavigationRecyclerView();
        // Four columns: six entries make a row of four and a row of two.
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 4));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                // Each cell gets 12dp of space above and below, converted to pixels by
                // DensityUtils.
                item.setPadding(0, DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Cells are recycled, so every bind sets the text and click listener again for the
                // current entry.
                final ResponseNineIndex.Navigation entry = entries.get(position);
                ((TextView) holder.itemView).setText(entry.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpPage(entry.getUrl());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }

    private void showPages(final List<ResponseNineIndex.Category> pages) {
        ViewPager pager = view.getViewPager();
        pager.setAdapter(new FragmentStatePagerAdapter(view.getPagerFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // For example, category cid 12 gives the query {cid: "12", max_price: "9.9"} for
                // that page's goods.
                HashMap<String, String> query = new HashMap<>();
                query.put("cid", String.valueOf(pages.get(position).getCid()));
                query.put("max_price", "9.9");
                // The state adapter calls getItem whenever it needs a page it does not hold, so
                // each call builds a new fragment.
                return IndexGoodsListFragment.newInstance(pages.get(position).getName(), query);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // a page that refresh removed is made anew
                return ((Fragment) object).isAdded() ? POSITION_UNCHANGED : POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getName();
            }
        });
        // The tab strip is bound after the adapter is set, so it reads the new titles.
        view.getTabLayout().setViewPager(pager);
    }
}
