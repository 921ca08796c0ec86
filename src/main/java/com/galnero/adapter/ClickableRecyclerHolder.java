/*
 * Base holder that turns a click on its view into an item callback, passing the clicked view and
 * the view's tag as the data.
 */
package com.galnero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ClickableRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private OnRecyclerViewItemClickListener itemClickListener ;
    public ClickableRecyclerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing.
        if (null != itemClickListener) {
            itemClickListener.onItemClick(v, v.getTag());
        }
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
