/*
 * Moves itself by the finger's travel once a drag passes the touch slop; shorter gestures stay
 * with the children.
 */
package com.elronix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A frame the finger can drag around its parent; a tap still reaches its children. */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY, downX, downY;
    private final int touchSlop;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view moves under the finger, which would
            // shift its local coordinates.
            downX = lastX = event.getRawX();
            downY = lastY = event.getRawY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The first move after a takeover still measures from the down point, so the frame
            // jumps by the whole travel so far.
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
