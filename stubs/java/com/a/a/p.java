// Stand-in for Volley's Response, under the short names the app calls: its two listeners.
package com.a.a;

public class p {
    /** Hears a response. */
    public interface b<T> {
        void a(T response);
    }

    /** Hears an error. */
    public interface a {
        void a(u error);
    }
}
