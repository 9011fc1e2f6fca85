/*
 * Builds the rank page's tabs from the server's category list. init sends rank/category on an io
 * thread, and on the main thread a reply goes to showCategories. showCategories gives the view's
 * pager one SnapUpListFragment per category, then ties the tab layout to the pager. A failure
 * instead reveals the rank_error view, whose R.id.ah child hides it again and calls init, so a
 * retry runs the whole request anew.
 */
package com.elronix.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.rank.SnapUpActivityView;
import com.elronix.shoppingguide.page.rank.SnapUpListFragment;
import com.elronix.shoppingguide.page.rank.bean.RankCategoryBean;
import com.elronix.shoppingguide.page.rank.bean.RankResponse;
import com.elronix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue("rank/category"));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getRankCategories(RequestParamUtil.buildParams(map, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RankResponse<List<RankCategoryBean>>>() {
                    @Override
                    public void call(RankResponse<List<RankCategoryBean>> response) {
                        showCategories(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("SnapUpActivityPresenter--" + throwable);
                        // The error view belongs to the activity's layout and is looked up on each
                        // failure, so repeated failures reuse the same view and replace its click
                        // listener.
                        final View error = view.getBaseActivity().findViewById(R.id.rank_error);
                        error.setVisibility(View.VISIBLE);
                        error.findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                error.setVisibility(View.GONE);
                                // Retrying calls init on this presenter again, which builds a
                                // fresh request; a further failure shows the same error view once
                                // more.
                                init();
                            }
                        });
                    }
                });
    }

    private void showCategories(final List<RankCategoryBean> categories) {
        // The adapter reads the captured categories list by position each time, so page count,
        // titles and fragments all come from the same list.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(
                view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragments are created only when the pager asks for a page: for categories [cid
                // 3, cid 7], page 1 gets SnapUpListFragment.newInstance(7).
                return SnapUpListFragment.newInstance(categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Set only after the adapter is in place, so the tabs are tied to a pager that already has
        // its pages and titles.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
