// Stand-in for Facebook Audience Network's AudienceNetworkAds (the SDK can't run here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    // The stand-in never runs a separate ads process.
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
