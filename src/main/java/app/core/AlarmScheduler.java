package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.db.ReminderStore;
import app.fitness.PermissionHelper;
import app.fitness.TrainingNotifier;
import app.model.Reminder;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;
import row.handformandhandtechniqueexercise.lat.standingtricep.vesParentActivi;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Checks the reminders in the background. Every interval, each open reminder whose time of day
 * came since the last check, on one of its weekdays, posts the training notification; a tap on it
 * opens the splash screen with the "notify" extra.
 */
public class AlarmScheduler {
    public static AlarmScheduler instance;
    public Handler handler;

    public static AlarmScheduler getInstance() {
        if (instance == null) instance = new AlarmScheduler();
        return instance;
    }

    /**
     * The action names the background thread. Each check runs one interval after the previous
     * one (the first after this call) and covers the reminders due during that interval.
     */
    public void scheduleInBackground(String action, final long intervalMs) {
        HandlerThread thread = new HandlerThread(action);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                checkReminders(LatcWraper.getAppContext(), now - intervalMs, now);
                handler.postDelayed(this, intervalMs);
            }
        }, intervalMs);
    }

    public void checkReminders(Context context, long lastRun, long now) {
        for (Reminder reminder : ReminderStore.getInstance(context).getAll()) {
            if (reminder.isOpen() && isDue(reminder, lastRun, now)) {
                TrainingNotifier.notifyTraining(context,
                        PermissionHelper.buildPendingIntent(context, vesParentActivi.class));
            }
        }
    }

    /**
     * The reminder's time is "HH:mm" and its days are weekdays ("Sun" to "Sat"). The
     * latest such time at or before now must come after lastRun and fall on one of those days.
     */
    public static boolean isDue(Reminder reminder, long lastRun, long now) {
        String[] time = reminder.getTime().split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() > now) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        String weekday = new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime());
        return calendar.getTimeInMillis() > lastRun && Arrays.asList(reminder.getDays()).contains(weekday);
    }
}
