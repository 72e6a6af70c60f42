/*
 * Loads one Audience Network native ad and reports what happens to it through an AdEventListener
 * and EventLogger codes. createAd replaces any previous ad and attaches a callback. On load, the
 * callback stamps loadTime and registers this loader with AdLoader; on impression, it removes the
 * loader again. load displays nothing itself: it passes this loader to
 * urlBenchActivit.safeOpenAdActivity, and show reaches it after setting mode 0. type, written by
 * setMode, and stage, written by setStage, choose which event codes the click and impression
 * callbacks log and whether counters are updated.
 */
package ads.loader;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdEventListener;
import app.ads.AdLoader;
import app.ads.AdObject;
import app.analytics.EventLogger;
import app.fitness.DateUtils;
import app.gate.AdGate;
import app.keepalive.PrefStore;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import shoulder.footturmedoutward.flatinclinedeclinebench.shoulderpressmachine.urlBenchActivit;

public class NativeAdLoader extends AdObject {
    public final Context context;
    public String placementId;
    public NativeAd nativeAd;
    public AdEventListener listener;
    public long loadTime;
    public int type;
    /**
     * Values 1 to 4 add one extra event code on click and on impression; any other value adds
     * none.
     */
    public int stage;

    public static boolean enabled;
    public static int charIndex;
    /**
     * This text is 24 characters long, which is the length traced in fillMapWithChars below.
     */
    public static String defaultText = "Flush head press in stud";

    public NativeAdLoader(final Context context, final String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void show() {
        setMode(0);
        load();
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            // The listener call and the preference write happen only when a listener is set; the
            // ad is destroyed whether or not one is set.
            listener.onAdShown();
            final SharedPreferences prefs = LatcWraper.getAppContext().getSharedPreferences("ancedsmithmachi", 0);
            saveTierValue(prefs);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void setAdListener(final AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMode(final int mode) {
        // setMode stores into type, which the click and impression callbacks test against 1.
        this.type = mode;
    }

    @Override
    public void load() {
        urlBenchActivit.safeOpenAdActivity(context, this, "rowLoa", "waiChi");
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public boolean isAdValid() {
        if (nativeAd == null) {
            return false;
        }
        // Same strict 45-minute window as the interstitial: an ad loaded at 10:00 is valid at
        // 10:44 but not at 10:45.
        return System.currentTimeMillis() - loadTime < TimeUnit.MINUTES.toMillis(45L);
    }

    public void createAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(final Ad ad) {
            }

            @Override
            public void onError(final Ad ad, final AdError error) {
                // 146 is logged for every error. Unlike the interstitial, this callback passes
                // code 0 to the listener even when error is null.
                EventLogger.log(context, "146");
                final int code = error != null ? error.getErrorCode() : 0;
                if (listener != null) {
                    listener.onError(code);
                }
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                loadTime = System.currentTimeMillis();
                EventLogger.log(context, "5925");
                // onLoggingImpression undoes this registration.
                AdLoader.getInstance(context).addAd(NativeAdLoader.this);
                if (listener != null) {
                    listener.onAdLoaded(NativeAdLoader.this);
                }
            }

            @Override
            public void onAdClicked(final Ad ad) {
                final int dayClicks = AdGate.parseCount((String) PrefStore.getPref(context, "fdayClk", ""));
                PrefStore.putPref(context, "fdayClk", DateUtils.todayDate() + ":" + (dayClicks + 1));

                // type 1 logs 50061 and any other value logs 50051; show sets type to 0.
                if (type == 1) {
                    EventLogger.log(context, "50061");
                } else {
                    EventLogger.log(context, "50051");
                }
                if (listener != null) {
                    listener.onAdClicked();
                }

                // stage is read when the click arrives, so a setStage call made after loading
                // still changes which code is logged.
                switch (stage) {
                    case 1:
                        EventLogger.log(context, "70031");
                        break;
                    case 2:
                        EventLogger.log(context, "70041");
                        break;
                    case 3:
                        EventLogger.log(context, "70051");
                        break;
                    case 4:
                        EventLogger.log(context, "70071");
                        break;
                }
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
                // Only type 1 stores sta and raises today's adjActAlt count; for example, a stored
                // today:2 becomes today:3.
                if (type == 1) {
                    PrefStore.putPref(context, "sta", System.currentTimeMillis());
                    final int dayImpr = AdGate.parseCount((String) PrefStore.getPref(context, "adjActAlt", ""));
                    PrefStore.putPref(context, "adjActAlt", DateUtils.todayDate() + ":" + (dayImpr + 1));
                    EventLogger.log(context, "50041");
                } else {
                    EventLogger.log(context, "50031");
                }

                AdLoader.getInstance(context).removeAd(NativeAdLoader.this);
                if (listener != null) {
                    listener.onAdClosed();
                }

                switch (stage) {
                    case 1:
                        EventLogger.log(context, "70001");
                        break;
                    case 2:
                        EventLogger.log(context, "70011");
                        break;
                    case 3:
                        EventLogger.log(context, "70021");
                        break;
                    case 4:
                        EventLogger.log(context, "70061");
                        break;
                }
            }
        });
        EventLogger.log(context, "1299");
        nativeAd.loadAd();
    }

    public void loadSampleData() {
        fillMapWithChars(defaultText, null);
    }

    public void refreshSample() {
        if (isEnabled()) {
            loadSampleData();
        }
    }

    public void setStage(final int stage) {
        // refreshSample runs before the new stage is stored and does not read stage.
        refreshSample();
        this.stage = stage;
    }

    public void saveTierValue(final SharedPreferences prefs) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("tierHorizontalD", 4167L);
        // commit writes synchronously and returns whether it succeeded; that result is not used
        // here.
        editor.commit();
    }

    // Spreads the characters of the text over keys "<row><col>", with 2^row - 1 columns per row.
    public static void fillMapWithChars(final String text, final Map<String, String> map) {
        final int length = text.length();
        // Example with the 24-character defaultText: size = ceil(sqrt 24) = 5. Row 1 takes 1
        // character (key 10), row 2 takes 3 (20–22), row 3 takes 7 (30–36), and row 4 takes the
        // remaining 13 (40–412). Row 5 gets none because index has reached length.
        final int size = (int) Math.ceil(Math.sqrt(length));
        int index = 0;
        for (int row = 1; row <= size; row++) {
            // index is taken back from the static charIndex, which putCharAt leaves one past the
            // character it stored.
            for (int col = 0; col < Math.pow(2.0, row) - 1.0 && index < length; index = charIndex, col++) {
                putCharAt(text, index, map, row + "" + col);
            }
        }
    }

    public static void putCharAt(final String text, final int idx, final Map<String, String> map, String prefix) {
        charIndex = idx;
        // The post-increment reads the character at idx and then moves charIndex to idx + 1.
        map.put(prefix, "" + text.charAt(charIndex++));
    }
}
