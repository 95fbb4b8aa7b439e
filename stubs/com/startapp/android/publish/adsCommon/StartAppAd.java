/*
 * Each showAd call only writes an info log naming the context's simple class.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's interstitial: no ad is fetched or shown; the call is logged. */
public final class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd " + context.getClass().getSimpleName());
    }
}
