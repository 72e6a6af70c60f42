/*
 * Wraps one full-screen video request for one code id. loadAd asks the SDK for the ad; on load it
 * stores the ad, stamps loadTime, adds itself to the FullScreenVideoManager pool and tells the
 * listener. show(Activity) takes the loader out of the pool, attaches a listener that logs show,
 * click and close events and forwards them, and plays the video. The ad counts as valid for 45
 * minutes after loading.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.concurrent.TimeUnit;

import app.ads.AdEventListener;
import app.ads.AdObject;

import app.analytics.EventLogger;

public class FullScreenVideoLoader extends AdObject {

    public final Context context;

    public AdEventListener listener;

    public long loadTime;

    public TTFullScreenVideoAd fullScreenAd;

    public String codeId;

    public FullScreenVideoLoader(Context ctx, String codeId, int loadScene) {
        this.context = ctx;
        this.codeId = codeId;
    }

    /**
     * The no-argument show calls setMode and load, which are both empty here, so only
     * show(Activity) actually displays the ad.
     */
    @Override
    public void show() {
        setMode(0);
        load();
    }

    public void show(Activity activity) {
        // Removing the loader from the pool first keeps takeValidAd from handing the same ad to
        // another caller.
        FullScreenVideoManager.getInstance(context).removeAd(this);

        // If no ad has loaded, nothing is shown and the listener gets no callback.
        if (fullScreenAd != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    EventLogger.log(context, "v91037");
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    EventLogger.log(context, "v91038");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    EventLogger.log(context, "v91039");
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                // Completion and skip are only logged; the listener hears nothing until onAdClose.
                @Override
                public void onVideoComplete() {
                    EventLogger.log(context, "v91040");
                }

                @Override
                public void onSkippedVideo() {
                    EventLogger.log(context, "v91041");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void load() {
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public boolean isValid() {
        if (fullScreenAd == null) {
            return false;
        }
        // 45 minutes is 2,700,000 ms, so an ad loaded 44 minutes ago passes and one loaded 45 or
        // more minutes ago fails.
        long ttl = TimeUnit.MINUTES.toMillis(45);
        return System.currentTimeMillis() - loadTime < ttl;
    }

    public void loadAd() {
        try {
            TTAdSdk.getAdManager()
                    .createAdNative(context)
                    .loadFullScreenVideoAd(
                            new AdSlot.Builder().setCodeId(codeId).build(),
                            new TTAdNative.FullScreenVideoAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    EventLogger.log(context, "v91036");
                                    if (listener != null) {
                                        listener.onError(code);
                                    }
                                }

                                @Override
                                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                                    // The ad and the time are stored before pooling, so any
                                    // isValid check on the pooled loader sees the new ad.
                                    fullScreenAd = ad;
                                    loadTime = System.currentTimeMillis();
                                    FullScreenVideoManager.getInstance(context).addAd(FullScreenVideoLoader.this);
                                    EventLogger.log(context, "v91035");
                                    if (listener != null) {
                                        listener.onAdLoaded(FullScreenVideoLoader.this);
                                    }
                                }

                                @Override
                                public void onFullScreenVideoCached() {
                                }
                            }
                    );
            // Logged once the request call returns. If the request throws, the exception is
            // swallowed and the listener hears nothing.
            EventLogger.log(context, "v91034");
        } catch (Exception e) {
        }
    }

}
