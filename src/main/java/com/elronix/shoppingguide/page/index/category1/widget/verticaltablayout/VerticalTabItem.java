/*
 * A centred text tab whose colours follow its selected state: every setSelected call, the
 * constructor's included, sets text and background from that state.
 */
package com.elronix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;

/** One tab of a VerticalTabLayout: its title, white and red when selected. */
public class VerticalTabItem extends TextView {

    public VerticalTabItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Goes through the override, so a new tab starts with the unselected colours.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(getResources().getColor(selected ? R.color.bl : R.color.aj));
        setBackgroundColor(selected ? 0xFFFFFFFF : getResources().getColor(R.color.eq));
    }
}
