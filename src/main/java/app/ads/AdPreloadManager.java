/*
 * Lazily creates one shared pool whose loaders are built with type 2; refilling, expiry and lookup
 * all come from InterstitialPool unchanged.
 */
package app.ads;

import android.content.Context;

/**
 * Interstitial pool for InterstitialLoader type 2, the preload tick's pool.
 */
public class AdPreloadManager extends InterstitialPool {
    /**
     * This field hides InterstitialPool.instance, so the two pools are separate singletons.
     */
    public static volatile AdPreloadManager instance;

    public AdPreloadManager(Context context) {
        super(context, 2);
    }

    /**
     * Double-checked locking on the volatile field; the context from the first call is kept and
     * later ones are ignored.
     */
    public static AdPreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager(context);
                }
            }
        }
        return instance;
    }
}
