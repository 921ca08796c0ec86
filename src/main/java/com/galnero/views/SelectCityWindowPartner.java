/*
 * Builds a full-width popup from pop_sel_city around a CityPicker. The caller's selection listener
 * is wired to the picker, and the caller's click listener to the btn_finish button. Showing and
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
 * 底部弹出的省市选择框，完成按钮 btn_finish 的点击交给调用者
 */
public class SelectCityWindowPartner extends PopupWindow {
    /**
     * Public so that callers can read the chosen names and code when the finish button fires.
     */
    public CityPicker citypicker;

    public SelectCityWindowPartner(Activity context, CityPicker.OnSelectingListener selectingListener, View.OnClickListener finishListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sel_city, null);
        citypicker = (CityPicker) view.findViewById(R.id.citypicker);
        citypicker.setOnSelectingListener(selectingListener);
        view.findViewById(R.id.btn_finish).setOnClickListener(finishListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable lets outside taps and the back key dismiss
        // the popup. The background itself is translucent black.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
