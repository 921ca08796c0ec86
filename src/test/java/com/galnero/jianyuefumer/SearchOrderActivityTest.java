/*
 * Tests the order search screen in two ways: opening one order's details from the first list, and
 * loading a second page again after the first load-more was refused because the session had
 * expired.
 */
package com.galnero.jianyuefumer;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnero.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class SearchOrderActivityTest extends AppTest {
    @Test
    public void opensAPaidOrdersDetails() {
        MainActivity main = login();
        click(main, R.id.main_tab1);
        click(main, R.id.ll_search_order);
        SearchOrderActivity search = next(main, SearchOrderActivity.class);
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.swipe_target);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 4;
            }
        });
        // newest first: the waiting ALIPAY order, then the paid QUICK and WECHAT ones, then last month's UNION one
        list.getChildAt(1).performClick();
        OrderDtlActivity dtl = next(search, OrderDtlActivity.class);
        assertEquals("订单成功", text(dtl, R.id.order_dtl_tvStatus));
        assertEquals("快捷支付(QUICK)", text(dtl, R.id.order_dtl_tvPayType));
        assertEquals("300.00", text(dtl, R.id.order_dtl_tvMoney));
        assertEquals("1.80", text(dtl, R.id.order_dtl_tvFee));
    }

    @Test
    public void aRefusedLoadMoreAsksForThatPageAgain() {
        MainActivity main = login();
        waitFor(textIs(main, R.id.pay_tvPayType, "使用微信支付，"));
        click(main, R.id.pay_tvNum1);
        // Each pass takes the pay screen's amount on to QuickPayActivity, making one more order.
        // Seven added to the four already there gives eleven: ten on the first page and one on the
        // second.
        for (int i = 0; i < 7; i++) { // eleven orders: a second page of one
            click(main, R.id.pay_tvNext);
            next(main, QuickPayActivity.class);
        }
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.swipe_target);
        waitFor(orders(list, 10));
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) search.findViewById(R.id.swipeToLoadLayout);
        // With the session expired, the first load-more is refused. The wait below only requires
        // the loading indicator to stop.
        server.expireSession();
        swipe.setLoadingMore(true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isLoadingMore();
            }
        });
        // A fresh login renews the session, so the same page is asked for again and brings the
        // eleventh order.
        login();
        swipe.setLoadingMore(true);
        waitFor(orders(list, 11));
    }

    /**
     * Counts the adapter's items rather than the RecyclerView's children, which hold only the rows
     * laid out.
     */
    private static Callable<Boolean> orders(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        };
    }
}
