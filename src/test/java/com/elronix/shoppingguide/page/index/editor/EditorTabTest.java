/*
 * Tests the 小编说 tab, a WebView whose URL the API supplies. Its WebChromeClient drives a progress
 * bar, a pull reloads the page, and an error layout offers another load. openTab() builds a new
 * launcher, taps the last tab and refreshes the tab and web fields. await() then waits for either
 * the error layout or the first loaded URL.
 */
package com.elronix.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.page.index.IndexActivity;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EditorTabTest {

    private IndexEditorSayFragment tab;
    private ShadowWebView web;

    /** Opens the launcher and taps its last tab, 小编说. */
    private void openTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.index_tab_bar);
        // The tab is chosen by position: the bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If several editor fragments exist, the last one found is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexEditorSayFragment) {
                tab = (IndexEditorSayFragment) f;
            }
        }
        web = shadowOf(tab.getWebView());
    }

    private void await(final boolean error) throws Exception {
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // error picks which condition the wait checks: a visible error layout, or any URL
                // loaded into the WebView.
                return error ? tab.getErrorReloadLayout().getVisibility() == View.VISIBLE
                        : web.getLastLoadedUrl() != null;
            }
        });
    }

    @Test
    public void tabLoadsTheEditorPageTheApiGives() throws Exception {
        openTab();
        await(false);
        String url = web.getLastLoadedUrl();
        assertEquals(System.getProperty("api.base") + "editor", url);
        // The loaded address is fetched directly to confirm the page the API names holds the
        // expected text.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("夏日清凉好物"));
        ProgressBar progressBar = tab.getProgressBar();
        // Progress from the chrome client shows in the bar, and a finished page hides it.
        web.getWebChromeClient().onProgressChanged(tab.getWebView(), 40);
        assertEquals(40, progressBar.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        web.getWebViewClient().onPageFinished(tab.getWebView(), url);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void pullReloadsUntilThePageFinishesOrFails() throws Exception {
        openTab();
        await(false);
        SwipeToLoadLayout swipe = tab.getSwipeToLoadLayout();
        swipe.setRefreshing(true);
        // Each pull triggers exactly one reload; a finished page or a load error ends the refresh.
        assertEquals(1, web.getReloadInvocations());
        web.getWebViewClient().onPageFinished(tab.getWebView(), web.getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());
        swipe.setRefreshing(true);
        assertEquals(2, web.getReloadInvocations());
        web.getWebViewClient().onReceivedError(tab.getWebView(), -2, "net::ERR_NAME_NOT_RESOLVED", web.getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());
        // A load error must also show the error layout and hide the progress bar.
        assertEquals(View.VISIBLE, tab.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, tab.getProgressBar().getVisibility());
    }

    @Test
    public void eachTabPullsItsOwnWebView() throws Exception {
        openTab();
        IndexEditorSayFragment first = tab;
        openTab();
        // A second openTab builds a new activity, so web now shadows the second tab's WebView.
        assertNotSame(first.getWebView(), tab.getWebView());
        await(false);
        first.getSwipeToLoadLayout().setRefreshing(true);
        // Pulling the first tab must not reload the second tab's WebView.
        assertEquals(0, web.getReloadInvocations());
    }

    @Test
    public void apiErrorShowsErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        Await.serverStopped(true);
        try {
            openTab();
            await(true);
            // When the API call fails, nothing is loaded into the WebView.
            assertNull(web.getLastLoadedUrl());
        } finally {
            Await.serverStopped(false);
        }
        tab.getReloadButton().performClick();
        // The reload button hides the error layout at once, before the page loads.
        assertEquals(View.GONE, tab.getErrorReloadLayout().getVisibility());
        await(false);
    }
}
