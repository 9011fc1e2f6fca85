/*
 * Declines to intercept a drag whose horizontal travel passes the touch slop and exceeds its
 * vertical travel; all other touches take the normal RecyclerView path.
 */
package com.elronix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A RecyclerView that leaves mostly sideways drags to its parent (a pager). */
public class BetterRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX, downY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - downX), dy = Math.abs(e.getY() - downY);
            // With slop 16, dx 30 and dy 10 returns false, while dx 30 and dy 40 goes on to the
            // list.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        // DOWN still reaches super, so the list's own drag tracking starts as usual.
        return super.onInterceptTouchEvent(e);
    }
}
