/*
 * Uses one private preferences file with a single key that holds the whole list as a JSON array.
 * load parses that array, and open rewrites it with the opened goods in front, then starts a view
 * intent for the goods' URL.
 */
package com.elronix.shoppingguide.page.footprint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.elronix.shoppingguide.model.NormGoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The goods the user has opened, newest first, kept in SharedPreferences as JSON. */
public class BrowseHistory {

    private static final String PREFS = "browse_history";
    private static final String KEY = "goods";

    public static List<NormGoodsBean> load(Context context) {
        String json = prefs(context).getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
    }

    /** Records the goods (a repeat moves to the top) and opens its link. */
    public static void open(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> list = load(context);
        // Every earlier entry with the same id is removed, so each goods appears once; removing
        // through the iterator avoids a ConcurrentModificationException. Example: [B, A, C]
        // becomes [A, B, C] when A is opened.
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // apply writes to disk in the background, but a later load already sees the new list.
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goods.getUrl())));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
