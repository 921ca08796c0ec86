/*
 * An AppCompat text field that shows a half-size clear icon at its right end whenever it holds
 * text. A tap that ends over the icon empties the field. Every text change re-decides whether the
 * icon shows.
 */
package com.galnero.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class ClearEdText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEdText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, does not size drawables,
        // so bounds must be set here. Halving them shrinks the icon.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClearIcon(s.length() > 0);
            }
        });
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Treats the tap as a hit when it lands in the right padding, which includes the icon's
        // width, but only while the icon is shown. The hit is then consumed.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
