/* Stand-in for aigestudio WheelPicker (not served): a wheel of years. */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private static final int START = 1000;
    private static final int END = 3000;

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int i = START; i <= END; i++) {
            years.add(i);
        }
        setData(years);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - START);
    }
}
