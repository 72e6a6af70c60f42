/*
 * Holds one FirebaseAnalytics handle; it stays null until init is called.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Starts the app's analytics.
 */
public class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;

    public static void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
