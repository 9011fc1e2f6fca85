/*
 * Shows a clear drawable on the right while there is text and empties the field when a tap lands
 * in that area.
 */
package com.elronix.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app996496.R;

/** An input with a clear control at its right end, shown while it holds text; a tap on it empties the input. */
public class CleanableEditText extends EditText {

    private Drawable clear;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, R.drawable.search_clear);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // onTextChanged can run from the EditText constructor, before the field is assigned, and
        // the null check covers that call.
        if (clear != null) {
            // All four compound drawables are set on each change, so the other three sides are
            // always null here.
            setCompoundDrawables(null, null, text.length() > 0 ? clear : null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
