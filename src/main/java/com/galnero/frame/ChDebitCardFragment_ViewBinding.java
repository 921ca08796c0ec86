/*
 * Connects a ChDebitCardFragment to its inflated layout. It finds three input fields and four
 * clickable views by id, stores them in the fragment's fields, and routes clicks on the four views
 * to the fragment's onClick(View) through debouncing listeners. Each clickable view is also kept
 * here so unbind can detach its listener. unbind nulls the fragment's view fields and can run only
 * once; a second call throws IllegalStateException.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;
import com.galnero.views.ClearEdText;

public class ChDebitCardFragment_ViewBinding implements Unbinder {
  private ChDebitCardFragment target;

  /**
   * Holds the area view so unbind can remove its click listener; the next three fields do the same
   * for the bank, confirm and branch-bank views.
   */
  private View view2131296798;

  private View view2131299628;

  private View view2131297824;

  private View view2131298354;

  @UiThread
  public ChDebitCardFragment_ViewBinding(final ChDebitCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.ch_debit_card_etName, "field 'etName'", ClearEdText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.ch_debit_card_etCardNum, "field 'etCardNum'", ClearEdText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ch_debit_card_etPhone, "field 'etPhone'", ClearEdText.class);
    // The view is looked up once, cast for the field and reused as the click target, so field and
    // listener point at the same view.
    view = Utils.findRequiredView(source, R.id.ch_debit_card_tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.ch_debit_card_tvArea, "field 'tvArea'", TextView.class);
    view2131296798 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view,
    // which lets the single onClick tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_debit_card_tvBank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.ch_debit_card_tvBank, "field 'tvBank'", TextView.class);
    view2131299628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_debit_card_btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.ch_debit_card_btnSure, "field 'btnSure'", Button.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_debit_card_tvBranchBank, "field 'tvBranchBank' and method 'onClick'");
    target.tvBranchBank = Utils.castView(view, R.id.ch_debit_card_tvBranchBank, "field 'tvBranchBank'", TextView.class);
    view2131298354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChDebitCardFragment target = this.target;
    // Detects a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvBank = null;
    target.btnSure = null;
    target.etName = null;
    target.etCardNum = null;
    target.etPhone = null;
    target.tvBranchBank = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131299628.setOnClickListener(null);
    view2131299628 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
  }
}
