/*
 * Drives IndexActivity under Robolectric: reads the tab bar's titles, checks which tab starts
 * selected, and sends key events to see which layer handles them. The back tests expect a key to
 * reach the shown tab's handler first, which may keep it, and only then the activity, which
 * finishes.
 */
package com.elronix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: its tab bar, and keys going to the shown tab's handler before the activity. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startsOnHomeWithSixTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.index_tab_bar);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each title is followed by a space, which is why the expected string ends with one.
            titles.append(((TextView) bar.getChildAt(i)).getText()).append(' ');
        }
        assertEquals("首页 9块9 咚咚抢 超级分类 我的收藏 小编说 ", titles.toString());
        assertTrue(bar.getChildAt(0).isSelected());
    }

    @Test
    public void backClosesTheHomeMenuFirstThenLeaves() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Clicking qs is expected to show kx, and back is then taken by the home tab without
        // finishing the activity.
        activity.findViewById(R.id.qs).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.kx).getVisibility());
        press(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(activity.isFinishing());

        // Hiding kx directly returns the home tab to its plain state, so the next back reaches the
        // activity.
        activity.findViewById(R.id.kx).setVisibility(View.GONE);
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNineTabKeepsOtherKeysAndLeavesBackToTheActivity() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // A true result means the volume key was handled while the second tab is shown.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    private static void press(IndexActivity activity, int keyCode) {
        // Both halves are sent because the activity acts on back at key-up, after it tracked the
        // down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
