/*
 * Connects a PayTypeAdapter.PayTypeHolder to the single text view of a payment type row. The
 * constructor looks the view up by id under the source view, and unbind clears it.
 */
package com.galnero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class PayTypeAdapter$PayTypeHolder_ViewBinding implements Unbinder {
  private PayTypeAdapter.PayTypeHolder target;

  @UiThread
  public PayTypeAdapter$PayTypeHolder_ViewBinding(PayTypeAdapter.PayTypeHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.dialog_paytype_item_tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeAdapter.PayTypeHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
