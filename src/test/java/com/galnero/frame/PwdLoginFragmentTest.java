/*
 * Tests password login. A valid login must store the customer number and a non-empty token, show
 * the pay tab, and keep no "upass" entry in the "login" preferences. Recreated activities must
 * restore one fragment rather than add a second. A wrong password shows a toast with the tries
 * left, and a bad phone or an empty password is refused before any request.
 */
package com.galnero.frame;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.LoginActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.server.PayServer;
import com.galnero.util.SetUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PwdLoginFragmentTest extends AppTest {
    @Test
    public void logsInToTheMainScreen() {
        MainActivity main = login();
        // The customer number saved by SetUtil must be the one PayServer returns, tying the stored
        // user data to the login reply.
        assertEquals(PayServer.CUSTOMER_NO, SetUtil.getUserdata().getCustomerNo());
        assertTrue(SetUtil.getToken().length() > 0);
        assertEquals("收款", text(main, R.id.main_tvtab0));
        assertEquals("我的", text(main, R.id.main_tvtab3));
        assertTrue(visibleFragment(main) instanceof PayFragment);
        // Checks that the password is not saved in the "login" preferences after a successful
        // login.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).contains("upass"));

        MainActivity again = recreated(main); // the tab restored, not a second one beside it
        assertEquals(1, count(again, PayFragment.class));
        assertTrue(visibleFragment(again) instanceof PayFragment);
        // The login screen obeys the same rule: after recreation it holds one PwdLoginFragment.
        assertEquals(1, count(recreated(loginScreen()), PwdLoginFragment.class));
    }

    /**
     * Counts the support-library fragments of the given type or a subclass; isInstance is false
     * for null, so empty slots in the list are skipped.
     */
    private static int count(FragmentActivity activity, Class<?> type) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) n++;
        }
        return n;
    }

    @Test
    public void wrongPasswordShowsTheTriesLeft() {
        LoginActivity login = loginScreen();
        type(login, R.id.pwd_login_etPhone, PayServer.PHONE);
        type(login, R.id.pwd_login_etPwd, "wrong");
        click(login, R.id.pwd_login_btnLogin);
        // The toast carries the tries left, 4 after this first wrong password, and the login form
        // stays on screen.
        waitForToast("密码错误，剩余尝试次数4");
        assertTrue(visibleFragment(login) instanceof PwdLoginFragment);
    }

    @Test
    public void refusesAnInvalidPhoneAndAnEmptyPassword() {
        LoginActivity login = loginScreen();
        type(login, R.id.pwd_login_etPhone, "12345");
        type(login, R.id.pwd_login_etPwd, PayServer.PASSWORD);
        click(login, R.id.pwd_login_btnLogin);
        // The five-digit phone is refused before the password is looked at, even though the
        // password is right.
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd_login_etPhone, PayServer.PHONE);
        type(login, R.id.pwd_login_etPwd, "");
        click(login, R.id.pwd_login_btnLogin);
        // With a valid phone the empty password gets its own toast.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
