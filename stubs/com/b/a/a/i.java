package com.b.a.a;

import com.android.volley.toolbox.StringRequest;
import com.b.a.m;
import com.b.a.r;

/** Volley's GET string request under its short name. */
public class i extends StringRequest {
    public i(String url, m.b listener, m.a errorListener, byte unused) {
        super(url, listener::a, error -> errorListener.a(new r(error)));
    }
}
