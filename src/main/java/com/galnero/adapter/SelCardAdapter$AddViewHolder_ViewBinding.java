/*
 * Connects a SelCardAdapter.AddViewHolder to the text view of the row for adding a new card. The
 * constructor finds the view by id under the source view, and unbind clears it.
 */
package com.galnero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class SelCardAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private SelCardAdapter.AddViewHolder target;

  @UiThread
  public SelCardAdapter$AddViewHolder_ViewBinding(SelCardAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.selpaycard_itemadd_tvNewCard, "field 'tvAddNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCardAdapter.AddViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNew = null;
  }
}
