/*
 * Paged order list. Pull-to-refresh resets pageNum to 1 and load-more increments it; both then
 * call loadData, which requests that page, 10 orders at a time, from 1010. The callback decides
 * whether to replace or append by checking which SwipeToLoadLayout state is active, so that state
 * must still be set when the response arrives. A tapped order opens OrderDtlActivity with the
 * order as an extra.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnero.adapter.OnRecyclerViewItemClickListener;
import com.galnero.adapter.OrderAdapter;
import com.galnero.model.OrderListResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.views.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单查询，分页加载
 */
public class SearchOrderActivity extends BaseActivity {
    private SwipeToLoadLayout swipeToLoadLayout;
    private List<OrderListResModel.Order> dataList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * 1-based index of the last page requested; it is rolled back when a load-more fails.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // initViews must run first, because setRefreshing needs swipeToLoadLayout assigned and its
        // refresh listener set to start the first load.
        initViews();
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void initViews() {
        ImageView back = (ImageView) findViewById(R.id.navigator_ibLeft);
        back.setImageResource(R.drawable.naviback);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.navigator_tvTitle)).setText("订单查询");
        orderAdapter = new OrderAdapter(dataList);
        orderAdapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent = new Intent(SearchOrderActivity.this, OrderDtlActivity.class);
                // The order goes into the intent as an extra, so OrderListResModel.Order must be
                // Serializable or Parcelable.
                intent.putExtra(OrderDtlActivity.ORDER_DTL, (OrderListResModel.Order) data);
                startActivity(intent);
            }
        });
        RecyclerView rvList = (RecyclerView) findViewById(R.id.swipe_target);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        rvList.setAdapter(orderAdapter);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1; the old rows are cleared only when the response
                // comes back.
                pageNum = 1;
                loadData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is incremented before the request. For example, with pages 1 and 2
                // shown, load-more asks for page 3, and if that fails pageNum goes back to 2.
                pageNum++;
                loadData();
            }
        });
    }

    private void loadData() {
        HttpCallBack callBack = new HttpCallBack(this) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                if (!errorDeal(result)) {
                    OrderListResModel resModel = result.decodeResult(OrderListResModel.class);
                    // A refresh replaces the list, and a load-more appends to it.
                    if (swipeToLoadLayout.isRefreshing()) {
                        dataList.clear();
                    }
                    if (resModel != null && resModel.getOrders() != null) {
                        dataList.addAll(resModel.getOrders());
                    }
                    orderAdapter.notifyDataSetChanged();
                } else if (swipeToLoadLayout.isLoadingMore()) {
                    pageNum--;
                }
                // Both indicators are turned off on every response, success or failure.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        // No blocking dialog is shown; the swipe layout displays its own progress.
        callBack.setShowDialog(false);
        Map<String, Object> map = new ArrayMap<>();
        map.put("customerNo", SetUtil.getUserdata().getCustomerNo());
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new HttpTask(this, "1010", HttpSender.generateSendMap(map), callBack).execute();
    }
}
