/*
 * Tests the reset of a forgotten password from the login screen. The phone typed on the login form
 * is typed again on the reset form, and an SMS code is requested. The code the server recorded for
 * that phone is entered with a new password, and after the success toast the login form returns.
 * Logging in with the new password must then reach MainActivity.
 */
package com.galnero.frame;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.LoginActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.server.PayServer;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

public class PwdForgetFragmentTest extends AppTest {
    @Test
    public void setsANewPasswordThatThenLogsIn() {
        final LoginActivity login = loginScreen();
        type(login, R.id.pwd_login_etPhone, PayServer.PHONE);
        click(login, R.id.pwd_login_tvForget);
        assertTrue(visibleFragment(login) instanceof PwdForgetFragment);
        type(login, R.id.forgetpwd_etPhone, PayServer.PHONE);
        click(login, R.id.forgetpwd_tvGetMsg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code must be recorded by the server, and the get-code view must be disabled,
                // before the code is read and typed.
                return server.sentSms(PayServer.PHONE) != null && !login.findViewById(R.id.forgetpwd_tvGetMsg).isEnabled();
            }
        });
        // The code is read from the server, so the test never needs to know how it is made.
        type(login, R.id.forgetpwd_etMsg, server.sentSms(PayServer.PHONE));
        type(login, R.id.forgetpwd_etPwd, "Newpass123");
        click(login, R.id.forgetpwd_btnSure);
        waitForToast("密码设置成功，请重新登录");
        // The success toast alone is not enough: the password login form must be visible again
        // before it is filled.
        waitFor(visible(login, PwdLoginFragment.class));
        type(login, R.id.pwd_login_etPhone, PayServer.PHONE);
        type(login, R.id.pwd_login_etPwd, "Newpass123");
        click(login, R.id.pwd_login_btnLogin);
        next(login, MainActivity.class);
    }
}
