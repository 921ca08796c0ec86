/*
 * Binds four TextView fields of a ProfitActivity to views found by id, and sets them back to null
 * on unbind. Binding must come after the layout is set, and unbind may run only once.
 */
package com.galnero.jianyuefumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target, View source) {
    this.target = target;

    target.tvHelp = Utils.findRequiredViewAsType(source, com.galnero.jianyuefumer.R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.galnero.jianyuefumer.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.galnero.jianyuefumer.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelUpNow = Utils.findRequiredViewAsType(source, com.galnero.jianyuefumer.R.id.tv_level_up_now, "field 'tvLevelUpNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelp = null;
    target.tvMoney = null;
    target.tvLevel = null;
    target.tvLevelUpNow = null;
  }
}
