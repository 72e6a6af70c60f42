/*
 * Robolectric tests of reminders. addReminderOn adds one through the reminders screen's time and
 * weekday dialogs, and notificationsAfterTheInterval runs the main looper past the 5 s start and
 * one 10-minute interval, drains the scheduler's own looper, and returns every notification
 * posted. Each test resets the database and reminder store singletons and moves the default time
 * zone so the local hour is 15, restoring the zone afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.db.DatabaseHelper;
import app.db.ReminderStore;

import com.workout.play.goal.fitness.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import row.handformandhandtechniqueexercise.lat.standingtricep.rdToesTurmedOut;
import row.handformandhandtechniqueexercise.lat.standingtricep.vesParentActivi;

/**
 * A reminder added on the reminders screen, then the check LatcWraper starts 5 s after launch,
 * every 10 minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    /**
     * Checkboxes in Calendar.DAY_OF_WEEK order, Sunday first, so a day's box is at DAY_OF_WEEK -
     * 1.
     */
    private static final int[] DAY_BOXES = {R.id.outerthighabduc, R.id.seatcarriag, R.id.ppressdownmachi,
            R.id.core_yoga, R.id.multihipmachine, R.id.dominalbench_mo, R.id.nnerthighadduct};
    private Application app;
    private TimeZone zone;

    @Before
    public void freshStores() {
        DatabaseHelper.instance = null;
        ReminderStore.instance = null;
        app = RuntimeEnvironment.getApplication();
        // A zone in which it is now 15:xx, so the time dialog is left at an afternoon hour.
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // (39 - utcHour) % 24 is the offset that makes the local hour 15: at 10 UTC it gives
        // GMT+05:00, at 0 UTC GMT+15:00, and at 20 UTC GMT+19:00, which is 15 the next day.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT+%02d:00", (39 - utcHour) % 24)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The time dialog is left at the current time; the weekday dialog gets the given day. */
    private rdToesTurmedOut addReminderOn(Calendar day) {
        rdToesTurmedOut screen = Robolectric.buildActivity(rdToesTurmedOut.class).setup().get();
        // main_chestpres opens the time dialog; confirming it unchanged keeps the current time and
        // opens the weekday dialog.
        screen.findViewById(R.id.main_chestpres).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cmachinebutterf).performClick();
        Dialog weekdays = ShadowDialog.getLatestDialog();
        ((CheckBox) weekdays.findViewById(DAY_BOXES[day.get(Calendar.DAY_OF_WEEK) - 1])).setChecked(true);
        weekdays.findViewById(R.id.cmachinebutterf).performClick();
        // Confirming the weekday dialog must leave exactly one reminder in the list.
        assertEquals(1, screen.reminderAdapter.getItemCount());
        return screen;
    }

    private List<Notification> notificationsAfterTheInterval() {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        // The scheduler's handler runs on its own looper, which idling the main looper does not
        // drain.
        shadowOf(AlarmScheduler.getInstance().handler.getLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aReminderForNowAndTodayPostsItsNotificationAfterTheInterval() {
        addReminderOn(Calendar.getInstance());
        List<Notification> posted = notificationsAfterTheInterval();
        assertEquals(1, posted.size());
        // The notification's title is the intervaltrainin string, and tapping it opens the splash
        // with notify in the notify extra.
        assertEquals(app.getString(R.string.intervaltrainin),
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(vesParentActivi.class.getName(), tap.getComponent().getClassName());
        assertEquals("notify", tap.getStringExtra("notify"));
    }

    @Test
    public void aReminderSwitchedOffInTheListPostsNothing() {
        rdToesTurmedOut screen = addReminderOn(Calendar.getInstance());
        // Measuring and laying out the list creates its rows, so the first row's switch can be
        // found.
        screen.listView.measure(0, 0);
        screen.listView.layout(0, 0, 480, 800);
        ((CompoundButton) screen.listView.getChildAt(0).findViewById(R.id.me_reminder_switch)).performClick();
        assertEquals(0, notificationsAfterTheInterval().size());
    }

    @Test
    public void aReminderForAnotherWeekdayPostsNothing() {
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow's weekday does not match today, so the check finds no reminder due.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        addReminderOn(tomorrow);
        assertEquals(0, notificationsAfterTheInterval().size());
    }
}
