/* Stand-in for SwipeToLoadLayout (not served). */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
