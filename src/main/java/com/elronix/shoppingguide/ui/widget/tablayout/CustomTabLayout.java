/*
 * Holds one horizontal LinearLayout of text tabs inside a horizontal scroll view. setViewPager
 * moves the page-change listener to the new pager and rebuilds the tabs. A tap on a tab moves the
 * pager, and the pager's onPageSelected calls select, which marks that tab and scrolls to it.
 * select restyles every tab, so only one is ever marked.
 */
package com.elronix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.util.common.DensityUtils;

/**
 * A scrolling strip of tabs over a ViewPager: one tab per page title, a tap shows that page, and
 * the shown page's tab is marked and scrolled into view (scrollOffset px from the left).
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Both sizes default to 14 sp, so selected tabs differ in size only after setTextSizes is
     * called; new values apply at the next select.
     */
    private float selectedTextSize = 14, normalTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
    }

    public void setScrollOffset(int offsetPx) {
        scrollOffset = offsetPx;
    }

    public void setViewPager(ViewPager pager) {
        // Removing the old listener keeps a previous pager from still moving these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Builds the tabs anew from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        strip.removeAllViews();
        // viewPager must be set before this runs; a pager without an adapter gives an empty strip.
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = DensityUtils.dp2px(10);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls smoothly to the tapped page; the resulting onPageSelected does the
                    // marking.
                    viewPager.setCurrentItem(position, true);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // On a fresh build the tabs have not been laid out yet, so their left edges still read 0
        // and the scroll goes to 0.
        select(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public TextView getTabAt(int position) {
        // Returns null for an index past the last tab, as getChildAt does.
        return (TextView) strip.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(getResources().getColor(selected ? R.color.bl : R.color.aj));
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // The tab's left edge ends up scrollOffset px from the view's left edge, clamped at 0:
            // left 500 with offset 100 scrolls to 400, while left 50 scrolls to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
