package com.elronix.shoppingguide.page.search;

import android.os.Bundle;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.ui.activity.base.BaseActivity;

// TEMPORARY placeholder for the search issue's screen, which replaces this file at merge.
public class GoodsSearchProActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.category_search_placeholder;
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
