package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics sink: ad and screen events go to Firebase under their event code.
 */
public class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;

    public static void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(Context context, String code) {
        if (firebaseAnalytics == null) init(context);
        firebaseAnalytics.logEvent("ad_" + code, new Bundle());
    }
}
