/*
 * Keeps a process-wide pool of loaded feed ads and refills it. loadAds, reached through
 * scheduleLoad or refresh, drops expired entries and collects, through nextSlotId, the slot ids
 * that have no pooled ad. It passes them to loadSlots, which starts one FeedAdLoader every 3
 * seconds; each successful loader adds itself through addAd. The loading flag blocks overlapping
 * rounds and is cleared when the queue empties or by a one-minute message. takeValidAd hands out
 * the oldest valid ad.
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

import app.ads.AdEventListener;
import app.ads.AdObject;

import app.net.NetworkUtil;
import app.analytics.EventLogger;

public class FeedAdManager {

    /**
     * Static, so every instance shares one pool; addAd appends and takeValidAd removes index 0, so
     * the head holds the oldest ad.
     */
    public static final List<FeedAdLoader> feedAds = Collections.synchronizedList(new LinkedList<FeedAdLoader>());

    public static volatile FeedAdManager instance = null;

    public final Context context;

    /**
     * Starting at Integer.MAX_VALUE makes the first nextSlotId call replace it with a random start
     * index.
     */
    public int slotIndex = Integer.MAX_VALUE;

    /**
     * True from the start of a loading round until loadSlots empties its list or message 0x6e
     * arrives a minute later.
     */
    public boolean loading;

    /**
     * Runs on the main looper, so both messages and the delayed loadSlots steps execute on the
     * main thread: 0x6e clears loading, and 0x6f starts a refresh.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x6e: {
                    loading = false;
                    break;
                }
                case 0x6f: {
                    refresh();
                    break;
                }
            }
        }
    };

    public FeedAdManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * Double-checked lazy creation. The Context from the first call is kept, and Context arguments
     * passed on later calls are ignored.
     */
    public static FeedAdManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (FeedAdManager.class) {
                if (instance == null) {
                    instance = new FeedAdManager(ctx);
                }
            }
        }
        return instance;
    }

    public void removeAd(FeedAdLoader ad) {
        try {
            if(!feedAds.isEmpty() && feedAds.contains(ad)) {
                feedAds.remove(ad);
            }
        } catch (Exception e) {

        }
    }

    public final boolean hasAdForSlot(String codeId) {
        try {
            if (feedAds != null && !feedAds.isEmpty()) {
                for (FeedAdLoader ad : feedAds) {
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
     * Removes ads from the head until it reaches a valid one or the pool is empty, so any expired
     * ads ahead of the returned one are dropped. Returns null when none remain; the returned ad is
     * no longer in the pool.
     */
    public AdObject takeValidAd() {
        EventLogger.log(context, "n61000");

        if (feedAds.isEmpty()) {
            EventLogger.log(context, "n61011");
            return null;
        }

        FeedAdLoader ad;
        do {
            if (!feedAds.isEmpty())
                ad = feedAds.remove(0);
            else
                ad = null;
        } while (ad != null && !ad.isValid());

        if (ad == null) {
            EventLogger.log(context, "n61022");
        } else
            EventLogger.log(context, "n61033");
        return ad;
    }

    /**
     * Round robin over the feed ids. With 3 ids, the first call turns MAX_VALUE into a random
     * 0..2, say 1, then increments it to 2 and returns the third id. The next call increments to
     * 3, which wraps to 0. Returns null if the list is empty or contains "errorid".
     */
    public String nextSlotId() {
        try {
            List<String> slotIds = AdSlotIds.getFeedSlotIds(context);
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
     * Consumes the list it is given. Each call removes the first id, starts its load, and reposts
     * itself 3 seconds later. Once the list is empty it clears loading and the pending timeout.
     * For 3 ids, loads start at 0, 3 and 6 seconds, and loading clears at 9 seconds.
     */
    public final void loadSlots(final List<String> slotList) {
        try {
            if (slotList == null || slotList.isEmpty()) {
                loading = false;
                if (handler != null && handler.hasMessages(0x6e)) {
                    handler.removeMessages(0x6e);
                }
                return;
            }

            String slotId = null;
            for (Iterator<String> iterator = slotList.iterator(); iterator.hasNext(); ) {
                slotId = iterator.next();
                iterator.remove();
                break;
            }

            FeedAdLoader ad = new FeedAdLoader(context, slotId, 1);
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
     * Single on-demand load for the listener. Reports -1 without network, -3 without a slot id and
     * -2 when the request throws. On success, FeedAdLoader.loadAd also adds the ad to the pool.
     */
    public void loadAd(AdEventListener listener) {
        try {
            if (!NetworkUtil.isNetworkAvailable(context)) {
                if (listener != null) listener.onError(-1);
                return;
            }

            String codeId = AdSlotIds.pickFeedSlotId(context);
            if (TextUtils.isEmpty(codeId)) {
                if (listener != null) listener.onError(-3);
                return;
            }

            FeedAdLoader ad = new FeedAdLoader(context, codeId, 1);
            ad.setAdListener(listener);
            ad.loadAd();

        } catch (Exception e) {
            if (listener != null) listener.onError(-2);
        }
    }

    public void addAd(FeedAdLoader ad) {
        try {
            if (feedAds.contains(ad)) {
                return;
            }
            synchronized (feedAds) {
                feedAds.add(ad);
            }
        } catch (Exception e) {
        }
    }

    public final void removeExpired() {
        try {
            if (feedAds == null || feedAds.isEmpty()) {
                return;
            }

            Iterator<FeedAdLoader> iterator = feedAds.iterator();
            while (iterator.hasNext()) {
                FeedAdLoader ad = iterator.next();
                if (ad == null) continue;
                if (!ad.isValid()) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void loadAds() {
        try {
            if (loading) return;
            if (!NetworkUtil.isNetworkAvailable(context)) return;

            List<String> slotIds = AdSlotIds.getFeedSlotIds(context);
            if (slotIds == null || slotIds.isEmpty()) {
                return;
            }
            if (slotIds.contains("errorid")) {
                return;
            }

            removeExpired();

            // Tops up only when the pool holds fewer ads than there are slot ids. With 3 ids, the
            // three nextSlotId calls visit each id once, and only ids without a pooled ad are
            // queued.
            if (feedAds.size() < slotIds.size()) {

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

                // Set before loading starts so later loadAds calls return early. The one-minute
                // 0x6e message clears it even if loadSlots never finishes.
                loading = true;
                if (handler != null) {
                    handler.removeMessages(0x6e);
                    handler.sendEmptyMessageDelayed(0x6e, TimeUnit.MINUTES.toMillis(1));
                }

                loadSlots(codeList);
            }

        } catch (Exception e) {
        }
    }

    /**
     * A positive delay posts one 0x6f message unless one is already queued, so repeated calls
     * within the delay merge into a single refresh. A zero or negative delay loads at once.
     */
    public synchronized void scheduleLoad(int delaySec) {
        if (delaySec > 0) {
            if (handler != null) {
                if (!handler.hasMessages(0x6f)) {
                    handler.sendEmptyMessageDelayed(0x6f, TimeUnit.SECONDS.toMillis(delaySec));
                }
            }
        } else {
            refresh();
        }
    }

    public void refresh() {
        loadAds();
    }


}
