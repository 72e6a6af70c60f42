/*
 * Marks one streak milestone complete in AchievementStore, then builds AndFootworkExer. The
 * milestone view tagged 1 must show a count of 3 and the reached text, while the view tagged 0
 * still shows not reached.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import app.db.AchievementStore;
import app.db.DatabaseHelper;

import com.workout.play.goal.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndFootworkExerTest {

    @Test
    public void aReachedStreakMilestoneShowsAsReached() {
        // The singletons are reset so the store is built over this test's fresh database.
        DatabaseHelper.instance = null;
        AchievementStore.instance = null;
        ContentValues values = new ContentValues();
        values.put("isComplate", 1);
        // the 3-day streak milestone
        AchievementStore.getInstance(RuntimeEnvironment.getApplication()).updateByType(10003, values);

        AndFootworkExer screen = Robolectric.buildActivity(AndFootworkExer.class).setup().get();

        // The view tagged 1 belongs to the 3-day milestone; the one tagged 0 is another milestone,
        // left incomplete.
        View reached = screen.pagerFirst.findViewWithTag(1);
        assertEquals("3", ((TextView) reached.findViewById(R.id.me_milestone_count)).getText().toString());
        assertEquals(screen.getString(R.string.me_reached),
                ((TextView) reached.findViewById(R.id.me_milestone_state)).getText().toString());
        View first = screen.pagerFirst.findViewWithTag(0);
        assertEquals(screen.getString(R.string.me_not_reached),
                ((TextView) first.findViewById(R.id.me_milestone_state)).getText().toString());
    }
}
