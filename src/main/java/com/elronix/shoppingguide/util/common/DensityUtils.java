/*
 * Converts dp to pixels with the system display density, so no context is needed.
 */
package com.elronix.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtils {

    /** dp to pixels at the screen's density, rounded. */
    public static int dp2px(double dp) {
        // For example, 10 dp at density 2.75 gives 27.5, and adding 0.5 before truncating gives
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
