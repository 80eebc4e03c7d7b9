// Stand-in for Volley's StringRequest, under the short names the app calls: Volley's StringRequest,
// whose overridable n() and i() give its params and headers.
package com.a.a.a;

import com.a.a.p;
import com.a.a.u;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public class k extends StringRequest {
    public k(int method, String url, p.b<String> listener, p.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new u(error)));
    }

    /** The params of a POST body; none by default. */
    protected Map<String, String> n() {
        return null;
    }

    /** The headers; none by default. */
    public Map<String, String> i() {
        return Collections.emptyMap();
    }

    @Override
    protected Map<String, String> getParams() {
        return n();
    }

    @Override
    public Map<String, String> getHeaders() {
        return i();
    }
}
