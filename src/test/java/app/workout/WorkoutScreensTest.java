/*
 * Robolectric tests drive the workout flow across its screens: the plan (uttocksoActivit), the day
 * preview (eTrainingActivi), the player (ParentRepetitio with its ExerciseFragment) and the result
 * (rSnapFiaActivit). Each test starts from new store singletons and builds a screen with the
 * extras the screens pass on. It then follows whichever screen that one opens through the shadow's
 * queue of started activities. The player's java.util.Timers are swapped for HeldTimer, so the
 * test runs the countdown, exercise, rest and elapsed-time tasks one tick at a time and can count
 * the seconds exactly. Outcomes are checked in PrefStore counters and in the WorkoutDao and
 * HistoryStore records the screens write.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.ExerciseLoader;
import app.core.WorkoutResources;
import app.db.AchievementStore;
import app.db.ActionImageDao;
import app.db.DatabaseHelper;
import app.db.HistoryStore;
import app.db.WorkoutDao;
import app.fitness.PrefStore;
import app.model.HistoryRecord;
import app.model.WorkoutDay;
import calsato.reps.ribbedinsert.dualcablecolumn.pullups.ighAbductorMach;
import row.handformandhandtechniqueexercise.lat.standingtricep.ParentRepetitio;
import row.handformandhandtechniqueexercise.lat.standingtricep.eTrainingActivi;
import row.handformandhandtechniqueexercise.lat.standingtricep.rSnapFiaActivit;
import row.handformandhandtechniqueexercise.lat.standingtricep.uttocksoActivit;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the result screen reads its date from Robolectric's clock.
@Config(instrumentedPackages = "row.handformandhandtechniqueexercise.lat.standingtricep")
public class WorkoutScreensTest {
    /**
     * Plan type handed to every screen. It is also the PrefStore key holding how many days are
     * done (3 means day 4 is next), and the type queried from WorkoutDao and HistoryStore.
     */
    static final String TYPE = "abs_workout";

    /** Stands in for the player's java.util.Timers, so that the test itself ticks the tasks. */
    static class HeldTimer extends Timer {
        /**
         * A daemon timer cancelled at once: its thread ends, so nothing scheduled on it ever runs
         * by itself.
         */
        HeldTimer() {
            super(true);
            super.cancel();
        }

        /**
         * Swallows the task instead of throwing IllegalStateException, as a cancelled Timer would.
         * Only this overload is overridden, so the inherited schedule forms still throw.
         */
        @Override
        public void schedule(TimerTask task, long delay, long period) {
        }
    }

    PrefStore prefs;

    @Before
    public void freshStores() {
        // Each store is a static singleton over files Robolectric makes anew for each test.
        // Nulling them makes getInstance build fresh ones, so no counter or record carries over
        // between tests.
        PrefStore.instance = null;
        DatabaseHelper.instance = null;
        WorkoutDao.instance = null;
        HistoryStore.instance = null;
        AchievementStore.instance = null;
        ActionImageDao.instance = null;
        // The action-image cache is static as well and is emptied for the same reason.
        WorkoutResources.actionImageCache.clear();
        // Fetched after the reset, so it is the same instance the screens will get.
        prefs = PrefStore.getInstance(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs every message now waiting on the main looper; posted work happens only when a test
        // calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WorkoutDay day(int index) {
        return new ExerciseLoader(RuntimeEnvironment.getApplication(), TYPE).loadWorkouts().get(index);
    }

    static Intent extras(Intent intent, WorkoutDay day) {
        // putExtra returns the same intent, so the day and the type ride on the caller's intent
        // under the keys the preview, player and result screens read.
        return intent.putExtra("oftadjustablebe", day).putExtra("tierdumbellbase", TYPE);
    }

    static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        // Takes intents off the queue until the wanted screen appears. Intents before it are
        // dropped, and a matched intent can't be found again by a later call.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    static uttocksoActivit plan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), uttocksoActivit.class).putExtra("tierdumbellbase", TYPE);
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(uttocksoActivit.class, intent).setup().get();
    }

    static ParentRepetitio player(WorkoutDay day) {
        Intent intent = extras(new Intent(RuntimeEnvironment.getApplication(), ParentRepetitio.class), day);
        ParentRepetitio host = Robolectric.buildActivity(ParentRepetitio.class, intent).setup().get();
        // Idling first lets the player's queued start-up work run, so the timers it makes are the
        // ones cancelled below rather than ones made after the swap.
        idle();
        holdTimers(host.exerciseFragment);
        // Stops the elapsed-time counter's own timer; from here it moves only when a test runs
        // tickTask.
        host.timer.timer.cancel();
        return host;
    }

    /** Swaps the running exercise's timers for held ones; the tasks stay for the test to run. */
    static void holdTimers(ExerciseFragment fragment) {
        // The null checks cover a fragment that has not made a timer yet. The full run calls this
        // again before each exercise, so whatever timers the fragment holds at that point are
        // replaced too.
        if (fragment.countdownTimer != null) fragment.countdownTimer.cancel();
        if (fragment.restTimer != null) fragment.restTimer.cancel();
        fragment.countdownTimer = new HeldTimer();
        fragment.restTimer = new HeldTimer();
    }

    @Test
    public void planShowsItsDaysAndOpensDayOnePreviewWithItsExercises() {
        uttocksoActivit plan = plan();
        assertEquals(30, plan.days.size());
        assertEquals(8, plan.scheduleContainer.getChildCount());
        TextView firstDay = plan.progressViews.get(0).findViewById(R.id.threeconformiti);
        assertEquals("1", firstDay.getText().toString());
        // With a fresh PrefStore the done-days count is 0, so day 1 is the one selected.
        assertTrue(firstDay.isSelected());
        // The last card's slots past day 30 show nothing.
        assertEquals(View.GONE, plan.progressViews.get(7).findViewById(R.id.endurancetraini).getVisibility());
        assertEquals(View.GONE, plan.progressViews.get(7).findViewById(R.id.about_pullups).getVisibility());

        // Day 1 is not completed in place the way a rest day is; the button opens the preview with
        // day 1 as its extra.
        plan.startButton.performClick();
        Intent intent = started(plan, eTrainingActivi.class);
        WorkoutDay dayOne = (WorkoutDay) intent.getSerializableExtra("oftadjustablebe");
        assertEquals(plan.days.get(0).getId(), dayOne.getId());

        eTrainingActivi preview = Robolectric.buildActivity(eTrainingActivi.class, intent).setup().get();
        idle();
        int size = dayOne.getChildren().size();
        assertTrue(size > 1);
        assertEquals(size, preview.viewPager.getAdapter().getCount());
        // The counter is the 1-based page over the exercise count: with 10 exercises, page 0 shows
        // 1/10 and page 9 shows 10/10. setCurrentItem with false jumps without animation, so the
        // text changes at once.
        assertEquals("1/" + size, preview.counterText.getText().toString());
        preview.viewPager.setCurrentItem(size - 1, false);
        assertEquals(size + "/" + size, preview.counterText.getText().toString());
        // The expected name is looked up by resource name from the exercise id. A missing string
        // would make getIdentifier return 0 and getString throw.
        String firstName = RuntimeEnvironment.getApplication().getString(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("female_name_" + dayOne.getChildren().get(0).getExerciseId(), "string", RuntimeEnvironment.getApplication().getPackageName()));
        TextView pageName = preview.viewPager.getChildAt(0).findViewById(R.id.workouts_page_name);
        assertEquals(firstName, pageName.getText().toString());

        preview.nextButton.performClick();
        // The player gets the same day, and the preview finishes itself.
        assertEquals(dayOne.getId(), ((WorkoutDay) started(preview, ParentRepetitio.class).getSerializableExtra("oftadjustablebe")).getId());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void restDayCompletesInPlaceAndResetReturnsToDayOne() {
        // Set before the plan is built, since the count is read when the plan is created. With 3
        // done, day 4, a rest day, is current.
        prefs.setInt(TYPE, 3);
        uttocksoActivit plan = plan();
        // A rest day completes without opening a screen. The index and the stored count move to 4,
        // and day 4 is marked done both in memory and in WorkoutDao.
        plan.startButton.performClick();
        assertEquals(4, plan.dayIndex);
        assertEquals(4, prefs.getInt(TYPE, 0));
        assertTrue(plan.days.get(3).isComplete());
        assertTrue(WorkoutDao.getInstance(plan).queryByType(TYPE).get(3).isComplete());

        plan.resetButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // barbell_common confirms the reset dialog. The index, the stored count and day 4's
        // completion all go back.
        dialog.findViewById(R.id.barbell_common).performClick();
        assertEquals(0, plan.dayIndex);
        assertEquals(0, prefs.getInt(TYPE, -1));
        assertFalse(WorkoutDao.getInstance(plan).queryByType(TYPE).get(3).isComplete());
        plan.startButton.performClick();
        assertEquals(plan.days.get(0).getId(),
                ((WorkoutDay) started(plan, eTrainingActivi.class).getSerializableExtra("oftadjustablebe")).getId());
    }

    @Test
    public void dayPlayedToTheEndReachesTheResultAndStoresIt() throws Exception {
        WorkoutDay day = day(0);
        int size = day.getChildren().size();
        ParentRepetitio host = player(day);
        ExerciseFragment fragment = host.exerciseFragment;
        // The elapsed counter's starting value. Every elapsed tick below adds one second to it,
        // giving the total the result screen must show.
        int seconds = host.timer.getMinutes() * 60 + host.timer.getSeconds();
        for (int i = 0; i < size; i++) {
            assertEquals(i, fragment.currentIndex);
            holdTimers(fragment);
            // Five countdown ticks (ready, 3, 2, 1, go); the sixth hands over to the exercise.
            for (int tick = 0; tick < 6; tick++, seconds++) {
                // Each countdown step also ticks the elapsed counter, so each of the six adds a
                // second.
                host.timer.tickTask.run();
                fragment.countdownTask.run();
            }
            // The exercise counts its seconds down; the tick after zero ends it.
            TimerTask exercise = fragment.restTask;
            // totalSeconds + 1 ticks: a 30-second exercise runs 31 times, and the last run ends
            // it.
            for (int tick = 0; tick <= fragment.totalSeconds; tick++, seconds++) {
                host.timer.tickTask.run();
                exercise.run();
            }
            idle();
            // There is no rest after the last exercise, so the result screen follows it directly.
            if (i < size - 1) {
                // The rest wheel ticks every 50 ms until it reports and the next exercise starts.
                assertEquals(View.VISIBLE, fragment.overlayLayout.getVisibility());
                // The wheel's own timer is cancelled, and its rest is counted as getTotalValue() /
                // 1000 elapsed ticks, e.g. 30000 ms gives 30 seconds.
                ighAbductorMach wheel = fragment.progressWheel;
                wheel.timer.cancel();
                for (int tick = 0; tick < wheel.getTotalValue() / 1000; tick++, seconds++) {
                    host.timer.tickTask.run();
                }
                // Draining the animation task by hand finishes the rest. The wheel must null
                // animationTask when it is done, or this loop never ends.
                while (wheel.animationTask != null) {
                    wheel.animationTask.run();
                }
                idle();
            }
        }
        Intent result = started(host, rSnapFiaActivit.class);
        assertTrue(host.isFinishing());
        // Worked total: starting at 0, two 30-second exercises with one 30 s rest give 2*6 + 2*31
        // + 30 = 104 seconds, shown as 01:44.
        assertEquals(String.format("%02d:%02d", seconds / 60, seconds % 60), result.getStringExtra("totalTime"));

        rSnapFiaActivit screen = Robolectric.buildActivity(rSnapFiaActivit.class, result).setup().get();
        // The result screen's writes may land after setup returns, so the counter is polled every
        // 50 ms, up to 100 times (5 s).
        for (int wait = 0; wait < 100 && prefs.getInt("tag_total_exercise_number", 0) == 0; wait++) {
            Thread.sleep(50);
        }
        assertEquals(1, prefs.getInt("tag_total_exercise_number", 0));
        assertEquals(day.getKcal(), prefs.getInt("tag_total_exercise_kcal", 0));
        // Time is stored in whole minutes by integer division, so 330 s gives 5.
        assertEquals(day.getTotalTime() / 60, prefs.getInt("tag_total_exercise_time", 0));
        assertEquals(1, prefs.getInt("tag_total_workouts", 0));
        assertEquals(1, prefs.getInt(TYPE, 0));
        assertTrue(WorkoutDao.getInstance(screen).queryByType(TYPE).get(0).isComplete());
        List<HistoryRecord> history = HistoryStore.getInstance(screen).getAll();
        assertEquals(1, history.size());
        assertEquals(TYPE, history.get(0).getType());
        // The result screen's page count shows how many exercises the day had.
        assertEquals(String.valueOf(size), screen.pageCountText.getText().toString());
    }

    @Test
    public void quitThroughTheDialogClosesThePlayer() {
        ParentRepetitio host = player(day(0));
        // Back opens the quit dialog and pauses the player, leaving the exercise fragment
        // attached.
        host.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(host.isPaused());
        assertTrue(host.exerciseFragment.isAdded());
        // armcurl resumes the player without closing it.
        dialog.findViewById(R.id.armcurl).performClick();
        assertFalse(host.isPaused());
        assertFalse(host.isFinishing());

        // recumbentcycl in the fragment opens a second dialog, whose gastrocnemiu ends the player.
        host.exerciseFragment.rootView.findViewById(R.id.recumbentcycl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gastrocnemiu).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void skipShowsTheNextExerciseUpToTheLastAndPreviousStopsAtTheFirst() {
        WorkoutDay day = day(0);
        List<WorkoutDay.Step> items = day.getChildren();
        ParentRepetitio host = player(day);
        ExerciseFragment fragment = host.exerciseFragment;
        View root = fragment.rootView;
        // On start, the player speaks the exercise name in upper case through text-to-speech.
        assertEquals(fragment.nameText.toUpperCase(), shadowOf(fragment.tts).getLastSpokenText());

        // Previous on the first exercise leaves it running.
        TimerTask countdown = fragment.countdownTask;
        root.findViewById(R.id.eeconformities_).performClick();
        assertEquals(0, fragment.currentIndex);
        // assertSame shows the countdown was not restarted: the same task object is still in the
        // field.
        assertSame(countdown, fragment.countdownTask);

        // esgraspthegroun shows the info panel with the next exercise, items[1], before anything
        // moves on. thighadductorma then starts that exercise, so the progress text begins with
        // 2/N.
        root.findViewById(R.id.esgraspthegroun).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.infoLayout.getVisibility());
        assertSame(items.get(1), fragment.exercise);
        root.findViewById(R.id.thighadductorma).performClick();
        idle();
        assertEquals(1, fragment.currentIndex);
        assertTrue(fragment.progressText.getText().toString().startsWith("2/" + items.size()));

        root.findViewById(R.id.eeconformities_).performClick();
        assertEquals(0, fragment.currentIndex);
        // The exercise gone back to is the one announced.
        assertEquals(fragment.nameText.toUpperCase(), shadowOf(fragment.tts).getLastSpokenText());

        // The rest before the last exercise previews the last one.
        host.onExerciseChange(items.size() - 2);
        root.findViewById(R.id.esgraspthegroun).performClick();
        idle();
        assertSame(items.get(items.size() - 1), fragment.exercise);
        fragment.progressWheel.stop();
    }

    @Test
    public void streakGoesOnAcrossAMonthEndAndHoldsOnASecondWorkoutThatDay() {
        // Jan 31 18:00 plus 14 hours is Feb 1 08:00, the next calendar day across a month end, so
        // the streak of 3 grows.
        Calendar lastWorkout = Calendar.getInstance();
        lastWorkout.set(2024, Calendar.JANUARY, 31, 18, 0, 0);
        prefs.setLong("tag_last_time", lastWorkout.getTimeInMillis());
        prefs.setInt("tag_total_continuous_workouts", 3);
        lastWorkout.add(Calendar.HOUR_OF_DAY, 14);
        SystemClock.setCurrentTimeMillis(lastWorkout.getTimeInMillis());

        Intent result = extras(new Intent(RuntimeEnvironment.getApplication(), rSnapFiaActivit.class), day(0))
                .putExtra("totalTime", "05:00");
        Robolectric.buildActivity(rSnapFiaActivit.class, result).setup();
        assertEquals(4, prefs.getInt("tag_total_continuous_workouts", 0));
        // A second result on the same day leaves the streak at 4 rather than counting the day
        // twice.
        Robolectric.buildActivity(rSnapFiaActivit.class, result).setup();
        assertEquals(4, prefs.getInt("tag_total_continuous_workouts", 0));
    }
}
