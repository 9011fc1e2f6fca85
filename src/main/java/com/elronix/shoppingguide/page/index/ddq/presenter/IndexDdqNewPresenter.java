/*
 * Fetches the day's rounds with the ddq/rounds request and, on the main thread, builds the host's
 * pager from them: one IndexDdqNewListFragment per round, titled with the round's display text,
 * linked to the indicator and opened at the running round. The error layout comes from
 * IndexDdqNewFragment's static getter rather than from the host, so it belongs to the most
 * recently inflated 咚咚抢 page.
 */
package com.elronix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.elronix.shoppingguide.model.RushBuyRoundBean;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elronix.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.elronix.shoppingguide.page.index.ddq.IndexDdqPagerHost;
import com.elronix.shoppingguide.page.index.ddq.bean.DdqRoundsBean;
import com.elronix.shoppingguide.page.index.ddq.bean.ResponseDdq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Loads today's rounds into the host: a goods page per round (in pageManager), the running one shown. */
public class IndexDdqNewPresenter {

    private final IndexDdqPagerHost host;
    /**
     * The round pages are added to this manager, which the caller chooses.
     */
    private final FragmentManager pageManager;

    public IndexDdqNewPresenter(IndexDdqPagerHost host, FragmentManager pageManager) {
        this.host = host;
        this.pageManager = pageManager;
    }

    public void loadRounds() {
        // Hides the error layout of an earlier failure before asking again.
        IndexDdqNewFragment.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue("ddq/rounds"));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getDdqRounds(RequestParamUtil.buildParams(map, host.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdq<DdqRoundsBean>>() {
                    @Override
                    public void call(ResponseDdq<DdqRoundsBean> response) {
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the error layout changes; a pager that is already set up
                        // keeps its pages.
                        IndexDdqNewFragment.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showRounds(DdqRoundsBean data) {
        final List<RushBuyRoundBean> rounds = data.getList();
        host.getEmptyLayout().setVisibility(rounds.isEmpty() ? View.VISIBLE : View.GONE);
        // Stays 0 when no round equals current_round, so the first round opens; if several match,
        // the last one wins.
        int running = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getRound().equals(data.getCurrent_round())) {
                running = i;
            }
        }
        // The adapter reads the final rounds list captured here, so its count and titles follow
        // that list.
        host.getViewPager().setAdapter(new FragmentPagerAdapter(pageManager) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return rounds.get(position).getRound_show();
            }
        });
        // Linked after the adapter is set, so the indicator sees the rounds and their titles.
        host.getIndicatorView().setViewPager(host.getViewPager());
        // The content is hidden until now, so the pager first lays out its pages at the running round.
        host.getViewPager().setCurrentItem(running, false);
        // With no rounds the content stays hidden and only the empty layout shows.
        host.getContentLayout().setVisibility(rounds.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
