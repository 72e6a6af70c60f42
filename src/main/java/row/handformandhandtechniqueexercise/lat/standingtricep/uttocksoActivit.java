/*
 * Shows a workout plan as a column of cards, each holding four consecutive days, and lets the user
 * start the next day or reset all progress. The index of the next day lives in PrefStore under the
 * workout type key. onResume reads it, and resetSession then reloads the day list through
 * ExerciseLoader, groups it into groupMap and rebuilds one WorkoutStepView per group. Training
 * days open eTrainingActivi with the day and the type as extras, while every fourth day is a rest
 * day that completeExercise finishes in place by writing the DAO and the preferences. A scroll
 * listener fades the header, and an ad loader and a banner holder fill the ad container.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAd;
import com.workout.play.goal.fitness.R;

import ads.FullScreenVideoLoader;

import app.ads.loader.AdLoadListener;
import app.ads.loader.AdLoader;
import app.ads2.AdManager;
import app.ads.AdObject;
import app.core.ActionTracker;
import app.core.WorkoutResources;
import app.db.WorkoutDao;
import app.dialog.ClickDismissDialog;
import app.dialog.ConfirmDialog;
import app.fitness.DensityUtils;
import app.fitness.PrefStore;
import app.fitness.StatusBarUtils;
import app.model.WorkoutDay;
import app.model.DayTag;
import app.core.ExerciseLoader;
import app.ui.base.BaseActivity;
import app.workout.ui.WorkoutStepView;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.DisplayStemView;

public class uttocksoActivit extends BaseActivity implements View.OnClickListener, AdManager.AdCallback {
    /**
     * One card per group, in groupMap key order, so card k holds days 4k to 4k+3 and
     * completeExercise finds a day's card as day / 4.
     */
    public List<WorkoutStepView> progressViews = new ArrayList<>();
    public LinearLayout scheduleContainer;
    public FrameLayout adContainer;
    public TextView labelText, subtitleText, titleText, startButton;
    public ImageView resetButton, headerImage, backButton;
    public DisplayStemView stemView;
    /**
     * Natural height of the header image; the scroll fade divides by it, so it is re-measured
     * whenever the image changes.
     */
    public int headerHeight;
    public ConstraintLayout headerLayout;
    public String workoutType;
    /**
     * Zero-based index of the next day to do. onResume loads it, completeExercise advances it and
     * resetProgress zeroes it. Taps on days past it are rejected.
     */
    public int dayIndex = 0;
    public List<WorkoutDay> days;
    public AdManager adManager;
    public AdManager.AdHolder bannerAd;
    /**
     * Floor for the header image alpha; updateAlpha only ever leaves it at 0.3.
     */
    public float lastAlpha;
    public DisplayStemView.ScrollListener scrollListener = new DisplayStemView.ScrollListener() {
        @Override
        public void onScrolled(int dx, int dy, int oldDx, int oldDy) {
            // With headerHeight 200 and dy 50, alpha is 0.75 and the background alpha is 255 - 191
            // = 64. At dy 160, alpha is 0.2, so the background gets 204 while the image stays at
            // 0.3.
            if (dy <= headerHeight) {
                if (dy <= 0) {
                    headerImage.setAlpha(1.0f);
                    // mutate gives this view its own drawable state, so the alpha change does not
                    // reach other views sharing the same background.
                    headerLayout.getBackground().mutate().setAlpha(0);
                } else {
                    float alpha = (1 - dy * 1.0f / headerHeight);
                    headerLayout.getBackground().mutate().setAlpha(255 - (int) (alpha * 255));
                    if (alpha < 0.3f) {
                        updateAlpha(alpha);
                        alpha = lastAlpha;
                    }
                    headerImage.setAlpha(alpha);
                }
            } else if (dy > headerHeight) {
                    // Once scrolled past the header, the background is fully opaque and the image
                    // is held at the 0.3 floor.
                    headerLayout.getBackground().mutate().setAlpha(255);
                    headerImage.setAlpha(0.3f);
                }
        }

        public void updateAlpha(float alpha) {
            uttocksoActivit.this.lastAlpha = alpha;
            //Use this alpha to prevent the header image alpha less than 0.3
            uttocksoActivit.this.lastAlpha = 0.3f;
        }
    };
    /**
     * Group number (from 1) to its days. SparseArray keeps keys ascending, so valueAt(i) walks the
     * groups in plan order.
     */
    public SparseArray<List<WorkoutDay>> groupMap = new SparseArray<>();
    /**
     * Scratch slot that setCurrentGroup always refills with a new empty list.
     */
    public List<WorkoutDay> currentGroup;

    public ClickDismissDialog finishedDialog;
    public ConfirmDialog resetDialog;
    public View.OnClickListener progressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showProgressAction((DayTag) v.getTag());
        }

        // A tap beyond the stored dayIndex is rejected. Every fourth step (index 3, 7, 11, ...) is
        // a rest entry: once complete, it only shows a toast, and otherwise tapping it completes it
        // in place. All other steps open the training screen.
        public void showProgressAction(DayTag tag) {
            // The tag position indexes days directly. Position 3 gives realStep 4, a rest day,
            // while position 5 gives 6 and opens training.
            int step = tag.getPosition();
            if (step > dayIndex) {
                showPreviousUnfinished();
                return;
            }
            int realStep = step + 1;
            boolean isRestDay = realStep % 4 == 0;
            if (isRestDay) {
                WorkoutDay day = days.get(step);
                boolean dayComplete = day.isComplete();
                if (dayComplete) {
                    Toast.makeText(uttocksoActivit.this, "today is day-off", Toast.LENGTH_SHORT).show();
                } else {
                    completeRestDay(step);
                }
            } else {
                WorkoutDay day = days.get(step);
                Intent intent = new Intent(uttocksoActivit.this, eTrainingActivi.class);
                // startNextWorkout sends the same two extras under the same keys.
                intent.putExtra("oftadjustablebe", day);
                intent.putExtra("tierdumbellbase", workoutType);
                startActivity(intent);
            }
        }

        public void showPreviousUnfinished() {
            Toast.makeText(uttocksoActivit.this, "Please finish the previous training first", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View v) {
        // printNumbers only writes to standard output and leaves activity state as it is.
        if (isLocked()) {
            printNumbers();
        }
        switch (v.getId()) {
            case R.id.eatedcalfmachin:
                // The event text embeds the short label, which is null for workout types
                // getLabelForWorkout does not know.
                ActionTracker.logEvent(this, "20001", null, getString(R.string.lathighro, getLabelForWorkout(workoutType)));
                startNextWorkout();
                break;
            case R.id.lympicweighttre:
                // Built once and reused on later taps; confirming runs resetProgress through
                // onConfirmReset.
                if (resetDialog == null) {
                    resetDialog = new ConfirmDialog(this);
                    resetDialog.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onConfirmReset(uttocksoActivit.this);
                        }
                    });
                }
                resetDialog.show();
                ActionTracker.logEvent(this, "20004", null, getString(R.string.defaulted_flati));
                break;
            case R.id.typicalfauit:
                finish();
                break;
        }
    }



    /**
     * Returns a short label for four known type keys and null for any other.
     */
    public final String getLabelForWorkout(String type) {
        if ("abs_workout".equals(type)) {
            return "ABS";
        } else if ("full_body".equals(type)) {
            return "FULL";
        } else if ("gluteus_workout".equals(type)) {
            return "GLUTEUS";
        } else if ("legs_workout".equals(type)) {
            return "LEGS";
        }
        return null;
    }

    /**
     * Runs when the last card reports completion. Dismissing the dialog resets the plan, the same
     * as the dialog startNextWorkout builds once 30 days are done.
     */
    public final void showConfirmDialog() {
        if (finishedDialog == null) {
            finishedDialog = new ClickDismissDialog(this);
            finishedDialog.setListener(new ClickDismissDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    onConfirmReset(uttocksoActivit.this);
                }
            });
        }
        showFinishedDialog();
    }

    /**
     * The stored progress is cleared only when days exist, but dayIndex is zeroed and the
     * plan reloaded in every case.
     */
    public final void resetProgress() {
        if (days != null && !days.isEmpty()) {
            // Zeroes the stored next-day index so the next onResume starts the plan from day one.
            PrefStore.getInstance(LatcWraper.getInstance()).setInt(workoutType, 0);
            for (WorkoutDay day : days) {
                WorkoutDao.getInstance(this).markComplete(false, day.getId(), workoutType);
            }
            resetDayCounter();
        }
        dayIndex = 0;
        // Rebuilds groupMap and the cards from a fresh load.
        ExerciseLoader loader = new ExerciseLoader(this, workoutType);
        loadExercises(loader);
    }

    /**
     * Drops any previous banner holder, takes a new one, then renders it or requests a banner.
     */
    public final void refreshAds() {
        loadBannerAd();
        showBanner();
    }

    public final void reloadPlan() {
        ExerciseLoader loader = new ExerciseLoader(this, workoutType);
        groupExercises(loader);
    }

    public void bindViews() {
        headerImage = findViewById(R.id.preachercurlben);
        backButton = findViewById(R.id.typicalfauit);
        subtitleText = findViewById(R.id.powerbuildin);
        titleText = findViewById(R.id.dip);
        labelText = findViewById(R.id.wabboard);
        scheduleContainer = findViewById(R.id.generalfitness);
        stemView = findViewById(R.id.row);
        startButton = findViewById(R.id.eatedcalfmachin);
        adContainer = findViewById(R.id.legexercise);
        headerLayout = findViewById(R.id.dipchinab_upper);
        resetButton = findViewById(R.id.lympicweighttre);
        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        LatcWraper.setReturnAdEnabled(true);
        ActionTracker.logEvent(this, "null", "null", "80001_show_schedule_ad");
        adManager = AdManager.obtain(this);
        adManager.setCallback(this);
        AdLoader adLoader = new AdLoader(getApplicationContext());
        // Full-screen video ads are shown against this activity, and other ad objects show
        // themselves. A failed load is ignored.
        adLoader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdObject adObject) {
                if (adObject != null) {
                    if (adObject instanceof FullScreenVideoLoader) {
                        ((FullScreenVideoLoader) adObject).show(uttocksoActivit.this);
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
        int color = getResources().getColor(R.color.close_flatincli);
        StatusBarUtils.tintStatusBar(this, backButton, color);
        // measure(0, 0) passes UNSPECIFIED specs, so the image reports its natural height before
        // any layout pass.
        headerImage.measure(0, 0);
        headerHeight = headerImage.getMeasuredHeight();
        stemView.setScrollCallBack(scrollListener);
        // Starts transparent to match the unscrolled state the scroll listener expects.
        headerLayout.getBackground().mutate().setAlpha(0);
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // This type keys the preferences, the DAO rows, the loader and the header image map.
        workoutType = getIntent().getStringExtra("tierdumbellbase");
        showTitle();
        // The image map must hold an entry for this type, because unboxing a missing Integer
        // throws.
        int imageId = WorkoutResources.getFirstImageIds().get(workoutType);
        headerImage.setImageResource(imageId);
        headerImage.measure(0, 0);
        // Measured again because the new image can change the height the fade divides by.
        headerHeight = headerImage.getMeasuredHeight();
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void initEvents() {
        super.initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tanceandfootwor;
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        bindViews();
    }

    public void loadExercises(ExerciseLoader loader) {
        groupExercises(loader);
    }

    /**
     * Splits the days into cards of four, keyed from 1. For example, 10 days give
     * 1:[0..3], 2:[4..7] and 3:[8,9]. On a reload, put replaces the card stored under the same
     * key.
     */
    public void groupExercises(ExerciseLoader loader) {
        days = loader.loadWorkouts();
        List<WorkoutDay> group = null;
        int groupPosition = 0;
        for (int i = 0; i < days.size(); i++) {
            // Days 0, 4, 8 and so on each open a new group, so group is never null when day 0 is
            // added.
            boolean isStart = i % 4 == 0;
            if (isStart) {
                groupPosition++;
                // setCurrentGroup stores a new empty list, which becomes the card list filed under
                // this key.
                setCurrentGroup(group);
                group = currentGroup;
                groupMap.put(groupPosition, group);
            }
            group.add(days.get(i));
        }
        rebuildProgressViews();
    }

    public boolean isLocked = false;

    public final boolean isLocked() {
        return isLocked;
    }

    public void printNumbers() {
        printNumbers(null);
    }

    public final void startNextWorkout() {
        // After 30 completed days, the finished dialog is shown instead, and dismissing it resets
        // the plan.
        if (dayIndex >= 30) {
            if (finishedDialog == null) {
                finishedDialog = new ClickDismissDialog(this);
                finishedDialog.setListener(new ClickDismissDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        onConfirmReset(uttocksoActivit.this);
                    }
                });
            }
            showFinishedDialog();
            return;
        }
        // dayIndex 7 gives r 8, a rest day, so completeExercise(1, 7) finishes it on the second
        // card. dayIndex 5 gives 6 and opens the training screen.
        int r = dayIndex + 1;
        if (r % 4 == 0) {
            completeExercise(dayIndex / 4, dayIndex);
        } else {
            WorkoutDay day = days.get(dayIndex);
            Intent intent = new Intent(this, eTrainingActivi.class);
            intent.putExtra("oftadjustablebe", day);
            intent.putExtra("tierdumbellbase", workoutType);
            startActivity(intent);
        }
    }

    /**
     * The argument is overwritten at once, so every call leaves a new, unshared list.
     */
    public void setCurrentGroup(List<WorkoutDay> currentGroup) {
        this.currentGroup = currentGroup;
        this.currentGroup = new ArrayList<>();
    }

    /**
     * Static bridge so the anonymous card callback can reach the finished dialog.
     */
    public static void onProgressComplete(uttocksoActivit activity) {
        activity.showConfirmDialog();
    }

    public static void onConfirmReset(uttocksoActivit activity) {
        activity.resetProgress();
    }

    /**
     * Only the last card gets a completion callback, so finishing it is what opens the finished
     * dialog.
     */
    public void bindProgressCallback(int position, int length, WorkoutStepView wcview) {
        if (position == length - 1) {
            wcview.setCompleteCallBack(new WorkoutStepView.CompleteCallback() {
                @Override
                public void onComplete() {
                    onProgressComplete(uttocksoActivit.this);
                }
            });
        }
    }

    /**
     * Creates the named file in dir only if it does not exist and writes fixed text. Write errors
     * are swallowed, and the ad manager state is cleared either way.
     */
    public void saveMarkerFile(File dir) {
        String workoutHintLogPath = dir.getAbsolutePath() + File.separator + "oneArmDumbbellR";
        File workoutHintLogFile = new File(workoutHintLogPath);
        if (!workoutHintLogFile.exists()) {
            try {
                workoutHintLogFile.createNewFile();
                FileWriter fileWriter = new FileWriter(workoutHintLogPath);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("adjustableBench");
                bufferedWriter.close();
            } catch (Exception ex) {
            }
        }
        if (adManager != null) {
            adManager.clearState();
        }
    }

    /**
     * For each i from 123 to 329, it marks the digits of i, 2i and 3i. checkDigits then prints the
     * triple if digits 1 to 9 all appear, as in 192, 384, 576.
     */
    public static void printNumbers(String[] args) {
        int[] counts = new int[10];
        for (int i = 123; i <= 329; i++) {
            int j = i * 2;
            int x1 = i / 100, x2 = i / 10 % 10, x3 = i % 10;
            counts[x3] = 1;
            counts[x2] = 1;
            counts[x1] = 1;
            int y1 = j / 100, y2 = j / 10 % 10, y3 = j % 10;
            counts[y3] = 1;
            counts[y2] = 1;
            counts[y1] = 1;
            checkDigits(counts, i * 3, i, j);
        }
    }

    /**
     * Slots hold 1, not counts, so repeated digits count once. Slots 1 to 9 are summed and cleared
     * for the next triple, while slot 0 is marked but never counted.
     */
    public static void checkDigits(int[] nums, int c, int a, int b) {
        int x1 = c / 100, x2 = c / 10 % 10, x3 = c % 10;
        nums[x3] = 1;
        nums[x2] = 1;
        nums[x1] = 1;
        int count = 0;
        for (int i = 1; i <= 9; i++) {
            count += nums[i];
            nums[i] = 0;
        }
        if (count == 9) System.out.println(a + "--" + b + "---" + c);
    }

    public final void rebuildProgressViews() {
        // Old cards are removed first, so repeated reloads do not stack duplicates.
        scheduleContainer.removeAllViews();
        progressViews.clear();
        int groupCount = groupMap.size();
        for (int i = 0; i < groupCount; i++) {
            List<WorkoutDay> group = groupMap.valueAt(i);
            WorkoutStepView wcview = new WorkoutStepView(this);
            progressViews.add(wcview);
            bindProgressCallback(i, groupCount, wcview);
            wcview.setupExercises(group, workoutType);
            wcview.setProgressClick(progressClickListener);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) ;
            // 16 dp side and bottom margins separate the stacked cards.
            layoutParams.leftMargin = DensityUtils.dpToPx(this, 16.0f);
            layoutParams.rightMargin = DensityUtils.dpToPx(this, 16.0f);
            layoutParams.bottomMargin = DensityUtils.dpToPx(this, 16.0f);
            wcview.setLayoutParams(layoutParams);
            scheduleContainer.addView(wcview);
        }
    }

    /**
     * Rest days sit at indices 3, 7, 11 and so on, so the next day always opens the next card. Day
     * 7 completes on card 1 and then selects day 8 on card 2. That card and day must exist.
     */
    public void completeExercise(int groupPosition, int dayPosition) {
        WorkoutStepView wcview = progressViews.get(groupPosition);
        WorkoutDay day = days.get(dayPosition);
        day.updateComplete(true);
        WorkoutDao.getInstance(this).markComplete(true, day.getId(), workoutType);
        day.updateComplete(true);
        // selectDay receives the index before it advances.
        wcview.selectDay(day, dayIndex);
        dayIndex++;
        long current = System.currentTimeMillis();
        // Saves the advanced index, the completion time and the one-based current day, so the next
        // onResume resumes after this day.
        PrefStore.getInstance(LatcWraper.getInstance()).setInt(workoutType, dayIndex);
        PrefStore.getInstance(LatcWraper.getInstance()).setLong("tag_last_time", current);
        PrefStore.getInstance(LatcWraper.getInstance()).setInt(workoutType + "tag_current_day", day.getPosition() + 1);
        wcview = progressViews.get(groupPosition + 1);
        wcview.selectDay(days.get(dayPosition + 1), dayPosition + 1);
    }

    public void destroyBannerAd() {
        // bannerAd must be non-null; loadBannerAd checks before calling.
        bannerAd.destroy();
    }

    public void resetSession() {
        // commit writes synchronously, so the cleared flag is stored before the plan reloads.
        SharedPreferences sp = LatcWraper.getAppContext().getSharedPreferences("erthighadductor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("lowerBack", false);
        editor.commit();
        reloadPlan();
        refreshAds();
    }

    public void loadBannerAd() {
        ActionTracker.logEvent(this, "null", "null", "80001_show_schedule_banner_ad");
        if (adManager == null) {
            adManager = AdManager.obtain(this);
        }
        if (bannerAd != null) {
            destroyBannerAd();
        }
        // A new holder is taken on every refresh, after the old one is destroyed.
        bannerAd = adManager.getAdHolder("YOUR_PLACEMENT_ID", true);
    }

    @Override
    public void onAdRendered(AdManager.AdHolder holder) {

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Native ads delivered here are released without being shown.
        nativeAd.unregisterView();
        nativeAd.destroy();
    }

    public void showTitle() {
        if (!TextUtils.isEmpty(workoutType)) {
            // For example, full_body becomes FULL BODY.
            String str = workoutType.replaceAll("_", " ").toUpperCase();
            titleText.setText(str);
        }
    }

    /**
     * finishedDialog must already be created, which both callers do first.
     */
    public void showFinishedDialog() {
        finishedDialog.show();
    }

    public void resetDayCounter() {
        // Clears the one-based current-day counter that completeExercise writes.
        PrefStore.getInstance(LatcWraper.getInstance()).setInt(workoutType + "tag_current_day", 0);
    }

    public final void completeRestDay(int day) {
        // Day 11 maps to card 2, the third card.
        completeExercise(day / 4, day);
    }

    @Override
    public void finish() {
        super.finish();
        // Logged on every finish, whether from the back button or another caller.
        ActionTracker.logEvent(this, "70001", "content_70001", getString(R.string.gracilis, "plan_page"));
    }

    public void setAdLayoutParams(ViewGroup.LayoutParams lparams) {
        adContainer.setLayoutParams(lparams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressViews.clear();
        // Passes the app cache dir, so the marker file lives in cache storage.
        saveMarkerFile(LatcWraper.getAppContext().getCacheDir());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to 0 when nothing is stored. The index is read before resetSession reloads, so
        // each return to this screen reflects the saved progress.
        dayIndex = PrefStore.getInstance(LatcWraper.getInstance()).getInt(workoutType, 0);
        resetSession();

    }



    public void showBanner() {
        if (bannerAd != null) {
            // An existing holder renders into the container, which is then fixed at 74 dp. Without
            // one, a banner is requested by type instead.
            bannerAd.render(R.layout.utilitybenc, adContainer, this, true);
            ViewGroup.LayoutParams lparams = adContainer.getLayoutParams();
            lparams.height = DensityUtils.dpToPx(this, 74.0f);
            setAdLayoutParams(lparams);
        } else {
            adManager.loadAdByType("YOUR_PLACEMENT_ID", 1, "schedule_banner");
        }
    }

}
