/*
 * Shows seven day checkboxes and a submit button. Submitting dismisses the dialog and passes the
 * checked days to a DaysListener as one comma-joined string of three-letter names, in
 * Sunday-to-Saturday order. onCreate inflates the layout, binds the checkboxes, writes a fixed
 * marker file into the app files directory if it is absent, and attaches the shared click
 * listener. setDays preselects boxes from an array of the same three-letter names and works only
 * after onCreate has bound them. A static routine, run only in test mode, counts which weekday the
 * 13th of each month of 1900 falls on.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Dialog for choosing days of the week
 */
public class WeekdayDialog extends Dialog {
    public Button submitButton;

    public CheckBox sunday;
    public CheckBox monday;
    public CheckBox tuesday;
    public CheckBox wednesday;
    public CheckBox thursday;
    public CheckBox friday;
    public CheckBox saturday;

    public DaysListener listener;
    /**
     * Written only when Saturday is checked at submit, on API 17 or newer, from a non-null clicked
     * view. Otherwise it keeps its last value, 0 at first.
     */
    public int layoutDirection;

    public WeekdayDialog(Context context) {
        this(context, R.style.overheadtrice);
    }

    public WeekdayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * bind view
     */
    public void bindViews() {
        // Must run after setContentView, otherwise findViewById finds no view and sunday stays
        // null.
        sunday = (CheckBox) findViewById(R.id.outerthighabduc);
    }

    /**
     * Static and false by default, so runWeekdayTest runs only if this shared flag is set before
     * onCreate.
     */
    public static boolean isTestMode;

    public final boolean isTestMode() {
        return isTestMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTestMode()) {
            runWeekdayTest();
        }
        // Must come before bindViews and the findViewById calls below, which search only this
        // inflated layout.
        setContentView(R.layout.quadriceps);
        bindViews();
        monday = (CheckBox) findViewById(R.id.seatcarriag);
        String mMood = LatcWraper.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "lat";
        final File file = new File(mMood);
        // Once the file exists, later creations skip this block. Any exception from creating or
        // writing is swallowed.
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(mMood);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("adductor");
                bufferedWriter.close();
            } catch (Exception e) {
            }
        }
        tuesday = (CheckBox) findViewById(R.id.ppressdownmachi);
        wednesday = (CheckBox) findViewById(R.id.core_yoga);
        thursday = (CheckBox) findViewById(R.id.multihipmachine);
        friday = (CheckBox) findViewById(R.id.dominalbench_mo);
        saturday = (CheckBox) findViewById(R.id.nnerthighadduct);

        submitButton = (Button) findViewById(R.id.cmachinebutterf);
        // The listener is a field built at construction time, so it already exists when onCreate
        // attaches it.
        submitButton.setOnClickListener(clickListener);
    }

    /**
     * Needs every checkbox bound, so it is usable only after onCreate.
     */
    public void clearDays() {
        sunday.setChecked(false);
        monday.setChecked(false);
        tuesday.setChecked(false);
        wednesday.setChecked(false);
        thursday.setChecked(false);
        friday.setChecked(false);
        saturday.setChecked(false);
    }

    /**
     * Checks boxes without unchecking any. setDays clears first, so afterwards exactly the listed
     * days are checked.
     */
    public void selectDays(String[] days) {
        for (int i = 0; i < days.length; i++) {
            selectDay(days, i);
        }
    }


    /**
     * Each checked day adds its name with a trailing comma, except Saturday. Monday and Wednesday
     * give "Mon,Wed,", Sunday and Saturday give "Sun,Sat", and nothing checked gives "".
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing first does not affect the checkbox states, so the string is still built
            // from them afterwards.
            dismiss();
            StringBuilder daysBuilder = new StringBuilder();
            if (sunday.isChecked()) {
                daysBuilder.append("Sun,");
            }

            appendMonTue(daysBuilder);

            appendWedThuFri(daysBuilder);

            appendSaturday(daysBuilder, v);

            // Called only when a listener is set; otherwise the built string is dropped.
            if (listener != null) {
                listener.onDaysSelected(daysBuilder.toString());
            }
        }

        public void appendWedThuFri(StringBuilder daysBuilder) {
            if (wednesday.isChecked()) {
                daysBuilder.append("Wed,");
            }

            if (thursday.isChecked()) {
                appendThursday(daysBuilder);
            }

            if (friday.isChecked()) {
                appendFriday(daysBuilder);
            }
        }

        public void appendFriday(StringBuilder daysBuilder) {
            daysBuilder.append("Fri,");
        }

        // getLayoutDirection exists from API 17, hence the version check. The direction is
        // recorded only on the Saturday branch.
        public void appendSaturday(StringBuilder daysBuilder, View v) {
            if (saturday.isChecked()) {
                daysBuilder.append("Sat");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (v != null) {
                        layoutDirection = v.getLayoutDirection();
                    }
                }
            }
        }

        public void appendThursday(StringBuilder daysBuilder) {
            daysBuilder.append("Thu,");
        }

        public void appendMonTue(StringBuilder daysBuilder) {
            if (monday.isChecked()) {
                daysBuilder.append("Mon,");
            }

            if (tuesday.isChecked()) {
                daysBuilder.append("Tue,");
            }
        }
    };

    public void setListener(DaysListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty array returns before clearing and leaves current checks untouched. Otherwise
     * every box is cleared, then the listed days are checked.
     */
    public void setDays(String[] days) {
        if (days == null || days.length <= 0) {
            return;
        }

        clearDays();

        selectDays(days);
    }

    public void selectSunday() {
        sunday.setChecked(true);
    }

    /**
     * Matching is exact and case-sensitive. Names other than Sun to Sat, such as "sun" or
     * "Sunday", are ignored, and duplicates just re-check the same box.
     */
    public void selectDay(String[] days, int i) {
        if ("Sun".equals(days[i])) {
            selectSunday();
        }

        else if ("Mon".equals(days[i])) {
            monday.setChecked(true);
        }

        else if ("Tue".equals(days[i])) {
            tuesday.setChecked(true);
        }

        else if ("Wed".equals(days[i])) {
            wednesday.setChecked(true);
        }

        else if ("Thu".equals(days[i])) {
            thursday.setChecked(true);
        }

        else if ("Fri".equals(days[i])) {
            friday.setChecked(true);
        }

        else if ("Sat".equals(days[i])) {
            saturday.setChecked(true);
        }
    }


    public static void log(String content) {
        System.out.println(content);
    }

    /**
     * Builds "1900-M-13" for each month, parses it, formats its full weekday name and tallies it.
     * It prints the date, the name, and finally the seven counts.
     */
    public static void countWeekdays(String[] args) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = null;
        int[] weekdayFrequency = new int[7];
        // The outer loop runs once, with year 0 giving 1900. The counts print inside it, after all
        // twelve months.
        for (int year = 0; year < 1; year++) {
            for (int month = 1; month <= 12; month++) {
                dateString = (year+1900)+"-"+month+"-13";
                // 输出特定的日期
                log(dateString);
                // The month is not zero-padded, as in 1900-1-13. Parsing accepts one digit for the
                // MM field.
                Date date = simpleDateFormat.parse(dateString);
                // EEEE gives the full weekday name in the default locale. The switch matches only
                // the Chinese names, Monday at index 0 through Sunday at index 6, so in other
                // locales every count stays 0.
                SimpleDateFormat format = new SimpleDateFormat("EEEE");
                String weekDay = format.format(date);
                System.out.println(weekDay);
                switch (weekDay) {
                    case "星期一":
                        weekdayFrequency[0]++;
                        break;
                    case "星期二":
                        weekdayFrequency[1]++;
                        break;
                    case "星期三":
                        weekdayFrequency[2]++;
                        break;
                    case "星期四":
                        weekdayFrequency[3]++;
                        break;
                    case "星期五":
                        weekdayFrequency[4]++;
                        break;
                    case "星期六":
                        weekdayFrequency[5]++;
                        break;
                    case "星期日":
                        weekdayFrequency[6]++;
                }
            }
            printCounts(weekdayFrequency);
        }
    }

    public static void printCounts(int[] weekdayFrequency) {
        System.out.println(Arrays.toString(weekdayFrequency));
    }

    public void runWeekdayTest() {
        // ParseException is swallowed, so a parse failure skips the remaining months and the
        // printed counts.
        try {
            countWeekdays(null);
        } catch (ParseException ignore) {
        }
    }

    public interface DaysListener {
        void onDaysSelected(String days);
    }
}
