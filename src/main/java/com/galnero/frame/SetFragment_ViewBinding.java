/*
 * Connects SetFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's field, and gives the four row views a debouncing listener that
 * forwards to target.onClick. The row views are kept so unbind can detach their listeners. unbind
 * nulls every bound field and works only once; a second call throws.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.jianyuefumer.R;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  private SetFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these rows.
   */
  private View cleanView;
  private View callView;
  private View shareView;
  private View versionView;

  /**
   * Must run on the UI thread; findRequiredView throws if an id is missing from source, naming the
   * field and method in its message.
   */
  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_llClean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.set_llClean, "field 'llClean'", LinearLayout.class);
    cleanView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_llCall, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.set_llCall, "field 'llCall'", LinearLayout.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_llShare, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.set_llShare, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_llVersion, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.set_llVersion, "field 'llVersion'", LinearLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text views have no click handler, so they are found and cast in one step and no extra
    // reference is kept.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.set_tvVersion, "field 'tvVersion'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.set_tvCache, "field 'tvCache'", TextView.class);
  }

  /**
   * Throws if already unbound; otherwise nulls the fragment's view fields and removes each row's
   * listener so the views no longer call into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClean = null;
    target.llCall = null;
    target.llShare = null;
    target.llVersion = null;
    target.tvVersion = null;
    target.tvCache = null;

    cleanView.setOnClickListener(null);
    cleanView = null;
    callView.setOnClickListener(null);
    callView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
