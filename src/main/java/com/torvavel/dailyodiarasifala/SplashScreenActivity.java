/*
 * Shows the splash layout for four seconds, then opens SelectLangActivity as the root of a new
 * task and finishes. The wait runs on a separate thread kept in timerThread, so onDestroy can
 * interrupt it. An interrupt during the sleep ends the thread before anything opens.
 * NetworkChecker and StartupHelper are created in onCreate before the thread starts.
 */
package com.torvavel.dailyodiarasifala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class SplashScreenActivity extends Activity {

    private StartupHelper startupHelper;
    private NetworkChecker networkChecker;
    private Window window;
    private Thread timerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Shows the content view
        setContentView(R.layout.activity_splashscreen);

        networkChecker = new NetworkChecker(this);
        startupHelper = new StartupHelper(this);
        // Thread takes care of time delay on splash screen, navigates to next
        // activity
        timerThread = new Thread() {
            public void run() {
                try {
                    // Waits 4000 ms. startActivity and finish() below then run on this background
                    // thread, not on the main thread.
                    sleep(4000);
                } catch (InterruptedException e) {
                    // Interrupted when the splash is destroyed first: nothing opens.
                    return;
                }
                Intent mainIntent = new Intent(SplashScreenActivity.this,
                        SelectLangActivity.class);
                // CLEAR_TASK with NEW_TASK removes this splash and everything else in the task, so
                // back from SelectLangActivity does not return here.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                finish();
            }
        };
        timerThread.start();

    }

    @Override
    protected void onDestroy() {
        // The interrupt only matters while sleep is running; once sleep has returned, the next
        // screen still opens.
        timerThread.interrupt();
        super.onDestroy();
    }

}
