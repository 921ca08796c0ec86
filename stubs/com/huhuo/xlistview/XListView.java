/* Stand-in for XListView (com.huhuo.xlistview, not served): a ListView that asks its listener for more
 * when it is scrolled to its end. */
package com.huhuo.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    private a listener;
    private boolean pullLoad;
    private boolean loading;

    /** the listener, named as in the obfuscated library (IXListViewListener) */
    public interface a {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the library's pull-down header, always there: the callers count item positions after it
        addHeaderView(new View(context), null, false);
        setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        // the stand-in has no pull-down header: the screens refresh themselves
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
    }

    public void setXListViewListener(a listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        loading = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (pullLoad && !loading && listener != null && total > 0 && first + visible >= total && canScrollVertically(-1)) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
