/*
 * Serves as the base for Robolectric tests that drive the real app screens against a local
 * PayServer, which is started before and stopped after each test. Helpers type into and click
 * views, read their text, and poll conditions through waitFor, which advances the main looper
 * while replies arrive from other threads. next follows an activity start to the screen it
 * launched, and recreated rebuilds a screen from saved state. pick and takePhoto mimic the picker
 * wheel and the camera, and login chains the log-in screen into MainActivity.
 */
package com.galnero;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnero.jianyuefumer.LoginActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.PhotoAuthenticationActivity2;
import com.galnero.jianyuefumer.R;
import com.galnero.server.PayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the launcher joins it, with the payment server's stand-in on loopback, fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started on the fixed PayServer.PORT before each test and stopped after it, which frees the
     * port for the next test.
     */
    protected PayServer server;

    @Before
    public void startServer() throws IOException {
        server = PayServer.start(PayServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** runs the main thread, with its clock, until the condition holds: answers arrive from other threads */
    public static void waitFor(Callable<Boolean> condition) {
        // Gives up after 15 seconds of wall-clock time and attaches the condition's last exception
        // as the cause.
        long end = System.currentTimeMillis() + 15000;
        Exception last = null;
        while (true) {
            // Each round advances the paused main looper's clock by 100 ms and runs what is due
            // before checking. An exception from the condition counts as not yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting", last);
            try {
                // A short real sleep lets background threads make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sets the text directly, which fires text watchers but sends no key events.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Callable<Boolean> textIs(final Activity activity, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the whole text exactly, with no trimming.
                return expected.equals(text(activity, id));
            }
        };
    }

    /** a list's rows, counting the header and footer rows that its adapter holds */
    public static Callable<Boolean> rowsAre(final ListView list, final int rows) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the adapter's count, not the number of views laid out on screen.
                return list.getAdapter().getCount() == rows;
            }
        };
    }

    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a matching toast that another has replaced
                // no longer counts.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** the activity that `from` started, started in its turn */
    public static <T extends Activity> T next(final Activity from, Class<T> type) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves a real start queued for the retrieval after the wait.
                Intent intent = shadowOf(from).peekNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    shadowOf(from).getNextStartedActivity(); // a permission request: the system's, not the app's
                    return false;
                }
                return intent != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the started activity is of the expected class. The new activity is then
        // built from that same intent so its extras arrive.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** the activity as the system makes it anew from its saved state, after a rotation or the end of its process */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T activity) {
        Bundle state = new Bundle();
        // Saves state through the real lifecycle call, then builds a fresh instance of the same
        // class with the same intent and restores it from that bundle.
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        return (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /** what a person's turn of the wheel does: the picker shows the item and tells its listener */
    public static void pick(NumberPicker picker, int position) {
        int old = picker.getValue();
        picker.setValue(position);
        // setValue alone does not notify the listener, so the listener the shadow recorded is
        // called by hand with the old and new positions.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, position);
    }

    /** the content of the popup window shown last */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** the camera: writes a picture where it was asked to, and answers OK */
    public static void takePhoto(PhotoAuthenticationActivity2 photo, int row) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(photo, row);
        // The take-photo button sits in the popup that tapping the row opened.
        popup().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult request = shadowOf(photo).getNextStartedActivityForResult();
        // The picture is written to the path named in EXTRA_OUTPUT, here a small 64x48 JPEG.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream out = new FileOutputStream(new File(output.getPath()));
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Answers RESULT_OK with no data intent, as a camera that wrote to EXTRA_OUTPUT does, so
        // the activity has to read the file it asked for.
        shadowOf(photo).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    public static Callable<Boolean> visible(final FragmentActivity activity, final Class<? extends Fragment> type) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(visibleFragment(activity));
            }
        };
    }

    public static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Takes the first visible fragment in the manager's order, or null when none is
            // visible.
            if (f.isVisible()) return f;
        }
        return null;
    }

    public static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** logs in through the log-in screen as the stand-in's merchant */
    public static MainActivity login() {
        LoginActivity login = loginScreen();
        type(login, R.id.pwd_login_etPhone, PayServer.PHONE);
        type(login, R.id.pwd_login_etPwd, PayServer.PASSWORD);
        // The click posts the log-in request, and next then waits until the reply has started
        // MainActivity.
        click(login, R.id.pwd_login_btnLogin);
        return next(login, MainActivity.class);
    }
}
