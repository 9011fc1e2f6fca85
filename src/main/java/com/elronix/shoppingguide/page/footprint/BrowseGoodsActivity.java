package com.elronix.shoppingguide.page.footprint;

import android.os.Bundle;

import com.elronix.shoppingguide.ui.activity.base.BaseActivity;

/** Placeholder until the browsing-history issue's screen replaces it. */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }
}
