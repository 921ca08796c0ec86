/*
 * A fragment dialog that requests an SMS code and then confirms a payment with it, both by sending
 * the caller's request map as request "1006". The get-code button sends the map without a captcha.
 * On success it disables that button and counts down, re-enabling it when the count runs out. The
 * confirm button sends the map with the entered code under "captcha", reports success with the
 * decoded order result (or failure) to the listener, and dismisses the dialog.
 */
package com.galnero.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.galnero.adapter.MyTimerTask;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BarCodeOrderResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StatusUtil;

import java.util.Map;

/**
 * 验证码
 */
public class InputCodeDialog extends DialogFragment {

    /**
     * Supplied by the caller through setReqparam, and this dialog writes the captcha into the same
     * map. If it is never set, neither button sends anything.
     */
    private Map<String, Object> reqparam;

    ClearEdText etMsgValue;

    private InputCodeListener inputCodeListener;

    private MyTimerTask timerTask;
    /**
     * Seconds left in the resend countdown; reset to SetUtil.getMsgCount() each time the countdown
     * ends.
     */
    private int timeCount = SetUtil.getMsgCount();

    private ImageView ivCancel;
    private Button btnEnsure;
    private Button btnGetMsgvalue;

    public interface InputCodeListener {
        void onSuccess(BarCodeOrderResModel statusResModel);

        boolean dealError(ResultModel model);

        void onFailed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_code, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnGetMsgvalue = (Button) view.findViewById(R.id.quick_pay_btnGetMsgvalue);
        // A null msgValue makes paySureAction treat the response as a code request rather than a
        // payment.
        btnGetMsgvalue.setOnClickListener(v -> paySureAction(null));
        etMsgValue = (ClearEdText) view.findViewById(R.id.quick_pay_etMsgValue);
        btnEnsure = (Button) view.findViewById(R.id.btn_ensure);
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etMsgValue.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    paySureAction(code);
                }
            }
        });
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resize width and height
        DisplayMetrics deviceDisplay = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(deviceDisplay);
        int displaywidth = deviceDisplay.widthPixels;
        // The height leaves out the status bar. For example, a 1920-pixel screen with a 72-pixel
        // status bar gives 1848.
        int displayHeight = deviceDisplay.heightPixels - StatusUtil.getStatusBarHeight(getActivity());
        getDialog().getWindow().setLayout(displaywidth, displayHeight);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerTask != null) {
            timerTask.stop();
        }
    }

    public void setInputCodeListener(InputCodeListener inputCodeListener) {
        this.inputCodeListener = inputCodeListener;
    }

    public void setReqparam(Map<String, Object> reqparam) {
        this.reqparam = reqparam;
    }

    /**
     * 获取验证码，并确认支付
     */
    private void paySureAction(final String msgValue) {
        HttpCallBack callBack = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                // Without a listener the response is ignored entirely, so neither the countdown
                // nor dismiss happens.
                if (inputCodeListener == null) return;

                // A non-empty code means this was the payment confirmation. If dealError returns
                // false, that counts as success and the result is decoded into a
                // BarCodeOrderResModel. In either case the dialog closes.
                if (!TextUtils.isEmpty(msgValue)) {
                    if (!inputCodeListener.dealError(result)) {
                        BarCodeOrderResModel barCodeOrderResModel = result.decodeResult(BarCodeOrderResModel.class);
                        inputCodeListener.onSuccess(barCodeOrderResModel);
                    } else {
                        inputCodeListener.onFailed();
                    }
                    dismiss();
                    return;
                }

                // Otherwise this was a code request; the countdown starts only when dealError
                // reports no error.
                if (!inputCodeListener.dealError(result)) {
                    startTimer();
                } else {
                    Toast.makeText(getContext(), "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        };

        if (reqparam != null) {
            if (!TextUtils.isEmpty(msgValue)) {
                // The key is written into the caller's map, so it stays there for any later send
                // from the same map.
                reqparam.put("captcha", msgValue);
            }
            new HttpTask(getContext(), "1006", HttpSender.generateSendMap(reqparam), callBack).execute();
        }
    }

    /**
     * 开始获取短信验证码计时器
     */
    private void startTimer() {
        btnGetMsgvalue.setEnabled(false);
        // An existing timer means a countdown is already running, so a repeated request only
        // disables the button again.
        if (timerTask == null) {
            timerTask = new MyTimerTask(new MyTimerTask.ScheduleTask() {
                @Override
                public void onschedule(MyTimerTask task) {
                    // The count is decremented first. With a count of 60 the first tick shows
                    // 59秒后重发, and the tick that reaches 0 restores the button and stops the task.
                    --timeCount;

                    if (timeCount > 0 && btnGetMsgvalue != null) {
                        btnGetMsgvalue.setText(timeCount + "秒后重发");
                    } else {
                        setBtnMsgEnable();
                        task.stop();
                    }
                }
            });
            timerTask.start();
        }
    }

    /**
     * 设置获取短信验证码按钮可用
     */
    private void setBtnMsgEnable() {
        // Clearing the reference lets the next startTimer create a new countdown.
        timerTask = null;
        if (btnGetMsgvalue != null) {
            btnGetMsgvalue.setText("获取验证码");
            btnGetMsgvalue.setEnabled(true);
        }
        timeCount = SetUtil.getMsgCount();
    }


}
