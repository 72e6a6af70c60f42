package app.keepalive;

import android.content.Context;

/**
 * Ad counters kept in the app's preferences: getPref returns the stored value or the default,
 * putPref stores a long as a long and anything else as its string.
 */
public class PrefStore {
    public static Object getPref(Context context, String key, Object defaultValue) {
        Object value = app.fitness.PrefStore.getInstance(context).prefs.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void putPref(Context context, String key, Object value) {
        if (value instanceof Long) {
            app.fitness.PrefStore.getInstance(context).putLong(key, (Long) value);
        } else {
            app.fitness.PrefStore.getInstance(context).putString(key, String.valueOf(value));
        }
    }
}
