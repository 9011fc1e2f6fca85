/*
 * Gives fragments a fixed setup order and visibility callbacks for lazy loading. onCreateView
 * builds the presenter and the view. onViewCreated then initializes the view, restores saved state
 * and dispatches the current user-visible hint. Later hints from a pager take the same
 * dispatchVisibility path, but only once the view exists. Each visible dispatch runs onPreVisible,
 * then onFirstVisible on the first time only, then onVisible, whose default calls lazyLoad;
 * onDestroyView clears the ready flags and calls onReset.
 */
package com.elronix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A lazily loading fragment. onCreateView runs initPresenter, then inflateView, which sets
 * rootView; the subclass binds it, and initView runs once the view is created. setUserVisibleHint
 * drives onVisible/onInvisible, which are held back until the view is ready; lazyLoad is called on
 * each onVisible and loads when isVisible and isPrepared are both set.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity hostActivity;
    /** Shown in a pager (or set by the subclass); the lazy load waits for it. */
    protected boolean isVisible;
    /** The last user-visible hint that was dispatched. */
    protected boolean isVisibleToUser;
    /** The view is inflated; the lazy load waits for it. */
    protected boolean isPrepared;
    /**
     * True only between onViewCreated and onDestroyView; hints that arrive outside that span are
     * stored by the base Fragment but not dispatched here.
     */
    private boolean viewReady;
    /**
     * Never reset, so onFirstVisible fires once per fragment instance, not again when its view is
     * rebuilt.
     */
    private boolean shownOnce;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateView(inflater, container, savedInstanceState);
        // Set before the view is returned, so by the time initView and the first dispatch run, a
        // lazyLoad check on isPrepared already passes.
        isPrepared = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        viewReady = true;
        if (savedInstanceState != null) {
            // Runs after initView and before the first dispatch, so restored state is in place
            // when lazyLoad first runs.
            onRestoreState(savedInstanceState);
        }
        // The hint is read again here because a pager may have set it before the view existed; a
        // fragment outside a pager keeps the default true hint and so loads as soon as its view is
        // created.
        dispatchVisibility(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        if (viewReady) {
            dispatchVisibility(visibleToUser);
        }
    }

    private void dispatchVisibility(boolean visibleToUser) {
        isVisibleToUser = visibleToUser;
        isVisible = visibleToUser;
        if (visibleToUser) {
            onPreVisible();
            if (!shownOnce) {
                shownOnce = true;
                onFirstVisible();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        isPrepared = false;
        onReset();
    }

    public abstract void initPresenter();

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    public abstract void onNewIntent(Intent intent);

    protected void onPreVisible() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /** The view is gone: state kept for it is dropped. */
    public void onReset() {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }
}
