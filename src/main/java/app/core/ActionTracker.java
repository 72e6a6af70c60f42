/*
 * Sends a Firebase Analytics event built from an id and value and logs it to Logcat and LogHelper.
 * trackEvent is the main path: it gets the FirebaseAnalytics instance for the context and hands a
 * new Bundle to sendAnalyticsEvent. start leads to a console routine that reads a year from
 * standard input and prints whether it is a leap year.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Scanner;

import app.fitness.LogHelper;

public final class ActionTracker {
    public static Context appContext;
    public static long threshold = 0x50L;

    /**
     * With threshold at its starting 0x50, this returns false, so trackEvent skips start.
     */
    public static boolean isOverThreshold() {
        return threshold > 0x9eL;
    }

    /**
     * Takes content before value, but passes them to trackEvent as value then content.
     */
    public static void logEvent(Context context, String id, String content, String value) {
        ActionTracker.trackEvent(context, id, value, content);
    }

    public static void sendAnalyticsEvent(Bundle bundle, String id, String value, FirebaseAnalytics firebaseAnalytics, String content) {
        bundle.putString("id_", id);
        bundle.putString("value", value);
        // Spaces are replaced after the cut, which keeps the length the same. A 40-character value
        // gives 47 characters, which are cut to 40.
        String eventName = new StringBuilder().append("female_").append(value).toString();
        // Event names are limited to 40 characters
        if (eventName.length() > 40)
            eventName = eventName.substring(0, 40);
        firebaseAnalytics.logEvent(eventName.replaceAll(" ", "_"), bundle);
        Log.d("actionEvent", new StringBuilder().append("doAnalytics: ").append(value).append(", content : ").append(content).toString());
        LogHelper.logError("actionEvent", new StringBuilder().append("type ： ").append(value).append(", content : ").append(content).toString());
    }

    public static void checkLeapYear() {
        int year = new Scanner(System.in).nextInt();
        // 2000 prints yes as a multiple of 400, 1900 prints no as a century not divisible by 400,
        // and 2024 prints yes.
        if (year % 400 != 0 && (year % 4 != 0 || year % 100 == 0))
            System.out.println("no");
        else
            printYes();
    }

    public static void setContext(Context context) {
        ActionTracker.appContext = context;
    }

    public static void trackEvent(Context context, String id, String value, String content) {
        if (isOverThreshold()) start(null);
        // Any exception from getting the instance or logging is printed and not rethrown.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            sendAnalyticsEvent(new Bundle(), id, value, firebaseAnalytics, content);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void start(String[] args) {
        checkLeapYear();
    }

    public static void printYes() {
        System.out.println("yes");
    }
}
