/*
 * Shows a native ad inside this full-screen activity and closes the activity after the user has
 * clicked that ad. setupLayout calls initViews, which reads the placement id and finds the
 * container, and then setupAdFromIntent. That method takes a cached NativeAd from AdManager, fills
 * a layout chosen by an intent extra through populateAdView, and asks AdManager to load again. The
 * click listener sets adClicked, which onResume reads to schedule finish and write a marker file.
 * The date-printing helpers and getDayBucket are static and share no state with the ad path.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.workout.play.goal.fitness.R;

import app.ads2.AdManager;
import app.core.ActionTracker;
import app.fitness.PrefStore;
import app.ui.base.BaseActivity;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RowActivity extends BaseActivity {
    public static final String TAG = RowActivity.class.getSimpleName();
    public AdManager adManager;

    /**
     * Stays empty until initViews replaces it with the "legexercise" extra; setupAdFromIntent does
     * no ad work while it is null or empty.
     */
    public String placementId = "";
    public FrameLayout adContainer;
    public Handler handler;
    /**
     * Assigned only when AdManager returns a holder; populateAdView returns right after logging
     * when it is still null.
     */
    public NativeAd nativeAd = null;
    /**
     * Written only by the ad's click listener and read in onResume; nothing resets it to false.
     */
    public boolean adClicked = false;

    /**
     * When true, initViews runs the weekday-printing helper; it starts false.
     */
    public static boolean dateChecked = false;

    @Override
    public void setupLayout() {
        super.setupLayout();
        initViews();
        setupAdFromIntent();
    }

    /**
     * The parse works on a fixed literal, and any ParseException is dropped so that view setup
     * carries on.
     */
    public void tryRunDateFormatting() {
        try {
            runDateFormatting();
        } catch (ParseException ignored) { }
    }

    /**
     * Relies on initViews having run first, because it reads placementId and adContainer set there.
     * A missing "legexercise" extra leaves placementId null, and isEmpty then skips all ad work.
     */
    public void setupAdFromIntent() {
        // A missing extra yields 0 for the layout id, null for the source place and false for the
        // close flag.
        int layoutId = getIntent().getIntExtra("wristscrossedca", 0);
        String sourcePlace = getIntent().getStringExtra("openlatyparser");
        boolean closeAdsForever = getIntent().getBooleanExtra("freeweightinm", false);
        if (!TextUtils.isEmpty(placementId)) {
            // Obtained once and reused, so calling this method again does not fetch a new manager.
            if(adManager == null) {
                adManager = AdManager.obtain(LatcWraper.getInstance());
            }
            AdManager.AdHolder adItem = adManager.getAdHolder(placementId, true);
            if (adItem != null) {
                nativeAd = adItem.getNativeAd();
            }
            if (nativeAd != null) {
                // The views are filled and registered before the listener is attached.
                populateAdView(layoutId, adContainer, this, closeAdsForever);
                Log.d(TAG, "initWidget: nativeAd" + nativeAd);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        // This flag is what makes onResume act, and nothing else here sets it.
                        adClicked = true;
                    }

                });
            }
            // Runs whenever a placement id is present, whether or not a cached ad was shown;
            // sourcePlace may be null here.
            adManager.loadAdByType(placementId, 1, sourcePlace);
        }
    }

    /**
     * Writes a fixed line to a file in internal storage only if the file does not exist yet, so
     * later calls change nothing. Exceptions are swallowed, so a failure after createNewFile
     * leaves the file in place and later calls skip it.
     */
    public void writeMarkerFile() {
        String filePath = LatcWraper.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "eTrimRetainingB";
        File f = new File(filePath);
        if (!f.exists()) {
            try {
                f.createNewFile();
                FileWriter fw = new FileWriter(filePath);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write("barehandExercis");
                bw.close();
            } catch (Exception ignore) {
            }
        }
    }

    public MediaView mediaView;

    /**
     * Each callback only logs under TAG; no activity state changes on media events.
     */
    public static MediaViewListener createMediaViewListener() {
        MediaViewListener mediaViewListener =
                new MediaViewListener() {
                    @Override
                    public void onVolumeChange(MediaView mediaView, float volume) {
                        Log.i(TAG, "MediaViewEvent: Volume " + volume);
                    }

                    @Override
                    public void onPause(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: Paused");
                    }

                    @Override
                    public void onPlay(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: Play");
                    }

                    @Override
                    public void onFullscreenBackground(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: FullscreenBackground");
                    }

                    @Override
                    public void onFullscreenForeground(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: FullscreenForeground");
                    }

                    @Override
                    public void onExitFullscreen(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: ExitFullscreen");
                    }

                    @Override
                    public void onEnterFullscreen(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: EnterFullscreen");
                    }

                    @Override
                    public void onComplete(MediaView mediaView) {
                        Log.i(TAG, "MediaViewEvent: Completed");
                    }
                };
        return mediaViewListener;
    }


    public void setMediaListener() {
        // Needs mediaView to be non-null; populateAdView checks it before calling.
        mediaView.setListener(createMediaViewListener());
    }

    public void logAdEvent(Context context, String eventName, String content) {
        // Every event goes under the same fixed group id, and only the name and content differ.
        ActionTracker.logEvent(context, "80004", eventName, content);
    }

    public void setAdSocialText(TextView socialContextLayout) {
        // Reads nativeAd without a check, so it may only be called once an ad has been assigned.
        String socialContext = nativeAd.getAdSocialContext();
        socialContextLayout.setText(socialContext);
    }

    public void pauseBriefly() throws InterruptedException {
        Thread.sleep(4000);
    }

    public PackageManager packageManager;
    public Drawable appLogo;
    public ProviderInfo providerInfo;

    public void runDateFormatting() throws ParseException {
        printBaseDateWeekday(null);
    }

    public static void printBaseDateWeekday(String[] args) throws ParseException {
        // Parses a fixed date and prints its weekday name in the default locale to standard
        // output; it reads or writes no fields.
        String carStr = "1900-1-1";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        printWeekdayOfBaseDate(format.parse(carStr));
    }

    public static void printWeekdayOfBaseDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        System.out.println(format.format(date));
    }

    public static String getDayBucket(long value) {
        // The divisor is 86,400,000 ms, one day, and fits in an int. For example, 36 hours
        // (129,600,000 ms) gives day 1 and returns "2", zero gives "1", and seven days or more
        // gives "7_later". Negative input truncates toward zero, so -2 days gives "-1".
        long day = value / (1000 * 24 * 3600);
        if (day < 7) {
            return (day + 1) + "";
        }
        return "7_later";
    }

    @Override
    public int getLayoutId() {
        // requestWindowFeature only works before content is added to the window, so these calls
        // sit in the method that supplies the layout id.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.theunifedstanda;
    }

    public final boolean isDateChecked() {
        return dateChecked;
    }

    public final void populateAdView(int layoutId, ViewGroup parentView, Context context, boolean closeAdsForever) {
        PrefStore prefStore = PrefStore.getInstance(LatcWraper.getInstance());
        // If no first login time is stored, the default 0 makes the elapsed time the whole epoch
        // offset, and the bucket becomes "7_later".
        long firstLoginTime = prefStore.getLong("first_login_time", 0L);
        final String bucket = getDayBucket(System.currentTimeMillis() - firstLoginTime);

        // This is logged before the null check, so the event is sent even when no ad is shown.
        logAdEvent(context, "content_80004", context.getString(R.string.fitball_sof, bucket));

        NativeAd adItem = nativeAd;
        if (adItem == null) {
            return;
        }
        // markShown is reached only when an ad exists.
        AdManager.obtain(LatcWraper.getInstance()).markShown();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            context.getColor(R.color.legextensio);
        }

        // Clears any earlier registration of this ad before the new views are registered below.
        adItem.unregisterView();
        if (context != null) {
            packageManager = context.getPackageManager();
        }

        // Inflate the Ad view.
        View adView = LayoutInflater.from(context).inflate(layoutId, null);
        NativeAdLayout clickableViewGroup = adView.findViewById(R.id.xialchestpress_);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.shuttersnapf);

        AdOptionsView adOptionsView = new AdOptionsView(context, adItem, clickableViewGroup);
        // With the close flag set, the ad options control shows a single icon tinted with a fixed
        // colour.
        if (closeAdsForever) {
            adOptionsView.setSingleIcon(true);
            adOptionsView.setIconColor(context.getResources().getColor(R.color.utilitybenc));
        }
        if (adChoicesContainer != null) {
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }
        MediaView nativeAdIcon = adView.findViewById(R.id.flatinclin);
        TextView nativeAdTitle = adView.findViewById(R.id.quadricepsfemor);
        TextView nativeAdBody = adView.findViewById(R.id.crankplate);
        TextView sponsoredLabel = adView.findViewById(R.id.intensivetrain);
        TextView nativeAdSocialContext = adView.findViewById(R.id.tandstraightand);
        TextView nativeAdCallToAction = adView.findViewById(R.id.nor_legpress);
        if (packageManager != null) {
            try {
                ApplicationInfo applicationInfo = LatcWraper.getAppContext().getApplicationInfo();
                appLogo = packageManager.getApplicationLogo(applicationInfo);
            } catch (Exception e) {
            }
        }
        clickableViewGroup = adView.findViewById(R.id.xialchestpress_);
        ImageView closeBtn;
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        mediaView = adView.findViewById(R.id.wellcoordinated);
        if (mediaView != null) {
            setMediaListener();
        }
        // The close button, if the layout has one, simply finishes the activity.
        closeBtn = adView.findViewById(R.id.nner_toesoutwar);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if(nativeAdSocialContext != null) {
            setAdSocialText(nativeAdSocialContext);
        }
        // The title, body and call-to-action views are used without null checks, so every layout
        // passed as layoutId must contain them.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        if (sponsoredLabel != null) {
            setSponsoredText(sponsoredLabel);
        }
        // The icon view is both added to the clickable list and passed as the ad's icon. Later
        // code uses it without a null check, so the layout must contain it.
        View otherView = nativeAdIcon;
        // Add the Optional UI elements you'd like to be clickable to the list
        clickableViews.add(otherView);
        if (mediaView != null) {
            clickableViews.add(mediaView);
        }
        clickableViews.add(nativeAdCallToAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && packageManager != null) {
            try {
                this.packageManager.getPackageInstaller();
            } catch (Exception ignore) {
            }
        }
        // Register the clickable views to listen for clicks.
        if (mediaView != null) {
            // The media view overload is used only when the layout has a media view, and otherwise
            // the ad is registered with the icon alone.
            adItem.registerViewForInteraction(clickableViewGroup, mediaView, otherView, clickableViews);
        } else {
            adItem.registerViewForInteraction(clickableViewGroup, otherView, clickableViews);
            if (packageManager != null) {
                try {
                    packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
                } catch (Exception ignored) {
                }
            }
        }

        // Tags each component view with its ad role; these calls also need the icon, title, body
        // and call-to-action views to exist.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);

        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        // Removing old children first leaves exactly one ad view in the container, even after
        // repeated calls.
        parentView.removeAllViews();
        parentView.addView(adView);
    }

    public void initViews() {
        if (isDateChecked()) {
            tryRunDateFormatting();
        }

        // The container and handler set here are used later by populateAdView and onResume;
        // without this call, handler is null.
        adContainer = findViewById(R.id.sovermachine);
        handler = new Handler();
        placementId = getIntent().getStringExtra("legexercise");
    }

    public void setSponsoredText(TextView sponsoredLabel) {
        // Always shows the same string resource, whatever the ad's data.
        sponsoredLabel.setText(R.string.militarypres);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // After an ad click, each return to the activity closes it after 500 ms and tries to
            // write the marker file. Because adClicked is never reset, later resumes repeat this,
            // and any exception, such as a null handler, is ignored.
            if (adClicked) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                writeMarkerFile();
            }
        } catch (Exception ignored) {
        }
    }
}
