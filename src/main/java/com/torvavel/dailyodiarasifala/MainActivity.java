/*
 * Inflates activity_main and keeps no state or behaviour of its own.
 */
package com.torvavel.dailyodiarasifala;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The Odia screen that the Odia button opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
