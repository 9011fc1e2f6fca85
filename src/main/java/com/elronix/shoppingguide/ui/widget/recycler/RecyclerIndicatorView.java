/*
 * Lists the pager's page titles horizontally, reading both the count and the titles straight from
 * the pager's adapter. The current field picks the marked title; setCurrentItem updates it,
 * rebinds every row and scrolls the strip to that title. Taps move the pager, and the pager's
 * page-change callback calls setCurrentItem, so the strip and the pager stay in step whichever one
 * moves first.
 */
package com.elronix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;

/** A horizontal strip of a pager's page titles: the shown page's is marked, a tap shows its page. */
public class RecyclerIndicatorView extends RecyclerView {

    private ViewPager viewPager;
    private int current;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView title = new TextView(parent.getContext());
                // This padding is in pixels, not dp.
                title.setPadding(40, 20, 40, 0);
                return new ViewHolder(title) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView title = (TextView) holder.itemView;
                title.setText(viewPager.getAdapter().getPageTitle(position));
                // Rows are reused, so the selected state and the color are set on every bind, not
                // only for the marked row.
                title.setSelected(position == current);
                title.setTextColor(getResources().getColor(position == current ? R.color.bl : R.color.aj));
                title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so a row that has been rebound to
                        // another page still opens the right one.
                        viewPager.setCurrentItem(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Zero until setViewPager runs; after that, the pager must hold an adapter,
                // because it is read on every call.
                return viewPager == null ? 0 : viewPager.getAdapter().getCount();
            }
        });
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        // Marks the pager's page at hookup time, since onPageSelected fires only on later changes.
        setCurrentItem(pager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        current = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }
}
