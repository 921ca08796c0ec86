/*
 * Builds a full-width popup from pop_sel_bank around a BankPicker. The caller's selection listener
 * is wired to the picker, and the caller's click listener to the bank_finish button. Showing and
 * dismissing the popup are left to the caller.
 */
package com.galnero.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galnero.jianyuefumer.R;

/**
 * 底部弹出的银行选择框，完成按钮 bank_finish 的点击交给调用者
 */
public class SelectBankWindow4 extends PopupWindow {
    /**
     * Public so that callers can read the chosen bank when the finish button fires.
     */
    public BankPicker bankpicker;

    public SelectBankWindow4(Activity context, View.OnClickListener finishListener, BankPicker.OnSelectingListener selectingListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sel_bank, null);
        bankpicker = (BankPicker) view.findViewById(R.id.bankpicker);
        bankpicker.setOnSelectingListener(selectingListener);
        view.findViewById(R.id.bank_finish).setOnClickListener(finishListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable lets outside taps and the back key dismiss
        // the popup. The background itself is translucent black.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
