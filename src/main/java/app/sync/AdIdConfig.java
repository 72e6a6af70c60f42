package app.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Audience Network placement ids the pools load. sourceType 1 refills the native pool first,
 * any other value the interstitial pools first.
 */
public class AdIdConfig {
    public static volatile AdIdConfig instance;
    public int sourceType = 1;
    public final List<String> natIds = Arrays.asList("YOUR_NATIVE_PLACEMENT_ID_1", "YOUR_NATIVE_PLACEMENT_ID_2");
    public final List<String> adIds = Arrays.asList("YOUR_INTERSTITIAL_PLACEMENT_ID_1", "YOUR_INTERSTITIAL_PLACEMENT_ID_2");

    public static AdIdConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdIdConfig.class) {
                if (instance == null) {
                    instance = new AdIdConfig();
                }
            }
        }
        return instance;
    }

    /**
     * A copy, since callers take ids off the list they are given.
     */
    public static List<String> getNatIds(Context context) {
        return new ArrayList<>(getInstance(context).natIds);
    }

    public static List<String> getAdIds(Context context) {
        return new ArrayList<>(getInstance(context).adIds);
    }
}
