/*
 * Connects a NoticeAdapter.NoticeHolder to its inflated notice row: the constructor looks up the
 * type icon, unread badge, time and title views by id and stores them on the holder, and unbind
 * sets them back to null.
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

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeHolder target;

  @UiThread
  public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.notice_list_item_ivType, "field 'ivType'", ImageView.class);
    target.ivTypeBadge = Utils.findRequiredViewAsType(source, R.id.notice_list_item_ivTypeBadge, "field 'ivTypeBadge'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.notice_list_item_tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notice_list_item_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.NoticeHolder target = this.target;
    // A second unbind finds target already null and throws; the local copy lets the fields be
    // cleared after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.ivTypeBadge = null;
    target.tvTime = null;
    target.tvTitle = null;
  }
}
