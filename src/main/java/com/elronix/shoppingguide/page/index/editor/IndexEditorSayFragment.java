/*
 * Shows a tab titled 小编说 and hands its widgets to EditorPresenterImpl through the EditorView
 * getters. initView sets the title, registers pull-to-refresh and calls presenter.init then
 * presenter.load; each later pull calls presenter.refresh. Becoming visible or hidden sends paired
 * page-start and page-end reports to two stat services and resumes or pauses the web view.
 */
package com.elronix.shoppingguide.page.index.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.index.editor.presenter.EditorPresenter;
import com.elronix.shoppingguide.page.index.editor.presenter.EditorPresenterImpl;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, EditorView {
    @Bind(R.id.gi)
    TextView tvWebTitle;
    @Bind(R.id.sc)
    ProgressBar progressBarWeb;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Not bound by ButterKnife. It is looked up by hand in inflateView, so unbind never clears it.
     */
    AdvancedWebView webView;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Created in initPresenter and used by initView and onRefresh, so it is null if either of
     * those runs first.
     */
    private EditorPresenter presenter;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onAttachView() {
        super.onAttachView();
    }

    @Override
    public void initPresenter() {
        presenter = new EditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page name is passed to onPageEnd in onInvisible. Change both together so start
        // and end stay paired.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // StatAgent gets the class's simple name joined to the title with an underscore, e.g.
        // IndexEditorSayFragment_小编说, so renaming the class changes this key.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "小编说");
        // Null until inflateView has run.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from these calls, including a null getActivity() after detach, is logged
        // and swallowed, so a failure in onPageEnd also skips the web view pause below it.
        try{
            StatService.onPageEnd(getActivity(), "小编说");
            StatAgent.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        }catch (Exception e){
            LogUtil.log("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        // Uses presenter, so initPresenter must have run before initView; the refresh listener is
        // registered before loading starts.
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.init();
        presenter.load();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before the view lookup below, and isPrepared before
        // lazyLoad, which tests it.
        rootView = inflater.inflate(R.layout.bi, container, false);
        // findViewById yields null if the layout lacks R.id.ve; the null checks in onVisible and
        // onInvisible tolerate that, but getWebView then hands null to the presenter.
        webView = rootView.findViewById(R.id.ve);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven bound fields through the ViewBinder after the base class has torn down
        // the view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout on each pull, because initView registered this fragment as
        // its listener.
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }
}
