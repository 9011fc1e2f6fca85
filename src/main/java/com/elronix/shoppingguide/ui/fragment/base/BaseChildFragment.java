/*
 * Turns the pager's visibility hint into lifecycle hooks. A hint that arrives before the view
 * exists is held back; onViewCreated dispatches the current hint once initView has run, and later
 * hints dispatch directly until onDestroyView. Each visible dispatch calls onFirstVisible the
 * first time and onVisible every time, and onVisible by default runs lazyLoad. A dispatch with the
 * hint off calls onInvisible.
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

import butterknife.ButterKnife;

/**
 * The base of the start screen's tabs. Like BaseFragment, but it binds ButterKnife on rootView
 * itself, keeps the host activity in a static field, and reports the first visible dispatch
 * through isPageStarted.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so it holds whichever activity attached a fragment of this kind last, shared by
     * every instance.
     */
    protected static Activity hostActivity;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isFirstLoad = true;
    /** Set once onVisible has run, so a page end always follows a page start. */
    protected boolean isPageStarted;
    /**
     * Guards dispatch: true only between onViewCreated and onDestroyView, so the hooks never run
     * against an unbuilt view.
     */
    private boolean viewReady;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        onAttachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onDetachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // The presenter is made before inflation; inflateView must set rootView, which is then
        // bound and returned.
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        viewReady = true;
        // Catches a hint that was set before the view existed, such as the pager's current page,
        // so that page still gets its visible dispatch.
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
            if (!isPageStarted) {
                // Nothing here resets isPageStarted, so onFirstVisible runs once per instance,
                // even if the view is rebuilt.
                isPageStarted = true;
                onFirstVisible();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hide side is forwarded; showing the fragment again does not call onVisible.
        if (hidden) {
            onFragmentHide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    public abstract void initPresenter();

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void onNewIntent(Intent intent);

    protected void lazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void onFragmentHide() {
    }

    public void onAttachView() {
    }

    public void onDetachView() {
    }
}
