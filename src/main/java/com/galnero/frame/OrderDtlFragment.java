/*
 * Shows one order's number, amount, time, fee, payment type and status. The order must be set
 * through setOrderItem before initListener runs; otherwise the views keep their layout defaults.
 * Amount and fee go through StringUtils.converToMoney, and the payment type through
 * StringUtils.decodePayType.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.jianyuefumer.R;
import com.galnero.model.OrderListResModel;
import com.galnero.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 订单详情
 */
public class OrderDtlFragment extends BaseFragment {
    @BindView(R.id.order_dtl_tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.order_dtl_tvMoney)
    TextView tvMoney;
    @BindView(R.id.order_dtl_tvTime)
    TextView tvTime;
    @BindView(R.id.order_dtl_tvFee)
    TextView tvFee;
    @BindView(R.id.order_dtl_tvPayType)
    TextView tvPayType;
    @BindView(R.id.order_dtl_tvStatus)
    TextView tvStatus;
    Unbinder unbinder;
    private OrderListResModel.Order order;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("订单详情");
        initBackNaviBtn(R.drawable.naviback);
        // Without an order the screen stays blank instead of failing.
        if (order != null) {
            tvOrderNo.setText(order.getOrderNo());
            tvMoney.setText(StringUtils.converToMoney(order.getAmount()));
            tvTime.setText(order.getCreateTime());
            tvFee.setText(StringUtils.converToMoney(order.getFee()));
            tvPayType.setText(StringUtils.decodePayType(order.getPayType()));
            tvStatus.setText(order.decodeStatus());
        }
    }

    /**
     * Only stores the reference; the views are filled once in initListener and not refreshed by
     * later calls.
     */
    public void setOrderItem(OrderListResModel.Order order) {
        this.order = order;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_dtl, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
