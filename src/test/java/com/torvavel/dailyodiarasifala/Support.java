package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The tests' side of the host: the stand-in server on files a test writes, and the main thread. */
final class Support {

    /** Writes the pairs "host/path", content into the folder and serves it. */
    static StandInServer serve(TemporaryFolder folder, String... files) throws IOException {
        for (int i = 0; i < files.length; i += 2) {
            write(folder, files[i], files[i + 1]);
        }
        return new StandInServer(folder.getRoot());
    }

    static void write(TemporaryFolder folder, String path, String content) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), content);
    }

    /** Runs the main thread until done holds; fails after 5 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        boolean held = false;
        for (int i = 0; i < 100 && !(held = done.getAsBoolean()); i++) {
            run(50);
        }
        assertTrue(held);
    }

    /** Runs the main thread for millis. */
    static void run(long millis) throws InterruptedException {
        for (int i = 0; i < millis / 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Waits for the next activity the app starts, and gives it. */
    static Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started()) != null);
        return next[0];
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
