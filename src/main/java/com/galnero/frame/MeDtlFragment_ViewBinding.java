/*
 * Binds eight views of the merchant detail layout to the fragment's fields by id and attaches no
 * click handlers. unbind clears all eight and throws IllegalStateException on a second call, so
 * the fragment must not read these fields after its view is destroyed.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class MeDtlFragment_ViewBinding implements Unbinder {
  private MeDtlFragment target;

  @UiThread
  public MeDtlFragment_ViewBinding(final MeDtlFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view class, so the
    // layout and the field types must stay in step.
    target.tvCustomerNo = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvCustomerNo, "field 'tvCustomerNo'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvFullName, "field 'tvFullName'", TextView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvShortName, "field 'tvShortName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvPhone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.me_dtl_llReject, "field 'llReject'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.me_dtl_tvRejectReason, "field 'tvRejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDtlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a second unbind be detected.
    this.target = null;

    target.tvCustomerNo = null;
    target.tvFullName = null;
    target.tvShortName = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.tvCreateTime = null;
    target.llReject = null;
    target.tvRejectReason = null;
  }
}
