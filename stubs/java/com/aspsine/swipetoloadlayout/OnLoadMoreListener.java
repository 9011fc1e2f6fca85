// Stand-in for SwipeToLoadLayout's load-more listener (the library is served by no registry here).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
