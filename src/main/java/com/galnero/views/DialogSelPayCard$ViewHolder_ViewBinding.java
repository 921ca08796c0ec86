/*
 * Binds the logo image and the card number and card type texts of a regular card row to the
 * holder's fields. unbind() nulls all three and throws if the binding was already cleared.
 */
package com.galnero.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class DialogSelPayCard$ViewHolder_ViewBinding implements Unbinder {
  private DialogSelPayCard.ViewHolder target;

  @UiThread
  public DialogSelPayCard$ViewHolder_ViewBinding(DialogSelPayCard.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws IllegalStateException, so
    // the row layout must contain all three views.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.selpaycard_item_ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.selpaycard_item_tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.selpaycard_item_tvCardType, "field 'tvCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelPayCard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvCardNum = null;
    target.tvCardType = null;
  }
}
