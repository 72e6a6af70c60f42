/*
 * Keeps a shared pool of interstitial loaders filled from the configured interstitial ids, and
 * paces refreshes of this pool, AdPreloadManager and InterstitialPool. refresh runs scheduleAll,
 * which asks each pool whether it is short and posts that pool's message. Message 34 then runs
 * loadAds, which drops invalid ads, rotates through the config for ids not yet pooled and requests
 * them three seconds apart while loading blocks another cycle. The class also holds a console
 * word-guessing routine in main, which scheduleAll runs when active is set; its helpers pass
 * results back through static fields.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import ads.loader.InterstitialLoader;
import app.net.NetworkUtil;
import app.analytics.EventLogger;
import app.sync.AdIdConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Interstitial counterpart of the native loader, which also staggers the other two pools'
 * refreshes. Messages: 30 clears loading, 32 refreshes InterstitialPool, 33 runs the preload tick
 * and 34 runs loadAds.
 */
public class AdScheduler {

    public static final List<InterstitialLoader> pendingAds = Collections.synchronizedList(new LinkedList<InterstitialLoader>());
    /**
     * stepCount and currentText carry the results of incrementStep and replaceChar back to
     * playGame, which reads them right after each call; inputText holds the answer letters still
     * unguessed.
     */
    public static int stepCount;
    public static String currentText;
    public static String inputText;
    public final Context context;
    /**
     * Set false by the constructor and read through isActive; when true, scheduleAll first runs
     * main, which blocks reading standard input.
     */
    public boolean active;
    /**
     * Becomes the retry time of the first InterstitialLoader in a cycle, and each later id gets 3
     * more, so with 0 three ids get 0, 3 and 6.
     */
    public int retryCount;
    public boolean loading;
    /**
     * Starts above any list size so the first nextAdId picks a random starting id.
     */
    public int index = Integer.MAX_VALUE;

    /**
     * Bound to the main looper, so the pool refreshes and loadAds these messages trigger all run
     * on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 30:
                    setLoading(AdScheduler.this, false);
                    break;
                case 32:
                    InterstitialPool.getInstance(getContext(AdScheduler.this)).refresh();
                    break;
                case 33:
                    AdPreloadManager.getInstance(getContext(AdScheduler.this)).refresh();
                    break;
                case 34:
                    triggerLoad(AdScheduler.this);
                    break;
            }
        }
    };

    /**
     * AdScheduler的构造函数，接收一个Context参数
     *
     * @param context
     */
    public AdScheduler(Context context) {
        this.active = false;
        this.context = context;
    }

    /**
     * 取消加载消息
     */
    public void cancel() {
        // Same effect as cancelLoadMessage: once message 30 is dropped, loading is cleared only by
        // the end of a request chain.
        handler.removeMessages(30);
    }

    /**
     * 是否处于激活状态
     */
    public final boolean isActive() {
        return active;
    }

    /**
     * 取消加载消息
     */
    public void cancelLoadMessage() {
        handler.removeMessages(30);
    }

    /**
     * 加载广告ID列表
     */
    public final void loadAds() {
        // Skips when a cycle is running, the network is down, or the config is missing, empty or
        // holds "errorid". Example: ids a, b, c with only a pooled queues b and c; with all three
        // pooled nothing is queued.
        try {
            if (loading) {
                return;
            }

            if (!NetworkUtil.isNetworkAvailable(context)) {
                return;
            }
            List<String> loadAdList = AdIdConfig.getAdIds(context);
            if (loadAdList == null || loadAdList.isEmpty()) {
                return;
            }

            if (loadAdList.contains("errorid")) {
                return;
            }
            purgeAds();
            if (pendingAds.size() < loadAdList.size()) {
                //temp用于存放加载的广告位id数据
                List<String> loadAdListTemp = new ArrayList<String>();
                Iterator<String> it = loadAdList.iterator();
                while (it.hasNext()) {
                    it.next();
                    //获取要加载的广告位id
                    String nextAdId = nextAdId();
                    //判断该广告位id是否已经加载过，并且不为null
                    if (TextUtils.isEmpty(nextAdId) || isAdLoaded(nextAdId)) {
                        continue;
                    }
                    loadAdListTemp.add(nextAdId);
                }

                //准备好所要加载的广告位id
                loading = true;
                queueAds(loadAdListTemp);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 刷新广告位显示
     */
    public void refresh() {
        scheduleAll();
    }

    /**
     * Purges invalid ads as a side effect before comparing. Unlike loadAds it ignores the network
     * and the loading flag, so it can report true while a cycle is running.
     */
    public boolean hasNewAds() {
        try {
            List<String> loadAdList = AdIdConfig.getAdIds(context);
            if (loadAdList == null || loadAdList.isEmpty()) {
                return false;
            }
            if (loadAdList.contains("errorid")) {
                return false;
            }
            purgeAds();
            return pendingAds.size() < loadAdList.size();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 将广告添加到待显示广告列表中
     *
     * @param ad 广告对象
     */
    public void addAd(AdObject ad) {
        try {
            if (ad instanceof InterstitialLoader) {
                InterstitialLoader adLoader = (InterstitialLoader) ad;
                // Other ad types are ignored and a loader already present by equals is not added
                // twice.
                if (!pendingAds.contains(adLoader)) {
                    synchronized (pendingAds) {
                        pendingAds.add(adLoader);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 从待显示广告列表中移除广告
     *
     * @param ad 广告对象
     */
    public void releaseAd(AdObject ad) {
        try {
            if (ad instanceof InterstitialLoader) {
                removeAd((InterstitialLoader) ad);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 从待显示广告列表中移除广告
     *
     * @param ad 广告对象
     */
    public void removeAd(InterstitialLoader ad) {
        if (!pendingAds.isEmpty() && pendingAds.contains(ad)) {
            pendingAds.remove(ad);
        }
    }

    /**
     * 判断广告是否已加载完成
     *
     * @param str 广告位ID
     * @return 是否加载完成
     */
    public final boolean isAdLoaded(String str) {
        try {
            if (pendingAds != null && !pendingAds.isEmpty()) {
                for (InterstitialLoader adLoader : pendingAds) {
                    // TextUtils.equals treats two nulls as equal; any exception while iterating
                    // gives false.
                    if (adLoader != null && TextUtils.equals(str, adLoader.placementId)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * retryCount is read here, so setRetryCount must run before a cycle starts to affect it.
     */
    public void queueAds(List<String> loadAdListTemp) {
        // Message 30 is armed for one minute from now, replacing any pending one, so a cycle
        // whose chain breaks still clears loading.
        if (this.handler != null) {
            cancel();
            this.handler.sendEmptyMessageDelayed(30, TimeUnit.MINUTES.toMillis(1L));
        }
        requestAds(loadAdListTemp, retryCount);
    }


    public final void requestAds(List<String> loadAdListTemp, int retryTime) {
        requestAdsSafely(loadAdListTemp, retryTime);
    }

    public void requestNextAd(List<String> loadAdListTemp, int retryTime) {
        // Normal end of a cycle: loading is cleared and the fallback message 30 dropped.
        if (loadAdListTemp == null || loadAdListTemp.isEmpty()) {
            loading = false;
            if (this.handler != null && this.handler.hasMessages(30)) {
                cancelLoadMessage();
                return;
            }
            return;
        }
        Iterator<String> loadAdListTempIterator = loadAdListTemp.iterator();
        // The body returns after one id, so each call handles exactly one id. The remaining ids
        // follow through the delayed post in requestAd.
        while (loadAdListTempIterator.hasNext()) {
            requestAd(loadAdListTempIterator, retryTime, loadAdListTemp);
            return;
        }
    }

    /**
     * Takes and removes the head id, so the shared list shrinks by one per step and the same list
     * object goes to the delayed follow-up. The listener only logs events, and this method does
     * not add the loader to pendingAds.
     */
    public void requestAd(Iterator<String> loadAdListTempIterator, int retryTime, List<String> loadAdListTemp) {
        String nextAdId = loadAdListTempIterator.next();
        loadAdListTempIterator.remove();
        final InterstitialLoader interstitialAd = new InterstitialLoader(context, nextAdId, 0, retryTime);
        // 设置广告事件监听
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded(AdObject adObject) {
                EventLogger.log(getContext(AdScheduler.this), "81011");
            }

            @Override
            public void onError(int errorCode) {
                EventLogger.log(getContext(AdScheduler.this), "81021");
            }

            @Override
            public void onAdShown() {

            }
        });
        interstitialAd.reloadAd();
        if (this.handler != null) {
            // Posted whether or not the ad loaded, so ids are requested at a fixed three-second
            // pace.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAdsDelayed(AdScheduler.this, loadAdListTemp, retryTime + 3);
                }
            }, TimeUnit.SECONDS.toMillis(3L));
        }

        EventLogger.log(context, "81001");
    }

    public static void requestAdsDelayed(AdScheduler adScheduler, List<String> loadAdListTemp, int retryTime) {
        adScheduler.requestAds(loadAdListTemp, retryTime);
    }

    /**
     * Returns null for a missing, empty or "errorid" config or any exception. Example: 4 ids on
     * the first call; advanceIndex picks 3 and increments to 4, which wraps to 0, returning
     * ids[0].
     */
    public String nextAdId() {
        try {
            List<String> interstitialIds = AdIdConfig.getAdIds(context);
            if (interstitialIds == null || interstitialIds.isEmpty()) {
                return null;
            }
            if (interstitialIds.contains("errorid")) {
                return null;
            }
            advanceIndex(interstitialIds);
            if (index >= interstitialIds.size()) {
                index = 0;
            }
            return interstitialIds.get(index);
        } catch (Exception ignore) {
        }
        return null;
    }

    public void advanceIndex(List<String> listId) {
        // Resets only when index exceeds the size, which covers the initial value or a shrunken
        // config; an index that reaches the size after the increment is wrapped by nextAdId.
        if (index > listId.size()) {
            index = new Random().nextInt(listId.size());
        }
        index++;
    }

    /**
     * 清除过期广告
     */
    public void purgeAds() {
        // Removal goes through the iterator so the list is not changed under the loop; an
        // exception ends the pass with the remaining ads unchecked.
        try {
            if (pendingAds != null && !pendingAds.isEmpty()) {
                Iterator<InterstitialLoader> iterator = pendingAds.iterator();
                while (iterator.hasNext()) {
                    InterstitialLoader ad = iterator.next();
                    if (ad != null && !ad.isAdValid()) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void requestAdsSafely(List<String> loadAdListTemp, int retryTime) {
        try {
            requestNextAd(loadAdListTemp, retryTime);
        } catch (Exception ignored) {
        }
    }

    public static boolean setLoading(AdScheduler adScheduler, boolean loadingStatus) {
        adScheduler.loading = loadingStatus;
        return loadingStatus;
    }

    public void setRetryCount(int retryCountStatus) {
        this.retryCount = retryCountStatus;
    }

    public static Context getContext(AdScheduler adScheduler) {
        return adScheduler.context;
    }

    /**
     * Each pool that reports missing ads gets its message posted 60 seconds after the previous
     * one. If all three need ads: this at 0 s, preload at 60 s, InterstitialPool at 120 s. A pool
     * whose message is already pending does not advance the delay. The current delay is also
     * handed to each pool's setRetryCount.
     */
    public void scheduleAll() {
        // main reads standard input until it sees -1, so while active the scheduling below waits
        // for that.
        if (isActive()) {
            main(null);
        }
        if (handler == null) {
            return;
        }
        int delay = 0;
        // This pool always loads with retry time 0, while the other two pools get the current
        // delay through setRetryCount.
        if (hasNewAds()) {
            setRetryCount(0);
            if (!handler.hasMessages(34)) {
                handler.sendEmptyMessageDelayed(34, TimeUnit.SECONDS.toMillis(delay));
                delay += 60;
            }
        }
        if (AdPreloadManager.getInstance(context).hasNewAds()) {
            AdPreloadManager.getInstance(context).setRetryCount(delay);
            if (!handler.hasMessages(33)) {
                handler.sendEmptyMessageDelayed(33, TimeUnit.SECONDS.toMillis(delay));
                delay += 60;
            }
        }
        if (InterstitialPool.getInstance(context).hasNewAds()) {
            InterstitialPool.getInstance(context).setRetryCount(delay);
            if (!handler.hasMessages(32)) {
                handler.sendEmptyMessageDelayed(32, TimeUnit.SECONDS.toMillis(delay));
            }
        }
    }

    public static void triggerLoad(AdScheduler adScheduler) {
        adScheduler.loadAds();
    }
    public static volatile AdScheduler instance;
    /**
     * Double-checked creation on the volatile field; the context from the first call is kept for
     * the life of the instance.
     */
    public static AdScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (AdScheduler.class) {
                if (instance == null) {
                    instance = new AdScheduler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each round is a number line, an answer line, then a guess line, and a number of -1 ends the
     * loop. nextLine after nextInt consumes the rest of the number line so the answer comes from
     * the next line.
     */
    public static void main(String args[]) {
        Scanner scan = new Scanner(System.in);//System.in标准的输入的流
        // 游戏轮数
        int number = scan.nextInt();
        while (number != -1) {
            scan.nextLine();
            int round = number;
            // 读取答案字符串
            String answer = scan.nextLine();
            readRound(scan, answer, round);
            number = scan.nextInt();
        }
    }

    public static void readRound(Scanner scan, String answer, int round) {
        // 读取猜测字符串
        String word = scan.nextLine();
        playGame(word, answer, round);
    }

    /**
     * A guessed char found in the remaining answer removes all its copies; any other char,
     * including a repeat of one already removed, adds a miss. Example: answer cheese, guess chesx;
     * c, h, e and s empty the answer and x is one miss, so the round is won. Seven or more misses
     * lose even with the answer emptied; otherwise a non-empty answer means chickened out.
     */
    public static void playGame(String word, String answer, int round) {
        inputText = answer;
        int guess = 0;
        char[] charArray = word.toCharArray();
        for (int idx = 0; idx < charArray.length; idx++) {
            if(inputText.indexOf(charArray[idx]) != -1){
                replaceChar(inputText, charArray, idx);
                inputText = currentText;
            }else {
                incrementStep(guess);
                guess = stepCount;
            }
        }
        System.out.println("Round " + round);
        if(inputText.equals("") && guess < 7){
            System.out.println("You win.");
        }else if(guess > 6){
            System.out.println("You lose.");
        }else{
            System.out.println("You chickened out.");
        }
    }

    /**
     * Leaves the answer with every occurrence of strArray[index] removed in currentText; the
     * caller copies it back into inputText.
     */
    public static void replaceChar(String str, char[] strArray, int index) {
        currentText = str;
        currentText = str.replaceAll("" + strArray[index], "");
    }

    /**
     * Leaves count + 1 in stepCount; playGame passes its miss total in and reads it back.
     */
    public static void incrementStep(int count) {
        stepCount = count;
        stepCount = count + 1;
    }
}
