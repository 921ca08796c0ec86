/*
 * A two-column province and city chooser. The constructor reads two JSON assets with Gson: a list
 * of province maps, and a map from province code to that province's list of city maps, each map
 * read by its name and code keys. The province wheel drives the city wheel, so finishing a
 * province choice reloads the cities and resets to the first one. Finishing a choice on either
 * wheel notifies the OnSelectingListener. The getters read the wheels and the city list currently
 * shown.
 */
package com.galnero.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galnero.util.StreamUtil;
import com.galnero.util.YSLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 省市选择器，数据来自 assets 的 province 与 city
 */
public class CityPicker extends LinearLayout {
    private ScrollerNumberPicker provincePicker;
    private ScrollerNumberPicker cityPicker;
    private List<Map<String, String>> provinces = new ArrayList<>();
    /**
     * Keyed by province code. It stays null if the city asset failed to load.
     */
    private Map<String, List<Map<String, String>>> cities;
    /**
     * The cities shown in the city wheel, in wheel order. getCity_code_string indexes into it with
     * the wheel's value.
     */
    private List<Map<String, String>> nowCities = new ArrayList<>();
    private OnSelectingListener onSelectingListener;

    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = new ScrollerNumberPicker(context, null);
        cityPicker = new ScrollerNumberPicker(context, null);
        addView(provincePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        try {
            Gson gson = new Gson();
            provinces = gson.fromJson(StreamUtil.stream2String(context.getAssets().open("province")),
                    new TypeToken<List<Map<String, String>>>() {
                    }.getType());
            cities = gson.fromJson(StreamUtil.stream2String(context.getAssets().open("city")),
                    new TypeToken<Map<String, List<Map<String, String>>>>() {
                    }.getType());
        } catch (Exception e) {
            // A failed read or parse is only logged, and whatever loaded before the failure stays.
            // With no city map, every province shows an empty city list.
            YSLog.e(getClass(), e);
        }
        provincePicker.setData(names(provinces));
        // Fills the city wheel for the first province so that both wheels start out consistent.
        showCities(0);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                showCities(id);
                notifySelected();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                notifySelected();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    private void showCities(int provinceIndex) {
        nowCities = new ArrayList<>();
        // Falls back to an empty list when the city data is missing, the index is past the
        // provinces, or the province's code has no entry.
        if (cities != null && provinceIndex < provinces.size() && cities.get(provinces.get(provinceIndex).get("code")) != null) {
            nowCities = cities.get(provinces.get(provinceIndex).get("code"));
        }
        cityPicker.setData(names(nowCities));
        // Returns to the first city, since the previous index may lie past the end of the new
        // list.
        cityPicker.setDefault(0);
    }

    private static ArrayList<String> names(List<Map<String, String>> list) {
        ArrayList<String> names = new ArrayList<>();
        for (Map<String, String> map : list) {
            names.add(map.get("name"));
        }
        return names;
    }

    private void notifySelected() {
        if (onSelectingListener != null) {
            onSelectingListener.selected(true);
        }
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    /**
     * 所选省市名称
     */
    public String getCity_string() {
        // Joins the two names with no separator, so province A and city B give AB.
        return provincePicker.getSelectedText() + cityPicker.getSelectedText();
    }

    /**
     * 所选城市代码，前两位为省
     */
    public String getCity_code_string() {
        // Returns an empty string when the wheel index is past the current list. This happens when
        // the list is empty and the wheel shows its single blank entry.
        return cityPicker.getValue() < nowCities.size() ? nowCities.get(cityPicker.getValue()).get("code") : "";
    }
}
