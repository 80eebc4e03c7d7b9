/*
 * Holds one final Context field, set once by its constructor.
 */
package com.torvavel.dailyodiarasifala;

import android.content.Context;

/**
 * Made by the splash screen as the app starts; it holds the context it was made with.
 */
public class StartupHelper {

    private final Context context;

    public StartupHelper(Context context) {
        this.context = context;
    }
}
