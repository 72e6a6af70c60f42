/*
 * Shows a RateDialog in a Robolectric activity, subscribes the test to the default EventBus and
 * taps a low star. It then checks that exactly one rate Event reached onRate and that the dialog
 * closed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.event.rate.Event;

import com.workout.play.goal.fitness.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Counts the rate Events delivered to onRate; JUnit makes a new instance for each test, so it
     * starts at zero.
     */
    public int events;

    @Subscribe
    public void onRate(Event event) {
        events++;
    }

    @Test
    public void aLowRatingPostsTheRateEvent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RateDialog dialog = new RateDialog(activity);
        dialog.show();
        // Registered only after show() and dropped in finally, so only the click is counted and
        // the shared default bus never keeps this test subscribed.
        EventBus.getDefault().register(this);
        try {
            // the third star: a rating of 3
            ((ViewGroup) dialog.findViewById(R.id.me_rate_stars)).getChildAt(2).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events);
        assertFalse(dialog.isShowing());
    }
}
