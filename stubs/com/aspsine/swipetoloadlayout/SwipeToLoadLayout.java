/* Stand-in for SwipeToLoadLayout (not served): a FrameLayout showing its one child, swipe_target.
 * Setting it refreshing or loading more calls the listener, and its end lays the target out anew; a pull down past the top of the
 * target refreshes, a pull up past its end loads more. */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * The listener is called even with no header view, whereas the library's setRefreshing returns
     * at once without one.
     */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        if (!refreshing && this.refreshing) {
            layoutTarget();
        }
        this.refreshing = refreshing;
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        if (!loadingMore && this.loadingMore) {
            layoutTarget();
        }
        this.loadingMore = loadingMore;
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** as the library's end of a refresh does, the target is laid out anew */
    private void layoutTarget() {
        if (getChildCount() > 0) {
            getChildAt(0).requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getChildAt(0);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && target != null) {
            float dy = ev.getY() - downY;
            if (dy > getHeight() / 4f && !target.canScrollVertically(-1)) {
                setRefreshing(true);
            } else if (-dy > getHeight() / 4f && !target.canScrollVertically(1)) {
                setLoadingMore(true);
            }
        }
        return false;
    }
}
