/*
 * Adds nothing to NetworkChecker: the constructor passes the Context up and isConnected is
 * inherited unchanged.
 */
package com.torvavel.dailyodiarasifala.activity;

import android.content.Context;

import com.torvavel.dailyodiarasifala.NetworkChecker;

/**
 * The TV screens' name for NetworkChecker.
 */
public class ConnectivityChecker extends NetworkChecker
{
    public ConnectivityChecker(Context context)
    {
        super(context);
    }
}
