/*
 * Runs one exercise screen of a workout: a six-tick opening countdown, then a once-per-second
 * timer over the exercise's seconds, with SoundPool cues and text-to-speech, and finally hands
 * control back to the host activity. onPrepare loads sounds, creates the timers and tasks, and
 * calls startWorkout. startWorkout announces the exercise name and schedules CountdownTask on
 * countdownTimer, either at once or when the speech callbacks report the name was spoken. When
 * CountdownTask ends, it cancels its own timer and starts RestTimerTask on restTimer, which counts
 * remainingSeconds down and then calls moveToStep. moveToStep either ends the sequence through
 * onExerciseChange(Integer.MAX_VALUE) or shows the overlay, whose progress wheel listener moves to
 * the next or previous exercise. Timer ticks run on timer threads, so every view change is posted
 * to the main thread.
 */
package app.workout;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.ExerciseDialog;
import app.dialog.QuitDialog;
import app.fitness.DensityUtils;
import app.fitness.LogHelper;
import app.fitness.PrefStore;
import app.fitness.SpeechPlayer;
import app.fitness.TextFormatter;
import app.core.ActionTracker;
import app.core.AsyncRunner;
import app.core.WorkoutResources;
import app.model.ActionImage;
import app.model.WorkoutDay.Step;
import app.ui.base.BaseFragment;

import row.handformandhandtechniqueexercise.lat.standingtricep.ParentRepetitio;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.LatPullDown;
import calsato.reps.ribbedinsert.dualcablecolumn.pullups.ighAbductorMach;

public class ExerciseFragment extends BaseFragment implements
        TextToSpeech.OnInitListener, View.OnClickListener {
    /**
     * Log tag for the LogHelper.logError calls in this class.
     */
    public static String TAG = ExerciseFragment.class.getName();
    /**
     * Ticks left in the opening countdown. It is reset to 5 for each exercise; CountdownTask
     * treats 5 as the first tick and 1 as the last one that shows text.
     */
    public int countdownValue = 5;
    public SoundPool soundPool;
    /**
     * Keys 1 to 5 map to SoundPool sample ids. Key 1 plays on the first countdown tick, 2 on the
     * numbered ticks and 5 on the last one; 3 plays on timer seconds above 3, and 4 when the timer
     * reaches 0.
     */
    public Map<Integer, Integer> soundIds;
    /**
     * Set by any speech-start callback. The 2 s background fallback schedules the countdown only
     * while this is false.
     */
    public boolean speechStarted;
    /**
     * Mirrors soundButton's selected state and is stored under "tag_sound_off". When false,
     * speakText returns at once and no pool sound plays.
     */
    public boolean soundEnabled;
    /**
     * Fixed for the current exercise. The label shows totalSeconds minus remainingSeconds as the
     * elapsed part.
     */
    public int totalSeconds;
    /**
     * Counts down by one per RestTimerTask tick; the task stops counting once it reaches 0.
     */
    public int remainingSeconds;
    /**
     * Step whose exercise id selects the image and the "female_name_<id>" string. moveToStep
     * replaces it with the next item when one exists.
     */
    public Step exercise;
    public ParentRepetitio hostActivity;

    /**
     * Zero-based position in the host's item list; segmentBar and progressText show it plus one.
     */
    public int currentIndex;
    public int totalCount;

    public LatPullDown segmentBar;
    public TextView progressText;
    public ImageView exerciseImage;
    public TextView timeText;


    /**
     * cancelTimers and cancelCountdown cancel these timers and set them to null. A cancelled
     * java.util.Timer accepts no new tasks, so the init methods create a new one whenever the
     * field is null.
     */
    public Timer restTimer;
    public Timer countdownTimer;

    public ighAbductorMach progressWheel;
    public ConstraintLayout pauseLayout;
    public TextToSpeech tts;
    public String nameText;
    public ImageView quitButton;
    public ImageView pauseButton;
    public TextView standText;
    public View warmupView;
    public ImageView soundButton;
    public int highlightColor;
    public ImageView backButton;
    public ImageView resumeButton;
    public ConstraintLayout flashLayout;
    public ImageView reverseImage;
    public ImageView skipImage;
    public ConstraintLayout overlayLayout;
    public TextView titleText;
    public ImageView thumbnailImage;
    public TextView skipRestText;
    public TextView secondsText;
    public ImageView dataIcon;
    public ImageView previousButton;
    public TextView exerciseNameText;
    public ConstraintLayout infoLayout;
    /**
     * A java.util.TimerTask can be scheduled only once, so a fresh instance is created for each
     * exercise before it is scheduled.
     */
    public CountdownTask countdownTask;
    public RestTimerTask restTask;
    public ExerciseDialog exercisePopup;
    public QuitDialog quitDialog;
    public ImageView infoButton;

    /**
     * Prints each parsed date string for printWeekdayStatistics.
     */
    public static void printLine(String dateA) {
        System.out.println(dateA);
    }


    /**
     * Read only by printWeekdayStatsIfPaused.
     */
    public final boolean isPaused() {
        return paused;
    }

    public boolean paused = false;

    public void setCurrentIndex(int exerciseIndex) {
        currentIndex = exerciseIndex;
    }

    /**
     * Builds "elapsed''/total''". For total 30 and remaining 25 it gives "5''/30''"; the span end
     * is length("5") + 2 = 3, so only "5''" gets the highlight colour and the 40 dp size. Negative
     * values post nothing.
     */
    public final void showRemainingTime(int remaining) {
        if (remaining < 0)
            return;
        AsyncRunner.MainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                String dataAsListAndString = (totalSeconds - remaining) + "''/" + totalSeconds + "''";
                SpannableString spanBuilder = new SpannableString(dataAsListAndString);
                ForegroundColorSpan form = new ForegroundColorSpan(highlightColor);
                spanBuilder.setSpan(form, 0, (totalSeconds - remaining + "").length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan size = new AbsoluteSizeSpan(DensityUtils.dpToPx(hostActivity, 40));
                spanBuilder.setSpan(size, 0, (totalSeconds - remaining + "").length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                timeText.setText(spanBuilder);
            }
        });

    }


    /**
     * Runs about once a second on countdownTimer. Starting from 5, the ticks are: 5 shows the
     * flash layout and the first title with sound 1; 4, 3 and 2 show and speak "3", "2" and "1"
     * with sound 2; 1 shows the closing title with sound 5; 0 hides the flash layout and starts
     * the timer task.
     */
    public class CountdownTask extends TimerTask {
        public void run() {
            tickCountdown();
        }

        public void tickCountdown() {
            // A paused tick returns before the decrement, so the countdown resumes from the same
            // value.
            if (hostActivity.isPaused()) {
                return;
            }
            if (countdownValue > 0) {
                if (countdownValue == 5) {
                    flashLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            flashLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    final String titleCountdown = hostActivity.getString(R.string.flatbench);
                    titleText.post(new Runnable() {
                        @Override
                        public void run() {
                            titleText.setVisibility(View.VISIBLE);

                            titleText.setText(titleCountdown);
                            ObjectAnimator animatorX = ObjectAnimator.ofFloat(titleText, "scaleX", 1, 2.5f);
                            animatorX.setDuration(500);
                            animatorX.start();
                            ObjectAnimator animatorY = ObjectAnimator.ofFloat(titleText, "scaleY", 1, 2.5f);
                            animatorY.setDuration(500);
                            animatorY.start();
                            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1, 0.0f);
                            animatorAlpha.setDuration(500);
                            animatorAlpha.start();
                        }
                    });
                    if (soundEnabled) {
                        soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
                    }
                } else if (countdownValue == 1) {
                    final String titleCountdown = hostActivity.getString(R.string.external);
                    if (soundEnabled) {
                        soundPool.play(soundIds.get(5), 1, 1, 0, 0, 1);
                    }
                    showCountdownText(titleCountdown);

                } else {
                    showCountdownText(String.valueOf(countdownValue - 1));
                    speak(String.valueOf(countdownValue - 1), String.valueOf(countdownValue - 1));
                    if (soundEnabled) {
                        soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
                    }

                }
                countdownValue--;
            } else {
                flashLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        flashLayout.setVisibility(View.GONE);
                    }
                });
                // This cancels and nulls the timer running this very tick. restTask then starts on
                // restTimer with a 1 s delay and a 1 s period, so restTimer and restTask must
                // still be live here.
                cancelCountdown();
                restTimer.schedule(restTask, 1000, 1000);
            }
        }
    }

    /**
     * Posts to the view because it is called from the timer thread. Over 500 ms the text grows
     * from 1x to 2.5x while fading out.
     */
    public final void showCountdownText(String titleCountdown) {
        titleText.post(new Runnable() {
            @Override
            public void run() {
                titleText.setVisibility(View.VISIBLE);

                titleText.setText(titleCountdown);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(titleText, "scaleX", 1, 2.5f);
                animatorX.setDuration(500);
                animatorX.start();
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(titleText, "scaleY", 1, 2.5f);
                animatorY.setDuration(500);
                animatorY.start();
                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1, 0.0f);
                animatorAlpha.setDuration(500);
                animatorAlpha.start();
            }
        });

    }

    /**
     * Each tick decrements first, then picks a cue from the new value. Going from 4 to 3 speaks
     * "3", from 1 to 0 plays sound 4, and from 10 to 9 plays sound 3. The next tick sees 0 and
     * finishes the exercise.
     */
    public class RestTimerTask extends TimerTask {
        public void run() {
            if (hostActivity.isPaused()) {
                return;
            }
            if (remainingSeconds > 0) {
                tickRest();
                if (soundEnabled) {
                    if (remainingSeconds > 0 && remainingSeconds <= 3) {
                        speak(String.valueOf(remainingSeconds), "countdownNumber");
                    } else if (remainingSeconds == 0) {
                        soundPool.play(soundIds.get(4), 1, 1, 0, 0, 1);
                    } else {
                        soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
                    }
                }

            } else {
                cancelTimers();
                boolean nextExercise = false;
                // With totalCount 5, index 3 moves on with step 1. Index 4 is the last item, so it
                // gets step 0 and the host receives Integer.MAX_VALUE.
                if (currentIndex < totalCount - 1) {
                    nextExercise = true;
                }
                moveToStep(nextExercise ? 1 : 0);
            }
        }

        /**
         * Updates the label with the already-decremented value, so the first tick shows 1 second
         * elapsed.
         */
        public void tickRest() {
            remainingSeconds--;
            showRemainingTime(remainingSeconds);
        }
    }

    public static void printCounts(int[] totalWorkloadPerDay) {
        System.out.println(Arrays.toString(totalWorkloadPerDay));
    }

    /**
     * The outer loop runs only for year index 0, so all twelve dates fall in 1900. args is never
     * read. Slots 0 to 6 run Monday to Sunday; a name that matches no case is not counted.
     */
    public static void printWeekdayStatistics(String[] args) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        int weeknum = 7;
        int[] totalWorkloadPerDay = new int[weeknum];

        // Counts the weekdays on which the 13th of each month falls
        for (int year = 0; year < 1; year++) {

            for (int month = 1; month <= 12; month++) {
                String dateA = (year + 1900) + "-" + (month) + "-13";
                printLine(dateA);
                final Date date = formatter.parse(dateA);
                // Weekday names are only matched under a Chinese default locale
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                String dayNameOfWeek = sdf.format(date);
                System.out.println(dayNameOfWeek);
                switch (dayNameOfWeek) {

                    case "星期一":
                        totalWorkloadPerDay[0] = totalWorkloadPerDay[0] + 1;
                        break;

                    case "星期二":
                        totalWorkloadPerDay[1] = totalWorkloadPerDay[1] + 1;
                        break;

                    case "星期三":
                        totalWorkloadPerDay[2] = totalWorkloadPerDay[2] + 1;
                        break;

                    case "星期四":
                        totalWorkloadPerDay[3] = totalWorkloadPerDay[3] + 1;
                        break;
                    case "星期五":
                        totalWorkloadPerDay[4] = totalWorkloadPerDay[4] + 1;
                        break;

                    case "星期六":
                        totalWorkloadPerDay[5] = totalWorkloadPerDay[5] + 1;
                        break;
                    case "星期日":
                        totalWorkloadPerDay[6] = totalWorkloadPerDay[6] + 1;
                        break;
                    default:
                        break;
                }
            }

            printCounts(totalWorkloadPerDay);
        }
    }

    /**
     * The ParseException is swallowed, so a bad date only ends the statistics run early.
     */
    public void printWeekdayStatsIfPaused() {
        if (isPaused()) {
            try {
                printWeekdayStatistics(null);
            } catch (ParseException e) {

            }
        }
    }

    /**
     * Posted to the UI thread because RestTimerTask calls it from its timer thread. Step 0 ends
     * the sequence; any other value shows the info and overlay layouts and starts the progress
     * wheel with that value.
     */
    public final void moveToStep(int step) {

        hostActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (step == 0) {
                    hostActivity.onExerciseChange(Integer.MAX_VALUE);
                    return;
                }
                infoLayout.setVisibility(View.VISIBLE);

                hostActivity.initAds();
                overlayLayout.setVisibility(View.VISIBLE);
                // The wheel's listener later receives a progress value, and progressListener uses
                // its sign to pick the next or previous exercise.
                progressWheel.startAnimation(step);


                // The next thumbnail is loaded whenever a next exercise exists: with 5 items, index 3
                // loads item 4.
                if (currentIndex + 1 < hostActivity.items.size()) {
                    // exercise now points at the next item, so the bindCurrentExercise call below
                    // shows the next exercise's image, name and seconds. On the last item exercise
                    // is unchanged.
                    exercise = hostActivity.items.get(currentIndex + 1);
                    byte[] dataI =
                            WorkoutResources.findActionImage(exercise.getExerciseId()).getData();
                    com.bumptech.glide.Glide.with(context).load(dataI).into(thumbnailImage);
                }
                bindCurrentExercise();
            }
        });
    }

    /**
     * Looks up the name string by composing "female_name_" with the exercise id. getIdentifier
     * returns 0 when no such string exists.
     */
    public final void bindCurrentExercise() {
        ActionImage image = WorkoutResources.findActionImage(exercise.getExerciseId());
        int dataId = hostActivity.getResources().getIdentifier("female_name_" + exercise.getExerciseId(), "string", hostActivity.getPackageName());
        bindExercise(image, dataId);

    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    /**
     * Both timers are stopped first. writeSettingsFile also cancels the countdown and shuts down
     * both speech engines; the sound pool is released last and cannot play after that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimers();
        writeSettingsFile(LatcWraper.getAppContext());
        soundPool.release();
    }

    public void onNameChanged(String fullName) {
        handleNameChange(fullName);
    }

    public void handleNameChange(String fullName) {

    }

    public void setCurrentIndexFromUi(int currentIndex) {

        setCurrentIndex(currentIndex);

    }

    /**
     * Runs on the UI thread and hides both layouts. A positive progress moves the host to the next
     * index, a negative one to the previous index, and 0 only hides the layouts.
     */
    public ighAbductorMach.ProgressListener progressListener = new ighAbductorMach.ProgressListener() {
        @Override
        public void onProgressChanged(final int progress) {
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    infoLayout.setVisibility(View.GONE);

                    overlayLayout.setVisibility(View.GONE);
                    if (progress > 0) {
                        hostActivity.onExerciseChange(currentIndex + 1);
                    } else if (progress < 0) {
                        hostActivity.onExerciseChange(currentIndex - 1);
                    }
                }
            });
        }


    };

    @Override
    public void findViews() {
        // hostActivity comes from the attached context; timer callbacks and click handlers all
        // dereference it.
        hostActivity = (ParentRepetitio) context;
        // bindViews runs BaseFragment.findViews first, then looks up every view from rootView.
        bindViews();
    }

    /**
     * The sounds load against hostActivity, so findViews must have set it before this runs.
     * startWorkout needs the timers, both tasks and soundIds, so it comes last.
     */
    @Override
    public void onPrepare() {

        super.onPrepare();
        // The first argument allows at most 4 sounds to play at once.
        soundPool = new SoundPool(4, 3, 100);
        soundIds = new HashMap<>();
        soundIds.put(1, soundPool.load(hostActivity, R.raw.uttersnapfi_exi, 1));
        loadSounds();
        restTask = new RestTimerTask();
        countdownTask = new CountdownTask();
        startWorkout();
    }

    @Override
    public void initViews() {

    }

    /**
     * Also creates any missing timer, so startWorkout can schedule on countdownTimer.
     */
    public void loadSounds() {
        soundIds.put(2, soundPool.load(hostActivity, R.raw.verticalkneerai, 1));
        soundIds.put(3, soundPool.load(hostActivity, R.raw.yoga, 1));
        soundIds.put(4, soundPool.load(hostActivity, R.raw.outer_fitball, 1));
        soundIds.put(5, soundPool.load(hostActivity, R.raw.tumforearminwar, 1));
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (restTimer == null) {
            restTimer = new Timer();
        }

    }


    /**
     * Resolves labelId to its string and logs it with the given event id for this activity.
     */
    public final void trackEvent(int labelId, String eventId) {
        ActionTracker.logEvent(hostActivity, eventId, null, getString(labelId));
    }


    /**
     * Writes a fixed word to "hachSquatMachin" in the app files directory, only when the file is
     * absent; write errors are swallowed. It then cancels the countdown and shuts down both speech
     * engines, so tts must already exist.
     */
    public void writeSettingsFile(final Context context) {

        String pathA = context.getFilesDir().getAbsolutePath() + File.separator + "hachSquatMachin";

        File f = new File(pathA);

        if (!f.exists()) {
            try {
                f.createNewFile();
                FileWriter output = new FileWriter(pathA);
                BufferedWriter bean = new BufferedWriter(output);
                bean.write("adductor");

                bean.close();
            } catch (Exception e) {
            }

        }
        cancelCountdown();
        SpeechPlayer.getInstance().shutdownTts();
        tts.shutdown();

    }

    /**
     * Every click target is sent to onClick, which dispatches on the view id.
     */
    public void bindViews() {
        super.findViews();
        segmentBar = (LatPullDown) rootView.findViewById(R.id.cal);
        backButton = (ImageView) rootView.findViewById(R.id.typicalfauit);
        soundButton = (ImageView) rootView.findViewById(R.id.meet_treadmill);
        infoButton = (ImageView) rootView.findViewById(R.id.pullups);
        dataIcon = (ImageView) rootView.findViewById(R.id.words_lathighro);
        previousButton = (ImageView) rootView.findViewById(R.id.eeconformities_);
        skipImage = (ImageView) rootView.findViewById(R.id.esgraspthegroun);
        reverseImage = (ImageView) rootView.findViewById(R.id.reversecircle_l);
        pauseButton = (ImageView) rootView.findViewById(R.id.erearringmouldi);
        progressText = (TextView) rootView.findViewById(R.id.act_preachercur);
        timeText = (TextView) rootView.findViewById(R.id.groupexercis);
        titleText = (TextView) rootView.findViewById(R.id.reps);
        skipRestText = (TextView) rootView.findViewById(R.id.thighadductorma);
        flashLayout = (ConstraintLayout) rootView.findViewById(R.id.hard_upperbac);
        progressWheel = (ighAbductorMach) rootView.findViewById(R.id.tionallift_abou);
        quitButton = (ImageView) rootView.findViewById(R.id.recumbentcycl);
        resumeButton = (ImageView) rootView.findViewById(R.id.ste);
        standText = (TextView) rootView.findViewById(R.id.y_standwithfeet);
        warmupView = rootView.findViewById(R.id.ce_warmupexerci);
        exerciseImage = (ImageView) rootView.findViewById(R.id.quadricep_mai);
        thumbnailImage = (ImageView) rootView.findViewById(R.id.lineolympicbenc);
        exerciseNameText = (TextView) rootView.findViewById(R.id.hyperextensio);
        secondsText = (TextView) rootView.findViewById(R.id.legextension);
        overlayLayout = (ConstraintLayout) rootView.findViewById(R.id.eightontoleftfo);
        infoLayout = (ConstraintLayout) rootView.findViewById(R.id.ail_theunifedst);
        pauseLayout = (ConstraintLayout) rootView.findViewById(R.id.amstring_relati);

        backButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        skipImage.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        resumeButton.setOnClickListener(this);
        skipRestText.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.typicalfauit:
                hostActivity.onBackPressed();
                break;
            case R.id.meet_treadmill:
                // The new state is the opposite of the current selection: a selected button turns
                // sound off. The flag is stored for the next startWorkout.
                soundEnabled = !soundButton.isSelected();
                soundButton.setSelected(soundEnabled);
                PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_sound_off", soundEnabled);
                break;
            case R.id.recumbentcycl:
                // Created once and reused; quitting finishes the host activity, continuing only
                // closes the dialog.
                if (quitDialog == null) {
                    quitDialog = new QuitDialog(context);
                    quitDialog.setListener(new QuitDialog.ButtonListener() {
                        @Override
                        public void onQuit() {
                            hostActivity.finish();
                        }

                        @Override
                        public void onContinue() {
                        }
                    });
                }
                quitDialog.show();

                break;
            case R.id.eeconformities_:
                // The first exercise has no previous one: the tap is ignored and the timers go on.
                if (currentIndex <= 0) {
                    return;
                }
                cancelTimers();
                cancelCountdown();
                hostActivity.onExerciseChange(currentIndex - 1);
                break;
            case R.id.esgraspthegroun:
                // Both timers stop before the overlay appears, so no timer tick can call
                // moveToStep a second time.
                cancelTimers();
                cancelCountdown();
                moveToStep(1);
                trackEvent(R.string.cablecross_leve,"20003");

                break;
            // Pausing shows the pause overlay and pauses the host. The timer tasks check
            // hostActivity.isPaused(), not the fragment's paused field.
            case R.id.erearringmouldi:
                showOverlay();
                hostActivity.pauseForBackground();
                this.bindCurrentExercise();
                break;
            case R.id.thighadductorma:

                // Stops the wheel, hides both layouts, and sends the host to currentIndex + 1
                // without waiting for the wheel's listener.
                progressWheel.stop();
                infoLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);

                hostActivity.onExerciseChange(currentIndex + 1);
                break;
            case R.id.pullups:

                // The popup is created once; later taps hand it the current exercise.
                if (exercisePopup == null) {
                    exercisePopup = new ExerciseDialog(context, exercise);
                } else {
                    //set exercise
                    exercisePopup.updateExercise(exercise);
                }
                exercisePopup.show();

                break;
            case R.id.ste:

                // The pause overlay is hidden before the host resumes. The timer tasks resume
                // because they read the host's pause state.
                hideOverlay();
                hostActivity.resumeFromBackground();
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.umforearminward;
    }


    /**
     * Hides the pause and overlay layouts together.
     */
    public void hideOverlay() {
        pauseLayout.setVisibility(View.GONE);
        overlayLayout.setVisibility(View.GONE);
    }

    /**
     * Shows both layouts, asks the host to init ads, and logs a tracking event.
     */
    public void showOverlay() {
        pauseLayout.setVisibility(View.VISIBLE);
        overlayLayout.setVisibility(View.VISIBLE);
        hostActivity.initAds();
        trackEvent(R.string.pronatorteres_m,"20002");
    }

    /**
     * The language is set only when the engine reports SUCCESS.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            setupTts();
        }

    }

    /**
     * soundButton, progressWheel, the timers and exercise must all be set before this runs.
     */
    public void startWorkout() {
        highlightColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.runnerassembly);
        soundEnabled = PrefStore.getInstance(LatcWraper.getInstance()).getBoolean("tag_sound_off", true);
        soundButton.setSelected(soundEnabled);
        SpeechPlayer.getInstance().setCallback(speechListener);
        tts = new TextToSpeech(LatcWraper.getInstance(), this);
        tts.setOnUtteranceCompletedListener(utteranceListener);

        // The wheel's total is the stored value times 1000. The default of 20 gives 20000.
        int defaultTime = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_rest_time", 20);
        progressWheel.setTotalValue(defaultTime * 1000);
        progressWheel.setProgressListener(progressListener);
        initTimers();
        ActionImage image = WorkoutResources.findActionImage(exercise.getExerciseId());

        byte[] data = image.getData();
        com.bumptech.glide.Glide.with(context).load(data).into(thumbnailImage);
        countdownValue = 5;
        // Both counters start from the exercise's getSeconds(), and secondsText
        // shows it with " sec".
        remainingSeconds = totalSeconds = exercise.getSeconds();
        segmentBar.setTotalCount(totalCount);
        segmentBar.setCurrentIndex(currentIndex + 1);

        int dataId = hostActivity.getResources().getIdentifier("female_name_" + exercise.getExerciseId(), "string", hostActivity.getPackageName());
        // Without a matching string, nameText keeps its earlier value; on the first run that is
        // null, so the countdown is scheduled directly.
        if (dataId != 0) {
            nameText = getString(dataId).toUpperCase();
        }
        // If a name exists and SpeechPlayer's initStatus is 0, the name is spoken and the speech
        // callbacks schedule the countdown. Otherwise it starts after 2 s.
        if (!TextUtils.isEmpty(nameText) && SpeechPlayer.getInstance().initStatus == 0) {
            speak(nameText, nameText);
        } else {
            countdownTimer.schedule(countdownTask, 2000, 1000);
        }
        // If no utterance has started after 2 s, the countdown is scheduled with another 2 s
        // delay, about 4 s from here.
        AsyncRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    if (!speechStarted) {
                        countdownTimer.schedule(countdownTask, 2000, 1000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // bindExercise replaces nameText with its capitalized form, which is the text progressText
        // shows below.
        bindCurrentExercise();
        showRemainingTime(remainingSeconds);

        progressText.setText((currentIndex + 1) + "/" + totalCount + " " + nameText);
    }

    /**
     * Callbacks from SpeechPlayer. Only an utterance matching nameText starts the countdown.
     */
    public SpeechPlayer.SpeechCallback speechListener = new SpeechPlayer.SpeechCallback() {
        @Override
        public void onSpeechError(String actionName) {
            scheduleAfterSpeech(actionName);
        }

        @Override
        public void onSpeechDone(String actionName) {
            // The spoken id was upper-cased while nameText was later capitalized, so the two match
            // only ignoring case.
            if (actionName.equalsIgnoreCase(nameText)) {
                LogHelper.logError(TAG, "onDone actionName : " + actionName);
                LogHelper.logError(TAG, "readyTimer: " + countdownTimer);
                LogHelper.logError(TAG, "readyTask: " + countdownTask);
                countdownTimer.schedule(countdownTask, 2000, 1000);
            }
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            // Any started utterance sets speechStarted, which suppresses the 2 s fallback start.
            speechStarted = true;
        }


        // Runs on speech error, so a failed announcement still starts the countdown after the same
        // 2 s delay.
        public void scheduleAfterSpeech(String actionName) {
            if (actionName.equalsIgnoreCase(nameText)) {
                LogHelper.logError(TAG, "onDone actionName : " + actionName);

                countdownTimer.schedule(countdownTask, 2000, 1000);
            }
        }
    };

    /**
     * Only logs each utterance id as it completes.
     */
    public TextToSpeech.OnUtteranceCompletedListener utteranceListener = new TextToSpeech.OnUtteranceCompletedListener() {
        @Override
        public void onUtteranceCompleted(String utteranceId) {
            LogHelper.logError(TAG, "onUtteranceCompleted: " + utteranceId);
        }
    };

    /**
     * Asks for English and shows a short toast when language data is missing or the language is
     * unsupported.
     */
    public void setupTts() {
        // Set language
        int result = tts.setLanguage(Locale.ENGLISH);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(hostActivity, "数据丢失或不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the new step and index before the rebuild, because updateExerciseView reads both.
     */
    public void startExercise(Step exerciseA, int indexA) {
        exercise = exerciseA;
        currentIndex = indexA;
        restartExercise();
    }

    /**
     * Repeats startWorkout's setup for a new exercise, with a fresh countdownTask because the old
     * one may have run or been cancelled. countdownTimer must exist already, which restartExercise
     * ensures.
     */
    public void updateExerciseView() {
        //set the next countdownTask
        countdownTask = new CountdownTask();
        ActionImage image = WorkoutResources.findActionImage(exercise.getExerciseId());

        byte[] data = image.getData();
        com.bumptech.glide.Glide.with(context).load(data).into(thumbnailImage);

        countdownValue = 5;
        remainingSeconds = totalSeconds = exercise.getSeconds();
        segmentBar.setTotalCount(totalCount);
        segmentBar.setCurrentIndex(currentIndex + 1);

        int resourceId = hostActivity.getResources().getIdentifier("female_name_" + exercise.getExerciseId(), "string", hostActivity.getPackageName());
        if (resourceId != 0) {
            setNameFromResource(resourceId);
        }
        // The new exercise's announcement has not started yet, so the fallback below may start
        // the countdown again.
        speechStarted = false;
        if (!TextUtils.isEmpty(nameText) && SpeechPlayer.getInstance().initStatus == 0) {
            speak(nameText, nameText);
        } else {
            countdownTimer.schedule(countdownTask, 2000, 1000);
        }

        AsyncRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    if (!speechStarted) {
                        countdownTimer.schedule(countdownTask, 2000, 1000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bindCurrentExercise();

        showRemainingTime(remainingSeconds);

        progressText.setText((currentIndex + 1) + "/" + totalCount + " " + nameText);
    }

    /**
     * Stores the upper-case name used as the spoken text and utterance id.
     */
    public void setNameFromResource(int nameId) {
        nameText = getString(nameId).toUpperCase();
    }

    /**
     * Creates a fresh restTask for the new exercise; updateExerciseView creates the countdownTask.
     */
    public void initTimersAndExercise() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }

        if (restTimer == null) {
            restTimer = new Timer();
        }
        restTask = new RestTimerTask();
    }

    /**
     * The timers must exist before updateExerciseView schedules on countdownTimer.
     */
    public final void restartExercise() {
        initTimersAndExercise();
        updateExerciseView();
    }

    public void createRestTimer() {
        restTimer = new Timer();
    }

    /**
     * Shows the image, the capitalized name and the exercise seconds, and keeps that name in
     * nameText.
     */
    public void bindExercise(ActionImage image, int dataId) {
        byte[] data = image.getData();
        com.bumptech.glide.Glide.with(context).load(data).into(exerciseImage);
        String capitalize = TextFormatter.capitalize(getString(dataId));
        nameText = capitalize;
        exerciseNameText.setText(capitalize);
        secondsText.setText(totalSeconds + " sec");
    }

    /**
     * Creates timers only when they are missing, but always replaces both tasks.
     */
    public final void initTimers() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        if (restTimer == null) {
            createRestTimer();
        }
        restTask = new RestTimerTask();
        countdownTask = new CountdownTask();
    }


    /**
     * The annotation only marks an API level for lint; the call goes straight to speakText.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void speak(String text, String utteranceID) {
        speakText(text, utteranceID);
    }

    /**
     * Text is dropped, not queued, while the engine is speaking: a countdown "3" during the name
     * announcement is never said. Otherwise QUEUE_FLUSH replaces anything pending.
     */
    public void speakText(String text, String utteranceID) {
        if (!this.soundEnabled) return;
        LogHelper.logError(TAG, "speak: " + text);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceID);
        if (this.tts != null && !this.tts.isSpeaking() && soundEnabled) {
            this.tts.setPitch(1F);
            this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    /**
     * restTask must be non-null; cancelTimers checks this before calling.
     */
    public void cancelRestTask() {
        restTask.cancel();
        restTask = null;
    }

    /**
     * Nulls both fields, so the next init call builds a new timer and task.
     */
    public void cancelTimers() {
        if (restTask != null) {
            cancelRestTask();
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
    }

    /**
     * Also called from inside CountdownTask's own tick when it finishes.
     */
    public void cancelCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Stores the step without refreshing any view; startExercise is the call that rebuilds the
     * screen.
     */
    public void setExercise(Step next) {
        printWeekdayStatsIfPaused();
        this.exercise = next;
    }

}
