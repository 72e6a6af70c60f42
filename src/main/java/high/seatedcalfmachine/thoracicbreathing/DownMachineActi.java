/*
 * Hosts a three-page ViewPager, with training, BMI and home fragments, kept in step with a
 * three-button RadioGroup, and runs full-screen ads, a delayed rating prompt and an exit dialog
 * around it. setupLayout binds the views and keeps the launch intent and its component.
 * initListeners links the pager and the radio buttons. onDataReady builds the pager adapter,
 * starts a background image cache, obtains the AdManager and tries a launcher ad. Back presses,
 * and resumes while LatcWraper's static returnAdEnabled flag is set, trigger further ad loads. The
 * fields ad, exiting and adManager are shared by these flows and their callbacks.
 */
package high.seatedcalfmachine.thoracicbreathing;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.loader.AdLoadListener;
import app.ads.loader.AdLoader;
import app.ads2.AdManager;
import app.ads.AdObject;
import app.core.ActionTracker;
import app.core.WorkoutResources;
import app.dialog.ExitDialog;
import app.dialog.RateDialog;
import app.event.rate.Event;
import app.fitness.DateUtils;
import app.fitness.PermissionHelper;
import app.fitness.PrefStore;
import app.fitness.StatusBarUtils;
import app.net.NetworkUtil;
import app.pager.FragmentListAdapter;
import app.ui.base.BaseActivity;
import app.workout.BmiFragment;
import app.workout.HomeFragment;
import app.workout.TrainingFragment;

import auxiliaryexercise.barehandexercise.endcap.recorder.VerticalLegPres;

import com.facebook.ads.NativeAd;
import com.workout.play.goal.fitness.R;

import ads.FullScreenVideoLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownMachineActi extends BaseActivity {
    public ViewPager viewPager;
    public RadioButton firstRadio;
    public RadioButton secondRadio;
    public RadioButton thirdRadio;

    public RateDialog rateDialog;
    public AdManager adManager;

    public AdObject ad;
    public ComponentName launchComponent;
    public Intent launchIntent;

    public RadioGroup tabGroup;

    /**
     * Bound to the main looper, so the delayed rate dialog is built on the UI thread; onDestroy
     * clears its queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Status bar tint for page 2; themeColor is used for pages 0 and 1 and for the first tint in
     * setupIntent.
     */
    public int accentColor;
    public int themeColor;

    /**
     * Parses a fixed string with the pattern yyyy-MM-dd and prints its weekday name in the default
     * locale to standard output; args is ignored and a ParseException propagates to the caller.
     */
    public static void printDayOfWeek(String[] args) throws ParseException {
        final String dateStr = "1900-1-1";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sf.parse(dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        System.out.println(sdf.format(date));
    }

    /**
     * When true, setupLayout calls runWeekdayCheck; only shouldSkipLoad reads it.
     */
    public boolean skipLoad=false;
    /**
     * Set by onBackPressed; the ad callbacks read it to decide whether a closed or loaded ad
     * should lead to the exit dialog.
     */
    public boolean exiting=false;

    public ExitDialog exitDialog;
    /**
     * Given to adManager in setupPagerAndAds and again by attachAdListener; its callbacks only act
     * while exiting is true.
     */
    public AdManager.AdCallback adListener = new AdManager.AdCallback() {
        @Override
        public void onAdRendered(AdManager.AdHolder ad) {

        }

        @Override
        public void onClosed() {
            showExitDialogIfExiting();

        }

        public void showExitDialogIfExiting() {
            if (exiting)
                showExitDialog();
        }

        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            // The native ad is released at once and never displayed; its arrival is only used as
            // the cue to show the exit dialog.
            ad.unregisterView();
            ad.destroy();
            if (exiting) {
                // Creates the exit dialog lazily, as showExitDialog does, but without putting the
                // extra on launchIntent.
                if (exitDialog == null) {
                    exitDialog = new ExitDialog(DownMachineActi.this);
                    exitDialog.setConfirmListener(new ExitDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                }
                exitDialog.show();
            }
        }


    };
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public void runWeekdayCheck() throws ParseException {
        printDayOfWeek(null);
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        // Image caching runs on a single-thread executor so it does not block the UI thread;
        // setupPagerAndAds submits it.
        Runnable bgTask = new Runnable() {
            @Override
            public void run() {
                WorkoutResources.cacheActionImages(DownMachineActi.this);
            }
        };

        ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
        setupPagerAndAds(bgExecutor, bgTask);
        // The submitted task still runs; the thread ends after it.
        bgExecutor.shutdown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.set;
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        try {
            // A ParseException from the weekday check is swallowed so layout setup continues.
            if (shouldSkipLoad())
                runWeekdayCheck();
        } catch (ParseException e) {
        }
        // Stores today's date under sp_open_main_time on every layout setup.
        PrefStore.getInstance(this).putString("sp_open_main_time", DateUtils.todayDate());
        Intent intent = getIntent();
        bindViews(intent);
        bindTabGroup();
        // themeColor must be set before setupIntent, which uses it for the status bar tint.
        themeColor = getResources().getColor(R.color.evel_shuttersna);
        if (launchIntent != null) {
            launchIntent.getType();
        }
        setupIntent(intent);
    }

    public final boolean shouldSkipLoad() {
        return skipLoad;
    }

    public void registerBus() {
        EventBus.getDefault().register(this);
        PrefStore.markFirstLaunchDone(this);
    }

    /**
     * setFlags replaces every flag on the activity's own intent object with CLEAR_TASK; no new
     * activity is started.
     */
    public void setupIntent(Intent intent) {
        StatusBarUtils.tintStatusBar(this, viewPager, themeColor);
        if (intent != null)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Loads an ad, then shows it only if onAdLoaded has already filled ad. With no ad, the rate
     * prompt is tried only when startCloseAd is true and this is not the first launch.
     */
    public void loadAd(boolean startCloseAd) {
        AdLoader loader = new AdLoader(getApplicationContext());
        loader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdObject adObject) {
                ad = adObject;
            }

            @Override
            public void onAdFailed() {

            }
        });
        loader.load();
        // ad was just set to null by both callers, so this branch depends on onAdLoaded having
        // run before load() returned.
        if (ad != null) {
            // A FullScreenVideoLoader needs the activity to show; other ad objects show without
            // it.
            if (ad instanceof FullScreenVideoLoader) {
                ((FullScreenVideoLoader) ad).show(this);
            } else {
                ad.show();
            }
            markAdShown();
        } else {
            if (startCloseAd) {
                if (!PrefStore.isFirstLaunch(this)) {
                    showRateDialogDelayed();
                }
            }
        }
    }

    public void bindViews(Intent intent) {
        // setFlags returns the same intent, so launchIntent is getIntent() with its flags replaced
        // by LAUNCHED_FROM_HISTORY; setupIntent replaces them again afterwards.
        if (intent != null)
            launchIntent = intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        // Logs event 770014 when the launch intent carries a non-empty notify extra.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("notify"))) {
            ActionTracker.logEvent(LatcWraper.getInstance(), "770014", "content_770014", "770014");
        }
        viewPager = findViewById(R.id.damentalexercis);
        if (intent != null) {
            launchComponent = intent.getComponent();
        }
        // The three radios map to pages 0, 1 and 2, matching the ids in onCheckedChanged.
        firstRadio = findViewById(R.id.lanceexercise_l);
        secondRadio = findViewById(R.id.trunkuprigh);
        thirdRadio = findViewById(R.id.toothedbeltidle);
    }

    public void selectFirstPage() {
        viewPager.setCurrentItem(0);
        if (launchComponent != null)
            launchComponent.flattenToString();
        // Checking firstRadio also fires the RadioGroup listener, which asks the pager for page 0
        // again.
        firstRadio.setChecked(true);
    }

    /**
     * Clearing ad first makes loadAd's check reflect only this load. Clearing returnAdEnabled
     * stops the next onResume from repeating the return ad. attachAdListener needs adManager to be
     * set.
     */
    public void showReturnAd(boolean startCloseAd) {
        ad = null;
        loadAd(startCloseAd);
        attachAdListener();
        LatcWraper.setReturnAdEnabled(false);
        if (launchComponent != null)
            launchComponent.describeContents();
    }

    /**
     * The exit dialog is shown straight away whatever the ad result; adListener may show it again
     * when an ad closes.
     */
    public void exitFlow() {
        ad = null;
        loadAd(false);
        attachAdListener();
        showExitDialog();
        if (launchComponent != null)
            launchComponent.describeContents();
    }

    public void setOffscreenLimit() {
        // Keeps one page on each side alive; from page 1, all three pages stay in memory.
        viewPager.setOffscreenPageLimit(1);
    }

    public void markAdShown() {
        // Marks launchIntent with a boolean extra after an ad has been shown.
        if (launchIntent != null)
            launchIntent.putExtra("atworkmatexerci", true);
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Pages 0 and 1 tint the status bar with themeColor and page 2 with accentColor, while
            // the matching radio is checked.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        firstRadio.setChecked(true);
                        StatusBarUtils.tintStatusBar(DownMachineActi.this, viewPager, themeColor);
                        break;
                    case 1:
                        secondRadio.setChecked(true);
                        StatusBarUtils.tintStatusBar(DownMachineActi.this, viewPager, themeColor);
                        break;
                    case 2:
                        thirdRadio.setChecked(true);
                        StatusBarUtils.tintStatusBar(DownMachineActi.this, viewPager, accentColor);
                        break;
                }
            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.lanceexercise_l:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.toothedbeltidle:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.trunkuprigh:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Runs after both listeners are installed so the first page, its radio and the tint agree.
        selectFirstPage();
        setOffscreenLimit();
    }

    @Override
    public void onBackPressed() {
        // Back is not passed on to super: the exit dialog's confirm finishes this screen.
        // exiting must be true before exitFlow so later ad callbacks also lead to the exit dialog.
        this.exiting = true;
        ActionTracker.logEvent(this, "null", "null", "80001_show_exit_ad");
        exitFlow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onLowRating to receive events; onDestroy unregisters.
        registerBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adManager stays null unless setupPagerAndAds has run, hence the check.
        if (adManager != null)
            destroyAdManager();

        // Drops a rate prompt still waiting in showRateDialogDelayed.
        mainHandler.removeCallbacksAndMessages(null);

        // Undoes the register(this) registration made in registerBus.
        EventBus.getDefault().unregister(this);

        if (launchComponent != null)
            launchComponent.getPackageName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the shared flag is set does a resume log the event and show the return ad.
        if (LatcWraper.getReturnAdEnabled()) {
            ActionTracker.logEvent(this, "null", "null", "80001_show_return_ad");
            if (launchComponent != null)
                launchComponent.getShortClassName();
            showReturnAd(false);
        }
    }

    /**
     * Submits bgTask, sets up the pager, starts the service, then obtains adManager, tries a
     * launcher ad and loads the ad callback's placement.
     */
    public void setupPagerAndAds(ExecutorService executor, Runnable bgTask) {
        executor.execute(bgTask);

        // The list order fixes the page indices: 0 training, 1 BMI, 2 home.
        List<Fragment> fragments = new ArrayList();
        fragments.add(new TrainingFragment());
        fragments.add(new BmiFragment());
        if (launchIntent != null)
            launchIntent.getType();
        fragments.add(new HomeFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        PermissionHelper.startServiceFor(this, VerticalLegPres.class);

        // adManager is only assigned here. exitFlow, showReturnAd and attachAdListener
        // dereference it, so they need this method to have run first.
        adManager = AdManager.obtain(this);
        ActionTracker.logEvent(this, "null", "null", "80001_show_launcher_ad");
        // Same load-and-check pattern as loadAd, but the rate fallback needs only a non-first
        // launch and markAdShown is not called.
        ad = null;
        AdLoader adLoader = new AdLoader(getApplicationContext());
        adLoader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdObject adObject) {
                ad = adObject;
            }

            @Override
            public void onAdFailed() {

            }
        });
        adLoader.load();
        if (ad != null) {
            if (ad instanceof FullScreenVideoLoader) {
                ((FullScreenVideoLoader) ad).show(this);
            } else {
                ad.show();
            }
        } else if (!PrefStore.isFirstLaunch(this)) {
            showRateDialogDelayed();
        }

        // Installs adListener before loadAdByType so the callbacks of that load reach it.
        adManager.setCallback(adListener);
        adManager.loadAdByType("YOUR_PLACEMENT_ID", 1, "schedule_banner");

        if (launchComponent != null)
            launchComponent.getPackageName();
    }

    public void bindTabGroup() {
        tabGroup = findViewById(R.id.t_plateloadedsq);
        accentColor = getResources().getColor(R.color.close_flatincli);
    }

    public void attachAdListener() {
        adManager.setCallback(adListener);
    }

    /**
     * Receives an Event posted on the default EventBus; with the default thread mode it runs on
     * the posting thread. Builds the feedback dialog from the inflated layout.
     */
    @Subscribe
    public void onLowRating(Event event) {
        Log.d("tg63g", "rate 14");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.re_chestpressma);
        View view = LayoutInflater.from(this).inflate(R.layout.dipstation, null);
        showFeedbackDialog(builder, view);
    }

    public void showRateDialogDelayed() {
        // The prompt needs both the stored rate rule and a network connection; otherwise nothing
        // is posted.
        if (PrefStore.shouldPromptRate(this)) {
            if (isNetworkAvailable(this))
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rateDialog == null)
                            rateDialog = new RateDialog(DownMachineActi.this);
                        rateDialog.show();
                        PrefStore.recordRateTime(DownMachineActi.this);
                    }
                }, 500);
        }
    }

    /**
     * Creates the dialog once, whose confirm finishes this activity; the launchIntent extra is
     * added only on that first creation.
     */
    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ExitDialog(this);
            exitDialog.setConfirmListener(new ExitDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            if (launchIntent != null)
                launchIntent.putExtra("elative_counter", 7.56449552E8);
        }
        exitDialog.show();
    }

    public void destroyAdManager() {
        adManager.clearState();
    }

    /**
     * The first button dismisses, opens a mail compose intent and marks the app as rated; the
     * second button only dismisses.
     */
    public void showFeedbackDialog(AlertDialog.Builder builder, View view) {
        builder.setView(view);
        AlertDialog finalDialog = builder.create();
        view.findViewById(R.id.hipabductor_abo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app handles SENDTO, no mail is started; the rating is still recorded.
                finalDialog.dismiss();
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                PrefStore.setRated(DownMachineActi.this);
            }
        });
        view.findViewById(R.id.prightcycle_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        finalDialog.show();
    }
}
