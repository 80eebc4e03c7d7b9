/*
 * A JUnit rule built on TemporaryFolder that the tests share for serving files and for pumping
 * Robolectric's paused main looper. A test calls serve once with its files, may change them later
 * with write, and reads server.requests to count what the app asked for. after stops the server
 * before the folder is deleted. The static helpers poll by alternating looper idling with real
 * sleeps, giving the app's background threads time to finish.
 */
package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The tests' side of the host: a rule that serves the files a test writes through the stand-in
 * server, stopped after the test, and the main thread's runs.
 */
final class Support extends TemporaryFolder {
    /**
     * Set by serve and null until then; after checks for null before stopping it.
     */
    StandInServer server;

    /** Writes the pairs "host/path", content and serves them. */
    StandInServer serve(String... files) throws IOException {
        // files must hold an even count: path, content, path, content.
        for (int i = 0; i < files.length; i += 2) {
            write(files[i], files[i + 1]);
        }
        // The tests rely on later write calls under the same root being served too.
        return server = new StandInServer(getRoot());
    }

    void write(String path, String content) throws IOException {
        File file = new File(getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), content);
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
        // super.after deletes the temporary folder, which is why the server is stopped first.
        super.after();
    }

    /** Opens the close dialog twice: Cancel must leave the screen open, OK must finish it. */
    static void checkCloseDialog(Activity screen, Runnable open) {
        open.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogButtoncancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        open.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Runs the main thread until done holds; fails after 5 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        boolean held = false;
        // Checks done before each 50 ms run, at most 100 times: 100 × 50 ms gives the 5 s limit.
        for (int i = 0; i < 100 && !(held = done.getAsBoolean()); i++) {
            run(50);
        }
        assertTrue(held);
    }

    /** Runs the main thread for millis. */
    static void run(long millis) throws InterruptedException {
        // Works in 25 ms slices: the looper clock advances 25 ms, then the thread truly sleeps 25
        // ms. run(300) does 12 slices; run(10) does none because of integer division.
        for (int i = 0; i < millis / 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Waits for the next activity the app starts, and gives it. */
    static Intent awaitStarted() throws InterruptedException {
        // The one-element array lets the lambda store the intent it found, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started()) != null);
        return next[0];
    }

    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // null means none is pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes getActiveNetworkInfo return null, which NetworkChecker
        // treats as disconnected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
