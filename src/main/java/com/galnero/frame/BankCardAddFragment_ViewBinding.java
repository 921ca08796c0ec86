/*
 * Connects BankCardAddFragment's four text fields and its confirm button to views found under a
 * root view. Clicks on the button go to the fragment's onClick through a listener that suppresses
 * rapid repeat clicks. unbind clears the fields and the listener and may run only once.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;
import com.galnero.views.ClearEdText;

public class BankCardAddFragment_ViewBinding implements Unbinder {
  private BankCardAddFragment target;

  /**
   * Holds the confirm button view so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131296308;

  @UiThread
  public BankCardAddFragment_ViewBinding(final BankCardAddFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.bank_add_card_etName, "field 'etName'", ClearEdText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.bank_add_card_etIdNum, "field 'etIdNum'", ClearEdText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.bank_add_card_etCardNum, "field 'etCardNum'", ClearEdText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.bank_add_card_etPhone, "field 'etPhone'", ClearEdText.class);
    // The button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.bank_add_card_btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.bank_add_card_btnSure, "field 'btnSure'", Button.class);
    view2131296308 = view;
    // A fast double tap on confirm reaches onClick once, so validation and the submit request are
    // not run twice.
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
    BankCardAddFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdNum = null;
    target.etCardNum = null;
    target.etPhone = null;
    target.btnSure = null;

    // Removing the listener stops clicks from reaching a fragment whose views were released.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
