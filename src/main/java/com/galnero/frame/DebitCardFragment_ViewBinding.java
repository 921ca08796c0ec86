/*
 * Finds the fragment's four text views by id and assigns them to its fields. It also forwards
 * clicks on the change button to the no-argument onClick through a debouncing listener. unbind
 * nulls the four fields and detaches that listener; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class DebitCardFragment_ViewBinding implements Unbinder {
  private DebitCardFragment target;

  /**
   * The change button has no field in the fragment; it is kept here only so unbind can remove its
   * listener.
   */
  private View view2131298118;

  @UiThread
  public DebitCardFragment_ViewBinding(final DebitCardFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.debit_card_tvName, "field 'tvName'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.debit_card_tvBank, "field 'tvBank'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.debit_card_tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvBranchBank = Utils.findRequiredViewAsType(source, R.id.debit_card_tvBranchBank, "field 'tvBranchBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debit_card_btnChange, "method 'onClick'");
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBank = null;
    target.tvCardNum = null;
    target.tvBranchBank = null;

    // Detaching the listener releases the fragment reference held by the anonymous listener.
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
  }
}
