// Stand-in for Pangle's TTAdNative: feed and full-screen ads load at once (through the main
// looper) as plain placeholders made from the slot's code id.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TTAdNative {
    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(java.util.List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    /**
     * Never fails here: one placeholder ad is posted to the main looper and onError never runs,
     * whereas Pangle fetches ads over the network.
     */
    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(slot.codeId)));
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
                listener.onFullScreenVideoCached();
            }
        });
    }
}
