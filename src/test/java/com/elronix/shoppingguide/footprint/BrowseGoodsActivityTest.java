/*
 * Checks the footprint feature end to end against the live goods API. open() puts a GoodsAdapter
 * in a bare host activity, taps chosen rows and verifies that each tap starts an ACTION_VIEW
 * intent for that goods' URL. Freshly built BrowseGoodsActivity instances must then list those
 * goods newest first. layout() forces a fixed-size measure and layout so RecyclerView children
 * exist, rows() reads the titles on screen in order, and titles() builds the expected list from
 * the beans. Each test relies on Robolectric's fresh application state, so the history starts
 * empty.
 */
package com.elronix.shoppingguide.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lib.adapter.GoodsAdapter;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsActivityTest {

    /** From an empty start, goods opened from a list show newest first, also after a restart. */
    @Test
    public void openedGoodsShowNewestFirst() throws Exception {
        // setup() runs create, start and resume. With no history yet, the empty view must be
        // visible and no rows drawn.
        BrowseGoodsActivity first = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.footprint_empty).getVisibility());
        assertEquals(0, rows(first).size());
        // Rows are tapped in the order 0, 1, 2, so goods 2 is the newest entry.
        List<NormGoodsBean> g = open(0, 1, 2);

        // A second, separate activity instance must read the same history, so the entries outlive
        // the first activity.
        BrowseGoodsActivity again = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.footprint_empty).getVisibility());
        // Newest first reverses the tap order: taps 0, 1, 2 give titles 2, 1, 0.
        assertEquals(titles(g.get(2), g.get(1), g.get(0)), rows(again));
    }

    /** A repeat moves to the top, also one opened from the history list itself; back closes. */
    @Test
    public void repeatMovesToTop() throws Exception {
        // Taps 0, 1, 2 and then 0 again. The repeat must move goods 0 to the top rather than add a
        // fourth row, which gives 0, 2, 1.
        List<NormGoodsBean> g = open(0, 1, 2, 0);
        ActivityController<BrowseGoodsActivity> history = Robolectric.buildActivity(BrowseGoodsActivity.class).setup();
        assertEquals(titles(g.get(0), g.get(2), g.get(1)), rows(history.get()));

        // Row 2 of the history is goods 1, the oldest entry. Tapping it from the history list
        // itself should lift it to the top.
        layout((RecyclerView) history.get().findViewById(R.id.footprint_list)).getChildAt(2).performClick();
        // The new order is only checked after a pause and resume, so the activity is expected to
        // re-read the history when it resumes; expected order becomes 1, 0, 2.
        history.pause().resume();
        assertEquals(titles(g.get(1), g.get(0), g.get(2)), rows(history.get()));

        history.get().findViewById(R.id.footprint_back).performClick();
        assertTrue(history.get().isFinishing());
    }

    /** Taps rows of a list from goods/list; each opens the goods' link. */
    private static List<NormGoodsBean> open(int... rows) throws Exception {
        // A plain Activity hosts the list so that shadowOf(host) records the intents the adapter
        // starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        GoodsAdapter adapter = new GoodsAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        // size=3 asks for three goods, so only rows 0 to 2 exist. A larger row index would make
        // getChildAt return null.
        adapter.setData(goodsList("cid=3&sort=2&size=3"));
        for (int i : rows) {
            // Row i matches data index i only while the list is unscrolled and every row fits in
            // the 1600px layout.
            layout(list).getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass checks the
            // intent from its own tap.
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(adapter.getData().get(i).getUrl(), opened.getDataString());
        }
        // The data is returned in list order, so callers index it with the same row numbers they
        // passed in.
        return adapter.getData();
    }

    private static List<NormGoodsBean> goodsList(String query) throws Exception {
        // The r parameter is URL-encoded. The base address comes from the api.base system
        // property, which must be set or the URL string starts with "null".
        URL url = new URL(System.getProperty("api.base") + "api?r=goods%2Flist&" + query);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            // The response is read as an object whose data.list array is mapped to NormGoodsBean.
            // The anonymous TypeToken supplies the generic List type that Gson needs.
            return new Gson().fromJson(new JsonParser().parse(in).getAsJsonObject()
                    .getAsJsonObject("data").get("list"), new TypeToken<List<NormGoodsBean>>() {
            }.getType());
        }
    }

    private static RecyclerView layout(RecyclerView list) {
        // Idling the main looper runs posted adapter updates first. The exact 480x1600 measure and
        // layout then make RecyclerView create its child views, which stay absent without it.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Only laid-out children are read, so rows below the 1600px window would not appear in the
     * result.
     */
    private static List<String> rows(BrowseGoodsActivity activity) {
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.footprint_list));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> titles(NormGoodsBean... goods) {
        List<String> titles = new ArrayList<>();
        for (NormGoodsBean g : goods) titles.add(g.getTitle());
        return titles;
    }
}
