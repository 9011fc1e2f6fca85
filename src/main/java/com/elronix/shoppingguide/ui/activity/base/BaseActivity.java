/*
 * The common base for the app's screens. Subclasses supply the layout and the hooks, and each
 * screen is the click listener for its own views through onClick.
 */
package com.elronix.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayoutId(), binds it, keeps the starting intent, then runs the hooks in
 * order: initPresenter, initViews, initListeners, initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView, since ButterKnife looks its views up in the layout
        // just set.
        ButterKnife.bind(this);
        intent = getIntent();
        // A presenter made here therefore exists before views and listeners use it, and initData
        // runs last with everything in place.
        initPresenter();
        initViews(savedInstanceState);
        initListeners();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData();

    /**
     * Empty by default; a subclass that registers itself as a click listener overrides it.
     */
    @Override
    public void onClick(View v) {
    }
}
