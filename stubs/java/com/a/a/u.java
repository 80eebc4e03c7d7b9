// Stand-in for Volley's VolleyError, under the short name the app calls: wraps Volley's error.
package com.a.a;

public class u extends Exception {
    public u(Throwable cause) {
        super(cause);
    }
}
