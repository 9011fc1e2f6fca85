/*
 * Builds three equal-width text tabs whose index is the sort code, colors the chosen one and
 * reports taps to a single listener.
 */
package com.elronix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;

/** The order bar of a goods list: 默认, 销量, 价格 (the API's sort 0, 1, 2). */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderListener {
        void onOrder(int sort);
    }

    private OnOrderListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = {"默认", "销量", "价格"};
        for (int i = 0; i < names.length; i++) {
            // The loop index is copied so that each click handler keeps its own sort value.
            final int sort = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap recolors and notifies even when that sort is already chosen.
                    select(sort);
                    if (listener != null) {
                        listener.onOrder(sort);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar into equal thirds.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setOnOrderListener(OnOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Colors the tab at index sort with bl and every other tab with aj; a value outside 0 to 2
     * leaves every tab in aj, and this method never calls the listener.
     */
    public void select(int sort) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == sort ? R.color.bl : R.color.aj));
        }
    }
}
