// Stand-in for Volley's Volley class, under the short names the app calls: a new request queue.
package com.a.a.a;

import android.content.Context;

import com.a.a.o;
import com.android.volley.toolbox.Volley;

public class l {
    public static o a(Context context) {
        return new o(Volley.newRequestQueue(context));
    }
}
