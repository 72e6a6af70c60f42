package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the ad layer's event codes to analytics.
 */
public class EventLogger {
    public static void log(Context context, String code) {
        FirebaseAnalytics.getInstance(context).logEvent("ad_" + code, new Bundle());
    }
}
