/*
 * Shows a list of orders in a RecyclerView, one row per order with its number, amount, creation
 * time, status text and a success or failure icon. onCreateViewHolder inflates the row and builds
 * an OrderHolder, whose fields are bound when it is constructed. onBindViewHolder then fills those
 * fields from the order at the given position. The list and the click listener are shared fields
 * that can be swapped through the setters.
 */
package com.galnero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnero.jianyuefumer.R;
import com.galnero.model.OrderListResModel;
import com.galnero.util.StringUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderListResModel.Order> dataList;
    private OnRecyclerViewItemClickListener itemClickListener;

    public OrderAdapter(List<OrderListResModel.Order> dataList) {
        this.dataList = dataList;
    }

    public List<OrderListResModel.Order> getDataList() {
        return dataList;
    }

    public OnRecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderListResModel.Order order = dataList.get(position);
        if (holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) holder;
            orderHolder.tvOrderId.setText(order.getOrderNo());
            orderHolder.tvMoney.setText(StringUtils.converToMoney(order.getAmount().doubleValue()));
            orderHolder.tvTime.setText(order.getCreateTime());
            orderHolder.tvStatus.setText(order.decodeStatus());
            // The constant is on the left so that a null status takes the failure icon instead of
            // throwing.
            if ("SUCCESS".equals(order.getStatus())) {
                orderHolder.ivSign.setImageResource(R.drawable.order_item_success);
            } else {
                orderHolder.ivSign.setImageResource(R.drawable.order_item_fail);
            }
            // The bound order is stored as the row view's tag, so click handling can read it back
            // with getTag.
            holder.itemView.setTag(order);
            // With no listener set, the holder keeps whatever listener it got in an earlier bind,
            // and a listener set later reaches only rows bound after that.
            if (itemClickListener != null) {
                orderHolder.setItemClickListener(itemClickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new OrderHolder(view);
    }

    /**
     * Only the reference is replaced, and the RecyclerView shows the new list once the adapter is
     * notified of the change.
     */
    public void setDataList(List<OrderListResModel.Order> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class OrderHolder extends ClickableRecyclerHolder {
        @BindView(R.id.order_list_item_ivSign)
        ImageView ivSign;
        @BindView(R.id.order_list_item_tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.order_list_item_tvMoney)
        TextView tvMoney;
        @BindView(R.id.order_list_item_tvTime)
        TextView tvTime;
        @BindView(R.id.order_list_item_tvStatus)
        TextView tvStatus;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks anywhere on the row.
            itemView.setOnClickListener(this);
        }

    }

}
