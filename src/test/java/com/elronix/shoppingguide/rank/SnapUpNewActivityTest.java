/*
 * Robolectric tests of SnapUpNewActivity started with a title: the title, the tab order, each
 * page's goods in rank order, the row counter that follows scrolling, and the error layouts when
 * the server is stopped. page finds a SnapUpListFragment by the tag FragmentPagerAdapter gives it.
 * rows turns a page into one line that can be compared, and await waits for a page's 6 rows or an
 * error layout.
 */
package com.elronix.shoppingguide.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.page.rank.SnapUpListFragment;
import com.elronix.shoppingguide.page.rank.SnapUpNewActivity;

import java.util.concurrent.Callable;

import lib.adapter.GoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    private SnapUpNewActivity activity;

    private void start() {
        Intent intent = new Intent().putExtra("intent_title", "热销榜");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
    }

    private SnapUpListFragment page(int i) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; the result
        // is null until the pager has created that page.
        return (SnapUpListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.a3u + ":" + i);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String rows(int i) {
        RecyclerView list = page(i).getRecyclerView();
        // The first drawn row's title leads the line, followed by every title in adapter order, so
        // one string checks both what is drawn and the order, e.g. "百褶半身裙: 百褶半身裙 雪纺衬衫 …".
        String rows = text(list.getChildAt(0), R.id.tv_goods_title) + ":";
        for (NormGoodsBean goods : ((GoodsAdapter) list.getAdapter()).getData()) {
            rows += " " + goods.getTitle();
        }
        return rows;
    }

    /** Page i's 6 rows, or its error layout (-1: the activity's). */
    private void await(final int i, final boolean error) throws Exception {
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                if (error) {
                    return (i < 0 ? activity.findViewById(R.id.rank_error)
                            : page(i).getLinearErrorReload()).getVisibility() == View.VISIBLE;
                }
                // Only this branch checks for a page not yet created, which then reads as not
                // ready.
                RecyclerView.Adapter rows = page(i) == null ? null : page(i).getRecyclerView().getAdapter();
                return rows != null && rows.getItemCount() == 6;
            }
        });
    }

    @Test
    public void showsTitleTabsAndGoodsInRankOrder() throws Exception {
        start();
        assertEquals("热销榜", text(activity.getWindow().getDecorView(), R.id.a1o));
        await(0, false);
        String tabs = "";
        for (int i = 0; i < activity.getTabLayout().getTabCount(); i++) {
            tabs += activity.getTabLayout().getTabAt(i).getText() + " ";
        }
        assertEquals("女装 美妆 美食 男装 居家 数码 ", tabs);
        assertEquals("百褶半身裙: 百褶半身裙 雪纺衬衫 高腰牛仔裤 针织开衫 碎花连衣裙 羊毛大衣", rows(0));
        activity.getTabLayout().getTabAt(1).performClick();
        await(1, false);
        assertEquals("口红套装: 口红套装 保湿面膜 护手霜 眼影盘 防晒霜 卸妆水", rows(1));
        // Clicking R.id.pz finishes the activity.
        activity.findViewById(R.id.pz).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void counterFollowsScrollAndToTopHidesIt() throws Exception {
        start();
        await(0, false);
        View counter = activity.findViewById(R.id.sz);
        assertEquals(View.GONE, counter.getVisibility());
        page(0).getRecyclerView().scrollBy(0, 300);
        int first = page(0).getLayoutManager().findFirstVisibleItemPosition();
        assertTrue(first > 0);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The counter shows the first visible position plus one over the total; for example, first
        // = 2 reads 3/6 across its two labels.
        assertEquals((first + 1) + "/6", text(counter, R.id.xg) + text(counter, R.id.xh));
        activity.findViewById(R.id.m3).performClick();
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return page(0).getLayoutManager().findFirstVisibleItemPosition() == 0;
            }
        });
        assertEquals(View.GONE, counter.getVisibility());
    }

    @Test
    public void serverStoppedShowsErrorLayoutsWhoseButtonsReload() throws Exception {
        Await.serverStopped(true);
        try {
            start();
            // With no data at all, the activity-level error layout shows, not a page's.
            await(-1, true);
        } finally {
            Await.serverStopped(false);
        }
        activity.findViewById(R.id.rank_error).findViewById(R.id.ah).performClick();
        await(0, false);
        assertEquals(View.GONE, activity.findViewById(R.id.rank_error).getVisibility());
        Await.serverStopped(true);
        try {
            // Expects page 1 to fetch when its tab is selected, while the server is still stopped.
            activity.getTabLayout().getTabAt(1).performClick();
            await(1, true);
        } finally {
            Await.serverStopped(false);
        }
        page(1).getBtnErrorReload().performClick();
        await(1, false);
        assertEquals(View.GONE, page(1).getLinearErrorReload().getVisibility());
    }
}
