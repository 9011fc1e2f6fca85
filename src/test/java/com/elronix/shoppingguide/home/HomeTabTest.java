/*
 * Drives the launcher's home tab and the goods-list page in Robolectric against the test server,
 * waiting on asynchronous loads with Await.until. start() must run before any home test, because
 * it fills launcher and home. The small helpers read the live state of a RecyclerView: its first
 * visible position, its adapter's goods and their joined titles. show() hosts an
 * IndexGoodsListFragment alone in a bare FragmentActivity, as the search and 9块9 pages do. The
 * stopped-server phases are always wrapped in try/finally so that Await.serverStopped(false) runs
 * even when a wait fails.
 */
package com.elronix.shoppingguide.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.page.index.IndexActivity;
import com.elronix.shoppingguide.page.index.home.IndexGoodsListFragment;
import com.elronix.shoppingguide.page.index.home.IndexHomeFragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import lib.adapter.GoodsAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private ActivityController<IndexActivity> launcher;
    private IndexHomeFragment home;

    private void start() {
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        // Assumes the home fragment is the first fragment the launcher's manager holds after
        // setup.
        home = (IndexHomeFragment) launcher.get().getSupportFragmentManager().getFragments().get(0);
    }

    private void awaitHome() throws Exception {
        // The home counts as ready only when all seven tabs exist and the pick list holds ten
        // goods.
        Await.until(() -> home.getTabLayout().getTabCount() == 7 && goods(pick()).size() == 10);
    }

    private RecyclerView pick() {
        return (RecyclerView) launcher.get().findViewById(R.id.home_pick_list);
    }

    /**
     * The cast requires a LinearLayoutManager. It returns RecyclerView.NO_POSITION (-1) when
     * nothing is visible.
     */
    private static int first(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static List<NormGoodsBean> goods(RecyclerView list) {
        return ((GoodsAdapter) list.getAdapter()).getData();
    }

    /**
     * Titles are joined with single spaces and the trailing space is trimmed; an empty list gives
     * "".
     */
    private static String titles(RecyclerView list) {
        String out = "";
        for (NormGoodsBean g : goods(list)) {
            out += g.getTitle() + " ";
        }
        return out.trim();
    }

    @Test
    public void homeFromLauncher() throws Exception {
        start();
        awaitHome();
        assertEquals(View.GONE, home.getTabLayout().getTabAt(0).getVisibility());
        assertEquals("数码", home.getTabLayout().getTabAt(6).getText());
        assertEquals("衬衫", home.getSearchDescText().getText().toString());

        // The counter is reached through a static accessor and must stay hidden while the pick
        // list is at its top.
        View counter = IndexHomeFragment.getMenuPanel();
        assertEquals(View.GONE, counter.getVisibility());
        pick().scrollToPosition(9);
        Await.until(() -> counter.getVisibility() == View.VISIBLE);
        // The text is the first visible position plus one, over the total. For example, a first
        // visible position of 6 must read "7/10".
        assertEquals((first(pick()) + 1) + "/10", "" + IndexHomeFragment.getNavFirstText().getText() + IndexHomeFragment.getNavSecondText().getText());
        counter.performClick();
        // Clicking the counter must scroll the pick list back to position 0, and the counter then
        // hides again.
        Await.until(() -> first(pick()) == 0 && counter.getVisibility() == View.GONE);
        // search results, shown outside the tabs, leave the home's float button as it was
        RecyclerView found = show("keyword", "衫");
        Await.until(() -> goods(found).size() == 3);
        found.scrollToPosition(2);
        // Idling delivers the scroll callbacks before the counter state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Both values are joined into one string so a failure shows the visibility and the text
        // together; after the reset to the top, the text reads 1/10.
        assertEquals(View.GONE + " 1/10", counter.getVisibility() + " " + IndexHomeFragment.getNavFirstText().getText() + IndexHomeFragment.getNavSecondText().getText());

        ((ViewGroup) launcher.get().findViewById(R.id.home_pick_modules)).getChildAt(0).performClick();
        Intent rank = shadowOf(launcher.get()).getNextStartedActivity();
        // The first module child must start SnapUpNewActivity with the title extra 实时榜单.
        assertTrue(rank.getComponent().getClassName().endsWith(".page.rank.SnapUpNewActivity"));
        assertEquals("实时榜单", rank.getStringExtra("intent_title"));
        // 小编说 and back: the rebuilt pick page shows its modules and saving again
        ViewPager tabs = launcher.get().findViewById(R.id.index_pager);
        tabs.setCurrentItem(5, false);
        tabs.setCurrentItem(0, false);
        // Moving to page 5 and back rebuilds the pick page, which must again hold two module
        // children.
        Await.until(() -> ((ViewGroup) launcher.get().findViewById(R.id.home_pick_modules)).getChildCount() == 2);
        assertTrue(((TextView) launcher.get().findViewById(R.id.home_pick_saving)).getText().toString().startsWith("精选已为大家省下"));

        launcher.get().findViewById(R.id.qs).performClick();
        // After a click on qs, the back key must be consumed (onKeyDown returns true). One second
        // of looper time then has to leave kx GONE.
        assertTrue(launcher.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, launcher.get().findViewById(R.id.kx).getVisibility());
        launcher.get().findViewById(R.id.qs).performClick();
        assertEquals("美食", home.getGridView().getAdapter().getItem(3));
        // Grid item 3 is 美食, and clicking it must switch the home pager to page 3.
        home.getGridView().performItemClick(null, 3, 3);
        assertEquals(3, home.getViewPager().getCurrentItem());

        // The tag uses FragmentPagerAdapter's "android:switcher:<view id>:<position>" form, built
        // here from R.id.a3u and position 3.
        IndexGoodsListFragment food = (IndexGoodsListFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.a3u + ":3");
        assertEquals("美食", food.getPageTag());
        RecyclerView list = food.getRecyclerView();
        Await.until(() -> titles(list).equals("坚果礼盒 手撕面包 辣条零食 蜂蜜柚子茶 牛肉干 挂耳咖啡"));
        ((ViewGroup) food.getOrderByView()).getChildAt(1).performClick();
        Await.until(() -> titles(list).equals("辣条零食 手撕面包 坚果礼盒 挂耳咖啡 牛肉干 蜂蜜柚子茶"));
        ((ViewGroup) food.getOrderByView()).getChildAt(2).performClick();
        Await.until(() -> titles(list).equals("辣条零食 手撕面包 挂耳咖啡 牛肉干 坚果礼盒 蜂蜜柚子茶"));
        // a rebuilt order bar marks the order the list uses
        home.getViewPager().setCurrentItem(6, false);
        home.getViewPager().setCurrentItem(3, false);
        TextView price = (TextView) ((ViewGroup) food.getOrderByView()).getChildAt(2);
        // After the rebuild, order child 2 must carry the R.color.bl text colour.
        assertEquals(price.getResources().getColor(R.color.bl), price.getCurrentTextColor());
    }

    @Test
    public void pushTypes6And13() throws Exception {
        start();
        awaitHome();
        home.getViewPager().setCurrentItem(1, false);
        pick().scrollToPosition(9);
        Await.until(() -> first(pick()) > 0);
        // newIntent delivers a push to the running launcher; type 6 must start an activity whose
        // data is the push URL.
        launcher.newIntent(push(6));
        assertEquals("http://m.guide.example/x", shadowOf(launcher.get()).getNextStartedActivity().getDataString());
        launcher.newIntent(push(13));
        // Type 13 must return the home pager to page 0 and scroll the pick list back to its top.
        assertEquals(0, home.getViewPager().getCurrentItem());
        Await.until(() -> first(pick()) == 0);
    }

    private static Intent push(int type) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl("http://m.guide.example/x");
        // The push type and URL travel in an IntentDataBean under the intentBean extra, with
        // INTENT_FROM_TYPE set to push.
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void serverStoppedThenRetry() throws Exception {
        Await.serverStopped(true);
        try {
            start();
            Await.until(() -> home.getErrorReloadPanel().isShown());
            // retry, then 咚咚抢 at once: the failed answers come after the home's view is gone
            home.getErrorReloadPanel().findViewById(R.id.ah).performClick();
            ViewPager tabs = launcher.get().findViewById(R.id.index_pager);
            tabs.setCurrentItem(2, false);
            // Half a second of real time passes before the looper runs, so the queued answers are
            // handled after the switch to page 2.
            Thread.sleep(500);
            // a crash on the main looper would only be printed
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
                // Any uncaught exception while idling becomes an AssertionError. The handler is
                // cleared in finally so it cannot affect later code.
                throw new AssertionError(e);
            });
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                Thread.currentThread().setUncaughtExceptionHandler(null);
            }
            tabs.setCurrentItem(0, false);
            Await.until(() -> home.getErrorReloadPanel().isShown());
            // A type-13 push while the server is stopped must not break the error state.
            launcher.newIntent(push(13));
        } finally {
            Await.serverStopped(false);
        }
        // Once the server is back, clicking ah in the error panel must load the home, hide the
        // panel and show the drag float view.
        home.getErrorReloadPanel().findViewById(R.id.ah).performClick();
        awaitHome();
        assertEquals(View.GONE, home.getErrorReloadPanel().getVisibility());
        Await.until(() -> home.getDragFloatView().isShown());
    }

    private static View in(RecyclerView list, int id) {
        // Searches the whole window by id, because the order bar and panels are not children of
        // the list itself.
        return list.getRootView().findViewById(id);
    }

    // The goods-list page outside the home, as 9块9 and search host it.
    private static RecyclerView show(String key, String value) {
        HashMap<String, String> query = new HashMap<>();
        query.put(key, value);
        // commitNow attaches the fragment synchronously, so getRecyclerView() has a value when
        // show returns.
        IndexGoodsListFragment page = IndexGoodsListFragment.newInstance("tag", query);
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getRecyclerView();
    }

    @Test
    public void goodsListPagesInChosenOrder() throws Exception {
        RecyclerView list = show("max_price", "50");
        Await.until(() -> goods(list).size() == 20);
        ((ViewGroup) in(list, R.id.home_list_order)).getChildAt(2).performClick();
        // The first page must reload in the chosen order with 20 goods.
        Await.until(() -> goods(list).get(0).getPrice() == 1.9 && goods(list).size() == 20);
        // Scrolling to the last row loads the next page, for 35 goods in total.
        list.scrollToPosition(19);
        Await.until(() -> goods(list).size() == 35);
        // Prices must never decrease across both pages, so the second page keeps the chosen order.
        for (int i = 1; i < 35; i++) {
            assertTrue(goods(list).get(i - 1).getPrice() <= goods(list).get(i).getPrice());
        }
    }

    @Test
    public void goodsListEmptyPanelAndRetry() throws Exception {
        RecyclerView none = show("keyword", "不存在");
        Await.until(() -> in(none, R.id.home_list_empty).isShown());
        Await.serverStopped(true);
        RecyclerView list;
        try {
            list = show("cid", "2");
            // list is assigned inside the try, and the wait requires ah to be shown while the
            // server is stopped.
            Await.until(() -> in(list, R.id.ah).isShown());
        } finally {
            Await.serverStopped(false);
        }
        in(list, R.id.ah).performClick();
        // After the click, the list must hold six goods with ah hidden, and the empty panel must
        // stay hidden.
        Await.until(() -> goods(list).size() == 6 && !in(list, R.id.ah).isShown());
        assertTrue(!in(list, R.id.home_list_empty).isShown());
    }
}
