/*
 * Keeps one shared instance, whose start call has the feed and full-screen video managers each
 * schedule a load with argument zero.
 */
package app.keepalive;

import android.content.Context;

import ads.FeedAdManager;
import ads.FullScreenVideoManager;

/**
 * Started with the app: refills the feed and full-screen video pools.
 */
public class KeepAliveManager {
    public static KeepAliveManager instance;

    public static KeepAliveManager getInstance(Context context) {
        // Created on the first call; the context is not stored.
        if (instance == null) instance = new KeepAliveManager();
        return instance;
    }

    public void start(Context context) {
        FeedAdManager.getInstance(context).scheduleLoad(0);
        FullScreenVideoManager.getInstance(context).scheduleLoad(0);
    }
}
