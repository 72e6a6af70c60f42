// Stand-in for Facebook Audience Network's NativeAd: loads at once (through the main looper) a
// plain placeholder ad made from its placement id; registered views report the impression, and
// clicks on the clickable views report a click.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase implements Ad {
    public final String placementId;
    public NativeAdListener listener;
    public View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void downloadMedia() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onMediaDownloaded(NativeAd.this);
            }
        });
    }

    /**
     * These getters return fixed placeholder text built from the placement id, not content from a
     * served ad.
     */
    public String getAdvertiserName() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "Placeholder ad for " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdSocialContext() {
        return "";
    }

    /**
     * The media view argument is dropped.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, View iconView, List<View> clickableViews) {
        registerViewForInteraction(view, iconView, clickableViews);
    }

    public void registerViewForInteraction(View view, View iconView, List<View> clickableViews) {
        registeredView = view;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAdClicked(NativeAd.this);
                }
            });
        }
        // One impression is reported once this task runs, if the view is still registered, whether
        // or not the view is visible; the SDK waits until the ad is shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && registeredView != null) listener.onLoggingImpression(NativeAd.this);
            }
        });
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void destroy() {
        listener = null;
        registeredView = null;
    }
}
