package app.sync;

import android.content.Context;

import app.ads.AdLoader;

/**
 * Started with the app: refills the native pool, and through it the interstitial pools.
 */
public class FetchScheduler {
    public static void startTimer(Context context) {
        AdLoader.getInstance(context).scheduleRefresh(0);
    }
}
