/*
 * Butter Knife binding for OrderDtlFragment. The constructor finds six TextViews in the inflated
 * view by id and stores them in the fragment's fields. unbind sets those same fields back to null.
 * The target field is the only state kept here, and it is cleared on the first unbind.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class OrderDtlFragment_ViewBinding implements Unbinder {
  private OrderDtlFragment target;

  @UiThread
  public OrderDtlFragment_ViewBinding(final OrderDtlFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.order_dtl_tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.order_dtl_tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_dtl_tvTime, "field 'tvTime'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.order_dtl_tvFee, "field 'tvFee'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.order_dtl_tvPayType, "field 'tvPayType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.order_dtl_tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDtlFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvFee = null;
    target.tvPayType = null;
    target.tvStatus = null;
  }
}
