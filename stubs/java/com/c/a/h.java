// Stand-in for the update checker's schedule, under the short name the app calls: check now.
package com.c.a;

public enum h {
    IMMEDIATELY
}
