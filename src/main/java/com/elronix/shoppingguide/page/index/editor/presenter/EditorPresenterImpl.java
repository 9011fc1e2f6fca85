/*
 * Asks the API for the editor page's URL and loads it into the view's web view. The web view's
 * callbacks then hide the progress bar and end any pull-to-refresh, and show the error layout on
 * failure. A failed URL request goes through the same onPageError path. Every view is fetched from
 * the EditorView on each use, and the callbacks null-check each one they touch.
 */
package com.elronix.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.index.editor.EditorView;
import com.elronix.shoppingguide.page.index.editor.bean.ResponseEditorPage;

import java.util.HashMap;
import java.util.Map;

import im.delight.android.webview.AdvancedWebView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Loads the editor page the API names into the web view; the views may be gone (null) by then. */
public class EditorPresenterImpl implements EditorPresenter, AdvancedWebView.Listener {

    private final EditorView view;

    public EditorPresenterImpl(EditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        AdvancedWebView webView = view.getWebView();
        // onPageFinished and onPageError below come through this listener.
        webView.setListener(view.getHostActivity(), this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                ProgressBar progressBar = view.getProgressBar();
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar stays visible until the page reports 100.
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layout is hidden before the retry; a new failure shows it again.
                view.getErrorReloadLayout().setVisibility(View.GONE);
                load();
            }
        });
    }

    @Override
    public void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue("editor/page"));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getEditorPage(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEditorPage>() {
                    @Override
                    public void call(ResponseEditorPage response) {
                        view.getWebView().loadUrl(response.getData().getUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // throwable.toString() is passed as the description; onPageError does not
                        // read its arguments.
                        onPageError(0, throwable.toString(), null);
                    }
                });
    }

    @Override
    public void refresh() {
        // Reloads the current page without asking the API for the URL again.
        view.getWebView().reload();
    }

    @Override
    public void onPageFinished(String url) {
        setVisibility(view.getProgressBar(), View.GONE);
        // Stops the pull-to-refresh that refresh started once the reloaded page finishes.
        endRefresh();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        setVisibility(view.getProgressBar(), View.GONE);
        // The web view is left as it is; the error layout's reload button runs load again.
        setVisibility(view.getErrorReloadLayout(), View.VISIBLE);
        endRefresh();
    }

    private void endRefresh() {
        SwipeToLoadLayout swipeToLoadLayout = view.getSwipeToLoadLayout();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Skips null views, which occur once the page's views are gone.
     */
    private static void setVisibility(View v, int visibility) {
        if (v != null) {
            v.setVisibility(visibility);
        }
    }
}
