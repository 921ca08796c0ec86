/*
 * Wires PwdForgetFragment to its layout. Four fields are looked up by id and type. The confirm
 * button and the get-code text are found, cast and stored in the fragment, and each gets a
 * debounced click listener that forwards to the fragment's onClick. Both clicked views are also
 * kept in fields of this binding so that unbind can detach their listeners after nulling the
 * fragment fields.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;
import com.galnero.views.ClearEdText;

public class PwdForgetFragment_ViewBinding implements Unbinder {
  private PwdForgetFragment target;

  /**
   * Confirm button, kept only so unbind can remove its listener.
   */
  private View view2131299943;

  /**
   * Get-code text view, kept for the same reason.
   */
  private View view2131299227;

  @UiThread
  public PwdForgetFragment_ViewBinding(final PwdForgetFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.forgetpwd_etPhone, "field 'etPhone'", ClearEdText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.forgetpwd_etPwd, "field 'etPwd'", ClearEdText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.forgetpwd_etMsg, "field 'etMsg'", ClearEdText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.forgetpwd_etPhone_nestSv, "field 'scrollView'", NestedScrollView.class);
    // findRequiredView plus castView is used here because the untyped view is needed both for the
    // fragment field and for the listener.
    view = Utils.findRequiredView(source, R.id.forgetpwd_btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.forgetpwd_btnSure, "field 'btnSure'", Button.class);
    view2131299943 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd_tvGetMsg, "field 'tvGetMsg' and method 'onClick'");
    target.tvGetMsg = Utils.castView(view, R.id.forgetpwd_tvGetMsg, "field 'tvGetMsg'", TextView.class);
    view2131299227 = view;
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
    PwdForgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnSure = null;
    target.etPwd = null;
    target.etMsg = null;
    target.scrollView = null;
    target.tvGetMsg = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    view2131299943.setOnClickListener(null);
    view2131299943 = null;
    view2131299227.setOnClickListener(null);
    view2131299227 = null;
  }
}
