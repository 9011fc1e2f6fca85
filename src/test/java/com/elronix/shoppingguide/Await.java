/*
 * Test helpers: until polls a condition while running the main looper, and serverStopped swaps the
 * api.base system property.
 */
package com.elronix.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Rx results arrive on the main looper: wait for the io thread, idling the looper meanwhile. */
public final class Await {

    private Await() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets results posted since the last pass run before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Fails the test once 10 seconds pass without the condition holding.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Points the app at a closed port, as if the server were stopped; false restores it. */
    public static void serverStopped(boolean stopped) {
        if (stopped) {
            // The current value is saved so that the matching false call can put it back; calls
            // must pair up, since a second true call would save the closed address over it.
            System.setProperty("api.base.saved", System.getProperty("api.base", ""));
            System.setProperty("api.base", "http://127.0.0.1:1/");
        } else {
            System.setProperty("api.base", System.getProperty("api.base.saved", ""));
        }
    }
}
