/*
 * Looks up the platform's status bar height dimension by name and returns it in pixels, or 0 when
 * that resource is absent.
 */
package com.galnero.util;

import android.content.Context;

public class StatusUtil {
    /**
     * 状态栏高度 (px)
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
