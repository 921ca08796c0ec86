/*
 * Runs a password-reset form in two server steps. Tapping the get-code text checks the phone
 * number and sends request 1003; a successful reply stores the returned SMS key and starts a
 * countdown that keeps that text disabled until the count reaches zero. Tapping confirm checks the
 * phone, code and password and that a key exists, then sends request 1002 with the new password.
 * On success it replaces a saved password only if one was stored, stops the timer and pops the
 * back stack. initListener prefills the phone field from a saved user name when that name matches
 * the phone pattern.
 */
package com.galnero.frame;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galnero.adapter.MyTimerTask;
import com.galnero.jianyuefumer.R;
import com.galnero.model.MsgValueResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.ClearEdText;

import java.util.Map;

public class PwdForgetFragment extends BaseFragment {
    @BindView(R.id.forgetpwd_etPhone)
    ClearEdText etPhone;
    @BindView(R.id.forgetpwd_btnSure)
    Button btnSure;
    @BindView(R.id.forgetpwd_etPwd)
    ClearEdText etPwd;
    @BindView(R.id.forgetpwd_etMsg)
    ClearEdText etMsg;
    @BindView(R.id.forgetpwd_etPhone_nestSv)
    NestedScrollView scrollView;
    @BindView(R.id.forgetpwd_tvGetMsg)
    TextView tvGetMsg;
    //region variable

    Unbinder unbinder;
    /**
     * Both the get-code and confirm paths overwrite phoneNum, so each request sends whatever the
     * field held at its own click.
     */
    private String phoneNum;
    private String msgValue;
    private String pwd;
    /**
     * Null until request 1003 succeeds; sureClick refuses to submit while it is empty, and each
     * later successful reply replaces it.
     */
    private String msgkey;
    private String title;//this view title
    /**
     * Non-null only while a countdown runs; setBtnMsgEnable and a successful submit set it back to
     * null, which lets the next code request start a new timer.
     */
    @Nullable
    private MyTimerTask timerTask;
    /**
     * Ticks left in the countdown, starting from SetUtil.getMsgCount() and reset to that value
     * when the countdown ends.
     */
    private int timeCount = SetUtil.getMsgCount();

    //endregion

    public PwdForgetFragment() {
    }

    private void getMsgValueAction() {

        HttpCallBack callBack = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                try {
                    super.onResponse(result, id);

                    // If errorDeal reports an error, the method returns here, so the key and the
                    // timer stay unchanged.
                    if (errorDeal(result)) return;
                    MsgValueResModel resModel = result.decodeResult(MsgValueResModel.class);

                    if (resModel != null) {

                        msgkey = resModel.getSmsKey();
                        // Disabled at once so the code cannot be requested again while the
                        // countdown runs.
                        tvGetMsg.setEnabled(false);
                        // Only one timer runs at a time: a second successful reply during a
                        // countdown keeps the current count instead of restarting it.
                        if (timerTask == null) {
                            timerTask = new MyTimerTask(new MyTimerTask.ScheduleTask() {
                                @Override
                                public void onschedule(MyTimerTask task) {
                                    // The count drops before the check, so a start of 60 shows 59
                                    // on the first tick and ends on the tick that reaches 0. A
                                    // null tvGetMsg means the view was unbound, so the timer stops
                                    // instead of writing to it.
                                    timeCount--;
                                    if (timeCount <= 0 || tvGetMsg == null) {
                                        setBtnMsgEnable();
                                        task.stop();
                                    } else {
                                        tvGetMsg.setText(timeCount + "秒后重发");
                                    }
                                }
                            });
                            timerTask.start();
                        }
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply is logged and swallowed, leaving the
                    // text in whatever state it had reached.
                    YSLog.e(getClass(), e);
                }
            }
        };

        Map<String, Object> map = new ArrayMap<>();

        map.put("phoneNo", phoneNum);
        HttpTask task = new HttpTask(getContext(), "1003", HttpSender.generateSendMap(map), callBack);
        task.execute();
    }

    private void setBtnMsgEnable() {
        timerTask = null;
        // timerTask is always cleared, but the text and the count are reset only while the view is
        // still bound; otherwise timeCount keeps its last value.
        if (tvGetMsg != null) {
            tvGetMsg.setText("发送验证码");
            tvGetMsg.setEnabled(true);
            timeCount = SetUtil.getMsgCount();
        }
    }

    private void sureClick() {
        phoneNum = etPhone.getText().toString().trim();
        msgValue = etMsg.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();

        String strErr = null;
        // Checks run in order and only the first failure is shown. The phone must be 11 digits: 1,
        // then 3 to 9, then nine more digits. 13812345678 passes; 12812345678 fails.
        if (!StringUtils.isMatchPattern(phoneNum, "^1[3-9][0-9]{9}$")){
            strErr = "请正确输入手机号";
        }else if (StringUtils.isNull(msgValue)){
            strErr = "请填写您的验证码";
        }else if (!StringUtils.isMatchPattern(pwd, "^(?=^.{8,}$)((?=.*\\d)|(?=.*\\W+))(?![.\\n])(?=.*[A-Z])(?=.*[a-z]).*$")){
            strErr = "密码必须是包含数字、大小写字母、字符等不少于8位的至少两种以上组合";
        }else if (StringUtils.isNull(msgkey)){
            strErr = "请先发送验证码";
        }
        if (!StringUtils.isNull(strErr)){
            Toast.makeText(getContext(),strErr,Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> map = new ArrayMap<>();

        map.put("username", phoneNum);
        map.put("captcha",msgValue);
        map.put("smsKey", msgkey);
        map.put("newPassword",pwd);
        HttpTask task = new HttpTask(getContext(), "1002", HttpSender.generateSendMap(map), new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                if (errorDeal(result)) return;
                // Only an existing non-empty saved password is replaced with the new one; if none
                // was stored, none is added.
                SharedPreferences sp = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);

                String uPass = sp.getString("upass", "");
                if (!StringUtils.isNull(uPass)) {
                    sp.edit().putString("upass", pwd).apply();
                }
                if (timerTask != null) {
                    timerTask.stop();
                    timerTask = null;
                }
                Toast.makeText(getContext(), "密码设置成功，请重新登录", Toast.LENGTH_SHORT).show();
                // Once the password is set, the fragment manager pops the back stack to return to
                // the previous screen.
                getFragmentManager().popBackStack();
            }
        });
        task.execute();



    }

    @Override
    protected void initListener() {
        super.initListener();

        // A title given through setTitle before this runs replaces the default.
        initTitle(StringUtils.isNull(title) ? "忘记密码" : title);
        initBackNaviBtn(R.drawable.naviback);
        SharedPreferences sp = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        String uname = sp.getString("uname", "");
        // The saved user name is used only when it matches the same phone pattern the form checks.
        if (!StringUtils.isNull(uname) && StringUtils.isMatchPattern(uname, "^1[3-9][0-9]{9}$")) {
            etPhone.setText(uname);
        }
    }

    @OnClick({R.id.forgetpwd_btnSure, R.id.forgetpwd_tvGetMsg})
    public void onClick(View view) {
        // Exceptions from either branch are logged and swallowed, so a failed click leaves the
        // form as it was.
        try {
            switch (view.getId()) {
                case R.id.forgetpwd_tvGetMsg:
                    phoneNum = etPhone.getText().toString().trim();
                    if (!StringUtils.isMatchPattern(phoneNum, "^1[3-9][0-9]{9}$")){
                        Toast.makeText(getActivity(), "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                    }else{
                        getMsgValueAction();
                    }
                    break;
                case R.id.forgetpwd_btnSure:
                    sureClick();
                    break;
            }
        }catch (Exception e){
            YSLog.e(getClass(),e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_pwd_forget, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, which is why the timer callback and setBtnMsgEnable check
        // tvGetMsg for null.
        unbinder.unbind();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
