/*
 * Shows a cancelable dialog listing payment cards, with a close icon and, as the last list row, an
 * entry for adding a new card. onCreate inflates the layout, binds the views through ButterKnife
 * and attaches a fixed-size adapter. A row-click listener supplied through setItemClickListener
 * may arrive before or after onCreate and is applied either way. Rows reuse recycled views by
 * checking the holder type stored in each view's tag.
 */
package com.galnero.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnero.jianyuefumer.R;
import com.galnero.util.YSLog;

/**
 * 支付银行卡选择对话框
 */
public class DialogSelPayCard extends AlertDialog {
  @BindView(R.id.dialog_selpaycard_ivCancel)
  ImageView ivCancel;
  @BindView(R.id.dialog_selpaycard_lvCards)
  ListView listView;

  /**
   * Kept so that a listener set before onCreate, while listView is still null, can be attached
   * once the view exists.
   */
  private AdapterView.OnItemClickListener itemClickListener;

  public DialogSelPayCard(@NonNull Context context) {
    super(context);
  }

  public DialogSelPayCard(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
  }

  public DialogSelPayCard(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_selpaycard);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    // Must follow setContentView, since binding searches the window's content for the ids.
    ButterKnife.bind(this);

    //listview添加item，和注册监听事件
    listView . setAdapter(new PayCardAdapter());
    if (itemClickListener != null) {
      listView.setOnItemClickListener(itemClickListener);
    }
  }

  @OnClick(R.id.dialog_selpaycard_ivCancel)
  public void onClick() {
    cancel();
  }

  /**
   * 支付银行卡选择适配器
   */
  private class PayCardAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      // Always four rows: positions 0 to 2 use the card layout and position 3 uses the add-new
      // layout.
      return 4;
    }

    @Override
    public Object getItem(int position) {
      // The item and the id are both just the position, so an item-click listener identifies rows
      // by index.
      return position;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = null;
      try {
        if (position == getCount()-1) { //最后一项用于显示添加新银行卡按钮
          // A recycled view is reused only if its tag holds the matching holder type. For example,
          // a card row recycled into position 3 carries a ViewHolder tag, so a fresh add row is
          // inflated instead.
          if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolderAdd)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.selpaycard_itemadd, parent, false);
            ViewHolderAdd holder = new ViewHolderAdd(view);
            view.setTag(holder);
          } else {
            view = convertView;
          }
        } else {
          if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.selpaycard_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
          } else {
            view = convertView;
          }
        }
      } catch (Exception e) {
        // Exceptions are logged, and view is returned as it stood when the exception was thrown.
        YSLog.e(getClass(), e);
      }

      return view;
    }
  }

  static class ViewHolder {
    @BindView(R.id.selpaycard_item_ivLogo)
    ImageView ivLogo;
    @BindView(R.id.selpaycard_item_tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.selpaycard_item_tvCardType)
    TextView tvCardType;

    ViewHolder (View view) {
      ButterKnife.bind(this, view);
    }
  }

  static class ViewHolderAdd {
    @BindView(R.id.selpaycard_itemadd_tvNewCard)
    TextView tvAddNew;

    ViewHolderAdd(View view) {
      ButterKnife.bind(this, view);
    }
  }


  public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
    // listView is null until onCreate binds it; in that case the listener is only stored and
    // onCreate attaches it.
    if (listView != null) {
      listView.setOnItemClickListener(itemClickListener);
    }
  }

}
