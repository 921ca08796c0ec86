/*
 * Receives a click inside a row with the view and its id.
 */
package com.galnero.adapter;

import android.view.View;

public interface OnRecyclerViewItemViewClickListener {
    void onItemClick(View v, int viewId) ;
}
