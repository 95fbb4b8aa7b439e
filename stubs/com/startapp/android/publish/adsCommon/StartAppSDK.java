/*
 * The context and returnAds flag are ignored here; only the app id reaches the log.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's start: no ad network is reached; the call is logged. */
public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init " + appId);
    }
}
