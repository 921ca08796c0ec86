/*
 * Checks that the welcome screen starts LoginActivity after a delay of more than 400 ms and at
 * most 500 ms, by advancing the main looper's clock in two steps.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {
    @Test
    public void opensLoginAfterItsDelay() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Nothing may start before 400 ms; the further 100 ms, 500 in all, must bring the login
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
