/*
 * Activity that plays a workout day step by step while a timer runs. setupLayout binds the
 * fragment container and the timer, creates a full wake lock and starts the timer. onDataReady
 * then reads the plan and its type from intent extras and adds an ExerciseFragment for step 0.
 * onExerciseChange moves the fragment on to later steps; past the last step it formats the elapsed
 * time, logs completion, opens the result activity with the same extras and finishes. The paused
 * flag and the timer's visibility are shared by the back-button dialog and by the pause and resume
 * callbacks, which also release and reacquire the wake lock.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.content.ComponentName;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ads.FullScreenVideoLoader;
import app.ads.loader.AdLoadListener;
import app.ads.loader.AdLoader;

import app.ads.AdObject;
import app.ads2.AdManager;
import app.core.ActionTracker;
import app.dialog.QuitDialog;
import app.fitness.PermissionHelper;
import app.fitness.SpeechPlayer;
import app.model.WorkoutDay;
import app.workout.ExerciseFragment;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.NativeAd;
import com.workout.play.goal.fitness.R;

import java.util.List;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.TimerTextView;

public class ParentRepetitio extends app.ui.base.BaseActivity implements AdManager.AdCallback {
    public static final String TAG = ParentRepetitio.class.getName();
    public TimerTextView timer;
    public FrameLayout container;
    public WorkoutDay workoutPlan;
    public String workoutType;
    public boolean paused;
    public String totalTimeText;
    public String timeLabel;
    public PowerManager.WakeLock wakeLock;
    public ComponentName lastComponent;
    public QuitDialog dialog;
    public List<WorkoutDay.Step> items;
    public AdManager adManager;
    public String category;
    public ExerciseFragment exerciseFragment;


    @Override
    public int getLayoutId() {
        // Window features only apply if they are requested before the content view is added, so
        // this must run before the layout is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.imretainingbloc;
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // These keys match the extras that onExerciseChange hands to the result activity. A
        // missing plan leaves workoutPlan null, and loadItems would then throw.
        workoutPlan = (WorkoutDay) getIntent().getSerializableExtra("oftadjustablebe");
        workoutType = getIntent().getStringExtra("tierdumbellbase");
        loadItems();
        ExerciseFragment fragment = new ExerciseFragment();

        fragment.setCurrentIndexFromUi(0);
        // items must be filled first; an empty step list makes get(0) throw
        // IndexOutOfBoundsException.
        fragment.setExercise(items.get(0));
        fragment.onNameChanged(workoutType);
        fragment.setTotalCount(items.size());
        exerciseFragment = fragment;
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(R.id.femoraltriangle, exerciseFragment);
        // onBackPressed never calls super, so the back key does not pop this entry.
        t.addToBackStack(null);
        t.commit();
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        findViews();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // getSystemService may return null; the wake lock then stays null, and onPause and
        // onResume skip it.
        if (powerManager != null) {
            createWakeLock(powerManager, getPackageName());
        }
        startTimer();
    }

    public void clearPaused() {
        paused = false;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
        timeLabel = this.timeLabel;

        // Used when seconds are below 10, so the added zero keeps two digits: minutes 04 with 7
        // seconds gives 04:07.
        this.timeLabel = timeLabel + ":0" + timer.getSeconds();
    }

    public void pauseTimer() {
        paused = true;
        // The timer is both halted and hidden, and resumeFromBackground undoes both.
        timer.setPause(true);
        timer.setVisibility(View.INVISIBLE);
    }

    public void createDialog() {
        dialog = new QuitDialog(this);
    }

    public void initAds() {
        ActionTracker.logEvent(this, "null", "null", "80001_show_training_ad");

        adManager = AdManager.obtain(this);
        adManager.setCallback(this);

        AdLoader adLoader = new AdLoader(this.getApplicationContext());
        adLoader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdObject adObject) {
                // A loaded ad is shown at once. Full-screen video ads are given this activity to
                // show over, while other ads show themselves.
                if (adObject != null) {
                    if (adObject instanceof FullScreenVideoLoader) {
                        ((FullScreenVideoLoader) adObject).show(ParentRepetitio.this);
                    } else {
                        adObject.show();
                    }
                }
            }

            @Override
            public void onAdFailed() {
            }
        });
        adLoader.load();
    }

    public void loadItems() {
        items = workoutPlan.getChildren();
    }

    public void findViews() {
        container = findViewById(R.id.femoraltriangle);
        timer = findViewById(R.id.bicepcurlmachin);
    }

    public final String mapWorkoutType(String type) {
        // abs_workout yields ABS because setCategory ignores its argument, and legs_workout gives
        // LEGS. Unmatched types, including null, return null.
        String str = null;
        if ("abs_workout".equals(type)) {
            setCategory(null);
            str = this.category;
        } else if ("full_body".equals(type)) {
            str = "FULL";
        } else if ("gluteus_workout".equals(type)) {
            str = "GLUTEUS";
        } else if ("legs_workout".equals(type)) {
            str = "LEGS";
        }
        return str;
    }

    public void createWakeLock(PowerManager powerManager, String packageName) {
        // FULL_WAKE_LOCK keeps the screen on at full brightness while it is held. It is held
        // between onResume and onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, packageName + ":WakeLock");
    }

    public boolean isPaused() {
        return paused;
    }

    public void startTimer() {
        timer.start();
    }

    public void setTotalTime(String str) {
        totalTimeText = str;
        String str2 = totalTimeText;

        // Used when seconds are 10 or more: minutes 12 with 45 seconds gives 12:45.
        this.totalTimeText = str2 + ":" + timer.getSeconds();
    }

    public void setCategory(String str) {
        category = str;
        category = "ABS";
    }

    public void onExerciseChange(final int index) {
        // Negative indices are ignored. An index equal to or past the step count means the workout
        // is finished.
        if (index >= 0) {
            if (index >= items.size()) {
                String minuteText = "";
                // Minutes below 10 get a leading zero, so 5 becomes 05 and 12 stays 12.
                if (timer.getMinutes() < 10) {
                    minuteText = "0" + timer.getMinutes();
                } else {
                    minuteText += timer.getMinutes();
                }
                String durationText = minuteText;
                // Both helpers store their result in a field, which is then read back as the
                // duration text.
                if (timer.getSeconds() < 10) {

                    this.setTimeLabel(minuteText);
                    durationText = timeLabel;

                } else {
                    this.setTotalTime(minuteText);
                    durationText = totalTimeText;

                }
                // The logged text is a string resource formatted with the mapped type, which is
                // null for an unknown type.
                this.trackCompletion(this.getString(R.string.deltoids_down, this.mapWorkoutType(workoutType)));
                Intent intent1 = new Intent(this, rSnapFiaActivit.class);
                intent1.putExtra("oftadjustablebe", workoutPlan);
                intent1.putExtra("tierdumbellbase", workoutType);
                intent1.putExtra("totalTime", durationText);
                intent1.addCategory("category.tandingBicepkBe.rMachineBehavio");
                // finish follows the launch, so this screen is not left behind the result screen.
                PermissionHelper.startActivitySafe(this, intent1);
                intent1.getExtras();
                finish();
                this.lastComponent = intent1.getComponent();
            } else {
                Log.e(TAG, "onExerciseChange index index index : " + index);
                WorkoutDay.Step exercise = this.items.get(index);
                // The fragment starts the next step itself; if the fragment is absent, the index
                // is ignored.
                if (this.exerciseFragment != null) {
                    this.exerciseFragment.startExercise(exercise, index);
                }
            }
        }
    }

    public void trackCompletion(String exercise) {
        ActionTracker.logEvent(this, "20005", null, exercise);
    }

    @Override
    public void onBackPressed() {
        // Not passed on to super, which would pop the exercise or finish before the dialog asks.
        // The dialog is built once and reused. Its first button leaves the workout, and its second
        // restarts the timer, which stays paused while the dialog is shown.
        if (this.dialog == null) {
            this.createDialog();
            this.dialog.setListener(new QuitDialog.ButtonListener() {
                @Override
                public void onQuit() {
                    ParentRepetitio.this.finish();
                }

                @Override
                public void onContinue() {
                    resumeFromBackground();
                }
            });
        }
        this.dialog.show();
        // Opening the dialog pauses the timer. Only the dialog's continue button, or a later
        // onResume, restarts it.
        this.pauseForBackground();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adManager is only set by initAds, so it may still be null here.
        if (this.adManager != null) {
            this.adManager.clearState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here and acquiring in onResume keeps the wake lock's reference count balanced,
        // so the screen is only forced on while the activity is in front.
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }
        this.pauseForBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.wakeLock != null) {
            this.wakeLock.acquire();
        }
        this.resumeFromBackground();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Speech output is shut down whenever the activity stops.
        SpeechPlayer.getInstance().shutdownTts();
        if (this.lastComponent != null) {
            this.lastComponent.getClassName();
        }
    }

    @Override
    public void onAdRendered(AdManager.AdHolder holder) {

    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Native ads delivered to this callback are torn down as soon as they load, so none is
        // displayed here.
        ad.unregisterView();
        ad.destroy();
    }

    @Override
    public void onClosed() {

    }

    public void pauseForBackground() {
        pauseTimer();
    }

    public void resumeFromBackground() {
        clearPaused();
        // paused was just cleared, so this un-pauses the timer before it is shown again.
        timer.setPause(paused);
        timer.setVisibility(View.VISIBLE);
    }
}
