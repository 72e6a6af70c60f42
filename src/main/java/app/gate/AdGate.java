/*
 * Decides whether an ad may show from three values in app.fitness.PrefStore. The launch count and
 * the trigger mark are date:count strings written by countLaunch and markTriggered, so both lapse
 * when DateUtils.todayDate changes. The main-open value is compared as a plain date. canShowAd
 * needs all three checks to pass and stops at the first one that fails.
 */
package app.gate;

import android.content.Context;
import android.text.TextUtils;

import app.fitness.DateUtils;
import app.fitness.PrefStore;

public class AdGate {

    public static float threshold;

    /**
     * Example: after two countLaunch calls today, with sp_open_main_time holding an earlier date
     * and no markTriggered today, all three checks pass; one markTriggered call then blocks ads
     * until the date changes.
     */
    public static boolean canShowAd(final Context context) {
        if (!hasEnoughLaunches(context)) {
            return false;
        }
        if (!isFirstOpenToday(context)) {
            return false;
        }
        if (!isTriggerAllowed(context)) {
            return false;
        }
        return true;
    }

    // Stored values have the form "date:count"; a count from another day counts as 0.
    public static int parseCount(final String stored) {
        if (TextUtils.isEmpty(stored)) {
            return 0;
        }
        final String[] parts = stored.trim().split(":");
        if (parts == null || parts.length <= 1) {
            return 0;
        }
        if (!DateUtils.todayDate().equals(parts[0])) {
            return 0;
        }
        // A non-numeric count makes Integer.parseInt throw NumberFormatException, which is not
        // caught here; a value with extra colons uses only its first two parts.
        return Integer.parseInt(parts[1]);
    }

    public static boolean isTriggerOpen(final String stored) {
        if (TextUtils.isEmpty(stored)) {
            return true;
        }
        final String[] parts = stored.trim().split(":");
        if (parts != null && parts.length > 1) {
            // Open when nothing is stored, when the value has no colon, or when its date is not
            // today; markTriggered's today:1 closes it for the rest of the day.
            return !DateUtils.todayDate().equals(parts[0]);
        }
        return true;
    }

    public static boolean isFirstOpenToday(final Context context) {
        final String val = PrefStore.getInstance(context).getString("sp_open_main_time");
        // The whole stored string is compared with today's date, unlike the date:count values; a
        // missing key counts as not opened today.
        if (val == null || !val.equals(DateUtils.todayDate())) {
            return true;
        }
        return false;
    }

    public static boolean hasEnoughLaunches(final Context context) {
        if (isOverThreshold()) {
            applyThreshold();
        }
        // More than one launch must be counted today, which takes at least two countLaunch calls
        // since the date changed.
        return parseCount(PrefStore.getInstance(context).getString("sp_enter_app_count")) > 1;
    }

    public static boolean isTriggerAllowed(final Context context) {
        return isTriggerOpen(PrefStore.getInstance(context).getString("SP_IS_TRGE_NC"));
    }

    public static boolean isOverThreshold() {
        return threshold > 187.0f;
    }

    public static void applyThreshold() {
        setup(null);
    }

    public static void setup(final String[] differences) {
    }


    public static void countLaunch(final Context context) {
        final int current = parseCount(PrefStore.getInstance(context).getString("sp_enter_app_count"));
        // Example: a stored today:1 becomes today:2, and a value from another day restarts at
        // today:1.
        PrefStore.getInstance(context).putString("sp_enter_app_count", DateUtils.todayDate() + ":" + (current + 1));
    }

    public static void markTriggered(final Context context) {
        PrefStore.getInstance(context).putString("SP_IS_TRGE_NC", DateUtils.todayDate() + ":1");
    }
}
