/*
 * Tests the 咚咚抢 tab: a RecyclerIndicatorView strip of rounds above a ViewPager of
 * IndexDdqNewListFragment pages, one per round. openTab() must run first; it fills activity, strip
 * and pager. awaitRounds() waits until the strip shows all of ROUNDS. page() finds a round's
 * fragment by matching its round text against ROUNDS. tap() scrolls the strip and clicks an item,
 * and awaitLoaded() waits until a page shows goods or its empty layout.
 */
package com.elronix.shoppingguide.page.index.ddq;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.page.footprint.BrowseHistory;
import com.elronix.shoppingguide.page.index.IndexActivity;
import com.elronix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    // Beijing time; 22:00 has no goods
    private static final String[] ROUNDS = {"00:00", "08:00", "10:00", "13:00", "15:00", "20:00", "22:00"};

    private IndexActivity activity;
    private RecyclerIndicatorView strip;
    private ViewPager pager;

    @Test
    public void roundsRunningMarkedAndGoods() throws Exception {
        openTab();
        awaitRounds();
        // LocalTime.toString gives zero-padded "HH:mm..." text, so string comparison orders like
        // time. For example, "13:30:12" makes "13:00" compare lower and "15:00" higher, so running
        // becomes 3.
        String now = LocalTime.now(ZoneId.of("Asia/Shanghai")).toString();
        int running = 0;
        // Every round whose start is not after now overwrites running, leaving the latest started
        // round. "00:00" always qualifies, so running is at least 0.
        for (int i = 0; i < ROUNDS.length; i++) {
            running = ROUNDS[i].compareTo(now) <= 0 ? i : running;
        }
        assertEquals(running, pager.getCurrentItem());
        // The strip item for the running round must be in the selected state.
        assertTrue(strip.getLayoutManager().findViewByPosition(running).isSelected());
        awaitLoaded(running);

        tap(2);
        awaitLoaded(2);
        assertTrue(strip.getLayoutManager().findViewByPosition(2).isSelected());
        // Rows are TextViews; only the prefix of the first row's text is fixed.
        assertTrue(((TextView) page(2).getRecyclerView().getChildAt(0)).getText().toString()
                .startsWith("高腰牛仔裤\n¥1.9  券 15.9元  已抢"));

        // Starting a pull must end by itself once the round reloads, leaving six items.
        page(2).getSwipeToLoadLayout().setRefreshing(true);
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return !page(2).getSwipeToLoadLayout().isRefreshing();
            }
        });
        assertEquals(6, page(2).getRecyclerView().getAdapter().getItemCount());

        tap(6);
        awaitLoaded(6);
        // Round 6 has no goods, so its page must show the empty layout.
        assertEquals(View.VISIBLE, page(6).getEmptyLayout().getVisibility());
    }

    @Test
    public void roundsFailureShowsErrorButtonLoadsAgain() throws Exception {
        Await.serverStopped(true);
        try {
            openTab();
            Await.until(new Callable<Boolean>() {
                public Boolean call() {
                    return IndexDdqNewFragment.getErrorLayout().getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            Await.serverStopped(false);
        }
        IndexDdqNewFragment.getErrorLayout().findViewById(R.id.ah).performClick();
        awaitRounds();
        assertEquals(View.GONE, IndexDdqNewFragment.getErrorLayout().getVisibility());
    }

    @Test
    public void goodsFailureEndsPullErrorButtonRequestsAgain() throws Exception {
        openTab();
        awaitRounds();
        final int shown = pager.getCurrentItem();
        // Picks a round different from the shown one: 3 when round 2 is shown, otherwise 2.
        final int other = shown == 2 ? 3 : 2;
        awaitLoaded(shown);
        Await.serverStopped(true);
        try {
            // With the server stopped, a pull on the shown page and a first load of the other page
            // must both end in the error layout, and the pull must stop.
            page(shown).getSwipeToLoadLayout().setRefreshing(true);
            tap(other);
            Await.until(new Callable<Boolean>() {
                public Boolean call() {
                    return page(shown).getErrorReloadLayout().getVisibility() == View.VISIBLE
                            && !page(shown).getSwipeToLoadLayout().isRefreshing()
                            && page(other).getErrorReloadLayout().getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            Await.serverStopped(false);
        }
        page(other).getErrorReloadButton().performClick();
        awaitLoaded(other);
        RecyclerView list = page(other).getRecyclerView();
        // After the error button reloads, the list must start at its first row.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // a row opens its goods' link and stands in 浏览记录, newest first
        list.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent, so each click's URL is read separately.
        String first = shadowOf(activity).getNextStartedActivity().getDataString();
        list.getChildAt(1).performClick();
        String second = shadowOf(activity).getNextStartedActivity().getDataString();
        List<NormGoodsBean> seen = BrowseHistory.load(activity);
        // The history lists the second click before the first, newest first.
        assertEquals(asList(second, first), asList(seen.get(0).getUrl(), seen.get(1).getUrl()));
        assertTrue(first.startsWith("http://item.guide.example/"));
    }

    @Test
    public void slightUpwardDragOfANewGestureKeepsPull() throws Exception {
        openTab();
        awaitRounds();
        awaitLoaded(pager.getCurrentItem());
        SwipeToLoadLayout swipe = page(pager.getCurrentItem()).getSwipeToLoadLayout();
        View.OnTouchListener touch = shadowOf(swipe).getOnTouchListener();
        // A new gesture with a 5px upward move (900 to 895) is fed while appBarOffset is -10.
        // After the offset is reset, setRefreshing(true) must still take effect.
        IndexDdqNewFragment.appBarOffset = -10;
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        touch.onTouch(swipe, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 895, 0));
        IndexDdqNewFragment.appBarOffset = 0;
        swipe.setRefreshing(true);
        assertTrue(swipe.isRefreshing());
    }

    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ArrayList<View> tab = new ArrayList<>();
        // The tab is found by its text, not its index.
        activity.findViewById(R.id.index_tab_bar).findViewsWithText(tab, "咚咚抢", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        strip = activity.findViewById(R.id.ddq_indicator);
        pager = activity.findViewById(R.id.ddq_pager);
    }

    private void awaitRounds() throws Exception {
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return strip.getAdapter().getItemCount() == ROUNDS.length;
            }
        });
    }

    private void tap(int round) {
        // findViewByPosition returns null for items not laid out, so the strip is scrolled and the
        // looper idled first.
        strip.scrollToPosition(round);
        shadowOf(Looper.getMainLooper()).idle();
        strip.getLayoutManager().findViewByPosition(round).performClick();
    }

    private void awaitLoaded(final int round) throws Exception {
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                IndexDdqNewListFragment page = page(round);
                // Until a page exists with an adapter, the answer is false. After that, a page
                // counts as loaded once it has items or shows its empty layout.
                return page != null && page.getRecyclerView().getAdapter() != null
                        && (page.getRecyclerView().getAdapter().getItemCount() > 0
                        || page.getEmptyLayout().getVisibility() == View.VISIBLE);
            }
        });
    }

    private IndexDdqNewListFragment page(int round) {
        // Pages are nested in each tab's child fragment manager. Pages without a view are skipped,
        // and null is returned when no page matches.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof IndexDdqNewListFragment && page.getView() != null && ROUNDS[round].equals(
                        ((IndexDdqNewListFragment) page).getRushBuyRound().getRound_show())) {
                    return (IndexDdqNewListFragment) page;
                }
            }
        }
        return null;
    }
}
