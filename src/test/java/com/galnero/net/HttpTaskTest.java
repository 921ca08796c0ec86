/*
 * Tests how failed requests surface: an expired session leads through a dialog to the login
 * screen, and a stopped server yields the network-failure toast.
 */
package com.galnero.net;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.LoginActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.server.PayServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HttpTaskTest extends AppTest {
    @Test
    public void anExpiredSessionLeadsToTheLogIn() {
        MainActivity main = login();
        server.expireSession();
        // Any request after the expiry will do, and switching tabs makes one.
        click(main, R.id.main_tab2);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请重新登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted, so the login screen has been started before
        // next() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        next(main, LoginActivity.class);
    }

    @Test
    public void aFailedRequestIsShownByErrorDeal() {
        // Stopped before the login screen is opened, so the login request cannot reach the server.
        server.stop();
        LoginActivity login = loginScreen();
        type(login, R.id.pwd_login_etPhone, PayServer.PHONE);
        type(login, R.id.pwd_login_etPwd, PayServer.PASSWORD);
        click(login, R.id.pwd_login_btnLogin);
        waitForToast("网络连接失败，请检查网络");
    }
}
