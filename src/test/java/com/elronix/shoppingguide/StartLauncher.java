/*
 * Opens IndexActivity and gives it about two seconds of real time while running the main looper,
 * so that replies from background threads can land. Then prints every visible, non-empty text in
 * the window.
 */
package com.elronix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elronix.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command runs it (-Dtest=StartLauncher) to open the launcher
 * under Robolectric against the API server and print what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            // The sleep lets background work finish, and the idle runs whatever it posted to the
            // main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("=== launcher screen ===\n" + screen);
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            // Returning here skips the whole subtree of a hidden view, so text inside a gone
            // container is never printed.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The selected mark shows which tab or item is currently chosen.
            out.append(((TextView) view).getText()).append(view.isSelected() ? " [selected]" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
