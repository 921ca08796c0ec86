/*
 * Binds QuickPayFragment's amount text and card list by id and type, and nulls both fields on
 * unbind. No click handlers are bound here, because card taps go through the adapter's listener. A
 * second unbind throws, because target is cleared first.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class QuickPayFragment_ViewBinding implements Unbinder {
  private QuickPayFragment target;

  @UiThread
  public QuickPayFragment_ViewBinding(final QuickPayFragment target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.quick_pay_tvMoney, "field 'tvMoney'", TextView.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.quick_pay_rvCards, "field 'rvCards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rvCards = null;
  }
}
