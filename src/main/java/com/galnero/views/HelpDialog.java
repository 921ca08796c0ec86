/*
 * A dialog fragment with a help layout and two buttons. The confirm button notifies an optional
 * share listener and then closes the dialog; the cancel button only closes it. The listener can be
 * set at any time before the confirm button is tapped.
 */
package com.galnero.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galnero.jianyuefumer.R;
import com.galnero.util.YSLog;

public class HelpDialog extends DialogFragment {



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is added to the window, and the view
        // returned below is only added afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // A NullPointerException from a null window is logged, and the layout is still
            // inflated, just without the animation.
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimator);
        } catch (NullPointerException e) {
            YSLog.e(HelpDialog.class.getName(), e.toString());
        }
        View view = inflater.inflate(R.layout.dialog_wallet_help, container, false);
        view.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; dismiss() runs whether or not it was set.
                if (onShareClickListener != null) {
                    onShareClickListener.shareClick();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private onShareClickListener onShareClickListener;

    public void setOnShareClickListener(HelpDialog.onShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface onShareClickListener {
        void shareClick();
    }
}
