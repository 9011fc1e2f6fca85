/*
 * Hosts the search page. The search fragment sits in search_frame for the whole visit, and results
 * are shown by swapping an IndexGoodsListFragment into search_result_frame. SearchPresenter calls
 * showResult and hideResult through this activity, so the result frame's visibility decides
 * whether results or the search tags are seen.
 */
package com.elronix.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.index.home.IndexGoodsListFragment;
import com.elronix.shoppingguide.ui.activity.base.BaseActivity;

import java.util.HashMap;

/**
 * The search page: DtkSearchFragment, and over its content (below its bar) the goods-list page of a
 * searched word. Started with the extra intent_search_data_from, a Goods_Search_Hot_New.
 */
public class GoodsSearchProActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs only on a fresh start; after recreation the fragment manager restores the fragment,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_frame, DtkSearchFragment.newInstance("search")).commit();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    /** Shows the goods that match the word. */
    public void showResult(String keyword) {
        HashMap<String, String> query = new HashMap<>();
        query.put("keyword", keyword);
        // Uses replace, not add, so each new word drops the previous results fragment; the query
        // map carries the word under keyword.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_result_frame, IndexGoodsListFragment.newInstance("search", query)).commit();
        findViewById(R.id.search_result_frame).setVisibility(View.VISIBLE);
    }

    public void hideResult() {
        // Only hides the frame; the last results fragment stays in place until the next showResult
        // replaces it.
        findViewById(R.id.search_result_frame).setVisibility(View.GONE);
    }
}
