/*
 * Robolectric tests of the settings screen, MeActivity opened with its SET extra after a login.
 * They cover the version check against the test server's newest version, the cache size and its
 * clearing, sharing a saved picture, and calling the service line. Each test gets its screen from
 * settings() and reads dialogs through dialog(), so the latest dialog must be an AlertDialog
 * whenever dialog() is called. Permissions are granted through the shadow application, before or
 * after the screen opens, to choose which path the screen takes.
 */
package com.galnero.frame;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.MeActivity;
import com.galnero.jianyuefumer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetFragmentTest extends AppTest {
    /**
     * Logs in first, then builds and sets up the screen. It returns the controller rather than the
     * activity, so a test can later drive the screen through pause, stop and destroy.
     */
    private ActivityController<MeActivity> settings() {
        login();
        return Robolectric.buildActivity(MeActivity.class, new Intent().putExtra(MeActivity.ME_EXTRA, MeActivity.SET)).setup();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void checksForANewerVersion() {
        MeActivity me = settings().get();
        assertEquals("1.0", text(me, R.id.set_tvVersion));
        click(me, R.id.set_llVersion);
        waitForToast("当前已是最新版本，无需更新");

        // With the server's newest version above the shown 1.0, the same click now opens an update
        // dialog instead of the toast.
        server.newestVersion = "1.1";
        click(me, R.id.set_llVersion);
        // The instanceof check comes first, so dialog() is not reached while the latest dialog is
        // still some other kind, which its cast would reject.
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
        File pages = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages");
        FileOutputStream out = new FileOutputStream(pages);
        // 3 * 1024 = 3072 bytes, which the screen shows as 3KB.
        out.write(new byte[3 * 1024]);
        out.close();
        ActivityController<MeActivity> screen = settings();
        MeActivity me = screen.get();
        assertEquals("3KB", text(me, R.id.set_tvCache));
        click(me, R.id.set_llClean);
        // The clearing only starts once the confirm dialog's positive button is pressed.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("清理完成");
        assertFalse(pages.exists());
        assertEquals("0KB", text(me, R.id.set_tvCache));

        new FileOutputStream(pages).close(); // cleaning again, the screen closed before the cleaning ends
        click(me, R.id.set_llClean);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the button's click, which starts the cleaning
        // Polls at most 1000 times at 10 ms each, about ten seconds, for the cleaning to delete
        // the file. The later 100 ms sleep leaves it time to run on past the deletion before the
        // screen is destroyed.
        for (int i = 0; i < 1000 && pages.exists(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle(); // its end comes to a screen that is gone
    }

    @Test
    public void sharesThePictureOnceStorageIsAllowed() {
        MeActivity me = settings().get(); // storage not yet allowed when the screen opens: no picture saved then
        // The length check below shows that a picture is still written when the permission comes
        // only after start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(me, R.id.set_llShare);
        Intent chooser = shadowOf(me).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(me).getNextStartedActivity(); // past the storage permission the screen asked for
        }
        // The chooser wraps the actual share intent, whose stream extra is the picture's file Uri.
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(picture.getPath()).length() > 0);
    }

    @Test
    public void callsTheServiceLineOnceAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MeActivity me = settings().get();
        click(me, R.id.set_llCall);
        assertEquals("是否拨打客服电话？", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm click posted to the main looper, so the call intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(me).getNextStartedActivity();
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(me).getNextStartedActivity(); // past the storage permission the screen asked for
        }
        assertEquals("tel:4001234567", call.getDataString());
    }
}
