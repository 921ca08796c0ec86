package com.galnero.frame;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.MeActivity;
import com.galnero.jianyuefumer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SetFragmentTest extends AppTest {
    private MeActivity settings() {
        login();
        return Robolectric.buildActivity(MeActivity.class, new Intent().putExtra(MeActivity.ME_EXTRA, MeActivity.SET)).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void checksForANewerVersion() {
        MeActivity me = settings();
        assertEquals("1.0", text(me, R.id.set_tvVersion));
        click(me, R.id.set_llVersion);
        waitForToast("当前已是最新版本，无需更新");

        server.newestVersion = "1.1";
        click(me, R.id.set_llVersion);
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing();
            }
        });
        assertEquals("新版本 1.1", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void clearsTheCache() throws Exception {
        FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages"));
        out.write(new byte[3 * 1024]);
        out.close();
        MeActivity me = settings();
        assertEquals("3KB", text(me, R.id.set_tvCache));
        click(me, R.id.set_llClean);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("清理完成");
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages").exists());
        assertEquals("0KB", text(me, R.id.set_tvCache));
    }

    @Test
    public void callsTheServiceLineOnceAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MeActivity me = settings();
        click(me, R.id.set_llCall);
        assertEquals("是否拨打客服电话？", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(me).getNextStartedActivity();
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(me).getNextStartedActivity(); // past the storage permission the screen asked for
        }
        assertEquals("tel:4001234567", call.getDataString());
    }
}
