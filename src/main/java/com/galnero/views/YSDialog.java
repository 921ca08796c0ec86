/*
 * A title-less loading dialog that shows a spinner beside a message, starting as 加载中..., with 16
 * dp of padding. A tap outside does not close it.
 */
package com.galnero.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载对话框
 */
public class YSDialog extends Dialog {
    private TextView tvMessage;

    public YSDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        // Converts 16 dp to pixels by truncation, so a density of 2.75 gives 44.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setPadding(padding, 0, 0, 0);
        tvMessage.setText("加载中...");
        layout.addView(tvMessage);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setUerMessage(String message) {
        // A null message leaves the current text unchanged.
        if (message != null) {
            tvMessage.setText(message);
        }
    }
}
