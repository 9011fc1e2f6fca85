/*
 * Robolectric tests that drive the favourites tab of IndexActivity: signing in from it, the check,
 * select-all and delete rules, and the error panel when the server is stopped. openTab builds a
 * fresh activity, clicks the tab labelled 我的收藏 and returns the fragment at that pager position. It
 * also stores the controller in launcher, which the later calls for started intents and
 * pause/resume use, so it must run first.
 */
package com.elronix.shoppingguide.page.index.favorite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.Await;
import com.elronix.shoppingguide.page.index.IndexActivity;
import com.elronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.elronix.shoppingguide.util.common.LoginUtil;

import java.util.TreeSet;
import java.util.concurrent.Callable;

import lib.adapter.GoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** favorite.json: 8 goods, 1006, 1017 and 1035 invalid. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private ActivityController<IndexActivity> launcher;

    private IndexCollectFragment openTab() {
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        ViewGroup bar = (ViewGroup) launcher.get().findViewById(R.id.index_tab_bar);
        int i = 0;
        // Relies on the bar holding a TextView child with exactly this label, since the scan has
        // no upper bound.
        while (!"我的收藏".equals(((TextView) bar.getChildAt(i)).getText().toString())) {
            i++;
        }
        bar.getChildAt(i).performClick();
        shadowOf(launcher.get().getMainLooper()).idle();
        ViewPager pager = (ViewPager) launcher.get().findViewById(R.id.index_pager);
        // Relies on the bar child's index equalling the pager position, and on getItem returning
        // the instance the pager shows.
        return (IndexCollectFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static void await(final TextView view, final String text) throws Exception {
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    private static String checked(GoodsAdapter a) {
        // The TreeSet sorts the ids and drops repeats, so 1009 checked before 1002 still reads
        // "[1002, 1009]".
        return new TreeSet<>(a.getChecked()).toString();
    }

    @Test
    public void signsInThenShowsFavourites() throws Exception {
        IndexCollectFragment tab = openTab();
        assertEquals(View.VISIBLE, tab.linear_not_login.getVisibility());
        // Opening the tab while logged out has already started the login screen; the button then
        // starts another intent for the same component.
        Intent login = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        tab.btn_to_login.performClick();
        assertEquals(login.getComponent(), shadowOf(launcher.get()).getNextStartedActivity().getComponent());

        final UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        screen.findViewById(R.id.collect_login_btn).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.collect_login_name)).setText("新用户");
        screen.findViewById(R.id.collect_login_btn).performClick();
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });

        // The counts are awaited only after pause and resume, so the tab is expected to reload on
        // resume, not at the moment login finishes.
        launcher.pause().resume();
        await(tab.tv_collect_all_num, "8");
        assertEquals("3", tab.tv_collect_invalid_num.getText().toString());
        assertEquals(View.GONE, tab.linear_not_login.getVisibility());
    }

    @Test
    public void checksAndDeletionLast() throws Exception {
        LoginUtil.saveUserId(RuntimeEnvironment.getApplication(), "checks");
        IndexCollectFragment tab = openTab();
        await(tab.tv_collect_all_num, "8");
        GoodsAdapter adapter = (GoodsAdapter) tab.recyclerGoodsList.getAdapter();
        tab.linear_collect_manage.performClick();
        shadowOf(launcher.get().getMainLooper()).idle();
        tab.recyclerGoodsList.getChildAt(0).findViewById(R.id.collect_goods_check).performClick();
        assertEquals("[1002]", checked(adapter));
        // All 8 includes the 3 invalid goods, so the invalid box turns on as well.
        tab.checkbox_collect_all.performClick();
        assertEquals(8, adapter.getChecked().size());
        assertTrue(tab.checkbox_collect_invalid.isChecked());
        tab.checkbox_collect_invalid.performClick();
        // Unchecking invalid leaves the 5 valid ids, and with 5 of 8 checked, select-all turns
        // off.
        assertEquals("[1002, 1009, 1013, 1020, 1027]", checked(adapter));
        assertFalse(tab.checkbox_collect_all.isChecked());
        // Trace: select-all from off checks all 8, the second click clears them to 0, then the
        // invalid box checks just the 3 invalid goods.
        tab.checkbox_collect_all.performClick();
        tab.checkbox_collect_all.performClick();
        tab.checkbox_collect_invalid.performClick();
        assertEquals("[1006, 1017, 1035]", checked(adapter));

        tab.linear_collect_delete.performClick();
        await(tab.tv_collect_all_num, "5");
        // A fresh activity still shows 5 and 0 invalid, so the deletion outlived the fragment that
        // made it.
        tab = openTab();
        await(tab.tv_collect_all_num, "5");
        assertEquals("0", tab.tv_collect_invalid_num.getText().toString());
    }

    @Test
    public void serverStoppedShowsErrorThenReloads() throws Exception {
        LoginUtil.saveUserId(RuntimeEnvironment.getApplication(), "errors");
        // Final and declared outside the try, so both the anonymous condition and the code after
        // finally can read it.
        final IndexCollectFragment tab;
        Await.serverStopped(true);
        try {
            tab = openTab();
            Await.until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return tab.linearErrorReload.getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            // Restarting in finally keeps the server up for later tests even if the wait fails.
            Await.serverStopped(false);
        }
        tab.btnErrorReload.performClick();
        await(tab.tv_collect_all_num, "8");
        assertEquals(View.GONE, tab.linearErrorReload.getVisibility());
        // Blanking the count means the next wait can pass only after the refresh has written the
        // count again.
        tab.tv_collect_all_num.setText("");
        tab.mSwipeToLoadLayout.setRefreshing(true);
        await(tab.tv_collect_all_num, "8");
        assertFalse(tab.mSwipeToLoadLayout.isRefreshing());
    }
}
