/*
 * newInstance stores a CategoryLevel2Base page in the fragment's arguments, and onCreateView reads
 * it back to build a three-column grid RecyclerView in code. The adapter uses each item's
 * item_type as its view type. The span lookup and the view creation both branch on that type, so a
 * new type needs handling in both. Binding sets the text and the tap actions, and sub-class taps
 * go to search, which hands a search word to GoodsSearchProActivity.
 */
package com.elronix.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.elronix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.elronix.shoppingguide.page.search.GoodsSearchProActivity;
import com.elronix.shoppingguide.util.common.DensityUtils;

import java.util.List;

/**
 * A category's page: its items in the order given, the title (4) and banner (2) across the
 * width, the sub-classes (1) three to a row. A sub-class tap searches goods for its name; a
 * banner of jump_type 1 opens its jump_value, a link.
 */
public class CategoryLevel2Fg extends Fragment {

    public static CategoryLevel2Fg newInstance(CategoryLevel2Base page) {
        Bundle args = new Bundle();
        // The page is kept in the arguments rather than in a field, so it is still there when the
        // system recreates the fragment.
        args.putSerializable("page", page);
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<CategoryLevel2> items =
                ((CategoryLevel2Base) getArguments().getSerializable("page")).getCategoryLevel2();
        RecyclerView list = new RecyclerView(inflater.getContext());
        GridLayoutManager layout = new GridLayoutManager(inflater.getContext(), 3);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Sub-classes take one of the three spans, and everything else takes all three.
                // Example: a title, a banner and four sub-classes give rows of 1, 1, 3 and 1
                // items.
                return items.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Using item_type as the view type means a recycled view is reused only for an
                // item of the same type, so the styling set at creation still fits.
                return items.get(position).getItem_type();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // dp2px converts dp to pixels, and every row gets 10 dp of padding.
                int pad = DensityUtils.dp2px(10);
                view.setPadding(pad, pad, pad, pad);
                if (viewType == 4) {
                    view.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (viewType == 2) {
                    // Banners are a fixed 90 dp tall with a plain colour background.
                    view.setHeight(DensityUtils.dp2px(90));
                    view.setBackgroundColor(0xFFFFE4E8);
                } else {
                    // Any other type gets a 48 dp grey circle above its centred text as its icon.
                    GradientDrawable icon = new GradientDrawable();
                    icon.setShape(GradientDrawable.OVAL);
                    icon.setColor(0xFFF2F2F2);
                    icon.setSize(DensityUtils.dp2px(48), DensityUtils.dp2px(48));
                    view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                    view.setGravity(Gravity.CENTER);
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 item = items.get(position);
                TextView view = (TextView) holder.itemView;
                // Banners get no text; titles and sub-classes show their title.
                if (item.getItem_type() != 2) {
                    view.setText(item.getTitle());
                }
                // Only sub-classes and banners with jump_type 1 get a tap action; titles and other
                // banners have none.
                if (item.getItem_type() == 1) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            search(item.getTitle());
                        }
                    });
                } else if (item.getItem_type() == 2 && item.getJump_type() == 1) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // jump_value is parsed as a URI and opened with ACTION_VIEW, so some
                            // app must handle it, or startActivity throws
                            // ActivityNotFoundException.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getJump_value())));
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return list;
    }

    private void search(String name) {
        // The sub-class name fills both name and describe, and act is 1; the word goes to
        // GoodsSearchProActivity as a Serializable extra under "intent_search_data_from".
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(name);
        word.setDescribe(name);
        word.setAct(1);
        Intent intent = new Intent(getActivity(), GoodsSearchProActivity.class);
        intent.putExtra("intent_search_data_from", word);
        startActivity(intent);
    }
}
