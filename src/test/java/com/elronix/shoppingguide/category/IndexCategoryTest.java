/*
 * Opens the 超级分类 tab of IndexActivity and checks its category screen: a tab strip over a pager
 * whose pages are lists, with each row read as its view type and text. The first test follows tabs
 * and pager in both directions, row clicks that start activities, and the search entry points,
 * including the search bar's word taken from IndexHomeData.hotSearchList. The second test starts
 * with no server so the error view shows, then serves a fixed reply from a local server and
 * reloads, checking categories that lack a name or a banner.
 */
package com.elronix.shoppingguide.category;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.page.index.IndexActivity;
import com.elronix.shoppingguide.page.index.home.presenter.IndexHomeData;
import com.elronix.shoppingguide.page.search.GoodsSearchProActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryTest {
    IndexActivity activity;
    View root;
    RecyclerView page;

    @Test
    public void tabsPagesInStepAndSearches() throws Exception {
        open();
        // Polls until the strip holds six tabs built from the server's reply.
        Await.until(() -> tabs().getChildCount() == 6);
        assertEquals("女装", text(tabs().getChildAt(0)));
        // The expected rows are type 4 with the category name, then type 2 with no text, then type
        // 1 rows with sub class names.
        assertEquals(asList("4:女装", "2:", "1:连衣裙"), items(0).subList(0, 3));
        page.getChildAt(1).performClick();
        // Each getNextStartedActivity call takes one started intent off the queue, so the checks
        // must follow the click order.
        assertEquals("http://m.guide.example/c/1", shadowOf(activity).getNextStartedActivity().getDataString());
        tabs().getChildAt(5).performClick();
        ViewPager pager = root.findViewById(R.id.a38);
        assertEquals(5, pager.getCurrentItem());
        assertEquals(asList("4:数码", "1:数据线"), items(5).subList(0, 2));
        pager.setCurrentItem(2);
        // Checks the pager-to-strip direction: moving the pager marks tab 2.
        assertTrue(tabs().getChildAt(2).isSelected());
        items(2);
        page.getChildAt(1).performClick();
        assertEquals("http://m.guide.example/c/3", shadowOf(activity).getNextStartedActivity().getDataString());
        page.getChildAt(2).performClick();
        Goods_Search_Hot_New w = searched();
        assertEquals(asList("坚果", "坚果", 1), asList(w.getName(), w.getDescribe(), w.getAct()));
        // bar: last hot word of assign 1, else 搜索
        // (server stopped, so the home's hot words don't replace these)
        List<Goods_Search_Hot_New> hot = IndexHomeData.hotSearchList;
        Await.serverStopped(true);
        try {
            for (int a : new int[]{0, 1}) {
                hot.clear();
                // Two words are added so that the expected 丙 shows the last one is used, not the
                // first.
                for (String name : new String[]{"乙", "丙"}) {
                    hot.add(w = new Goods_Search_Hot_New());
                    w.setName(name);
                    w.setAssign(a);
                }
                open();
                root.findViewById(R.id.qj).performClick();
                assertEquals(a == 0 ? "搜索" : "丙", searched().getName());
            }
        } finally {
            Await.serverStopped(false);
        }
        // Cleared again because the list is static and would otherwise carry over into other
        // tests.
        hot.clear();
    }

    @Test
    public void errorReloadsNoNameOrBanner() throws Exception {
        byte[] body = ("{\"data\":[{\"banner\":\"b\",\"sub_class\":[{\"name\":\"x\"}]},"
                + "{\"name\":\"N\",\"sub_class\":[]}]}").getBytes();
        // Port 0 takes any free port, and the handler answers every path with the same body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A length of 0 makes the server send the body chunked, so its size needs no header.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Await.serverStopped(true);
        try {
            open();
            // ly being shown is the sign that the first load failed.
            Await.until(() -> root.findViewById(R.id.ly).isShown());
            // Set directly rather than through serverStopped(false), so the saved value stays for
            // the finally block to restore.
            System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            root.findViewById(R.id.ah).performClick();
            Await.until(() -> tabs().getChildCount() == 2);
        } finally {
            Await.serverStopped(false);
            server.stop(0);
        }
        // An entry with a banner but no name gives a type 2 row followed by its sub class rows; an
        // entry with a name and no sub classes gives a lone type 4 row.
        assertEquals(asList("2:", "1:x"), items(0));
        tabs().getChildAt(1).performClick();
        assertEquals(asList("4:N"), items(1));
    }

    private void open() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.index_tab_bar);
        int i = 0;
        // Finds the tab by its title, so a reordered bar does not break the test.
        while (!text(bar.getChildAt(i)).equals("超级分类")) {
            i++;
        }
        bar.getChildAt(i).performClick();
        // root is the view of the fragment the pager adapter returns for that tab's index.
        root = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.index_pager)).getAdapter())
                .getItem(i).getView();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private ViewGroup tabs() {
        // The first child of vi is taken to be the container of the tab views.
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.vi)).getChildAt(0);
    }

    private List<String> items(int i) {
        ViewPager pager = root.findViewById(R.id.a38);
        // instantiateItem yields the fragment for page i, whose view is the list itself; the list
        // is kept in page for later clicks.
        page = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
        // 1 << 30 is the EXACTLY mode bit of a measure spec, so the list is measured at exactly
        // 480 by 1600 and then laid out, which creates its row views without a real frame.
        page.measure(480 | 1 << 30, 1600 | 1 << 30);
        page.layout(0, 0, 480, 1600);
        List<String> items = new ArrayList<>();
        for (int k = 0; k < page.getChildCount(); k++) {
            // Child index k is used as the adapter position, which matches only while the list is
            // scrolled to its top.
            items.add(page.getAdapter().getItemViewType(k) + ":" + text(page.getChildAt(k)));
        }
        return items;
    }

    private Goods_Search_Hot_New searched() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class, shadowOf(started).getIntentClass());
        // The search target's data arrives as a serializable extra under this key.
        return (Goods_Search_Hot_New) started.getSerializableExtra("intent_search_data_from");
    }
}
