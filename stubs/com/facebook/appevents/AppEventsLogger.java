// Stand-in for the Facebook core SDK's AppEventsLogger (the SDK can't run here).
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static boolean activated;

    public static void activateApp(Application application) {
        activated = true;
    }
}
