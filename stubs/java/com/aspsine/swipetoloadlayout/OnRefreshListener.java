// Stand-in for SwipeToLoadLayout's refresh listener (the library is served by no registry here).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
