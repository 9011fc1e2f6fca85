/*
 * Robolectric tests of GoodsSearchProActivity's search page: suggestions while typing, searches
 * started from tags, typed text and the keyboard, the history order and its survival across new
 * activities, and blank input. open starts the activity with a Goods_Search_Hot_New extra and
 * waits until the R.id.di and R.id.dg flows hold 5 and 6 tags. tags reads a flow's labels in child
 * order, and resultKeyword reads the keyword from the shown results fragment; the tests check the
 * screen through these helpers.
 */
package com.elronix.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;

import lib.adapter.GoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private GoodsSearchProActivity open() throws Exception {
        Goods_Search_Hot_New from = new Goods_Search_Hot_New();
        from.setName("衬衫");
        from.setDescribe("衬衫");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", from);
        final GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both flows must be filled before returning, because the tests click their
                // children by index.
                return tags(activity, R.id.di).size() == 5 && tags(activity, R.id.dg).size() == 6;
            }
        });
        return activity;
    }

    private static List<String> tags(GoodsSearchProActivity activity, int id) {
        ViewGroup flow = activity.findViewById(id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Assumes every child of the flow is a TextView.
            names.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** The keyword the shown results page lists, null when none shows. */
    private static String resultKeyword(GoodsSearchProActivity activity) {
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.search_result_frame);
        // A fragment left in the frame while the frame is hidden counts as no results.
        if (result == null || activity.findViewById(R.id.search_result_frame).getVisibility() != View.VISIBLE) {
            return null;
        }
        assertEquals("search", result.getArguments().getString("tag"));
        // The query is read as a HashMap holding a keyword entry; another map type or a missing
        // entry throws instead of returning null.
        return ((HashMap<?, ?>) result.getArguments().getSerializable("query")).get("keyword").toString();
    }

    @Test
    public void typingSuggestsAndSearchingListsAndRemembersTheWord() throws Exception {
        final GoodsSearchProActivity activity = open();
        EditText input = activity.findViewById(R.id.cr);
        // The hint shows the extra's text. With nothing stored yet, R.id.mx is GONE; it turns
        // VISIBLE once a word is stored and GONE again after clearing.
        assertEquals("衬衫", input.getHint().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.mx).getVisibility());

        input.setText("衬");
        final ListView suggestions = activity.findViewById(R.id.rh);
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.kt).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(2, suggestions.getAdapter().getCount());
        assertEquals("雪纺衬衫", suggestions.getAdapter().getItem(0));

        shadowOf(suggestions).performItemClick(0);
        // Waits half a second of real time, then runs whatever the main looper has queued, before
        // the results are read.
        Thread.sleep(500);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("雪纺衬衫", resultKeyword(activity));
        assertEquals("雪纺衬衫", ((TextView) activity.findViewById(R.id.a1j)).getText().toString());
        assertEquals("the text's late suggestions stay hidden", View.GONE, activity.findViewById(R.id.kt).getVisibility());

        // A second activity built in the same test already lists the word, so the history outlives
        // the activity that stored it.
        GoodsSearchProActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.mx).getVisibility());
        assertEquals("[雪纺衬衫]", tags(again, R.id.dh).toString());
    }

    @Test
    public void historyIsNewestFirstARepeatMovesUpAndClearingEmptiesIt() throws Exception {
        GoodsSearchProActivity activity = open();
        ViewGroup hot = activity.findViewById(R.id.di);
        hot.getChildAt(0).performClick();
        EditText input = activity.findViewById(R.id.cr);
        input.setText("面膜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((ViewGroup) activity.findViewById(R.id.dg)).getChildAt(0).performClick();
        // Trace: the first hot tag, then the typed 面膜, then the first R.id.dg tag, read newest
        // first; so the hot tag was 衬衫 and the R.id.dg tag was 裙.
        assertEquals("[裙, 面膜, 衬衫]", tags(activity, R.id.dh).toString());

        ((ViewGroup) activity.findViewById(R.id.dh)).getChildAt(2).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("衬衫", resultKeyword(activity));
        // Searching the oldest entry again moves it to the front without a second copy: [裙, 面膜,
        // 衬衫] becomes [衬衫, 裙, 面膜], and a fresh activity reads the same.
        assertEquals("[衬衫, 裙, 面膜]", tags(activity, R.id.dh).toString());
        assertEquals("[衬衫, 裙, 面膜]", tags(open(), R.id.dh).toString());

        activity.findViewById(R.id.lh).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mx).getVisibility());
        assertEquals(0, tags(open(), R.id.dh).size());
    }

    @Test
    public void aWordOfAct1ListsItsGoodsAtOnce() throws Exception {
        Goods_Search_Hot_New from = new Goods_Search_Hot_New();
        from.setName("面膜");
        // With act set to 1, the activity searches the word at once, with no click.
        from.setAct(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", from);
        final GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = activity.findViewById(R.id.home_list);
                // The list may not exist or have an adapter until the results fragment is
                // inflated, hence the null checks.
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals("面膜", resultKeyword(activity));
        RecyclerView list = activity.findViewById(R.id.home_list);
        assertEquals("保湿面膜", ((GoodsAdapter) list.getAdapter()).getData().get(0).getTitle());
    }

    @Test
    public void anEmptyInputSearchesNothing() throws Exception {
        GoodsSearchProActivity activity = open();
        EditText input = activity.findViewById(R.id.cr);
        input.setText("   ");
        activity.findViewById(R.id.pk).performClick();
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(activity.getMainLooper()).idle();
        // Neither whitespace-only text with the R.id.pk click nor empty text with the keyboard
        // action opens results or stores a word.
        assertNull(resultKeyword(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.mx).getVisibility());
    }
}
