/*
 * Robolectric tests of the workout calendar and history screen and of its list adapter. One test
 * stores a single workout for today through HistoryStore. It then checks that exactly today's cell
 * is marked, that the list's first row shows that workout with its label, and that the next-month
 * button moves the title. The other test binds one adapter holder twice to check that a row keeps
 * no children from an earlier binding.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.workout.play.goal.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.db.DatabaseHelper;
import app.db.HistoryStore;
import app.fitness.DateUtils;
import app.model.DailyStats;
import app.model.HistoryRecord;
import app.workout.history.WorkoutHistoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class nclineDeclineBeTest {
    private Application app;

    @Before
    public void setUp() {
        // The stores are singletons over files that Robolectric makes anew for each test.
        DatabaseHelper.instance = null;
        HistoryStore.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Walks the view tree depth first and gathers every view whose id is text (the day cells),
     * without looking inside those views.
     */
    private static void collectDays(View view, List<TextView> days) {
        if (view.getId() == R.id.text) {
            days.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }

    @Test
    public void recordedWorkoutIsMarkedInTheCalendarAndListedInHistory() {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // Today's time and its formatted ymdId put the record on today's cell. In the row label,
        // cos_index 2 shows as Day3 and typeName full_body as FULL BODY.
        values.put("dateId", now);
        values.put("totalTime", 300);
        values.put("typeName", "full_body");
        values.put("ymdId", DateUtils.formatDate(now));
        values.put("kcal", 20);
        values.put("min", 5);
        values.put("cos_index", 2);
        HistoryStore.getInstance(app).save(values);

        nclineDeclineBe activity = Robolectric.buildActivity(nclineDeclineBe.class).setup().get();
        // Runs the screen's posted work so the calendar and the list are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        int marked = ContextCompat.getColor(app, R.color.basicstheor);
        List<TextView> days = new ArrayList<>();
        collectDays(activity.calendarView, days);
        // Exactly one cell may carry the marked colour, and it must be today's cell, shown
        // selected.
        int markedDays = 0;
        for (TextView day : days) {
            if (day.getCurrentTextColor() == marked) {
                markedDays++;
                assertTrue(day.isSelected());
                assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), day.getText().toString());
            }
        }
        assertEquals(1, markedDays);

        // findViewByPosition returns only rows already laid out; the first row holds today's
        // single workout.
        View row = activity.listView.getLayoutManager().findViewByPosition(0);
        ViewGroup workouts = row.findViewById(R.id.generalfitness);
        assertEquals(1, workouts.getChildCount());
        assertEquals("FULL BODY - Day3", ((TextView) workouts.getChildAt(0).findViewById(R.id.down_legpres)).getText().toString());

        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        activity.nextButton.performClick();
        // MONTH_NAMES is indexed by the 0-based Calendar month, and add rolls the year, so in
        // December the title becomes the January name with the next year.
        assertEquals(DateUtils.MONTH_NAMES[next.get(Calendar.MONTH)] + ", " + next.get(Calendar.YEAR), activity.dateText.getText().toString());
    }

    @Test
    public void reboundHistoryRowShowsOnlyItsOwnWorkouts() {
        DailyStats twoWorkouts = new DailyStats();
        DailyStats oneWorkout = new DailyStats();
        // twoWorkouts appears twice in the array, so it gets two entries and oneWorkout gets one.
        for (DailyStats day : new DailyStats[]{twoWorkouts, twoWorkouts, oneWorkout}) {
            HistoryRecord workout = new HistoryRecord();
            workout.setType("abs_workout");
            day.addEntry(workout);
        }
        WorkoutHistoryAdapter adapter = new WorkoutHistoryAdapter(Arrays.asList(twoWorkouts, oneWorkout), app);
        WorkoutHistoryAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Binding the same holder to two workouts and then to one must leave one row, so each bind
        // replaces the rows of the one before.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertEquals(1, holder.exerciseList.getChildCount());
    }
}
