/*
 * Keeps a synchronized list of interstitial loaders and refills it against the configured ad ids.
 * refresh first calls hasNewAds, which drops expired loaders and compares the pool size with the
 * id count, then checks the network. It then starts a loader for each id that isLoaded cannot
 * match by placementId. addAd and removeAd maintain the list.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import ads.loader.InterstitialLoader;
import app.net.NetworkUtil;
import app.sync.AdIdConfig;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Interstitial pool for InterstitialLoader type 1, refilled like AdScheduler's: one loader per
 * configured id that has no valid pooled ad. retryCount is handed to each loader as its slot.
 */
public class InterstitialPool {
    public static volatile InterstitialPool instance;
    /**
     * synchronizedList locks single calls only, so every iteration holds the list's lock.
     */
    public final List<InterstitialLoader> pendingAds = Collections.synchronizedList(new LinkedList<InterstitialLoader>());
    public final Context context;
    public final int type;
    /**
     * Given to each loader refresh creates; 0 until setRetryCount is called.
     */
    public int retryCount;

    public InterstitialPool(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public static InterstitialPool getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialPool.class) {
                if (instance == null) {
                    // The shared instance always uses type 1; the first context passed is kept.
                    instance = new InterstitialPool(context, 1);
                }
            }
        }
        return instance;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void addAd(InterstitialLoader ad) {
        if (!pendingAds.contains(ad)) {
            pendingAds.add(ad);
        }
    }

    public void removeAd(InterstitialLoader ad) {
        pendingAds.remove(ad);
    }

    /**
     * True when fewer valid ads are pooled than ids are configured; expired ads are dropped first.
     */
    public boolean hasNewAds() {
        List<String> ids = AdIdConfig.getAdIds(context);
        // A missing or empty id list, or one containing "errorid", disables refilling.
        if (ids == null || ids.isEmpty() || ids.contains("errorid")) {
            return false;
        }
        synchronized (pendingAds) {
            Iterator<InterstitialLoader> iterator = pendingAds.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isAdValid()) {
                    iterator.remove();
                }
            }
        }
        // For example, with 3 ids and 2 valid pooled loaders, 2 < 3 gives true.
        return pendingAds.size() < ids.size();
    }

    public void refresh() {
        // hasNewAds must run first so expired loaders are gone before isAdLoaded matches ids.
        if (!hasNewAds() || !NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        for (String id : AdIdConfig.getAdIds(context)) {
            if (!isAdLoaded(id)) {
                new InterstitialLoader(context, id, type, retryCount).loadAd();
            }
        }
    }

    public boolean isAdLoaded(String id) {
        synchronized (pendingAds) {
            for (InterstitialLoader ad : pendingAds) {
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(id, ad.placementId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
