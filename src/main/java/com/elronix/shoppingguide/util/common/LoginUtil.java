/*
 * Stores the user id in a private preferences file named login; an empty or missing id counts as
 * signed out, because the read falls back to an empty string.
 */
package com.elronix.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Keeps the signed-in user's id on the device. */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("user_id", "");
    }

    public static void saveUserId(Context context, String userId) {
        // apply updates the in-memory value at once and writes the file in the background.
        prefs(context).edit().putString("user_id", userId).apply();
    }
}
