/*
 * Starts the ad SDK with a fixed app id and flags, and keeps the result in a shared static flag.
 * initSdk passes the config from createConfig along with a callback that sets the flag to true on
 * success and false on failure. initAds only forwards to initSdk.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer {

    /**
     * Only the init success callback sets this to true. While it is false, every initSdk call
     * starts another init, even if an earlier one has not yet reported back.
     */
    public static boolean initialized = false;

    /**
     * Set initialized state.
     */
    public static boolean setInitialized(boolean value) {
        initialized = value;
        return value;
    }

    /**
     * Build TT config for init.
     */
    public static TTAdConfig createConfig() {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .supportMultiProcess(false)
                .coppa(0)
                .setGDPR(0)
                .build();
    }

    /**
     * Initialize SDK with callback.
     */
    public static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, createConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    setInitialized(true);
                }

                @Override
                public void fail(int code, String msg) {
                    setInitialized(false);
                }
            });
        }
    }

    /**
     * Convenience initializer entry.
     */
    public static void initAds(Context context) {
        initSdk(context);
    }
}
