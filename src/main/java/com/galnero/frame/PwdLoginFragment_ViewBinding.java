/*
 * Binding for PwdLoginFragment. The two input fields are assigned by id and type. The login button
 * and the forgot-password text get debounced listeners that both call the fragment's onClick,
 * which switches on the view id. Those two views are not stored in the fragment; they are kept
 * here only so unbind can detach their listeners after nulling the inputs.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;
import com.galnero.views.ClearEdText;

public class PwdLoginFragment_ViewBinding implements Unbinder {
  private PwdLoginFragment target;

  private View view2131299166;

  private View view2131298528;

  @UiThread
  public PwdLoginFragment_ViewBinding(final PwdLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.pwd_login_etPhone, "field 'etPhone'", ClearEdText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.pwd_login_etPwd, "field 'etPwd'", ClearEdText.class);
    // Only a method is bound to this view, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.pwd_login_btnLogin, "method 'onClick'");
    view2131299166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_login_tvForget, "method 'onClick'");
    view2131298528 = view;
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
    PwdLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    view2131299166.setOnClickListener(null);
    view2131299166 = null;
    view2131298528.setOnClickListener(null);
    view2131298528 = null;
  }
}
