package com.b.a;

/** Volley's Response under its short name: the listener types of a request. */
public final class m {

    /** Told of a failed request. */
    public interface a {
        void a(r error);
    }

    /** Told of the response. */
    public interface b {
        void a(Object response);
    }
}
