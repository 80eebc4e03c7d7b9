// Stand-in for Volley's RequestQueue, under the short names the app calls: hands each request on
// to Volley's own queue.
package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o {
    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    /** Sends the request. */
    public void a(Request<?> request) {
        queue.add(request);
    }
}
