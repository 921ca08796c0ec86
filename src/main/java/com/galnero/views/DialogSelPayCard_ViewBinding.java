/*
 * Binds DialogSelPayCard's close icon and card list by id. The close icon's debounced click calls
 * the dialog's no-argument onClick(). unbind() removes that listener and nulls both fields,
 * throwing if called twice.
 */
package com.galnero.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class DialogSelPayCard_ViewBinding implements Unbinder {
  private DialogSelPayCard target;

  private View ivCancelView;

  @UiThread
  public DialogSelPayCard_ViewBinding(DialogSelPayCard target) {
    // Looks up views in the decor view of the dialog's window, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSelPayCard_ViewBinding(final DialogSelPayCard target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_selpaycard_ivCancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.dialog_selpaycard_ivCancel, "field 'ivCancel'", ImageView.class);
    // Also kept here so unbind() can clear the listener after the dialog's field is nulled.
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The list gets no listener here; the dialog attaches row clicks itself.
    target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_selpaycard_lvCards, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelPayCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.listView = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
