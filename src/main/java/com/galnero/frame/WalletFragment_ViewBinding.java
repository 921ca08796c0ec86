/*
 * Connects WalletFragment's @BindView fields to real views. ButterKnife.bind in the fragment
 * creates an instance: its constructor looks up each id in the inflated layout and assigns the
 * field, and unbind clears those fields again.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is not of the requested class. A layout change therefore fails at bind time, not later
    // as a null field.
    target.llSearchOrder = Utils.findRequiredViewAsType(source, R.id.ll_search_order, "field 'llSearchOrder'", LinearLayout.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    target.llCustormer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustormer'", LinearLayout.class);
    target.llAddCustomer = Utils.findRequiredViewAsType(source, R.id.ll_add_customer, "field 'llAddCustomer'", LinearLayout.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvLevelUpNow = Utils.findRequiredViewAsType(source, R.id.tv_level_up_now, "field 'tvLevelUpNow'", TextView.class);
    target.llBaiJinDai = Utils.findRequiredViewAsType(source, R.id.ll_bai_jin_dai, "field 'llBaiJinDai'", LinearLayout.class);
    target.llMiaoYouChe = Utils.findRequiredViewAsType(source, R.id.ll_miao_you_che, "field 'llMiaoYouChe'", LinearLayout.class);
    target.llCreditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // The target is cleared before the fields, so any repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed views.
    target.llSearchOrder = null;
    target.llProfit = null;
    target.llCustormer = null;
    target.llAddCustomer = null;
    target.tvHelp = null;
    target.tvLevelUpNow = null;
    target.llBaiJinDai = null;
    target.llMiaoYouChe = null;
    target.llCreditCard = null;
    target.tvMoney = null;
    target.tvLevel = null;
  }
}
