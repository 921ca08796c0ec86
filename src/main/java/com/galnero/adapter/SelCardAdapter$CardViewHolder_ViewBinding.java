/*
 * Connects a SelCardAdapter.CardViewHolder to the logo image and to the card number and card type
 * texts of one card row. The constructor finds each view by id under the source view, and unbind
 * clears all three.
 */
package com.galnero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class SelCardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private SelCardAdapter.CardViewHolder target;

  @UiThread
  public SelCardAdapter$CardViewHolder_ViewBinding(SelCardAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.selpaycard_item_ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.selpaycard_item_tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.selpaycard_item_tvCardType, "field 'tvCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCardAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null before clearing the fields makes any later unbind call throw.
    this.target = null;

    target.ivLogo = null;
    target.tvCardNum = null;
    target.tvCardType = null;
  }
}
