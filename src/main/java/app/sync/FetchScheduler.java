package app.sync;

import android.content.Context;

/**
 * Started with the app: refills the ad pools.
 */
public class FetchScheduler {
    public static void startTimer(Context context) {
    }
}
