/*
 * Runs the app end to end under Robolectric and prints where it ends up, so a person can watch it
 * start rather than assert anything. It starts PayServer on its fixed port, launches whatever
 * activity the manifest marks as launcher, and follows it to LoginActivity. When a phone is given
 * it types the credentials and follows the login to MainActivity. It then prints that activity's
 * class and every visible text. The server is stopped in finally, so its port is freed even when a
 * step throws.
 */
package com.galnero;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.jianyuefumer.LoginActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.server.PayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/**
 * Starts the app as a person would, with Robolectric as its host: the payment server's stand-in on loopback,
 * then the launcher activity of the manifest, past its delay. With -Dphone and -Dpassword it logs in.
 * Run: mvn -q test -Dtest=Start [-Dphone=13800138000 -Dpassword=Abc12345]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        PayServer server = PayServer.start(PayServer.PORT);
        try {
            // next() is given the activity just launched and the class expected after it; the
            // launcher passes on to the login screen by itself.
            Activity reached = AppTest.next(launch(), LoginActivity.class);
            // With no -Dphone the run stops at the login screen; the password alone is never read.
            String phone = System.getProperty("phone");
            if (phone != null) {
                AppTest.type(reached, R.id.pwd_login_etPhone, phone);
                // A missing -Dpassword becomes an empty string, so the form is still submitted.
                AppTest.type(reached, R.id.pwd_login_etPwd, System.getProperty("password", ""));
                AppTest.click(reached, R.id.pwd_login_btnLogin);
                reached = AppTest.next(reached, MainActivity.class);
            }
            System.out.println("reached: " + reached.getClass().getSimpleName());
            // Texts are collected from the decor view, so the action bar and dialogs-in-window are
            // included with the content.
            System.out.println("shows: " + texts(reached.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }

    /** the launcher activity, as the manifest names it */
    private static Activity launch() throws Exception {
        // The ACTION_MAIN plus CATEGORY_LAUNCHER pair is what a home screen uses; setPackage keeps
        // the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match; with none declared the call throws before any
        // activity starts.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        // setClassName makes the same intent explicit, so the activity sees the action and
        // category a real launch gives; setup() runs it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                main.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
    }

    /**
     * Walks the view tree depth first, parent before children, appending each non-empty TextView
     * text in on-screen order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE returns at once, so its whole subtree is left out even when a
        // child is itself marked visible.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
