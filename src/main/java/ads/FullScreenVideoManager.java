/*
 * Maintains a process-wide pool of loaded full-screen video ads drawn from the full-screen slot
 * ids. loadAds, triggered through scheduleLoad or refresh, purges expired loaders and rotates
 * through nextSlotId to gather ids with no pooled ad. It feeds them to loadSlots, which issues one
 * FullScreenVideoLoader request every 3 seconds; loaders add themselves on success. The loading
 * flag prevents overlapping rounds and is reset when the queue empties or by message 0xd2 after
 * one minute. takeValidAd returns the oldest valid loader.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.ads.AdObject;

import app.net.NetworkUtil;
import app.analytics.EventLogger;

public class FullScreenVideoManager {

    /**
     * Static and shared by every instance; the head is the oldest entry, since addAd appends and
     * takeValidAd removes index 0.
     */
    public static final List<FullScreenVideoLoader> fullScreenAds = Collections.synchronizedList(new LinkedList<FullScreenVideoLoader>());

    public static volatile FullScreenVideoManager instance = null;

    public final Context context;

    /**
     * MAX_VALUE makes the first nextSlotId call pick a random starting index.
     */
    public int slotIndex = Integer.MAX_VALUE;

    public boolean loading;

    /**
     * Main-looper handler: 0xd2 ends a loading round and 0xd3 triggers refresh. The delayed
     * loadSlots runnables also run here.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0xd2: {
                    loading = false;
                    break;
                }
                case 0xd3: {
                    refresh();
                    break;
                }
            }
        }
    };

    public FullScreenVideoManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's Context is kept, and Context arguments passed on later calls are ignored.
     */
    public static FullScreenVideoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FullScreenVideoManager.class) {
                if (instance == null) {
                    instance = new FullScreenVideoManager(context);
                }
            }
        }
        return instance;
    }

    public void removeAd(FullScreenVideoLoader ad) {
        try {
            if (!fullScreenAds.isEmpty() && fullScreenAds.contains(ad)) {
                fullScreenAds.remove(ad);
            }
        } catch (Exception e) {
        }
    }

    public final boolean hasAdForSlot(String codeId) {
        try {
            if (fullScreenAds != null && !fullScreenAds.isEmpty()) {
                for (FullScreenVideoLoader ad : fullScreenAds) {
                    if (ad != null && TextUtils.equals(codeId, ad.codeId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Removes loaders from the head until a valid one appears. For a pool of [expired, expired,
     * valid], two are dropped and the third is returned, leaving the pool empty. Returns null when
     * nothing valid remains.
     */
    public AdObject takeValidAd() {
        EventLogger.log(context, "v91000");

        if (fullScreenAds.isEmpty()) {
            EventLogger.log(context, "v91011");
            return null;
        }

        FullScreenVideoLoader ad;
        do {
            if (!fullScreenAds.isEmpty())
                ad = fullScreenAds.remove(0);
            else
                ad = null;
        } while (ad != null && !ad.isValid());

        if (ad == null) {
            EventLogger.log(context, "v91022");
        } else
            EventLogger.log(context, "v91033");
        return ad;
    }

    /**
     * With the two full-screen ids, the first call picks a random 0 or 1 and then steps once. From
     * 0 it returns index 1; from 1 it wraps to 0. Later calls alternate. Returns null if any id
     * equals "errorid".
     */
    public String nextSlotId() {
        try {
            List<String> slotIds = AdSlotIds.getFullScreenSlotIds(context);
            if (slotIds == null || slotIds.isEmpty()) {
                return null;
            }
            if (slotIds.contains("errorid")) {
                return null;
            }
            if (slotIndex > slotIds.size()) {
                slotIndex = new Random().nextInt(slotIds.size());
            }
            if (++slotIndex >= slotIds.size()) {
                slotIndex = 0;
            }
            return slotIds.get(slotIndex);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Each call removes and loads the head id, then reschedules itself after 3 seconds with the
     * same list. Once the list is empty it clears loading and the 0xd2 timeout. Two ids load at 0
     * and 3 seconds, and loading ends at 6.
     */
    public final void loadSlots(final List<String> slotList) {
        try {
            if (slotList == null || slotList.isEmpty()) {
                loading = false;
                if (handler != null && handler.hasMessages(0xd2)) {
                    handler.removeMessages(0xd2);
                }
                return;
            }

            String slotId = null;
            for (Iterator<String> iterator = slotList.iterator(); iterator.hasNext(); ) {
                slotId = iterator.next();
                iterator.remove();
                break;
            }

            FullScreenVideoLoader ad = new FullScreenVideoLoader(context, slotId, 1);
            ad.loadAd();

            // Load the remaining slots one by one, 3 seconds apart
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadSlots(slotList);
                    }
                }, TimeUnit.SECONDS.toMillis(3));
            }
        } catch (Exception e) {
        }
    }


    /**
     * A loader already in the pool, compared by equals, is not added a second time.
     */
    public void addAd(FullScreenVideoLoader ad) {
        try {
            if (fullScreenAds.contains(ad)) {
                return;
            }
            synchronized (fullScreenAds) {
                fullScreenAds.add(ad);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Drops every loader past its 45 minutes; null entries are skipped and stay in the list.
     */
    public final void removeExpired() {
        try {
            if (fullScreenAds == null || fullScreenAds.isEmpty()) {
                return;
            }

            Iterator<FullScreenVideoLoader> iterator = fullScreenAds.iterator();
            while (iterator.hasNext()) {
                FullScreenVideoLoader ad = iterator.next();
                if (ad == null) continue;
                if (!ad.isValid()) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A positive delay queues one 0xd3 message unless one is already pending, so a burst of calls
     * collapses into a single refresh. Otherwise it refreshes immediately.
     */
    public synchronized void scheduleLoad(int delaySec) {
        if (delaySec > 0) {
            if (handler != null) {
                if (!handler.hasMessages(0xd3)) {
                    handler.sendEmptyMessageDelayed(0xd3, TimeUnit.SECONDS.toMillis(delaySec));
                }
            }
        } else {
            refresh();
        }
    }

    public void refresh() {
        loadAds();
    }

    public final void loadAds() {
        try {
            if (loading) return;
            if (!NetworkUtil.isNetworkAvailable(context)) return;

            List<String> slotIds = AdSlotIds.getFullScreenSlotIds(context);
            if (slotIds == null || slotIds.isEmpty()) {
                return;
            }
            if (slotIds.contains("errorid")) {
                return;
            }

            removeExpired();

            // Refills only when fewer loaders are pooled than there are ids. For 2 ids, two
            // nextSlotId calls cover both, and only ids without a pooled loader are queued.
            if (fullScreenAds.size() < slotIds.size()) {

                List<String> codeList = new ArrayList<>();
                for (String codeId : slotIds) {
                    String slotId = nextSlotId();
                    if (TextUtils.isEmpty(slotId)) continue;
                    if (hasAdForSlot(slotId)) continue;

                    codeList.add(slotId);
                }

                if (codeList.isEmpty()) {
                    return;
                }

                // Set before loading begins so later loadAds calls return early. 0xd2 clears it
                // after a minute even if the queue never drains.
                loading = true;
                if (handler != null) {
                    handler.removeMessages(0xd2);
                    handler.sendEmptyMessageDelayed(0xd2, TimeUnit.MINUTES.toMillis(1));
                }

                loadSlots(codeList);
            }

        } catch (Exception e) {
        }
    }

}
