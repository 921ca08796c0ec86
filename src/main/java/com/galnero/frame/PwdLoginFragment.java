/*
 * Password login screen. initListener prefills the phone field with the last username saved in the
 * login preferences. Tapping login checks the phone number and password locally, then sends
 * request 1001. On success it stores the user data and token, saves the username and routes to one
 * of three screens based on the response. Tapping forgot-password pushes PwdForgetFragment. The
 * Butter Knife unbinder created in onCreateView is released in onDestroyView.
 */
package com.galnero.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galnero.jianyuefumer.AddcustomerActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.model.LoginResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.views.ClearEdText;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 密码登录
 */
public class PwdLoginFragment extends BaseFragment {
    @BindView(R.id.pwd_login_etPhone)
    ClearEdText etPhone;
    @BindView(R.id.pwd_login_etPwd)
    ClearEdText etPwd;
    Unbinder unbinder;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("登录");
        // The lookup falls back to an empty field when no username has been saved yet.
        String uname = getContext().getSharedPreferences("login", Context.MODE_PRIVATE).getString("uname", "");
        etPhone.setText(uname);
    }

    @OnClick({R.id.pwd_login_btnLogin, R.id.pwd_login_tvForget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pwd_login_btnLogin:
                login();
                break;
            case R.id.pwd_login_tvForget:
                changeFragment(new PwdForgetFragment(), true);
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed before they are checked, so surrounding spaces never reach the
        // server.
        final String phoneNum = etPhone.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        // The phone number must be 11 digits, starting with 1 and with a second digit from 3 to 9.
        // For example, 13812345678 passes, while 12812345678 fails on the second digit.
        if (!StringUtils.isMatchPattern(phoneNum, "^1[3-9][0-9]{9}$")) {
            Toast.makeText(getContext(), "请正确输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isNull(pwd)) {
            Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // These are plain parameters; HttpSender.generateSendMap turns them into the encrypted and
        // signed form fields.
        Map<String, Object> map = new ArrayMap<>();
        map.put("username", phoneNum);
        map.put("password", pwd);
        new HttpTask(getContext(), "1001", HttpSender.generateSendMap(map), new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                // Processing stops here when errorDeal reports a failed result. That includes the
                // local failure HttpCallBack builds for network errors.
                if (errorDeal(result)) return;
                LoginResModel resModel = result.decodeResult(LoginResModel.class);
                // The token is stored before routing, because generateSendMap reads it for every
                // later request.
                SetUtil.setUserdata(resModel);
                SetUtil.setToken(resModel.getToken());
                // The username is saved only after a successful login, and initListener reads it
                // back on the next visit.
                getContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                        .putString("uname", phoneNum).apply();
                // Routes are checked in order. Status WAIT_INPUT opens AddcustomerActivity in
                // quick mode with the phone number. Otherwise, a weak-password flag of Y reuses
                // PwdForgetFragment titled for changing the password. In every other case
                // MainActivity opens and this activity finishes, so back does not return to login.
                if ("WAIT_INPUT".equals(resModel.getStatus())) {
                    Intent intent = new Intent(getActivity(), AddcustomerActivity.class);
                    intent.putExtra("isQuick", true);
                    intent.putExtra("phoneNum", phoneNum);
                    startActivity(intent);
                } else if ("Y".equals(resModel.getIsPoorPassword())) {
                    PwdForgetFragment fragment = new PwdForgetFragment();
                    fragment.setTitle("修改密码");
                    changeFragment(fragment, true);
                } else {
                    openActivity(MainActivity.class);
                    getActivity().finish();
                }
            }
        }).execute();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pwd_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
