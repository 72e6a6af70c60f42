/*
 * Robolectric tests of the stores over the shipped database: plan loading, training cards,
 * achievements, exercise pictures, and writing then reading history, reminders, weights and
 * completion. freshCopy nulls every store and helper singleton and clears the static action image
 * cache, so each test's first getInstance opens the fresh copy. The last test gives four stores
 * one database whose cursor factory records every cursor it creates, then checks each lookup
 * closed its cursor.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.workout.play.goal.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ExerciseLoader;
import app.core.ExerciseRepository;
import app.core.WorkoutResources;
import app.model.Achievement;
import app.model.ActionImage;
import app.model.HistoryRecord;
import app.model.Reminder;
import app.model.WeightRecord;
import app.model.WorkoutCard;
import app.model.WorkoutDay;

/**
 * The project's stores on the shipped assets/seatcarriag, copied afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseTest {

    /**
     * The first four bytes of every PNG file; each exercise picture must start with them.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G'};
    private Application app;

    @Before
    public void freshCopy() {
        DatabaseHelper.instance = null;
        TrainingStore.instance = null;
        WorkoutDao.instance = null;
        ActionImageDao.instance = null;
        AchievementStore.instance = null;
        HistoryStore.instance = null;
        ReminderStore.instance = null;
        WeightStore.instance = null;
        // The image cache is static and apart from the stores, so without clearing it pictures
        // read from an earlier copy would stay.
        WorkoutResources.actionImageCache.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachPlanGivesThirtyDaysOfNamedPicturedSteps() {
        for (String type : new String[]{"abs_workout", "full_body", "legs_workout", "gluteus_workout"}) {
            List<WorkoutDay> days = new ExerciseLoader(app, type).loadWorkouts();
            assertEquals(type, 30, days.size());
            for (int i = 0; i < 30; i++) {
                WorkoutDay day = days.get(i);
                assertEquals(i, day.getPosition());
                // Every fourth day is a rest day with null steps: positions 3, 7, ..., 27, that is
                // days 4, 8, ..., 28.
                if (i % 4 == 3) {
                    assertNull(type + " rest day " + (i + 1), day.getChildren());
                    continue;
                }
                assertFalse(day.getChildren().isEmpty());
                for (WorkoutDay.Step step : day.getChildren()) {
                    // Each step lasts at least 20 s, has a female_name_ string resource for its
                    // exercise id (getIdentifier gives 0 when none exists), and an action image of
                    // the same name.
                    assertTrue(step.getSeconds() >= 20);
                    assertNotEquals(step.getExerciseId(), 0, app.getResources()
                            .getIdentifier("female_name_" + step.getExerciseId(), "string", app.getPackageName()));
                    assertEquals(step.getExerciseId(), WorkoutResources.findActionImage(step.getExerciseId()).getName());
                }
            }
        }
        // The abs plan opens with quick sit-ups for 20 s.
        WorkoutDay.Step first = new ExerciseLoader(app, "abs_workout").loadWorkouts().get(0).getChildren().get(0);
        assertEquals("quick_sit_ups", first.getExerciseId());
        assertEquals(20, first.getSeconds());
    }

    @Test
    public void trainingCardsComeWithTitlesAndImagesInCardOrder() {
        List<WorkoutCard> cards = new ExerciseRepository(app).loadItems();
        List<String> types = new ArrayList<>();
        for (WorkoutCard card : cards) {
            types.add(card.getType());
            // Every card is unlocked, and the cards come in the order abs, full body, legs,
            // gluteus.
            assertTrue(card.isUnlocked());
        }
        assertEquals(Arrays.asList("abs_workout", "full_body", "legs_workout", "gluteus_workout"), types);
        assertEquals(R.string.old_pushforwar, cards.get(2).getTitleId());
        assertEquals(R.mipmap.nor_adductorlon, cards.get(3).getImageId());
        assertEquals("Abs workout", app.getString(cards.get(0).getTitleId()));
    }

    @Test
    public void achievementsAndExercisePicturesLoadByName() {
        List<Achievement> achievements = AchievementStore.getInstance(app).getAll();
        // 27 achievements; the first has type index 10001 under type 10000, and the last has type
        // index 30500.
        assertEquals(27, achievements.size());
        assertEquals(10001, achievements.get(0).getTypeIndex());
        assertEquals(10000, achievements.get(0).getType());
        assertEquals(30500, achievements.get(26).getTypeIndex());

        ActionImage plank = WorkoutResources.findActionImage("plank");
        // Only the first four bytes of the picture data are compared with the signature.
        assertArrayEquals(PNG_SIGNATURE, Arrays.copyOf(plank.getData(), 4));
        assertFalse(plank.getDescription().isEmpty());
    }

    @Test
    public void historyRemindersWeightsAndProgressWrittenReadBack() {
        // Written under the column names the history store reads back; getDate returns the ymdId
        // value.
        ContentValues history = new ContentValues();
        history.put("dateId", 1727800000000L);
        history.put("typeName", "abs_workout");
        history.put("ymdId", "2024-10-01");
        history.put("kcal", 15);
        history.put("min", 2);
        history.put("cos_index", 0);
        history.put("totalTime", 140);
        HistoryStore.getInstance(app).save(history);
        List<HistoryRecord> records = HistoryStore.getInstance(app).getAll();
        assertEquals(1, records.size());
        assertEquals("2024-10-01", records.get(0).getDate());
        assertEquals("abs_workout", records.get(0).getType());
        assertEquals(15, records.get(0).getKcal());

        ContentValues reminder = new ContentValues();
        reminder.put("week_list", "1,3,5");
        reminder.put("clock_time", "07:30");
        // 27,000,000 ms is 7.5 h, matching the 07:30 clock time.
        reminder.put("clock_millis", 27000000L);
        reminder.put("isOpen", true);
        ReminderStore.getInstance(app).insert(reminder);
        Reminder alarm = ReminderStore.getInstance(app).findByTime("07:30");
        assertEquals("07:30", alarm.getTime());
        assertTrue(alarm.isOpen());
        // week_list is split at its commas into one string per day.
        assertArrayEquals(new String[]{"1", "3", "5"}, alarm.getDays());

        ContentValues weight = new ContentValues();
        weight.put("ymd_value", 20241001L);
        weight.put("ymd_str", "2024-10-01");
        weight.put("weight", 61.5f);
        weight.put("set_millis", 1727800000000L);
        WeightStore.getInstance(app).insertIfNotNull(weight);
        List<WeightRecord> weights = WeightStore.getInstance(app).loadAll();
        assertEquals(1, weights.size());
        assertEquals(61.5f, weights.get(0).getWeight(), 0f);

        ContentValues done = new ContentValues();
        done.put("isComplate", true);
        // Marking type index 10007 done must complete that achievement and no other.
        AchievementStore.getInstance(app).updateType(done, 10007);
        // Marking day_1 of the legs plan complete sets position 0, and position 1 stays open.
        WorkoutDao.getInstance(app).markComplete(true, "day_1", "legs_workout");
        for (Achievement achievement : AchievementStore.getInstance(app).getAll()) {
            assertEquals(achievement.getTypeIndex() == 10007, achievement.isComplete());
        }
        List<WorkoutDay> days = new ExerciseLoader(app, "legs_workout").loadWorkouts();
        assertTrue(days.get(0).isComplete());
        assertFalse(days.get(1).isComplete());
    }

    @Test
    public void lookupsCloseTheirCursors() {
        AchievementStore achievements = AchievementStore.getInstance(app);
        ReminderStore reminders = ReminderStore.getInstance(app);
        TrainingStore training = TrainingStore.getInstance(app);
        WeightStore weights = WeightStore.getInstance(app);
        List<Cursor> cursors = new ArrayList<>();
        // The chained assignment gives all four stores one database opened with a recording cursor
        // factory, so every cursor any lookup makes lands in the list.
        achievements.database = reminders.database = training.database = weights.database = SQLiteDatabase.openDatabase(
                app.getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath(), (db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);

        achievements.getAll();
        reminders.findByTime("07:30");
        training.getAll();
        weights.findByDate("2024-10-01");
        // Each of the four lookups makes one cursor, and each must be closed once the lookup
        // returns.
        assertEquals(4, cursors.size());
        for (int i = 0; i < 4; i++) {
            assertTrue("cursor " + i, cursors.get(i).isClosed());
        }
    }
}
