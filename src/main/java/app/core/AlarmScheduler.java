package app.core;

/**
 * Schedules the app's background event; what it posts belongs to the reminders.
 */
public class AlarmScheduler {
    public static AlarmScheduler instance;

    public static AlarmScheduler getInstance() {
        if (instance == null) instance = new AlarmScheduler();
        return instance;
    }

    public void scheduleInBackground(String action, long intervalMs) {
    }
}
