// Stand-in for ConvenientBanner's item click listener (served by no registry here).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
