/*
 * Binds PaySureFragment's views. The constructor finds each required view by id, assigns it to the
 * fragment's fields and wires the confirm button to onClick through a debouncing listener. unbind,
 * called once, nulls those fields and removes the listener; a second call throws.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class PaySureFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is what makes a repeated unbind throw.
   */
  private PaySureFragment target;

  /**
   * Only the confirm button gets a listener, so it is the only view kept here for unbind to
   * detach.
   */
  private View btnSureClickView;

  @UiThread
  public PaySureFragment_ViewBinding(final PaySureFragment target, View source) {
    this.target = target;

    View view;
    target.rlNaviContent = Utils.findRequiredViewAsType(source, R.id.navigator_rlContent, "field 'rlNaviContent'", RelativeLayout.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.navigator_ibLeft, "field 'ibLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.navigator_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.pay_sure_tvRight, "field 'tvRight'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.pay_sure_cardView, "field 'cardView'", CardView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.pay_sure_tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_sure_tvMoney, "field 'tvMoney'", TextView.class);
    // Lookup and cast are separate steps so the same view can be stored as a Button and also given
    // the listener; castView throws if the id holds another type.
    view = Utils.findRequiredView(source, R.id.pay_sure_btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.pay_sure_btnSure, "field 'btnSure'", Button.class);
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNaviContent = null;
    target.ibLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cardView = null;
    target.tvAnswer = null;
    target.tvMoney = null;
    target.btnSure = null;

    // Removing the listener drops the anonymous class's hold on target before the field is
    // cleared.
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
