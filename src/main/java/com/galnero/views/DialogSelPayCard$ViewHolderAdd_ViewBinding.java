/*
 * Binds the single text view of the "add new card" row in DialogSelPayCard's list to its holder's
 * tvAddNew field. unbind() clears that field once and throws on any second call.
 */
package com.galnero.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class DialogSelPayCard$ViewHolderAdd_ViewBinding implements Unbinder {
  private DialogSelPayCard.ViewHolderAdd target;

  @UiThread
  public DialogSelPayCard$ViewHolderAdd_ViewBinding(DialogSelPayCard.ViewHolderAdd target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or the view is not a TextView.
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.selpaycard_itemadd_tvNewCard, "field 'tvAddNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelPayCard.ViewHolderAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNew = null;
  }
}
