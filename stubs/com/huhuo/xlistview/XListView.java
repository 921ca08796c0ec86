/* Stand-in for XListView (com.huhuo.xlistview, not served): a ListView that asks its listener for more
 * when it is scrolled to its end or its footer row is clicked, and to refresh when it is pulled down past its top. */
package com.huhuo.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** how far past the top a pull must go to refresh, in dp: the height of the library's header */
    private static final int PULL_DP = 60;
    private IXListViewListener listener;
    private boolean pullLoad;
    private boolean pullRefresh;
    private boolean loading;
    private float downY;
    private final TextView footer;

    /** the listener */
    public interface IXListViewListener {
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
        footer = new TextView(context);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onLoadMore();
            }
        });
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        removeFooterView(footer);
        if (enable) addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only clears its loading flag; the library also hides its refresh header, which has
     * no visible counterpart here.
     */
    public void stopRefresh() {
        loading = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullRefresh && listener != null && !canScrollVertically(-1)
                && ev.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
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
