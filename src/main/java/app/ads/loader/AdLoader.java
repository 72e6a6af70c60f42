package app.ads.loader;

import android.content.Context;

import ads.FeedAdManager;
import ads.FullScreenVideoManager;
import ads.loader.InterstitialLoader;
import ads.loader.NativeAdLoader;
import app.ads.AdObject;
import app.ads.AdScheduler;

import java.util.List;

/**
 * One-shot loader: load() hands a ready ad from the app's pools to the listener before it
 * returns, or reports that none is ready.
 */
public class AdLoader {
    public final Context context;
    public AdLoadListener listener;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdObject ad = takeReadyAd();
        if (listener == null) return;
        if (ad != null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onAdFailed();
        }
    }

    /**
     * Full-screen video first, then feed, interstitial and native ads. The full-screen video, feed
     * and native pools hand their ad out; interstitial ads leave their pool when they are shown.
     */
    public AdObject takeReadyAd() {
        AdObject ad = FullScreenVideoManager.getInstance(context).takeValidAd();
        if (ad == null) ad = FeedAdManager.getInstance(context).takeValidAd();
        if (ad != null) return ad;
        synchronized (AdScheduler.pendingAds) {
            for (InterstitialLoader interstitial : AdScheduler.pendingAds) {
                if (interstitial.isAdValid()) return interstitial;
            }
        }
        List<NativeAdLoader> nativeAds = app.ads.AdLoader.pendingAds;
        synchronized (nativeAds) {
            for (NativeAdLoader nativeAd : nativeAds) {
                if (nativeAd.isAdValid()) {
                    nativeAds.remove(nativeAd);
                    return nativeAd;
                }
            }
        }
        return null;
    }
}
