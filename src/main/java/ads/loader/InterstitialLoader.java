/*
 * Loads and shows one Audience Network interstitial, and reports what happens to it to an
 * AdEventListener and to EventLogger. loadAd creates the ad and attaches a callback. On load, that
 * callback stamps loadTime and hands this loader to a shared holder; on impression, it takes the
 * loader back out of that holder. show sets mode 0 and ends in load, which displays the ad only
 * while isAdValid holds and otherwise signals the listener at once. The static shortest-path
 * helpers share the static minDistance and infinity fields and read no instance state.
 */
package ads.loader;

import android.content.Context;

import app.ads.AdEventListener;
import app.ads.AdObject;
import app.ads.AdPreloadManager;
import app.ads.AdScheduler;
import app.ads.InterstitialPool;
import app.analytics.EventLogger;
import app.fitness.DateUtils;
import app.gate.AdGate;
import app.keepalive.PrefStore;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a Facebook Audience Network interstitial. type picks which holder gets the loaded ad: 1 is
 * InterstitialPool, 2 is AdPreloadManager, anything else is AdScheduler. mode picks which event
 * codes are logged and whether impression counters are updated.
 */
public class InterstitialLoader extends AdObject {
    public final Context context;
    public String placementId;
    public InterstitialAd ad;
    public AdEventListener listener;
    /**
     * Wall-clock time of the last completed load in milliseconds; loadAd resets it to 0, which
     * isAdValid treats as expired.
     */
    public long loadTime;
    public int type;
    public int slot;
    /**
     * show sets this to 0; the click and impression callbacks only check whether it equals 1.
     */
    public int mode;
    /**
     * Assigned only in the constructor, and only when isEnabled held then and context was
     * non-null; every later use checks it for null first.
     */
    public File databaseFile;

    public static float threshold;
    public static int minDistance;
    /**
     * Weight that marks a missing edge in the matrix, and the starting value of each minimum
     * search.
     */
    public static int infinity;

    public InterstitialLoader(final Context context, final String placementId, final int type, final int slot) {
        // isEnabled reads only the static threshold, so this check can run before any instance
        // field is assigned.
        if (isEnabled()) {
            runShortestPaths(infinity, null, null, null);
            if (context != null) {
                databaseFile = context.getDatabasePath("atmachinewithmi");
            }
        }
        this.context = context;
        this.placementId = placementId;
        this.type = type;
        this.slot = slot;
    }

    // Dijkstra-style shortest paths over an adjacency matrix.
    public static void shortestPaths(final int vertices, int source, final boolean[] visited, final int[] distance, final int[][] matrix) {
        // Each of the vertices passes picks the unvisited vertex with the smallest distance and
        // relaxes its edges through visitNode, giving O(vertices²) work. The caller must fill
        // distance beforehand, with 0 at the source and infinity elsewhere, because source is only
        // copied into minDistance. Example with infinity 99, rows [99,4,1], [4,99,2], [1,2,99] and
        // distance [0,99,99]: pass 1 picks 0 and gives [0,4,1]; pass 2 picks 2 and lowers vertex 1
        // to 1+2=3; pass 3 picks 1 and changes nothing.
        minDistance = source;
        int nearestVertex = 0;

        for (int i = 0; i < vertices; i++) {
            // Reset on every pass, so only an unvisited vertex closer than infinity can replace
            // nearestVertex; if there is none, nearestVertex keeps the previous pass's value.
            minDistance = infinity;

            for (int j = 0; j < vertices; j++) {
                if (!visited[j] && distance[j] < minDistance) {
                    minDistance = distance[j];
                    nearestVertex = j;
                }
            }

            visitNode(visited, nearestVertex, vertices, matrix, distance);
        }
    }

    public static void runShortestPaths(final int vertices, final int[][] matrix, final int[] distance, final boolean[] visited) {
        final int source = 0;
        shortestPaths(vertices, source, visited, distance, matrix);
    }

    public static void visitNode(final boolean[] visited, final int currentVertex, final int vertices, final int[][] matrix, final int[] distance) {
        visited[currentVertex] = true;

        for (int neighbor = 0; neighbor < vertices; neighbor++) {
            // A neighbour is relaxed only when an edge exists (weight below infinity) and the path
            // through currentVertex is strictly shorter, so a tie keeps the distance found first.
            if (matrix[currentVertex][neighbor] < infinity
                    && distance[neighbor] > distance[currentVertex] + matrix[currentVertex][neighbor]) {
                updateDistance(distance, neighbor, currentVertex, matrix);
            }
        }
    }

    public static void updateDistance(final int[] distance, final int vertex, final int nearest, final int[][] matrix) {
        distance[vertex] = distance[nearest] + matrix[nearest][vertex];
    }

    @Override
    public void show() {
        // Mode 0 makes the callbacks log 60061 on click and 60041 on impression, and skips the sta
        // and adjActAlt updates.
        setMode(0);
        requestShow();
    }

    @Override
    public void dismiss() {
        // destroyAd dereferences ad, so it needs this null check and must run before clearAd
        // empties the field.
        if (ad != null) {
            destroyAd();
            clearAd();
        }
    }

    @Override
    public void setAdListener(final AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMode(final int mode) {
        this.mode = mode;
    }

    @Override
    public void load() {
        // Example: an ad that finished loading at 10:00 is shown at 10:44 but not at 10:45. On
        // showing, the loader is removed from the holder that type selects, which is the one
        // onAdLoaded added it to.
        if (isAdValid()) {
            showAd();
            if (type == 1) {
                InterstitialPool.getInstance(context).removeAd(this);
            } else {
                if (type == 2) {
                    AdPreloadManager.getInstance(context).removeAd(this);
                } else {
                    AdScheduler.getInstance(context).releaseAd(this);
                }
            }
        } else {
            // The listener gets the same onAdShown call that onInterstitialDismissed sends, so a
            // missing or stale ad and a dismissed ad reach it the same way.
            EventLogger.log(context, "151081");
            if (listener != null) {
                listener.onAdShown();
            }
        }
    }

    public void destroyAd() {
        ad.destroy();
        if (databaseFile != null) {
            databaseFile.getAbsolutePath();
        }
    }

    public void logDatabaseName() {
        if (databaseFile != null) {
            databaseFile.getName();
        }
    }

    public void clearAd() {
        ad = null;
    }

    public boolean isAdValid() {
        if (ad == null) {
            return false;
        }
        // The window is strictly under 45 minutes (2,700,000 ms). With loadTime 0 the difference
        // is the whole current epoch time, so an ad that has not loaded fails this test.
        return System.currentTimeMillis() - loadTime < TimeUnit.MINUTES.toMillis(45L);
    }

    public void requestShow() {
        load();
    }

    public void reloadAd() {
        // Any previous ad is destroyed inside loadAd before the new one is created.
        loadAd();
        logDatabaseName();
    }

    public void loadAd() {
        // Each call destroys and replaces ad, and clears loadTime so the new ad counts as valid
        // only once it has loaded. The listener below refers to this loader through
        // InterstitialLoader.this and reads type, slot and mode when each callback fires, not when
        // the ad is created.
        if (ad != null) {
            ad.destroy();
        }
        loadTime = 0;
        ad = new InterstitialAd(context, placementId);
        // The listener is attached before ad.loadAd below, so the callbacks of this load reach it.
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(final Ad ad) {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onInterstitialDisplayed(final Ad ad) {
                // no-op
            }

            @Override
            public void onError(final Ad ad, final AdError error) {
                // A null error is logged with code 0 but is not forwarded to the listener.
                final int code = error != null ? error.getErrorCode() : 0;
                EventLogger.log(context, "60021_" + type + "_" + slot + "_" + code);
                if (listener != null && error != null) {
                    listener.onError(code);
                }
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Stamped before the loader is added to a holder, so isAdValid is already true by
                // the time the holder has it.
                loadTime = System.currentTimeMillis();
                if (type == 1) {
                    InterstitialPool.getInstance(context).addAd(InterstitialLoader.this);
                } else if (type == 2) {
                    AdPreloadManager.getInstance(context).addAd(InterstitialLoader.this);
                } else {
                    AdScheduler.getInstance(context).addAd(InterstitialLoader.this);
                }
                EventLogger.log(context, "60011_" + type + "_" + slot);
                if (listener != null) {
                    listener.onAdLoaded(InterstitialLoader.this);
                }
            }

            @Override
            public void onAdClicked(final Ad ad) {
                // Raises today's click count in fdayClk. A stored today:3 becomes today:4, while a
                // value dated another day reads as 0 and becomes today:1.
                final int dayClicks = AdGate.parseCount((String) PrefStore.getPref(context, "fdayClk", ""));
                PrefStore.putPref(context, "fdayClk", DateUtils.todayDate() + ":" + (dayClicks + 1));
                if (mode == 1) {
                    EventLogger.log(context, "60051_" + type + "_" + slot);
                } else {
                    EventLogger.log(context, "60061_" + type + "_" + slot);
                }
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
                // An impression removes the loader from its holder, the same removal load performs
                // after ad.show.
                if (type == 1) {
                    InterstitialPool.getInstance(context).removeAd(InterstitialLoader.this);
                } else if (type == 2) {
                    AdPreloadManager.getInstance(context).removeAd(InterstitialLoader.this);
                } else {
                    AdScheduler.getInstance(context).releaseAd(InterstitialLoader.this);
                }
                // Only mode 1 stores the current time under sta and raises today's impression
                // count in adjActAlt, using the same date:count scheme as fdayClk.
                if (mode == 1) {
                    PrefStore.putPref(context, "sta", System.currentTimeMillis());
                    final int dayImpr = AdGate.parseCount((String) PrefStore.getPref(context, "adjActAlt", ""));
                    PrefStore.putPref(context, "adjActAlt", DateUtils.todayDate() + ":" + (dayImpr + 1));
                    EventLogger.log(context, "60031_" + type + "_" + slot);
                } else {
                    EventLogger.log(context, "60041_" + type + "_" + slot);
                }
                if (listener != null) {
                    // onAdClosed is sent on the impression, while the dismiss callback sends
                    // onAdShown.
                    listener.onAdClosed();
                }
            }
        });
        if (databaseFile != null) {
            // mkdirs creates every missing directory on databaseFile's path, including one named
            // by its last part.
            databaseFile.mkdirs();
        }
        // 60001 is logged for each load attempt, before ad.loadAd reports success or failure.
        EventLogger.log(context, "60001_" + type + "_" + slot);
        ad.loadAd();
    }


    public final boolean isEnabled() {
        // The static field defaults to 0.0f, so this stays false until something sets threshold
        // above 142.
        return threshold > 142.0f;
    }

    public void showAd() {
        // ad must be non-null here; load calls this only after isAdValid has confirmed that.
        ad.show();
    }
}
