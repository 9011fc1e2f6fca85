/*
 * BaseActivity drives the set-up through getLayoutId, initViews and initListeners. initViews
 * creates the list and its adapter, and onResume fills it from BrowseHistory each time the screen
 * comes back, showing the empty view when there is nothing to list.
 */
package com.elronix.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.ui.activity.base.BaseActivity;

import java.util.List;

import lib.adapter.GoodsAdapter;

/** 浏览记录: the goods the user has opened, newest first. */
public class BrowseGoodsActivity extends BaseActivity {

    private GoodsAdapter adapter;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.footprint_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        RecyclerView list = findViewById(R.id.footprint_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAdapter();
        list.setAdapter(adapter);
        emptyView = findViewById(R.id.footprint_empty);
    }

    @Override
    protected void initListeners() {
        // The activity itself is the click listener; onClick handles only the back view, which
        // finishes the screen.
        findViewById(R.id.footprint_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /** Reloads on every return: opening a goods from this list moves it to the top. */
    @Override
    protected void onResume() {
        super.onResume();
        // load gives an empty list when nothing has been saved.
        List<NormGoodsBean> goods = BrowseHistory.load(this);
        adapter.setData(goods);
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.footprint_back) {
            finish();
        }
    }
}
