/* Stand-in for SwipeToLoadLayout (not served). */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
