package com.torvavel.dailyodiarasifala;

import android.os.Bundle;

/**
 * The Odia screen that the Odia button opens.
 */
public class MainActivity extends android.support.v7.app.e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
