package com.b.a;

import com.android.volley.VolleyError;

/** Volley's error under its short name. */
public class r extends VolleyError {
    public r(VolleyError cause) {
        super(cause);
    }
}
