package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support ActivityCompat: asks the framework for the permissions, request code 0. */
public final class a {
    public static void a(Activity activity, String[] permissions) {
        // The request code is fixed at 0, whereas ActivityCompat takes it from the caller.
        activity.requestPermissions(permissions, 0);
    }
}
