/*
 * A small round badge view. onMeasure fixes a square size, onDraw paints a red filled circle with
 * the count in white bold text centered on it, and setBadge stores the count and requests a
 * redraw. Nothing is drawn while the count is zero or negative. Radius and text size are derived
 * from the measured width, so drawing depends on a measure pass having run first.
 */
package com.galnero.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义view，右上角本地提醒的View
 */
public class BadgeView extends View {
	/**
	 * Minimum side in pixels. It is used as a floor for both sides and as the size when neither
	 * dimension is exact.
	 */
	private static int MIN_W = 16;
    /**
     * One Paint serves both circle and text. Each helper sets its own color, drawCircle returns
     * the style to STROKE, and drawText resets the typeface to DEFAULT afterwards.
     */
    private Paint dayPaint;
    private float mWidth, mHeight;
    private int badge = 0;

    private float mcRadius; //小圈半径
    private float textSize; //文字大小

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
    }

    //绘制圆
    private void drawCircle(Canvas canvas, float radius, float cx, float cy, int color) {
        dayPaint.setColor(color);
        dayPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, dayPaint);
        dayPaint.setStyle(Paint.Style.STROKE);
    }

    //绘制文字
    private void drawText(String con, Canvas canvas, float cx, float cy, int color) {
        dayPaint.setColor(color);
        Typeface tf = Typeface.DEFAULT_BOLD;
        dayPaint.setTypeface(tf);
        dayPaint.setTextSize(textSize);
        dayPaint.setTextAlign(Paint.Align.CENTER);

        //文字居中复杂点：去掉上、下bottom空间，才的真实距离
        Paint.FontMetrics fontMetrics = dayPaint.getFontMetrics();
        // top is negative and bottom is positive relative to the baseline, so subtracting half
        // their sum lowers the baseline until the glyph box is centered on cy. For example, top
        // -20 and bottom 5 move cy down by 7.5.
        cy = cy - (fontMetrics.bottom + fontMetrics.top) * 0.5f;
        canvas.drawText(con, cx, cy, dayPaint);
        dayPaint.setTypeface(Typeface.DEFAULT);
    }

    public int getBadge() {
        return badge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx, cy;
        cx = mWidth * 0.5f;
        cy = mHeight * 0.5f;
        //绘制红色小圆
        if(badge>0){
            drawCircle(canvas, mcRadius, cx, cy, Color.RED);
            drawText(badge + "", canvas, cx, cy, Color.WHITE);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        if(mWidth < MIN_W){
            mWidth = MIN_W;
        }
        if(mHeight < MIN_W){
            mHeight = MIN_W;
        }
        // An exact width wins and the height copies it; otherwise an exact height sets the width.
        // When neither is exact, both become MIN_W and the spec sizes are ignored. For example, an
        // exact width of 40 gives a 40x40 view with radius 20 and text size 20.
        if(widthSpecMode == MeasureSpec.EXACTLY){
            mHeight = mWidth;
        }else if(heightSpecMode == MeasureSpec.EXACTLY){
            mWidth = mHeight;
        }else{
            //都是自动align时
            mWidth = mHeight = MIN_W;
        }

        mcRadius = mWidth * 0.5f;
        textSize = mWidth * 0.5f;

        setMeasuredDimension((int)mWidth, (int)mHeight);
    }

    public void setBadge(int badge) {
        this.badge = badge;
        invalidate();
    }
}
