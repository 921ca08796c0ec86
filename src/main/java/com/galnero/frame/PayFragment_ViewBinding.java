/*
 * Binds PayFragment's keypad screen. The constructor looks up each required view in the inflated
 * layout by id and stores it in the fragment's package-visible fields. It sends the ten digit keys
 * and the point key to onNumClick, and the X key, next button and change-type text to
 * onButtonClick. The views that get a listener are also kept in fields here, so that unbind can
 * detach exactly those listeners. unbind must run once, after the constructor; it reverses both
 * steps, and a second call throws.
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

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private PayFragment target;

  /**
   * Each ...ClickView field keeps a view that received a listener so unbind can remove it; views
   * bound without a listener, such as the title, money and pay-type text, have no such field.
   */
  private View tvNum1ClickView;

  private View tvNum2ClickView;

  private View tvNum3ClickView;

  private View tvNum4ClickView;

  private View tvNum5ClickView;

  private View tvNum6ClickView;

  private View tvNum7ClickView;

  private View tvNum8ClickView;

  private View tvNum9ClickView;

  private View tvNumPointClickView;

  private View tvNum0ClickView;

  private View tvNumXClickView;

  private View tvNextClickView;

  private View tvChangeTypeClickView;

  /**
   * Must run on the UI thread because it touches views. A missing id or a wrong view type makes
   * ButterKnife's lookup throw at once, with the field and method named in the message, so a
   * layout lacking one of these ids fails here rather than later through a null field.
   */
  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same untyped lookup can be cast into the fragment
    // field and also given a listener.
    View view;
    target.navigatorTvTitle = Utils.findRequiredViewAsType(source, R.id.navigator_tvTitle, "field 'navigatorTvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_tvMoney, "field 'tvMoney'", TextView.class);
    // Each clickable key follows the same steps: find the view, cast it into the typed field,
    // remember it in its ClickView field, then attach the listener. Skipping the remember step
    // would leave unbind with a null field to detach.
    view = Utils.findRequiredView(source, R.id.pay_tvNum1, "field 'tvNum1' and method 'onNumClick'");
    target.tvNum1 = Utils.castView(view, R.id.pay_tvNum1, "field 'tvNum1'", TextView.class);
    tvNum1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted after the last delivered click, so two taps in quick succession reach
    // onNumClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onNumClick receives the clicked view, which is the only thing that tells apart the
        // eleven digit and point keys sharing this handler.
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum2, "field 'tvNum2' and method 'onNumClick'");
    target.tvNum2 = Utils.castView(view, R.id.pay_tvNum2, "field 'tvNum2'", TextView.class);
    tvNum2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum3, "field 'tvNum3' and method 'onNumClick'");
    target.tvNum3 = Utils.castView(view, R.id.pay_tvNum3, "field 'tvNum3'", TextView.class);
    tvNum3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum4, "field 'tvNum4' and method 'onNumClick'");
    target.tvNum4 = Utils.castView(view, R.id.pay_tvNum4, "field 'tvNum4'", TextView.class);
    tvNum4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum5, "field 'tvNum5' and method 'onNumClick'");
    target.tvNum5 = Utils.castView(view, R.id.pay_tvNum5, "field 'tvNum5'", TextView.class);
    tvNum5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum6, "field 'tvNum6' and method 'onNumClick'");
    target.tvNum6 = Utils.castView(view, R.id.pay_tvNum6, "field 'tvNum6'", TextView.class);
    tvNum6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum7, "field 'tvNum7' and method 'onNumClick'");
    target.tvNum7 = Utils.castView(view, R.id.pay_tvNum7, "field 'tvNum7'", TextView.class);
    tvNum7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum8, "field 'tvNum8' and method 'onNumClick'");
    target.tvNum8 = Utils.castView(view, R.id.pay_tvNum8, "field 'tvNum8'", TextView.class);
    tvNum8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum9, "field 'tvNum9' and method 'onNumClick'");
    target.tvNum9 = Utils.castView(view, R.id.pay_tvNum9, "field 'tvNum9'", TextView.class);
    tvNum9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    // The point key is wired to onNumClick like the digits, not to onButtonClick.
    view = Utils.findRequiredView(source, R.id.pay_tvNumPoint, "field 'tvNumPoint' and method 'onNumClick'");
    target.tvNumPoint = Utils.castView(view, R.id.pay_tvNumPoint, "field 'tvNumPoint'", TextView.class);
    tvNumPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNum0, "field 'tvNum0' and method 'onNumClick'");
    target.tvNum0 = Utils.castView(view, R.id.pay_tvNum0, "field 'tvNum0'", TextView.class);
    tvNum0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClick(p0);
      }
    });
    // From here on, the X key, the next button and the change-type text go to onButtonClick, which
    // likewise gets the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.pay_tvNumX, "field 'tvNumX' and method 'onButtonClick'");
    target.tvNumX = Utils.castView(view, R.id.pay_tvNumX, "field 'tvNumX'", TextView.class);
    tvNumXClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tvNext, "field 'tvNext' and method 'onButtonClick'");
    // Unlike the other keys, next is cast to Button; castView throws if the view at this id is not
    // a Button.
    target.tvNext = Utils.castView(view, R.id.pay_tvNext, "field 'tvNext'", Button.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // Pay type is only displayed, so it is looked up without a listener and has no ClickView
    // field.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.pay_tvPayType, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tvChangeType, "field 'tvChangeType' and method 'onButtonClick'");
    target.tvChangeType = Utils.castView(view, R.id.pay_tvChangeType, "field 'tvChangeType'", TextView.class);
    tvChangeTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that reads these view fields gets null.
    target.navigatorTvTitle = null;
    target.tvMoney = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvNum6 = null;
    target.tvNum7 = null;
    target.tvNum8 = null;
    target.tvNum9 = null;
    target.tvNumPoint = null;
    target.tvNum0 = null;
    target.tvNumX = null;
    target.tvNext = null;
    target.tvPayType = null;
    target.tvChangeType = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    tvNum1ClickView.setOnClickListener(null);
    tvNum1ClickView = null;
    tvNum2ClickView.setOnClickListener(null);
    tvNum2ClickView = null;
    tvNum3ClickView.setOnClickListener(null);
    tvNum3ClickView = null;
    tvNum4ClickView.setOnClickListener(null);
    tvNum4ClickView = null;
    tvNum5ClickView.setOnClickListener(null);
    tvNum5ClickView = null;
    tvNum6ClickView.setOnClickListener(null);
    tvNum6ClickView = null;
    tvNum7ClickView.setOnClickListener(null);
    tvNum7ClickView = null;
    tvNum8ClickView.setOnClickListener(null);
    tvNum8ClickView = null;
    tvNum9ClickView.setOnClickListener(null);
    tvNum9ClickView = null;
    tvNumPointClickView.setOnClickListener(null);
    tvNumPointClickView = null;
    tvNum0ClickView.setOnClickListener(null);
    tvNum0ClickView = null;
    tvNumXClickView.setOnClickListener(null);
    tvNumXClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvChangeTypeClickView.setOnClickListener(null);
    tvChangeTypeClickView = null;
  }
}
