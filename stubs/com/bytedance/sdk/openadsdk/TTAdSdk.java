// Stand-in for Pangle's TTAdSdk (the SDK can't run here): init reports success at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdConfig config;
    public static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
