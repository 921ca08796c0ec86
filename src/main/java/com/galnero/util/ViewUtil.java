/*
 * Android view helpers. One wires a bottom-sheet dialog so that hiding the sheet dismisses the
 * dialog. Two obtain display metrics and convert dp to pixels by density. setIndicator uses
 * reflection to reach a TabLayout's private tab strip and spread the tabs evenly with fixed side
 * margins. setIndicator gets its density through getDisplayMetrics, so its context must be an
 * Activity.
 */
package com.galnero.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.galnero.jianyuefumer.R;

import java.lang.reflect.Field;

public class ViewUtil {

    /**
     * The dialog's content must already be set so that design_bottom_sheet is found;
     * BottomSheetBehavior.from cannot work on a missing view.
     */
    public static void bottomSheetBehavior(final BottomSheetDialog sheetDialog) {
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {


            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet by gesture dismisses the dialog. The behavior is then put back
                // to collapsed, so a later show of the same dialog does not open hidden.
                if(newState == BottomSheetBehavior.STATE_HIDDEN){
                    sheetDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public static DisplayMetrics getDisplayMetrics(Context context){
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        return mDisplayMetrics;
    }

    public static float getPXfromDP(float dp , Context context){
        // For example, 10 dp at density 2.0 returns 20.0 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , dp ,
                context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * 设置CAT宽度
     * @param tabLayout
     */
    public static void setIndicator(Context context,TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the exact runtime class. On a subclass of TabLayout,
            // or on a TabLayout without "mTabStrip", the method prints the trace and returns
            // without changing anything.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins become whole pixels by truncation: leftDip 10 at density 2.75 gives 27.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, less its margins,
            // whatever its text length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
