/*
 * Butter Knife binding for BarCodePayFragment. It looks up the note text, the image and the
 * button, and wires the button's clicks to the fragment's onClick. unbind clears the fields and
 * the listener, and throws if called twice.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class BarCodePayFragment_ViewBinding implements Unbinder {
  private BarCodePayFragment target;

  /**
   * The button is kept so unbind can detach its listener after the target fields are cleared.
   */
  private View btnSureView;

  @UiThread
  public BarCodePayFragment_ViewBinding(final BarCodePayFragment target, View source) {
    this.target = target;

    View view;
    target.tvTypeNote = Utils.findRequiredViewAsType(source, R.id.barcodepay_tvTypeNote, "field 'tvTypeNote'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.barcodepay_ivBarCode, "field 'ivBarCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.barcodepay_btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.barcodepay_btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so the confirm
    // dialog is not opened several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeNote = null;
    target.ivBarCode = null;
    target.btnSure = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
