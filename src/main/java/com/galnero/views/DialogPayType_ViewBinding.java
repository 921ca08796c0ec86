/*
 * Wires the views of a DialogPayType layout to that dialog through ButterKnife. The constructor
 * looks up seven required views by id, stores five of them in the dialog's fields, and gives all
 * seven a click listener that forwards to the dialog's onClick(View). Every bound view is also
 * kept here so unbind() can detach its listener and null the dialog's fields later. unbind() may
 * run once per binding; a second call throws.
 */
package com.galnero.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class DialogPayType_ViewBinding implements Unbinder {
  private DialogPayType target;

  /**
   * Each of these seven holds a bound view only so unbind() can clear its click listener.
   */
  private View ivCancelView;
  private View tvQuickView;
  private View tvWechatView;
  private View tvZhifubaoView;
  private View tvUnionView;
  private View tvJindongView;
  private View tvQQView;

  @UiThread
  public DialogPayType_ViewBinding(DialogPayType target) {
    // Searches the decor view of the dialog's window, so the dialog's content must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPayType_ViewBinding(final DialogPayType target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using this description, if the id is absent.
    // A layout missing any of these ids therefore fails at bind time, not at click time.
    view = Utils.findRequiredView(source, R.id.dialog_paytype_ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.dialog_paytype_ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a double tap does not call onClick twice. v is the tapped view, which is all
    // onClick receives to tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_paytype_tvQuick, "field 'tvQuick' and method 'onClick'");
    target.tvQuick = Utils.castView(view, R.id.dialog_paytype_tvQuick, "field 'tvQuick'", TextView.class);
    tvQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_paytype_tvWechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.dialog_paytype_tvWechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_paytype_tvZhifubao, "field 'tvZhifubao' and method 'onClick'");
    target.tvZhifubao = Utils.castView(view, R.id.dialog_paytype_tvZhifubao, "field 'tvZhifubao'", TextView.class);
    tvZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_paytype_tvUnion, "field 'tvUnion' and method 'onClick'");
    target.tvUnion = Utils.castView(view, R.id.dialog_paytype_tvUnion, "field 'tvUnion'", TextView.class);
    tvUnionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Jindong and QQ are bound for clicks only, with no field on the dialog. That is why unbind()
    // nulls five dialog fields but clears seven listeners.
    view = Utils.findRequiredView(source, R.id.dialog_paytype_tvJindong, "method 'onClick'");
    tvJindongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_paytype_tvQQ, "method 'onClick'");
    tvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPayType target = this.target;
    // Clearing target first makes any later unbind() throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvQuick = null;
    target.tvWechat = null;
    target.tvZhifubao = null;
    target.tvUnion = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvQuickView.setOnClickListener(null);
    tvQuickView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvZhifubaoView.setOnClickListener(null);
    tvZhifubaoView = null;
    tvUnionView.setOnClickListener(null);
    tvUnionView = null;
    tvJindongView.setOnClickListener(null);
    tvJindongView = null;
    tvQQView.setOnClickListener(null);
    tvQQView = null;
  }
}
