/*
 * Wraps one feed ad request for one code id and holds the loaded ad for 45 minutes. loadAd asks
 * the SDK for an ad and logs the request. On success it stores the first returned ad, stamps
 * loadTime, adds itself to the FeedAdManager pool and notifies the listener. show goes through
 * load, which takes this object out of the pool and hands it to TInterstitialActivity.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.AdEventListener;
import app.ads.AdObject;

import app.analytics.EventLogger;
import tt.TInterstitialActivity;

public class FeedAdLoader extends AdObject {

    public final Context context;

    public AdEventListener listener;

    /**
     * Wall-clock millis of the last successful load; isValid measures the ad's age from this
     * value.
     */
    public long loadTime;

    public TTFeedAd feedAd;

    public String codeId;

    public FeedAdLoader(Context ctx, String codeId, int loadScene) {
        this.context = ctx;
        this.codeId = codeId;
    }

    @Override
    public void show() {
        setMode(0);
        load();
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {

        // Taking it out of the pool first stops takeValidAd from handing this loader to another
        // caller while it is in use.
        FeedAdManager.getInstance(context).removeAd(this);

        TInterstitialActivity.launch(context, this, "rowLoa", "waiChi");
    }

    public boolean isValid() {
        if (feedAd == null) {
            return false;
        }
        // An ad loaded at time t checked at t+44 min gives true; at exactly t+45 min the age of
        // 2,700,000 ms is not below ttl, so it gives false.
        long ttl = TimeUnit.MINUTES.toMillis(45);
        return System.currentTimeMillis() - loadTime < ttl;
    }

    @Override
    public void setMode(int mode) {
    }

    public void loadAd() {
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                EventLogger.log(context, "n51062");
                if (listener != null) {
                    listener.onError(i);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                EventLogger.log(context, "n51061");
                // Only the first ad of the batch is kept. A null or empty batch logs a separate
                // event and never calls the listener.
                if (list != null && !list.isEmpty()) {
                    loadTime = System.currentTimeMillis();
                    feedAd = list.get(0);
                    FeedAdManager.getInstance(context).addAd(FeedAdLoader.this);
                    if (listener != null) {
                        listener.onAdLoaded(FeedAdLoader.this);
                    }
                } else {
                    EventLogger.log(context, "n51063");
                }
            }
        });
        EventLogger.log(context, "n51060");
    }

}
