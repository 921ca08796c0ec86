/*
 * Binds the views of the MainActivity layout to the activity's fields and sends clicks on the four
 * tab containers to the activity's onClick, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view under a root view and casts it to the expected widget
 * type. It also keeps its own references to the four clickable tab views so their listeners can be
 * removed later. unbind reverses all of this once: it nulls every bound field, detaches the
 * listeners and clears the target, so a second call throws.
 */
package com.galnero.jianyuefumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnero.views.BadgeView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from target.tab0 because unbind nulls the activity field first and still needs this
   * reference to detach the click listener.
   */
  private View tab0ClickView;

  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. The content
    // view must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description only serves to name the field in that exception message.
    target.ivtab0 = Utils.findRequiredViewAsType(source, R.id.main_ivtab0, "field 'ivtab0'", ImageView.class);
    target.tvtab0 = Utils.findRequiredViewAsType(source, R.id.main_tvtab0, "field 'tvtab0'", TextView.class);
    // Fetched once as a plain View so the same reference can be cast into the field, stored for
    // unbinding and given the click listener.
    view = Utils.findRequiredView(source, R.id.main_tab0, "field 'tab0' and method 'onClick'");
    target.tab0 = Utils.castView(view, R.id.main_tab0, "field 'tab0'", RelativeLayout.class);
    tab0ClickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // fast double tap reaches the shared onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivtab1 = Utils.findRequiredViewAsType(source, R.id.main_ivtab1, "field 'ivtab1'", ImageView.class);
    target.tvtab1 = Utils.findRequiredViewAsType(source, R.id.main_tvtab1, "field 'tvtab1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = Utils.castView(view, R.id.main_tab1, "field 'tab1'", RelativeLayout.class);
    tab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivtab2 = Utils.findRequiredViewAsType(source, R.id.main_ivtab2, "field 'ivtab2'", ImageView.class);
    target.tvtab2 = Utils.findRequiredViewAsType(source, R.id.main_tvtab2, "field 'tvtab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = Utils.castView(view, R.id.main_tab2, "field 'tab2'", RelativeLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivtab3 = Utils.findRequiredViewAsType(source, R.id.main_ivtab3, "field 'ivtab3'", ImageView.class);
    target.tvtab3 = Utils.findRequiredViewAsType(source, R.id.main_tvtab3, "field 'tvtab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = Utils.castView(view, R.id.main_tab3, "field 'tab3'", RelativeLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badges are only looked up and cast; unlike the tab containers they get no click
    // listener.
    target.badge0 = Utils.findRequiredViewAsType(source, R.id.main_badge0, "field 'badge0'", BadgeView.class);
    target.badge1 = Utils.findRequiredViewAsType(source, R.id.main_badge1, "field 'badge1'", BadgeView.class);
    target.badge2 = Utils.findRequiredViewAsType(source, R.id.main_badge2, "field 'badge2'", BadgeView.class);
    target.badge3 = Utils.findRequiredViewAsType(source, R.id.main_badge3, "field 'badge3'", BadgeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The field is copied to a local and then cleared, which makes unbind one-shot: a repeated
    // call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivtab0 = null;
    target.tvtab0 = null;
    target.tab0 = null;
    target.ivtab1 = null;
    target.tvtab1 = null;
    target.tab1 = null;
    target.ivtab2 = null;
    target.tvtab2 = null;
    target.tab2 = null;
    target.ivtab3 = null;
    target.tvtab3 = null;
    target.tab3 = null;
    target.badge0 = null;
    target.badge1 = null;
    target.badge2 = null;
    target.badge3 = null;

    // The listeners are removed through the separately stored views, because the matching activity
    // fields were already nulled above.
    tab0ClickView.setOnClickListener(null);
    tab0ClickView = null;
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
  }
}
