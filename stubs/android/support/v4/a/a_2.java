package android.support.v4.a;

import android.content.Context;

/** Stand-in for the support ContextCompat: the permission state from the framework. */
public final class a_2 {
    public static int a(Context context, String permission) {
        // Needs API 23, unlike ContextCompat, which also works on older versions.
        return context.checkSelfPermission(permission);
    }
}
