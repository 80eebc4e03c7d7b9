/*
 * Lays out activity_english and copies the caller's "lang" string extra into its lang TextView.
 */
package com.torvavel.dailyodiarasifala;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The screen that the English, Hindi and Bengali buttons open; it shows the "lang" it was handed.
 */
public class EnglishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english);
        TextView langView = findViewById(R.id.lang);
        // With no "lang" extra getStringExtra gives null, and the TextView shows nothing.
        langView.setText(getIntent().getStringExtra("lang"));
    }
}
