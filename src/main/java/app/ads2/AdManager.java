/*
 * Keeps one shared instance that loads ads through two ad SDKs and caches each loaded ad in a
 * HashMap keyed by ad unit id. It also renders a cached native ad into a layout. loadAdByType
 * picks the loader by type code, and each SDK's success callback replaces any earlier holder for
 * that id. findAdHolder reads the cache, and AdHolder.render binds the native ad's assets to views
 * and reports through the instance's AdCallback. A separate static routine applies a list of row
 * and column insert, delete and exchange commands to one tracked cell, keeping its position in
 * shared static fields, and prints where the cell ends up.
 */
package app.ads2;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.workout.play.goal.fitness.R;

import app.core.ActionTracker;
import app.fitness.PrefStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AdManager {
    public static final String tag = "AdManager";
    public AdCallback callback;
    /**
     * resetState passes this value as both the row and the column.
     */
    public static int defaultIndex = 94;
    /**
     * Holds the view with id havy_legpres from the most recent render of any holder; each render
     * overwrites it.
     */
    public static View extraView;

    /**
     * Maps an ad unit id to its most recently loaded holder, so each id holds at most one ad; the
     * load callbacks write it and findAdHolder reads it.
     */
    public HashMap<String, AdHolder> cache = new HashMap<>();


    public List<String> adUnitIds;

    /**
     * render calls onAdRendered and, when the cover image is clicked, onNativeAdLoaded; an
     * interstitial closing calls onClosed.
     */
    public interface AdCallback {
        void onNativeAdLoaded(NativeAd nativeAd);

        void onAdRendered(AdHolder holder);

        void onClosed();
    }

    public Context context;

    /**
     * threshold starts at 0, so this stays false until something sets threshold above 151.
     */
    public final boolean isOverThreshold() {
        return threshold > 151;
    }

    /**
     * Keeps the application context so the long-lived shared instance does not hold on to an
     * Activity.
     */
    public AdManager(Context context) {
        this.context = context.getApplicationContext();

        adUnitIds = new ArrayList<>();
        adUnitIds.add("ca-app-pub-0000000000000000/0000000001");
        adUnitIds.add("ca-app-pub-0000000000000000/0000000001");

        adUnitIds.add("ca-app-pub-0000000000000000/0000000002");
        adUnitIds.add("ca-app-pub-0000000000000000/0000000002");
        adUnitIds.add("ca-app-pub-0000000000000000/0000000001");

    }


    /**
     * Locks on the class so that two threads racing here create only one instance.
     */
    public static void createInstance(Context context) {
        synchronized (AdManager.class) {
            if (instance == null) {
                instance = new AdManager(context);
            }

        }


    }

    /**
     * Checks without the lock first, so later calls skip synchronization; createInstance checks
     * again inside the lock.
     */
    public static void ensureInstance(Context context) {
        if (instance == null) {
            createInstance(context);
        }
    }

    /**
     * Returns null until createInstance, ensureInstance or obtain has run.
     */
    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Returns the 1-based day count for the elapsed time, or "7_later" from the eighth day on.
     *
     * @param time elapsed milliseconds
     * @return the day bucket
     */
    public static String dayBucket(long time) {
        // Example: 30 hours is 108,000,000 ms, which divides to 1 whole day, so the result is "2";
        // exactly 7 days divides to 7 and gives "7_later".
        return time / (24 * 3600_000L) < 7 ? "" + ((time / (24 * 3600_000L)) + 1) : "7_later";
    }


    /**
     * Returns a new listener on each call; every media event is only written to the log under tag.
     */
    public static MediaViewListener createMediaViewListener() {
        return new MediaViewListener() {

            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
                Log.i(tag, "MediaViewEvent: Volume " + volume);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: Play");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: Completed");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i(tag, "MediaViewEvent: FullscreenForeground");
            }
        };
    }

    /**
     * These four helpers return their argument unchanged; render passes framework results through
     * them and discards what they return.
     */
    public static int passInt(int value) {
        return value;
    }

    public static boolean passBoolean(boolean value) {
        return value;
    }

    public static CharSequence passText(CharSequence text) {
        return text;
    }

    public static File passFile(File file) {
        return file;
    }

    public void prepare() {
    }


    /**
     * type is 1 for a NativeAd, 2 for an InterstitialAd and 3 for an AdView, the same codes loadAdByType
     * dispatches on.
     */
    public static class AdHolder {


        /**
         * The type code set by each constructor is what destroy uses to decide which view to
         * release.
         */
        public AdHolder(String id, AdView adView) {
            this.bannerView = adView;
            type = 3;
            System.currentTimeMillis();
        }


        public int type;
        public AdView bannerView;
        public MediaView mediaView;
        public NativeAd nativeAd;

        /**
         * A native holder releases only its MediaView from the last render. Any other type
         * releases bannerView if one is set, which is nothing for an interstitial holder.
         */
        public void destroy() {

            if (type == 1) {
                if (mediaView != null) {
                    mediaView.destroy();
                }
            } else if (bannerView != null) {
                bannerView.destroy();
            }

        }

        /**
         * Empty hook reached through setLabel; the load callbacks call it with the display name.
         */
        public void onLabelSet(String label) {
        }

        public AdHolder(String id, InterstitialAd admobAd) {
            type = 2;
            System.currentTimeMillis();
        }

        public AdView getBannerView() {
            return bannerView;
        }

        public void setLabel(String label) {
            onLabelSet(label);
        }

        public NativeAd getNativeAd() {
            return nativeAd;
        }

        public AdHolder(String id, NativeAd nativeAd) {
            this.nativeAd = nativeAd;
            type = 1;
            System.currentTimeMillis();
        }

        /**
         * Needs a non-null context, because context.getString runs before any null check. The
         * layout in resId must contain the title, body and call-to-action ids, since those views
         * are used without null checks. The method returns early, adding nothing to viewGroup,
         * when this holder has no native ad.
         */
        public void render(int resId, ViewGroup viewGroup, Context context, boolean singleIcon) {
            long firstLoginTime = PrefStore.getInstance(LatcWraper.getInstance()).getLong("first_login_time", 0L);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null) {
                context.getDataDir();
            }
            long time = System.currentTimeMillis() - firstLoginTime;
            // The day bucket is measured from the stored first_login_time, or from 0 when none is
            // stored.
            String label = dayBucket(time);
            context.getString(R.string.fitball_sof, label);
            prepareDirs(context);

            if (nativeAd == null) return;
            AdManager.getInstance();
            // obtain creates the shared instance if needed, so a callback set by attachCallback is
            // reached even when render runs first.
            AdCallback adListener = AdManager.obtain(LatcWraper.getInstance()).getCallback();
            if (adListener != null) {
                adListener.onAdRendered(this);
                if (context != null) {
                    context.getExternalCacheDir();
                }
            }
            // Unregister last ad
            nativeAd.unregisterView();

            // The nativeAd.unregisterView call just above lets the same holder be rendered again
            // into a fresh layout.
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the Ad view.
            final View adView;
            // Inflating with a null parent leaves the root unattached; addView at the end places
            // it in viewGroup.
            adView = inflater.inflate(resId, null);
            // Add the AdChoices icon
            final NativeAdLayout nativeAdLayout = adView.findViewById(R.id.xialchestpress_);
            LinearLayout adChoicesContainer = adView.findViewById(R.id.shuttersnapf);
            // The options view is bound to both the ad and the NativeAdLayout found in the
            // inflated layout.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
            // singleIcon switches the AdChoices icon to a single, tinted icon.
            if (singleIcon) {
                adOptionsView.setSingleIcon(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (context != null && label != null) AdManager.passInt(context.checkSelfPermission(label));
                }
                // The tint is applied only in single-icon mode; otherwise the options view keeps
                // its own look.
                adOptionsView.setIconColor(context.getResources().getColor(R.color.utilitybenc));
            }
            // The options view is added only when the layout has this container; any earlier
            // children are removed first.
            if (adChoicesContainer != null) {
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null) {
                    AdManager.passBoolean(context.isDeviceProtectedStorage());
                }
            }

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.flatinclin);
            TextView nativeAdTitle = adView.findViewById(R.id.quadricepsfemor);
            TextView nativeAdBody = adView.findViewById(R.id.crankplate);
            TextView sponsoredLabel = adView.findViewById(R.id.intensivetrain);
            TextView socialText = adView.findViewById(R.id.tandstraightand);
            if (context != null) {
                AdManager.passText(context.getText(R.string.ches));
            }

            TextView nativeAdCallToAction = adView.findViewById(R.id.nor_legpress);
            // Looks up the same id as nativeAdLayout above; this reference is the one passed on
            // for registration.
            final NativeAdLayout nativeAdLayout2 = adView.findViewById(R.id.xialchestpress_);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && adView != null) {
                AdManager.passInt(adView.getScrollBarSize());
            }
            // The media view found here replaces the field, and destroy releases whatever this
            // latest render stored.
            mediaView = adView.findViewById(R.id.wellcoordinated);
            if (adView != null) {
                extraView = adView.findViewById(R.id.havy_legpres);
            }
            if (mediaView != null) {
                mediaView.setListener(AdManager.createMediaViewListener());
            }

            ImageView nativeAdCover = adView.findViewById(R.id.nner_toesoutwar);

            if (adView != null) adView.getDrawableState();
            // A click on the cover image passes this holder's native ad to the callback's
            // onNativeAdLoaded, not to the ad's own click handling.
            if (nativeAdCover != null)
                nativeAdCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AdManager.getInstance();
                        AdCallback adListener = AdManager.obtain(LatcWraper.getInstance()).getCallback();
                        if (adListener != null) {
                            adListener.onNativeAdLoaded(AdHolder.this.nativeAd);
                        }
                    }
                });
            // Set the Text.
            if (socialText != null) {
                socialText.setText(nativeAd.getAdSocialContext());
            }
            // The text is always set, and the view below is hidden but still takes its space when
            // the ad has no call to action.
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            if (context != null) {
                context.getTheme();
            }

            nativeAdCallToAction.setVisibility(

                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null) {
                AdManager.passFile(context.getDataDir());

            }
            nativeAdBody.setText(nativeAd.getAdBodyText());
            if (sponsoredLabel != null) {
                applyDefaultText(sponsoredLabel);
            }

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // The icon and the call-to-action are always in the list; the media view is added only
            // when the layout has one.
            clickableViews.add(nativeAdIcon);
            if (mediaView != null) {
                clickableViews.add(mediaView);
            }
            clickableViews.add(nativeAdCallToAction);

            // Register the clickable views.
            if (mediaView != null) {
                // With a media view the ad registers media and icon as separate views; without one
                // only the icon is passed.
                registerViewWithMedia(nativeAdLayout2, nativeAdIcon, clickableViews);
            } else {
                registerView(nativeAdLayout2, nativeAdIcon, clickableViews);
            }

            // Tag views
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            // Tags mark which view shows which asset for the ads SDK; the social text and
            // sponsored label are not tagged.
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

            // Add the Ad view into the ad container.
            viewGroup.removeAllViews();


            // Clears viewGroup first, so it shows only the newest rendered ad.
            viewGroup.addView(adView);
        }

        public void applyDefaultText(TextView sponsoredLabel) {
            sponsoredLabel.setText(R.string.militarypres);
        }

        /**
         * Registers the layout, the icon and the clickable views, with no media view.
         */
        public void registerView(NativeAdLayout nativeAdLayout, MediaView nativeAdIcon, List<View> clickableViews) {
            nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdIcon, clickableViews);
        }

        /**
         * Uses the mediaView field stored by the latest render as the ad's media view.
         */
        public void registerViewWithMedia(NativeAdLayout nativeAdLayout, MediaView nativeAdIcon, List<View> clickableViews) {
            nativeAd.registerViewForInteraction(nativeAdLayout, mediaView, nativeAdIcon, clickableViews);
        }

        public void prepareDirs(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && context != null) {
                context.getObbDirs();
            }
        }
    }

    /**
     * Shared instance, written only inside createInstance under the class lock.
     */
    public static AdManager instance;

    /**
     * Same as getInstance but never returns null, because it creates the instance on first use.
     */
    public static AdManager obtain(Context context) {
        ensureInstance(context);
        return instance;
    }

    /**
     * Drops the callback, so later renders and interstitial closes notify no one until
     * attachCallback is called again.
     */
    public void clearState() {
        this.callback = null;
    }

    /**
     * Time the last cached native ad went on screen.
     */
    public long shownTime;

    /**
     * Records the current wall-clock time in shownTime.
     */
    public void markShown() {
        shownTime = System.currentTimeMillis();
    }

    public void attachCallback(AdCallback callback) {
        this.setCallback(callback);
    }

    public AdCallback getCallback() {
        return callback;
    }

    public static float threshold;

    public AdHolder getAdHolder(String id, boolean isRead) {
        return findAdHolder(id);
    }

    /**
     * When isOverThreshold is true, resetState runs before the lookup. Returns null for an empty
     * cache or an id with no loaded ad.
     */
    public AdHolder findAdHolder(String id) {
        if (isOverThreshold()) {
            resetState();
        }
        return cache != null && !cache.isEmpty() ? cache.get(id) : null;
    }


    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }


    /**
     * Logs under event id 80002, the same id the native-ad callbacks use.
     */
    public void reportEvent(String type, String content) {
        ActionTracker.logEvent(context, "80002", type, content);
    }


    /**
     * Logs the attempt under 80003, sets the unit id and listener on a new interstitial, then
     * starts the request. The listener must be set before loadAdmobRequest so that no load result
     * is missed.
     */
    public final void loadAdmobFallback(String adUnitId, String name) {
        String content = context.getString(R.string.onearmdumbbellr, name);
        ActionTracker.logEvent(context, "80003", "content_80003", content);
        InterstitialAd interstitialAd = new InterstitialAd(context);
        loadAdmobAd(interstitialAd, adUnitId, "content_80003", content, name);
        loadAdmobRequest(interstitialAd);
    }


    /**
     * Loading is asynchronous: this method only starts the request, and the cache changes later in
     * onAdLoaded.
     */
    public final void loadNativeAd(String adUnitId, String name) {
        reportEvent("content_80002", context.getString(R.string.flatinclin, name));
        NativeAd nativeAd = new NativeAd(context, adUnitId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(tag, "onError: errorcode" + adError.getErrorCode() + "___message" + adError.getErrorMessage());
                // A failed load logs the failure and leaves any earlier cached holder for this id
                // in place.
                String content = context.getString(R.string.rosmithmachine_, name);
                ActionTracker.logEvent(context, "80002", "content_80002", content);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                String content = context.getString(R.string.toesonground, name);
                ActionTracker.logEvent(context, "80002", "content_80002", content);
                Log.d(tag, "onAdLoaded: Fackbook native success");
                NativeAd nativeAd = (NativeAd) ad;
                nativeAd.unregisterView();
                AdHolder holder;
                // Starts fetching the ad's media before the holder is cached.
                nativeAd.downloadMedia();
                // A newer load for the same ad unit destroys and replaces the cached holder's ad.
                if (cache.containsKey(adUnitId)) {
                    // The earlier ad is destroyed before its entry is removed, so only one native
                    // ad is kept for each unit id.
                    if (cache.get(adUnitId).getNativeAd() != null) cache.get(adUnitId).getNativeAd().destroy();
                    cache.remove(adUnitId);
                }
                // The cached holder is keyed by the ad unit id, not by the display name.
                holder = new AdHolder(adUnitId, nativeAd);
                holder.setLabel(name);
                cache.put(adUnitId, holder);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Sends a default request with no targeting built into it.
     */
    public void loadAdmobRequest(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The holder made on load keeps no reference to interstitialAd; only this listener, through
     * onAdClosed, keeps a link back to it.
     */
    public void loadAdmobAd(InterstitialAd interstitialAd, String adUnitId, String eventType, String content, String name) {
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(tag, "onAdLoaded: admob success");
                String content = context.getString(R.string.unkleaningbackw, name);
                ActionTracker.logEvent(context, "80003", "content_80003", content);

                AdHolder holder;

                // The replaced holder for adUnitId is dropped without being destroyed.
                if (cache.containsKey(adUnitId)) {
                    cache.remove(adUnitId);
                }
                // The id and interstitial passed in are not stored, so this holder has type 2 and
                // no views or ad to release.
                holder = new AdHolder(adUnitId, interstitialAd);
                holder.setLabel(name);
                cache.put(adUnitId, holder);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(tag, "onAdFailedToLoad: Admob " + i);
                super.onAdFailedToLoad(i);
                String content = context.getString(R.string.thoracicbreathi, name);
                ActionTracker.logEvent(context, "80003", "content_80003", content);
            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial notifies the current callback, if any, through
                // onClosed.
                super.onAdClosed();
                Log.d(tag, "onAdClosed: Admob close");
                if (getCallback() != null) {
                    getCallback().onClosed();
                }
            }
        });
    }

    /**
     * Makes a 50dp-high banner for adUnitId. It is cached only once onAdLoaded fires; a failed
     * load just logs.
     */
    public final void loadBannerAd(String adUnitId, String name) {
        AdView adView = new AdView(context, adUnitId, AdSize.BANNER_HEIGHT_50);


        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(tag, "onError: Facebook banner errrecode:" + adError.getErrorCode() + "message:" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.d(tag, "onAdLoaded: facebook banner success");
                // Destroys the previous holder's banner view before replacing the entry, so one
                // banner view is kept for each id.
                if (cache.containsKey(adUnitId)) {
                    cache.get(adUnitId).getBannerView().destroy();
                    cache.remove(adUnitId);
                }
                AdHolder bannerAd = new AdHolder(adUnitId, adView);
                cache.put(adUnitId, bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad


        loadBanner(adView);
    }

    /**
     * Starts the asynchronous banner request; the listener must already be attached.
     */
    public void loadBanner(AdView adView) {
        adView.loadAd();
    }

    /**
     * Codes match AdHolder.type: 1 native, 2 interstitial, 3 banner. Any other code loads nothing.
     */
    public void loadAdByType(String cid, int type, String name) {
        switch (type) {
            case 1:
                loadNativeAd(cid, name);
                break;
            case 2:
                loadAdmobFallback(cid, name);
                break;
            case 3:
                loadBannerAd(cid, name);
                break;
            default:

        }
    }

    /**
     * Shared state between process and applyCommand: row, column and changed hold one command's
     * result, and startRow and startColumn carry the tracked position into the next command.
     */
    public static int startRow;
    public static int row;
    public static boolean changed;
    public static int column;
    public static int startColumn;

    /**
     * strs[0] names the command. Every token from index 2 on must parse as an int, or
     * Integer.parseInt throws. DC, DR, IC and IR never read strs[1]. An unknown command leaves
     * row, column and changed at the values passed in.
     */
    public static void applyCommand(String[] strs, int size, int pcol, boolean pm, int prow, int trow, int
            tcol) {
        row = prow;
        column = pcol;
        changed = pm;
        List<Integer> positions = new ArrayList<Integer>();
        for (int i = 2; i < strs.length; i++) {
            addParsedInt(positions, strs, i);
        }
        // Sorting ascending and walking from the end compares the largest positions first, against
        // the value as it is being shifted.
        Collections.sort(positions);
        if ("DC".equalsIgnoreCase(strs[0])) {//deleteColumn
            for (int i = positions.size() - 1; i >= 0; i--) {
                // Example: column 5 with deletions at 2 and 7 gives 7 (no change), then 2 (5 > 2,
                // so 4). Deleting the tracked column itself clears changed.
                if (column == positions.get(i))
                    changed = false;
                if (column > positions.get(i))
                    column--;
            }
        } else if ("DR".equalsIgnoreCase(strs[0])) {
            // The same as DC but for rows: a deleted row at or above the tracked row's index marks
            // it gone or moves it up by one.
            for (int i = positions.size() - 1; i >= 0; i--) {
                if (positions.get(i) == row)
                    changed = false;
                if (positions.get(i) < row)
                    row--;
            }
        } else if ("IC".equalsIgnoreCase(strs[0])) {
            // Example: column 5 with insertions at 3 and 5 gives 5 (5 >= 5, so 6), then 3 (6 >= 3,
            // so 7).
            for (int i = positions.size() - 1; i >= 0; i--) {
                if (column >= positions.get(i))
                    column++;
            }

        } else if ("IR".equalsIgnoreCase(strs[0])) {
            for (int i = positions.size() - 1; i >= 0; i--) {
                if (row >= positions.get(i))
                    row++;
            }

        } else if ("EX".equalsIgnoreCase(strs[0])) {
            // EX takes four numbers, the row and column of two cells. When the tracked cell's
            // current row,column equals one of them, the tracked position becomes the other;
            // otherwise row and column keep the values passed in.
            if (Integer.parseInt(strs[1]) == row && Integer.parseInt(strs[2]) == column) {
                row = Integer.parseInt(strs[3]);
                column = Integer.parseInt(strs[4]);
            } else if (Integer.parseInt(strs[3]) == row && Integer.parseInt(strs[4]) == column) {
                row = Integer.parseInt(strs[1]);
                column = Integer.parseInt(strs[2]);
            }
        }
    }

    public static void addParsedInt(List<Integer> positions, String[] strs, int i) {
        positions.add(Integer.parseInt(strs[i]));
    }

    /**
     * Uses trow as the starting row and as the row printed, and treats every element of strs as
     * one command line.
     */
    public static void runCommands(int trow, int tcol, String[] strs) {
        process(tcol, strs.length, strs, trow, trow);
    }

    /**
     * Runs the size command lines in order, each starting from the previous line's position.
     * changed only ever turns false inside applyCommand, so once the cell is gone it stays gone.
     * Example: cell (1,2) with the single line "IR x 0" ends at (2,2).
     */
    public static void process(int tcol, int size,
                               String[] lines, int prow, int trow) {
        startRow = prow;
        startColumn = tcol;
        boolean pm = true;
        for (int i = 0; i < size; i++) {
            // Each pair of spaces becomes one before splitting, so the tokens line up with the
            // indexes applyCommand reads.
            lines[i] = lines[i].replaceAll("  ", " ");
            String[] cellData = lines[i].split(" ");
            applyCommand(cellData, size, startColumn, pm, startRow, trow, tcol);
            pm = changed;
            startColumn = column;
            startRow = row;
        }
        // Prints "GONE" when any command deleted the tracked row or column; otherwise prints the
        // final position.
        if (!pm) {
            System.out.println(" Cell data in (" + trow + "," + tcol + ") GONE");
        } else {
            System.out.println(" Cell data in (" + trow + "," + tcol + ") moved to (" + startRow + "," + startColumn + ")");
        }
    }

    /**
     * Calls runCommands with defaultIndex as both row and column and a null command array.
     */
    public void resetState() {
        runCommands(defaultIndex, defaultIndex, null);
    }

}
