/*
 * Feeds a list of branch items into a RecyclerView, one row per item showing the item's name.
 * onCreateViewHolder inflates the row and builds a BranchHolder, and onBindViewHolder fills it and
 * stores the item as the row's tag. A click on the row then reaches the shared listener through
 * ClickableRecyclerHolder, which hands that tag over as the clicked data. The list and listener
 * are held by reference and can be swapped through the setters.
 */
package com.galnero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnero.jianyuefumer.R;
import com.galnero.model.BranchBankResModel;

import java.util.List;

/**
 * 分行列表适配器
 */

public class BranchBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BranchBankResModel.BranchItemModel> dataList ;
    private OnRecyclerViewItemClickListener itemClickListener ;
    public BranchBankAdapter(List<BranchBankResModel.BranchItemModel> dataList) {
        this.dataList = dataList ;
    }

    public List<BranchBankResModel.BranchItemModel> getDataList() {
        return dataList;
    }

    public OnRecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BranchHolder) {
            BranchHolder branchHolder = (BranchHolder) holder ;
            BranchBankResModel.BranchItemModel item = dataList.get(position) ;
            // The tag is what ClickableRecyclerHolder.onClick passes to the listener as data.
            branchHolder.itemView.setTag(item);

            // Holders are reused, so one that was given a listener keeps it even if the adapter's
            // listener is later cleared.
            if (null != itemClickListener) {
                branchHolder.setItemClickListener(itemClickListener);
            }

            branchHolder.tvName.setText(item.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.branckbank_item, parent, false);
        BranchHolder holder =  new BranchHolder(v);

        return holder;
    }

    public void setDataList(List<BranchBankResModel.BranchItemModel> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class BranchHolder extends ClickableRecyclerHolder {
        @BindView(R.id.branchbank_item_tvName)
        TextView tvName;
        public BranchHolder(View itemView) {
            super(itemView);

            // Fills tvName through the binding class, then routes row clicks to
            // ClickableRecyclerHolder.onClick.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }
}
