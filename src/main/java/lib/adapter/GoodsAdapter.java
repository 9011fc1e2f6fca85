/*
 * Binds a list of goods into item_goods rows and keeps a set of checked goods ids beside it.
 * setData replaces the list with a full refresh, addData appends with a range insert, and
 * setEditing shows or hides the check boxes on all rows. The checked set is keyed by id, not by
 * position. It survives reloads and appends, and none of these methods clears it.
 */
package lib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.NormGoodsBean;
import com.elronix.shoppingguide.page.footprint.BrowseHistory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A goods row: title, price after the coupon, and the coupon. */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    private final List<NormGoodsBean> goods = new ArrayList<>();
    private final Set<String> checked = new HashSet<>();
    private boolean editing;

    public void setData(List<NormGoodsBean> list) {
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<NormGoodsBean> list) {
        int start = goods.size();
        goods.addAll(list);
        // Inserts start at the old size: 20 items plus 10 new ones notify positions 20 to 29.
        notifyItemRangeInserted(start, list.size());
    }

    public List<NormGoodsBean> getData() {
        // Returns the live list, so changes made through it skip the notify calls.
        return goods;
    }

    /** Edit mode shows a check box on each goods; getChecked() holds the checked goods' ids. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    public Set<String> getChecked() {
        return checked;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // The price shows two decimals (12.5 shows as ¥12.50) and the coupon none (5.0 shows as 券
        // 5元).
        holder.price.setText(String.format("¥%.2f", item.getPrice()));
        holder.coupon.setText(String.format("券 %.0f元", item.getCoupon_value()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the bound goods to BrowseHistory.open with the tapped view's context.
                BrowseHistory.open(v.getContext(), item);
            }
        });
        final String id = item.getId();
        holder.check.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Holders are reused, so the check state is set from the set on every bind.
        holder.check.setChecked(checked.contains(id));
        // A click listener, unlike a checked-change listener, does not fire on the setChecked
        // above, so binding never edits the set; by the time the click arrives, the box has
        // already toggled.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    checked.add(id);
                } else {
                    checked.remove(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView title, price, coupon;
        final CheckBox check;

        GoodsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
            coupon = itemView.findViewById(R.id.tv_goods_coupon);
            check = itemView.findViewById(R.id.collect_goods_check);
        }
    }
}
