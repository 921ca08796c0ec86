/*
 * Reads the screen width and height in pixels from the context's display metrics; CompresImage
 * uses the width as its target size.
 */
package com.galnero.util;

import android.content.Context;

/**
 * 屏幕尺寸 (px)
 */
public class HelperUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
