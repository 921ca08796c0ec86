/*
 * A NumberPicker that shows a list of strings instead of numbers and never wraps around. Each
 * value change reaches the OnSelectListener as selecting followed by endSelect, both carrying the
 * same index and text.
 */
package com.galnero.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 滚动选择器（银行、省、市）
 */
public class ScrollerNumberPicker extends NumberPicker {
    private ArrayList<String> dataList = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onSelectListener != null) {
                    onSelectListener.selecting(newVal, getSelectedText());
                    onSelectListener.endSelect(newVal, getSelectedText());
                }
            }
        });
    }

    public void setData(ArrayList<String> data) {
        dataList = data;
        // Displayed values are cleared before the range changes, so the old array is never paired
        // with the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        // An empty list still gets one blank entry, because the range 0..0 needs one value.
        // getSelectedText then returns an empty string, since index 0 is past the data.
        setDisplayedValues(data.isEmpty() ? new String[]{""} : data.toArray(new String[data.size()]));
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public String getSelectedText() {
        // Reads from the list that was stored, not from the displayed array, which guards the
        // empty case.
        return getValue() < dataList.size() ? dataList.get(getValue()) : "";
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
