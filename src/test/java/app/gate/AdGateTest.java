/*
 * Checks AdGate's daily launch counter, which PrefStore keeps under one key as a date and a count
 * joined by a colon.
 */
package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fitness.DateUtils;
import app.fitness.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    @Test
    public void countsTodaysLaunchesAndRestartsFromAnEarlierDay() {
        Application app = RuntimeEnvironment.getApplication();
        // Dropping the singleton makes getInstance bind to this test's fresh preferences.
        PrefStore.instance = null;
        PrefStore store = PrefStore.getInstance(app);
        // This count comes from an earlier day, so today's first launch must restart it at 1
        // rather than raise it to 6. The gate stays closed at 1 and opens at 2.
        store.putString("sp_enter_app_count", "1900-01-01:5");

        AdGate.countLaunch(app);
        assertEquals(DateUtils.todayDate() + ":1", store.getString("sp_enter_app_count"));
        assertFalse(AdGate.hasEnoughLaunches(app));

        AdGate.countLaunch(app);
        assertEquals(DateUtils.todayDate() + ":2", store.getString("sp_enter_app_count"));
        assertTrue(AdGate.hasEnoughLaunches(app));
    }
}
