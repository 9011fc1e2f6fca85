/*
 * Converts the spacing to pixels once at construction and gives every item, the last one included,
 * that many pixels below it and no other offset.
 */
package com.elronix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elronix.shoppingguide.util.common.DensityUtils;

/** Leaves space dp below each item of a list. The type code names the list it serves. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        // For example, 8 dp at density 3 gives 24 px.
        this.spacePx = DensityUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacePx;
    }
}
