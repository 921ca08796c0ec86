/*
 * Connects a DebitCardAdapter.OrderHolder to its inflated order row: the constructor looks up the
 * sign image and the four text views by id and stores them on the holder, and unbind releases
 * them.
 */
package com.galnero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class DebitCardAdapter$OrderHolder_ViewBinding implements Unbinder {
  private DebitCardAdapter.OrderHolder target;

  @UiThread
  public DebitCardAdapter$OrderHolder_ViewBinding(DebitCardAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view has
    // another type, so the layout and the holder fields must agree.
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.order_list_item_ivSign, "field 'ivSign'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.order_list_item_tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.order_list_item_tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.order_list_item_tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitCardAdapter.OrderHolder target = this.target;
    // Unbinding twice is rejected; the target is copied before being nulled so its fields can
    // still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSign = null;
    target.tvOrderId = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
