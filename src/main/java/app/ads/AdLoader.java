/*
 * Keeps a shared pool of native ad loaders filled from the configured native placement ids,
 * requesting one id at a time. loadAds is the entry point: depending on AdIdConfig.sourceType, it
 * either refills this pool now and refreshes AdScheduler 30 seconds later, or does the reverse. A
 * refill drops invalid ads, rotates through the config for ids not yet pooled, and then requests
 * them three seconds apart on the main-thread handler. While that runs, the loading flag blocks a
 * second refill. Message 1 clears that flag after a minute as a fallback, and message 2 runs a
 * delayed loadAds.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import ads.loader.NativeAdLoader;
import app.net.NetworkUtil;
import app.analytics.EventLogger;
import app.sync.AdIdConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AdLoader {

    /**
     * 广告列表
     */
    public static final List<NativeAdLoader> pendingAds = Collections.synchronizedList(new LinkedList<NativeAdLoader>());
    public static volatile AdLoader instance = null;
    public static AdLoader lastInstance;
    public final Context context;
    public boolean loading;
    /**
     * Starting above any list size makes clampIndex pick a random start on the first nextAdId
     * call, so rotation need not begin at the first id; it also keeps the first increment from
     * overflowing.
     */
    public int index = Integer.MAX_VALUE;
    /**
     * Bound to the main looper, so both messages and every Runnable posted in this class run on
     * the UI thread in posting order.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    setLoading(AdLoader.this, false);
                    break;

                case 2:
                    triggerLoad(AdLoader.this);
                    break;
            }
        }
    };

    public AdLoader(Context context) {
        this.context = context;
    }

    /**
     * Reads the volatile field once; only when it is null does initInstance take the class lock
     * and create the instance, and the context from that first call is kept for its life.
     */
    public static AdLoader getInstance(Context context) {
        AdLoader current = instance;
        if (current == null) {
            initInstance(current, context);
        }
        return instance;
    }

    public synchronized void scheduleRefresh(int delayInSeconds) {
        scheduleOrLoad(delayInSeconds);
    }

    /**
     * 安排加载或立即开始加载广告。
     *
     * @param delayInSeconds 延迟时间，单位为秒。如果大于0，则安排加载；否则立即开始加载。
     */
    public void scheduleOrLoad(int delayInSeconds) {
        if (delayInSeconds > 0) {
            scheduleLoad(delayInSeconds);
        } else {
            loadAds();
        }
    }

    /**
     * 安排延迟加载广告的正常情况
     *
     * @param delayInSeconds 延迟时间，单位为秒
     */
    public void scheduleLoad(int delayInSeconds) {
        // A pending message 2 wins: a later call with a shorter delay is dropped rather than
        // moving the load earlier.
        if (handler == null || // 如果Handler对象为空
                handler.hasMessages(2)) {//重复发送
            return;
        }
        sendLoadDelayed(delayInSeconds);
    }

    // 发送延时加载消息
    public void sendLoadDelayed(int delayInSeconds) {
        handler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(delayInSeconds));
    }

    //安排延时更新广告的正常情况
    public void scheduleDelayedUpdate() {
        if (handler == null) {
            return;
        }
        // Each call posts a fresh Runnable with no duplicate check, so two calls within 30 seconds
        // refresh AdScheduler twice.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新全屏
                AdScheduler.getInstance(getContext(AdLoader.this)).refresh();
            }

        }, TimeUnit.SECONDS.toMillis(30L));
    }

    /**
     * Only the size of loadNativeAdList is used; the ids themselves come from nextAdId, which
     * reads the config again.
     */
    public void refreshAdPool(List<String> loadNativeAdList){
        try {
            // Invalid ads are dropped first so the size comparison below counts only usable ones;
            // an exception here is swallowed and the refill still proceeds.
            if (pendingAds != null && !pendingAds.isEmpty()) {
                Iterator<NativeAdLoader> iterator = pendingAds.iterator(); // 获取迭代器
                while (iterator.hasNext()) { // 遍历列表
                    NativeAdLoader ad = iterator.next();
                    if (ad != null && !ad.isAdValid()) { // 如果广告无效
                        iterator.remove(); // 移除广告
                    }
                }
            }
        } catch (Exception ignore) {
        }
        // With N configured ids the loop calls nextAdId N times, visiting each id once in
        // rotation. Example: ids a, b, c with b already pooled gives a list holding a and c in
        // rotated order.
        if (pendingAds.size() < loadNativeAdList.size()) {
            ArrayList<String> listTemp = new ArrayList<String>();
            Iterator<String> stringIterator = loadNativeAdList.iterator();
            while (stringIterator.hasNext()) {
                stringIterator.next();
                String nextAdId = nextAdId();
                if(TextUtils.isEmpty(nextAdId) || isAdLoaded(nextAdId)){
                    continue;
                }
                listTemp.add(nextAdId);
            }
            // Runs even when every id was skipped; requestNextAd then clears loading at once.
            startAdCycle(listTemp);
        }
    }

    public void startAdCycle(List<String> loadNativeAdList) {
        // loading stays true until requestNextAd finds the list empty or message 1 fires.
        // refillPool returns early while it is set, so a second refill cannot start mid-cycle. An
        // empty list clears the flag at once.
        loading = true;
        if (handler != null) {
            resetRefreshTimer();
        }
        requestNextAdSafely(loadNativeAdList);
    }

    /**
     * Same step as one pass of the loop in refreshAdPool: advances it1 once, then appends the next
     * rotating id unless it is empty or already pooled. it1 must have a next element or next()
     * throws.
     */
    public void collectAdId(Iterator<String> it1, List<String> loadNativeAdList) {
        it1.next();
        String nextAdId = nextAdId();
        if (TextUtils.isEmpty(nextAdId) || isAdLoaded(nextAdId)) {
            return;
        }
        loadNativeAdList.add(nextAdId);
    }

    /**
     * Starts the request for this id, then after three seconds continues with the rest of the list
     * whether or not this ad loaded. The listener only logs events, and this method does not put
     * the loader into pendingAds; entries arrive only through addAd.
     */
    public void requestAd(NativeAdLoader nativeAdLoader, List<String> loadNativeAdList) {
        nativeAdLoader.setAdListener(new AdEventListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded(AdObject adObject) {
                EventLogger.log(getContext(AdLoader.this), "82011");
            }

            @Override
            public void onError(int i) {
                EventLogger.log(getContext(AdLoader.this), "82021");
            }

            @Override
            public void onAdShown() {
            }
        });
        nativeAdLoader.createAd();
        if (handler != null) {
            // The three-second post is the only pacing: three ids are requested at 0, 3 and 6
            // seconds, and the empty check at 9 seconds ends the cycle. Without a handler the
            // chain stops after the first id.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestNextAdDelayed(AdLoader.this, loadNativeAdList);
                }

            }, TimeUnit.SECONDS.toMillis(3L));
        }
        EventLogger.log(context, "82001");
    }

    public void releaseAd(AdObject ad) {
        removeAd(ad);
    }

    // 静态方法，请求下一个广告
    public static void requestNextAdDelayed(AdLoader adLoader, List<String> list) {
        adLoader.requestNextAdSafely(list); // 调用requestNextAdSafely方法请求下一个广告
    }
    // 安全请求下一个广告
    public final void requestNextAdSafely(List<String> loadNativeAdList) {
        // A swallowed exception ends the chain here, leaving loading set until message 1 fires.
        try {
            requestNextAd(loadNativeAdList);
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns null for a missing, empty or "errorid" config, or on any exception. Example: 3 ids
     * with index at Integer.MAX_VALUE; clampIndex picks 2, the increment gives 3, which wraps to
     * 0, so ids[0] is returned and the next call returns ids[1].
     */
    public String nextAdId() {
        try {
            List<String> natIds = AdIdConfig.getNatIds(context);
            if (natIds == null || natIds.isEmpty()) {
                return null;
            }
            if (natIds.contains("errorid")) {
                return null;
            }
            clampIndex(natIds);
            index++;
            if (index >= natIds.size()) {
                index = 0;
            }
            return natIds.get(index);
        } catch (Exception ignore) {
        }
        return null;
    }

    public void clampIndex(List<String> listId) {
        // Resets only when index exceeds the size, which covers the initial value and a config
        // that shrank; an index equal to the size is wrapped by nextAdId.
        if (index > listId.size()) {
            index = new Random().nextInt(listId.size());
        }
    }

    /**
     * Posts message 1 for one minute from now, replacing any pending one, so a cycle whose chain
     * breaks still clears loading.
     */
    public void resetRefreshTimer() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, TimeUnit.MINUTES.toMillis(1L));
    }

    /**
     * 检查网络与广告位配置，补充广告池中的广告
     */
    public final void refillPool() {
        try {
            // A cycle already running keeps its own list; this refill is skipped, not queued.
            if (loading) {
                return;
            }

            if (!NetworkUtil.isNetworkAvailable(context)) {
                return;
            }
            List<String> loadNativeAdList = AdIdConfig.getNatIds(context);
            if (loadNativeAdList == null || loadNativeAdList.isEmpty()) {
                return;
            }
            if (loadNativeAdList.contains("errorid")) {
                return;
            }

            refreshAdPool(loadNativeAdList);
        } catch (Exception ignore) {
        }
    }

    public void addAd(AdObject ad) {
        try {
            // Non-native ads are ignored and a loader already present by equals is not added
            // twice.
            if (ad instanceof NativeAdLoader) {
                NativeAdLoader adLoader = (NativeAdLoader) ad;
                if (!pendingAds.contains(adLoader)) {
                    synchronized (pendingAds) {
                        pendingAds.add(adLoader);
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 移除广告列表中的广告对象
     *
     * @param ad 需要移除的广告对象
     */
    public void removeAd(AdObject ad) {
        try {
            if (ad instanceof NativeAdLoader) {
                NativeAdLoader nativeAdLoader = (NativeAdLoader) ad;
                if (!pendingAds.isEmpty() && pendingAds.contains(nativeAdLoader)) {
                    pendingAds.remove(nativeAdLoader);
                }
            }
        } catch (Exception ignore) {
        }
    }

    // 请求下一个广告
    public void requestNextAd(List<String> loadNativeAdList) {
        // Clearing loading and dropping message 1 here is the normal end of a cycle; the timer is
        // only the fallback.
        if (loadNativeAdList == null || loadNativeAdList.isEmpty()) {
            loading = false;
            if (handler != null && handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            return;
        }
        // Each call takes and removes one id, so the list shrinks by one per step until
        // requestNextAd sees it empty.
        Iterator<String> it1 = loadNativeAdList.iterator();
        if (it1.hasNext()) {
            String adId = it1.next();
            it1.remove();
            requestAd(new NativeAdLoader(context, adId), loadNativeAdList);
        }
    }
    // 加载广告
    public final void loadAds() {
        AdIdConfig adIdConfig = AdIdConfig.getInstance(context);
        // sourceType 1 fills the native pool first; any other value or a null config refreshes
        // AdScheduler first and refills this pool 30 seconds later.
        if (adIdConfig != null && adIdConfig.sourceType == 1) {
            refillPool(); // 获取广告列表并刷新广告池加填充
            scheduleDelayedUpdate(); // 延时更新广告
            return;
        }
        // 启动多个调度
        AdScheduler.getInstance(context).refresh();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchAds(AdLoader.this);
                }
            }, TimeUnit.SECONDS.toMillis(30L));
        }

    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null str matches a loader with a null
     * placementId; any exception while iterating counts as not loaded.
     */
    public final boolean isAdLoaded(String str) {
        try {
            if (pendingAds != null && !pendingAds.isEmpty()) {
                for (NativeAdLoader nativeAdLoader : pendingAds) {
                    if (nativeAdLoader != null && TextUtils.equals(str, nativeAdLoader.placementId)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * lastInstance is reassigned from instance inside the lock, so the result depends only on
     * instance; the null check under the lock keeps two threads from both creating one.
     */
    public static void initInstance(AdLoader adLoader, Context context) {
        lastInstance = adLoader;
        synchronized (AdLoader.class) {
            lastInstance = instance;
            if (null == lastInstance) {
                lastInstance = new AdLoader(context);
                instance = lastInstance;
            }
        }
    }

    public static boolean setLoading(AdLoader adLoader, boolean loadingStatus) {
        adLoader.loading = loadingStatus;
        return loadingStatus;
    }

    public static void triggerLoad(AdLoader adLoader) {
        adLoader.loadAds();
    }

    public static void fetchAds(AdLoader adLoader) {
        adLoader.refillPool();
    }

    public static Context getContext(AdLoader loaderAd) {
        return loaderAd.context;
    }
}
