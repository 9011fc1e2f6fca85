// Stand-in for SwipeToLoadLayout (served by no registry here): a FrameLayout around one scrolling
// child. A downward drag, while the child is at its top and refresh is enabled, starts a refresh
// and calls the listener; setRefreshing(false) ends it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** true starts a refresh (when enabled) and calls the listener; false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh && (!refreshEnabled || refreshing)) {
            return;
        }
        refreshing = refresh;
        if (refresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4
                        && (target == null || !target.canScrollVertically(-1))) {
                    setRefreshing(true);
                }
                break;
            default:
                break;
        }
        // Always false, so this stub never takes a drag from its child, unlike the library, which
        // intercepts the pull to move its header.
        return false;
    }
}
