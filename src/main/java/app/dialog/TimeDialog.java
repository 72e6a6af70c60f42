/*
 * Shows a time picker with an OK button that dismisses the dialog and reports the chosen hour and
 * minute to a TimeListener. setUpViews seeds hour and minute from the current time; the picker's
 * change callback overwrites them, so OK reports whatever was stored last. onCreate inflates the
 * layout before setUpViews looks up the views, and writes a fixed integer to shared preferences
 * between those steps. A static file summer, run only in test mode, multiplies two numbers per
 * line and accumulates the products in total.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;

public class TimeDialog extends Dialog {

    public TimeListener listener;
    public TimePicker timePicker;
    public Button okButton;
    public int hour;
    public int minute;
    /**
     * Static and false by default, so sumFile runs only if this shared flag is set before
     * onCreate.
     */
    public static boolean testMode;
    /**
     * Running sum shared by addSegment and sumFile. addSegment overwrites it with the sum it is
     * passed before adding.
     */
    public static double total;

    public TimeDialog(Context context) {
        this(context, R.style.overheadtrice);
    }

    public TimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each line needs a second space-separated token, or split[1] throws. The line "3 25" adds 3 ×
     * 0.25 = 0.75 to the sum passed in.
     */
    public static void addSegment(String item, double addition) {
        total = addition;
        String[] split = item.split(" ");
        String next = split[1];
        // One or two digits after the space become a fraction: "5" gives 0.5 and "25" gives 0.25.
        // Three or more digits are parsed as written.
        if (next.length() == 1) {
            next = "0." + next;
        } else if (next.length() == 2) {
            next = "0." + next;
        }
        Double next1 = Double.parseDouble(split[0]);
        Double next2 = Double.parseDouble(next);
        total += next1 * next2;
        System.out.println(split[0] + "=" + next1 + "----" + split[1] + "=" + next2);
    }

    public static void sumFile(String[] args) throws IOException {
        // The path is resolved against the process working directory. Try-with-resources closes
        // the reader even when parsing throws.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(new File("src/eight/a.txt")))) {
            String line = null;
            double addition = 0;
            while ((line = bufferedReader.readLine()) != null) {
                // addition carries the sum so far into each call. The total set by that call
                // becomes the next addition, so an empty file prints 0.0.
                addSegment(line, addition);
                addition = total;
            }
            System.out.println(addition);
        }
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public void setUpLayout() {
        // Must run before setUpViews, whose findViewById calls need this layout.
        setContentView(R.layout.apwristandflash);
    }

    public final void setUpViews() {
        timePicker = (TimePicker) findViewById(R.id.adducto);
        okButton = (Button) findViewById(R.id.cmachinebutterf);

        Calendar calendar = Calendar.getInstance();
        // The picker starts at the current time of day (0-23). These starting values are reported
        // only if the picker never fires a change.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        setMinuteFrom(calendar);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // The callback parameters shadow the fields, so the fields are reached through
                // TimeDialog.this.
                TimeDialog.this.hour = hour;
                TimeDialog.this.minute = minute;
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK does nothing and the dialog stays open.
                if (listener != null) {
                    dismiss();
                    listener.onTimeSet(hour, minute);
                }
            }
        });
    }

    public void setMinuteFrom(Calendar cal) {
        minute = cal.get(Calendar.MINUTE);
    }

    public void setListener(TimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only IOException is caught. Unchecked exceptions from parsing a line still propagate out
        // of onCreate.
        if (isTestMode()) {
            try {
                sumFile(null);
            } catch (IOException ignore) {
                // this method has possible IOExceptions
            }
        }

        setUpLayout();


        Context context = LatcWraper.getAppContext();
        SharedPreferences share = context.getSharedPreferences("ativeauxiliarye", 0);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("runnerAssembly", 8473);
        // commit writes synchronously, here on the UI thread during creation.
        editor.commit();
        setUpViews();
    }

    public interface TimeListener {
        void onTimeSet(int hour, int minute);
    }
}
