/*
 * Lists notices in a RecyclerView, each row showing time and title, an unread badge and an icon
 * colored by priority. onCreateViewHolder inflates the row into a NoticeHolder and
 * onBindViewHolder fills it, storing the notice as the row tag that
 * ClickableRecyclerHolder.onClick later passes to the shared listener. Data and listener are held
 * by reference and replaced only through the setters.
 */
package com.galnero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnero.jianyuefumer.R;
import com.galnero.model.NoticeListResModel;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<NoticeListResModel.NoticeItem> dataList ;
    private OnRecyclerViewItemClickListener itemClickListener ;
    public NoticeAdapter(List<NoticeListResModel.NoticeItem> dataList) {
        this. dataList = dataList ;
    }

    public List<NoticeListResModel.NoticeItem> getDataList() {
        return dataList;
    }

    public OnRecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeHolder) {
            NoticeListResModel.NoticeItem item = dataList.get(position) ;
            NoticeHolder noticeHolder = (NoticeHolder) holder ;
            // The tag becomes the data argument of OnRecyclerViewItemClickListener.onItemClick.
            holder.itemView.setTag(item);
            noticeHolder.tvTime.setText(item.getCreateTime());
            noticeHolder.tvTitle.setText(item.getTitle());
            // Only the exact string TRUE counts as read and hides the badge; any other value, null
            // included, shows it. Both branches set visibility because the holder is reused and
            // would otherwise keep the last row's badge state.
            if ("TRUE".equals(item.getReadStatus())) {
                noticeHolder.ivTypeBadge.setVisibility(View.GONE);
            } else {
                noticeHolder.ivTypeBadge.setVisibility(View.VISIBLE);
            }

            // Priority 1 is green, 2 blue and 3 yellow; any other value, such as 4, an empty
            // string or null, falls through to red.
            if ("1".equals(item.getPriority())) {
                noticeHolder.ivType.setImageResource(R.drawable.notice_item_green);
            } else if ("2".equals(item.getPriority())) {
                noticeHolder.ivType.setImageResource(R.drawable.notice_item_blue);
            } else if ("3".equals(item.getPriority())) {
                noticeHolder.ivType.setImageResource(R.drawable.notice_item_yellow);
            } else {
                noticeHolder.ivType.setImageResource(R.drawable.notice_item_red);
            }

            // Set only when a listener exists; a reused holder keeps whatever listener it was
            // given before.
            if (null != itemClickListener) {
                noticeHolder.setItemClickListener(itemClickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext() ;
        View v = LayoutInflater.from(context).inflate(R.layout.notice_list_item, parent, false);
        NoticeHolder holder = new NoticeHolder(v) ;

        return holder;
    }

    public void setDataList(List<NoticeListResModel.NoticeItem> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class NoticeHolder extends ClickableRecyclerHolder {
        @BindView(R.id.notice_list_item_ivType)
        ImageView ivType ;
        @BindView(R.id.notice_list_item_ivTypeBadge)
        ImageView ivTypeBadge ;
        @BindView(R.id.notice_list_item_tvTime)
        TextView tvTime ;
        @BindView(R.id.notice_list_item_tvTitle)
        TextView tvTitle ;

        public NoticeHolder(View itemView) {
            super(itemView);

            // Fills the four view fields, then routes row clicks to
            // ClickableRecyclerHolder.onClick.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }
}
