/*
 * Contract that IndexEditorSayFragment passes to EditorPresenterImpl, exposing the host activity
 * plus its progress, pull-to-refresh, web, reload button and error layout widgets, with no
 * behaviour of its own.
 */
package com.elronix.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface EditorView {

    Activity getHostActivity();
    ProgressBar getProgressBar();
    SwipeToLoadLayout getSwipeToLoadLayout();
    AdvancedWebView getWebView();
    Button getReloadButton();
    LinearLayout getErrorReloadLayout();

}
