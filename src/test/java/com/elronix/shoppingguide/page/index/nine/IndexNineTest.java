/*
 * Robolectric tests of the 9块9 tab in IndexActivity: its navigation entries, the category pages
 * and their arguments, a push intent, the floating row counter, pull refresh gated by the app bar,
 * and the error layout when the server is stopped. openTab fills both launcher and tab, which
 * every helper reads, so it must run first. After that, await waits for the tabs or the error
 * layout, shown finds the page the pager shows, and opened reads the next started intent.
 */
package com.elronix.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.page.index.IndexActivity;
import com.elronix.shoppingguide.page.index.home.IndexGoodsListFragment;
import com.elronix.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest {

    private ActivityController<IndexActivity> launcher;
    private IndexNineNewFragment tab;

    /**
     * Clicks every child labelled 9块9 and keeps the last IndexNineNewFragment found. With none,
     * tab stays null, since JUnit makes a new test object per test, and the helpers then throw.
     */
    private void openTab() {
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        ViewGroup bar = (ViewGroup) launcher.get().findViewById(R.id.index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView t = (TextView) bar.getChildAt(i);
            if (t.getText().toString().equals("9块9")) {
                t.performClick();
            }
        }
        idle();
        for (Fragment f : launcher.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment) {
                tab = (IndexNineNewFragment) f;
            }
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(final boolean failed) throws Exception {
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown holds only when the layout and all its ancestors are visible in a
                // window; the other case waits for at least one tab.
                return failed ? tab.getErrorReloadLayout().isShown() : tab.getTabLayout().getTabCount() > 0;
            }
        });
    }

    /**
     * FragmentPagerAdapter gives a true user-visible hint only to its primary page, so this finds
     * the shown page, or null when none is marked.
     */
    private Fragment shown() {
        for (Fragment f : tab.getPagerFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    private String opened() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next one
        // started.
        Intent it = shadowOf(launcher.get()).getNextStartedActivity();
        return it.getAction() + " " + it.getDataString();
    }

    @Test
    public void showsEntriesAndPagesAndOpensUrls() throws Exception {
        openTab();
        await(false);
        assertEquals(4, tab.getNavigationRecyclerView().getAdapter().getItemCount());
        TextView entry = (TextView) tab.getNavigationRecyclerView().getChildAt(1);
        assertEquals("今日上新", entry.getText().toString());
        entry.performClick();
        assertEquals(Intent.ACTION_VIEW + " http://m.guide.example/nine/new", opened());

        String[] names = {"女装", "男装", "美食", "美妆", "居家", "数码"};
        assertEquals(names.length, tab.getTabLayout().getTabCount());
        for (int i = 0; i < names.length; i++) {
            TextView title = tab.getTabLayout().getTabAt(i);
            title.performClick();
            idle();
            Bundle args = shown().getArguments();
            assertEquals(names[i], title.getText().toString());
            assertEquals(names[i], args.getString("tag"));
            // For example, i = 2 is 美食, whose query must carry cid=3, since cid runs one above the
            // tab index.
            assertEquals("{max_price=9.9, cid=" + (i + 1) + "}", args.getSerializable("query").toString());
        }

        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("http://m.guide.example/p");
        // A push intent whose bean carries a url makes the activity open that url with
        // ACTION_VIEW.
        launcher.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(Intent.ACTION_VIEW + " http://m.guide.example/p", opened());
    }

    @Test
    public void goodsPageCountsInTheTabsOwnFloatButton() throws Exception {
        openTab();
        await(false);
        tab.getTabLayout().getTabAt(3).performClick();
        idle();
        // 美妆's 2 goods, one per row in a list one row high
        RecyclerView list = ((IndexGoodsListFragment) shown()).getRecyclerView();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        ((GridLayoutManager) list.getLayoutManager()).setSpanCount(1);
        // Only one row fits, so scrolling to item 1 pushes item 0 out of view, and the button is
        // expected to show.
        list.getLayoutParams().height = 40;
        list.requestLayout();
        idle();
        list.scrollToPosition(1);
        View button = IndexNineNewFragment.getHeaderLayout();
        Await.until(() -> button.isShown());
        // The two labels join to 2/2 for the second of 2 goods, while the home tab's counter must
        // not read /2, so the count reached only this tab's button.
        assertEquals("2/2", "" + IndexNineNewFragment.getLeftLabel().getText() + IndexNineNewFragment.getRightLabel().getText());
        assertNotEquals("/2", IndexHomeFragment.getNavSecondText().getText().toString());
        button.performClick();
        Await.until(() -> !button.isShown() && ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void pullReloadsShownPageOnlyWhileAppBarOpen() throws Exception {
        openTab();
        await(false);
        tab.getTabLayout().getTabAt(2).performClick();
        idle();
        Fragment page = shown();
        tab.getSwipeToLoadLayout().setRefreshing(true);
        idle();
        // The first argument is evaluated before the assignment, so this compares the old page
        // with the new one and leaves page pointing at the new one.
        assertNotSame(page, page = shown());
        assertEquals("美食", page.getArguments().getString("tag"));
        assertFalse(tab.getSwipeToLoadLayout().isRefreshing());

        // After the app bar collapses without animation, a refresh must leave the shown page in
        // place.
        tab.getAppBarLayout().setExpanded(false, false);
        idle();
        tab.getSwipeToLoadLayout().setRefreshing(true);
        assertSame(page, shown());
    }

    @Test
    public void serverStoppedShowsErrorThatReloads() throws Exception {
        try {
            Await.serverStopped(true);
            openTab();
            await(true);
        } finally {
            Await.serverStopped(false);
        }
        assertFalse(tab.getLoadingLayout().isShown());
        tab.getErrorReloadButton().performClick();
        // The error layout hides at once on the click, before any idle; the tabs then fill in
        // during the wait below.
        assertFalse(tab.getErrorReloadLayout().isShown());
        await(false);
    }
}
