/*
 * Leaves a gap of the given pixel height below every item of a vertical RecyclerView and fills
 * that gap with the given color.
 */
package com.galnero.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的彩色间隔
 */
public class SpliteDecoration extends RecyclerView.ItemDecoration {
    private int height;
    private Paint paint = new Paint();

    public SpliteDecoration(int height, @ColorInt int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving the gap here is what makes room for the band that onDraw paints.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children get a band, drawn across the parent's width inside the padding.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
