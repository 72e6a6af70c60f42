/*
 * Lists the saved reminders and lets the user add one by picking a time and then weekdays. The add
 * button opens a TimeDialog, whose callback stores hour and minute in fields and opens a
 * WeekdayDialog. daysListener then builds the zero-padded "HH:MM" text, uses it as the reminder's
 * key in ReminderStore, and inserts a new row and adds it to the list only when no row with that
 * time exists. The adapter's listeners write weekday changes and on/off toggles back to the store
 * by time text, and the empty-state text follows the adapter's item count. A weekday-counting
 * routine prints to standard output and runs only when autoLoad is set.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.workout.play.goal.fitness.R;

import app.fitness.StatusBarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.dialog.TimeDialog;
import app.dialog.WeekdayDialog;

import app.db.ReminderStore;
import app.db.ReminderTable;

import app.core.ActionTracker;

import app.model.Reminder;
import app.ui.base.BaseActivity;
import app.workout.history.ReminderAdapter;

@SuppressLint("NonConstantResourceId")
public class rdToesTurmedOut extends BaseActivity implements View.OnClickListener{

    public static void logLine(String text) {
        System.out.println(text);
    }

    public static void logArray(int[] data) {
        System.out.println(Arrays.toString(data));
    }

    /**
     * Parses the 13th of each month of 1900, formats it as a full weekday name in the default
     * locale, and counts it into empArr, index 0 for Monday up to 6 for Sunday. Names that match
     * none of the seven cases are printed but not counted. The outer loop runs once, so one array
     * of twelve counts is printed.
     */
    public static void countWeekdays(String[] args) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        int[] empArr = new int[7];

        for (int i = 0; i < 1; i++) {
            for (int j = 1; j <= 12; j++) {
                String date = (i + 1900) + "-" + j + "-13";
                System.out.println(date);
                Date parsedDate = format.parse(date);
                SimpleDateFormat localTimeFormat = new SimpleDateFormat("EEEE");
                String localTime = localTimeFormat.format(parsedDate);
                logLine(localTime);
                switch (localTime) {
                    case "星期一":
                        empArr[0]++;
                        break;
                    case "星期二":
                        empArr[1]++;
                        break;
                    case "星期三":
                        empArr[2]++;
                        break;
                    case "星期四":
                        empArr[3]++;
                        break;
                    case "星期五":
                        empArr[4]++;
                        break;
                    case "星期六":
                        empArr[5]++;
                        break;
                    case "星期日":
                        empArr[6]++;
                        break;
                }
            }
            logArray(empArr);
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        // autoLoad starts false, so the counting routine runs only if something sets it first; a
        // parse failure is dropped and setupList still runs.
        if (isAutoLoad()) {
            try {
                countWeekdays(null);
            } catch (ParseException ignored) {
            }
        }

        setupList();
    }

    public boolean autoLoad = false;

    @Override
    public void setupLayout() {
        super.setupLayout();

        bindViews();
    }

    public final void showTimeDialog() {
        // Both dialogs are built once and kept, so later taps reopen the same instances with the
        // same listeners.
        ActionTracker.logEvent(this, "60001", "content_60001", getString(R.string.es_preachercurl));

        if (timeDialog == null) {
            timeDialog = new TimeDialog(this);

            timeDialog.setListener(new TimeDialog.TimeListener() {
                @Override
                public void onTimeSet(int hourOfDay, int minute) {
                    // The chosen hour and minute go into fields because daysListener reads them
                    // later, after the weekday dialog closes.
                    hour = hourOfDay;
                    rdToesTurmedOut.this.minute = minute;
                    if (weekdayDialog == null) {
                        weekdayDialog = new WeekdayDialog(rdToesTurmedOut.this);

                        weekdayDialog.setListener(daysListener);
                    }

                    weekdayDialog.show();
                }
            });
        }
        timeDialog.show();
    }


    public WeekdayDialog.DaysListener daysListener = new WeekdayDialog.DaysListener() {
        @Override
        public void onDaysSelected(String days) {
            //时间文本
            String timeText;

            // Both parts are zero-padded to two digits. Hour 7 and minute 5 give "07:" from
            // appendHour and then "07:05"; hour 14 and minute 30 give "14:" and then "14:30"
            // through appendMinute.
            if (hour < 10 ) {
                appendHour("");
                timeText = hourText;
            } else {
                timeText = hour + ":";
            }

            if (minute < 10) {
                timeText = timeText + "0" + minute;
            } else {
                appendMinute(timeText);
                timeText = minuteText;
            }

            // The time text acts as the reminder key. findByTime must return an object, because
            // its time is read with no null check.
            Reminder reminder = ReminderStore.getInstance(rdToesTurmedOut.this)
                    .findByTime(timeText);

            // A new row is inserted only when the stored time differs, so picking an existing
            // time adds no duplicate.
            if (!timeText.equals(reminder.getTime())) {
                ContentValues values = new ContentValues();
                values.put(ReminderTable.columnTime, timeText);
                values.put(ReminderTable.columnWeeks, days);
                values.put(ReminderTable.columnIsOpen, true);

                saveRecord(values, reminder, timeText, days);
            }
        }

        public void saveRecord(ContentValues values, Reminder reminder,
                                String timeText, String days) {

            // The same timestamp column is refreshed on every insert and update in this screen.
            values.put(ReminderTable.columnMillis, System.currentTimeMillis());
            ReminderStore.getInstance(rdToesTurmedOut.this).insert(values);

            // The object findByTime returned is filled with the new values and handed to the
            // adapter as the new list entry.
            reminder.setLimit(System.currentTimeMillis());
            reminder.setTime(timeText);
            reminder.setOpen(true);
            // Days must be comma-separated for the days to split correctly.
            reminder.setDays(days.split(","));

            reminderAdapter.update(reminder);
            // A reminder now exists, so the empty-state text is hidden; setupList only ever shows
            // it.
            emptyText.setVisibility(View.GONE);
        }

        public void appendMinute(String text) {
            // Writes the joined text into the minuteText field, which the caller then reads as the
            // full time.
            minuteText = text + minute;
        }

        public void appendHour(String text) {
            hourText = text + "0" + hour + ":";
        }
    };

    public void bindViews() {
        backButton = findViewById(R.id.typicalfauit);
        dialogButton = findViewById(R.id.main_chestpres);
        listView = findViewById(R.id.nclinedeclinebe);
        emptyText = findViewById(R.id.flatbench_al);
        backButton.setOnClickListener(this);
        dialogButton.setOnClickListener(this);
        // The colour is handed to the status-bar helper together with the back button.
        int color = getResources().getColor(R.color.evel_shuttersna);
        StatusBarUtils.tintStatusBar(this, backButton, color);
    }

    public TimeDialog timeDialog;
    public int hour, minute;
    public WeekdayDialog weekdayDialog;
    public String hourText, minuteText;
    public ImageView dialogButton;
    public ImageView backButton;
    public List<Reminder> entries;
    public TextView emptyText;
    public RecyclerView listView;
    public ReminderAdapter reminderAdapter;

    public void setupList() {
        entries = new ArrayList<>();
        // The stored rows are copied into a new list, which the adapter is given and which later
        // updates go through.
        entries.addAll(ReminderStore.getInstance(this).getAll());
        if(entries.size() == 0){
            emptyText.setVisibility(View.VISIBLE);
        }
        reminderAdapter = new ReminderAdapter(this, entries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(reminderAdapter);
        reminderAdapter.setDaysChangedListener(new ReminderAdapter.DaysChangedListener() {
            @Override
            public void onDaysChanged(Reminder reminder, String days) {
                ContentValues values = new ContentValues();
                values.put(ReminderTable.columnWeeks, days);
                values.put(ReminderTable.columnMillis, System.currentTimeMillis());
                // Rows are matched by the reminder's time text.
                ReminderStore.getInstance(rdToesTurmedOut.this)
                        .updateByTime(values, reminder.getTime());
            }
        });
        reminderAdapter.setToggleListener(new ReminderAdapter.ToggleListener() {
            @Override
            public void onToggle(Reminder reminder, boolean enabled) {
                ContentValues values = new ContentValues();
                values.put(ReminderTable.columnIsOpen, enabled);
                values.put(ReminderTable.columnMillis, System.currentTimeMillis());

                ReminderStore.getInstance(rdToesTurmedOut.this)
                        .updateByTime(values, reminder.getTime());
            }
        });
        reminderAdapter.setEmptyListener(new ReminderAdapter.EmptyListener() {
            @Override
            public void onDataChanged() {
                // Only the empty case is handled here; the text becomes visible when the last
                // reminder leaves the adapter.
                if(reminderAdapter.getItemCount() == 0
                ){
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final boolean isAutoLoad() {
        return autoLoad;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trainingload;
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen; the add button starts the time-then-weekday dialog
        // chain.
        switch (v.getId()) {
            case R.id.typicalfauit: {//返回键
                finish();
            }
            break;
            case R.id.main_chestpres: {

                showTimeDialog();

            }
            break;
            default:


        }
    }


}
