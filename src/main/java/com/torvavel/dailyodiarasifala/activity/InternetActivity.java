/*
 * Shows a retry screen for when no network is found. Each tap on the retry button checks
 * connectivity again and either starts the splash screen or shows a long toast asking the user to
 * connect.
 */
package com.torvavel.dailyodiarasifala.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.torvavel.dailyodiarasifala.R;
import com.torvavel.dailyodiarasifala.SplashScreenActivity;

public class InternetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);


        Button retryButton = findViewById(R.id.click);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new checker is built on every tap, so connectivity is read when the button is
                // pressed, not when the screen opened. This activity is not finished after the
                // splash screen starts.
                ConnectivityChecker checker = new ConnectivityChecker(InternetActivity.this);
                if (checker.isConnected()) {
                    startActivity(new Intent(InternetActivity.this,SplashScreenActivity.class));
                } else

                    Toast.makeText(getApplicationContext(), "Connect your internet, Try again!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
