/*
 * Connects QuickPayAddCardFragment's fields to views in its inflated layout and forwards clicks on
 * five views to its onClick. The constructor looks up each required view by id and fails with a
 * message naming the field or method when the view is missing or has the wrong type. It keeps each
 * clicked view so unbind can remove its listener. unbind clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;
import com.galnero.views.ClearEdText;

public class QuickPayAddCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; unbind sets it to null, which marks the bindings as released.
   */
  private QuickPayAddCardFragment target;

  /**
   * Each of these five fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296627;

  private View view2131296628;

  private View view2131296616;

  private View view2131296617;

  private View view2131296625;

  @UiThread
  public QuickPayAddCardFragment_ViewBinding(final QuickPayAddCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // given class.
    target.navigatorTvTitle = Utils.findRequiredViewAsType(source, R.id.navigator_tvTitle, "field 'navigatorTvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_etName, "field 'etName'", ClearEdText.class);
    // The bank field is both a field and a click source, so it is located once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.quick_pay_add_card_tvBank, "field 'tvBank' and method 'onClick'");
    target.tvBank = Utils.castView(view, R.id.quick_pay_add_card_tvBank, "field 'tvBank'", TextView.class);
    view2131296627 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_etCardNum, "field 'etCardNum'", ClearEdText.class);
    view = Utils.findRequiredView(source, R.id.quick_pay_add_card_tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.quick_pay_add_card_tvDate, "field 'tvDate'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_pay_add_card_ibQuestion, "field 'ibQuestion' and method 'onClick'");
    target.ibQuestion = Utils.castView(view, R.id.quick_pay_add_card_ibQuestion, "field 'ibQuestion'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCVN2 = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_etCVN2, "field 'etCVN2'", ClearEdText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_etPhone, "field 'etPhone'", ClearEdText.class);
    target.etIDNum = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_etIdNum, "field 'etIDNum'", ClearEdText.class);
    view = Utils.findRequiredView(source, R.id.quick_pay_add_card_btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.quick_pay_add_card_btnSure, "field 'btnSure'", Button.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_ivBankLogo, "field 'ivBankLogo'", ImageView.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.quick_pay_add_card_cdRemember, "field 'cbRemember'", CheckBox.class);
    // The get-code button only receives a click listener and is never assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.quick_pay_add_card_btnGetMsgvalue, "method 'onClick'");
    view2131296616 = view;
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
    QuickPayAddCardFragment target = this.target;
    // Stops a second unbind, since the fragment reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its destroyed view without holding
    // it.
    target.navigatorTvTitle = null;
    target.etName = null;
    target.tvBank = null;
    target.etCardNum = null;
    target.tvDate = null;
    target.ibQuestion = null;
    target.etCVN2 = null;
    target.etPhone = null;
    target.etIDNum = null;
    target.btnSure = null;
    target.ivBankLogo = null;
    target.cbRemember = null;

    // Each listener is detached before the reference is dropped, so the views no longer call into
    // the fragment.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
