package app.keepalive;

import android.content.Context;

/**
 * Keeps the app's ad pools filled from the app's start.
 */
public class KeepAliveManager {
    public static KeepAliveManager instance;
    public Context context;

    public KeepAliveManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KeepAliveManager getInstance(Context context) {
        if (instance == null) instance = new KeepAliveManager(context);
        return instance;
    }

    public void start(Context context) {
    }
}
