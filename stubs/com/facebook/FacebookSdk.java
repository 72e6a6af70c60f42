// Stand-in for the Facebook core SDK's FacebookSdk (the SDK can't run here).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static String applicationId;
    public static boolean initialized;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
