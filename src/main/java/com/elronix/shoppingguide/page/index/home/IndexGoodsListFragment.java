package com.elronix.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.HashMap;

/** TEMPORARY placeholder for the home issue's goods-list page; the real one replaces it at merge. */
public class IndexGoodsListFragment extends BaseFragment {

    public static IndexGoodsListFragment newInstance(String pageTag, HashMap<String, String> query) {
        Bundle args = new Bundle();
        args.putString("tag", pageTag);
        args.putSerializable("query", query);
        IndexGoodsListFragment fragment = new IndexGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
