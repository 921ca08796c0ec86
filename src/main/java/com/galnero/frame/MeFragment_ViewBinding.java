/*
 * Binds three text views to MeFragment's fields and attaches debouncing click listeners to four
 * menu rows. Each listener forwards the clicked view to onClick(View), which tells the rows apart
 * by id. The row views are kept only so unbind can detach their listeners. unbind also nulls the
 * text fields and throws IllegalStateException if called again.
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

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * One field per menu row (detail, bank card, settings, receiving card, in binding order), held
   * only for removing listeners in unbind.
   */
  private View view2131300201;

  private View view2131296880;

  private View view2131298138;

  private View view2131297709;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.me_tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.me_tvPhone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.me_tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_llDtl, "method 'onClick'");
    view2131300201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through lets the one handler switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_llBankCard, "method 'onClick'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_llSet, "method 'onClick'");
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_llReceiveCard, "method 'onClick'");
    view2131297709 = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvStatus = null;

    // Detaching each row listener releases the fragment reference held by the anonymous listener.
    view2131300201.setOnClickListener(null);
    view2131300201 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
  }
}
