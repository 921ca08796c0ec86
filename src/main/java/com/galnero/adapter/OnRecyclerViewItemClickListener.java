/*
 * Receives a row click with the clicked view and that row's data.
 */
package com.galnero.adapter;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view , Object data) ;
}
