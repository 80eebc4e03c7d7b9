/*
 * Checks SplashScreenActivity's delayed hand-off in real time with Thread.sleep, not by advancing
 * the looper. The first test expects nothing at three seconds and the menu started with a cleared
 * task within about eight seconds: 3 s plus up to 100 × 50 ms. The second expects leaving early to
 * cancel the start.
 */
package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void opensTheLanguageMenuAfterFourSecondsWithTheTaskCleared() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // Three seconds is inside the four-second delay, so nothing may have started yet.
        Thread.sleep(3000);
        assertNull(app.peekNextStartedActivity());

        // The splash finishes itself right after it starts the menu.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
        Intent next = app.getNextStartedActivity();
        assertEquals(SelectLangActivity.class.getName(), next.getComponent().getClassName());
        // Masks out other flags; both NEW_TASK and CLEAR_TASK must be set, so back cannot return
        // to the splash.
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, next.getFlags() & cleared);
    }

    @Test
    public void leavingBeforeTheFourSecondsOpensNothing() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Presses back, then drives the activity through pause, stop and destroy before the delay
        // ends.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 4.5 s passes the four-second mark, so a start that was not cancelled would be recorded.
        Thread.sleep(4500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
