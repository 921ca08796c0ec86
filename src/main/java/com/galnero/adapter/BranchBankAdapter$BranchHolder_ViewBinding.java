/*
 * Connects a BranchBankAdapter.BranchHolder to its inflated row: the constructor looks up the name
 * TextView by id and stores it on the holder, and unbind clears that field and the held target so
 * the holder no longer points at the row's views.
 */
package com.galnero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class BranchBankAdapter$BranchHolder_ViewBinding implements Unbinder {
  private BranchBankAdapter.BranchHolder target;

  @UiThread
  public BranchBankAdapter$BranchHolder_ViewBinding(BranchBankAdapter.BranchHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.branchbank_item_tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchBankAdapter.BranchHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
