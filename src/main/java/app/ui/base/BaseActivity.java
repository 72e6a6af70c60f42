/*
 * Base activity that locks the screen to portrait and runs a fixed startup sequence in onCreate.
 * The sequence is initialize with the intent extras, then setupLayout with the subclass layout id
 * and screen scaling, then the initListeners, initEvents, afterLayout and onDataReady hooks. If
 * initialize returns false, the activity finishes and stores a boolean preference instead of
 * building the layout. Back presses go to attached BaseFragment instances first. A console routine
 * that tallies the weekdays of each month's thirteenth runs from initialize only when level
 * exceeds 138.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import app.fitness.DensityScaler;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Compared against 138 by isOverThreshold; it stays 0.0f unless assigned, which keeps the
     * weekday report from running.
     */
    public float level;

    /**
     * Parses the 13th of every month and tallies the weekday names into weekdays, index 0 for
     * Monday through 6 for Sunday. The names come from SimpleDateFormat with the default locale,
     * so a count only grows when that locale yields the names matched in the switch.
     */
    public static void countWeekdaysOnThirteenth(String[] args) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        int[] weekdays = new int[7];

        // The loop runs once, with year 0, so 1900 is the only year built.
        for (int year = 0; year < 1; year++) {
            for (int month = 1; month <= 12; month++) {
                // Months are not zero-padded, e.g. month 1 gives "1900-1-13"; the numeric MM field
                // still parses a one-digit month.
                String dateStr = (year + 1900) + "-" + month + "-" + "13";  //note here is yyyy-mm-dd
                printLine(dateStr);
                Date date = formatter.parse(dateStr);
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                String dateOfWeek = sdf.format(date);  //所谓日期，也就是星期

                System.out.println(dateOfWeek);

                switch (dateOfWeek) {
                    case "星期一":
                        weekdays[0]++;
                        break;
                    case "星期二":
                        weekdays[1]++;
                        break;
                    case "星期三":
                        weekdays[2]++;
                        break;
                    case "星期四":
                        weekdays[3]++;
                        break;
                    case "星期五":
                        weekdays[4]++;
                        break;
                    case "星期六":
                        weekdays[5]++;
                        break;
                    case "星期日":
                        weekdays[6]++;
                        break;
                }
            }

            // Printed once per year, after all twelve months are counted.
            printArray(weekdays);
        }


    }

    public static void printLine(String code) {
        System.out.println(code);
    }

    public static void printArray(int[] weeks) {
        System.out.println(Arrays.toString(weeks));
    }


    @Override
    public boolean onSupportNavigateUp() {
        // finish is called before super, so navigating up closes this activity whatever the
        // superclass returns.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * 获取布局Layout
     *
     * @return id of the layout
     */
    public abstract int getLayoutId();

    public void runWeekdayReport() {
        if (isOverThreshold()) {
            try {
                // A ParseException stops the report partway and is not passed on to onCreate.
                countWeekdaysOnThirteenth(null);
            } catch (ParseException e) {
            }
        }
    }

    public final boolean isOverThreshold() {
        return this.level > 138;
    }

    /**
     * Returns true in this class, so onCreate continues to setupLayout; a subclass that returns
     * false makes onCreate finish instead. bundle is null when the intent carries no extras.
     */
    public boolean initialize(Bundle bundle) {
        runWeekdayReport();

        return true;
    }

    public void setupLayout() {
        // The subclass layout id is set first, and only then does DensityScaler.applyScreenScale
        // receive this activity.
        setContentView(getLayoutId());
        DensityScaler.applyScreenScale(this);
    }

    public void onDataReady() {
    }

    public void initListeners() {
    }

    public void initEvents() {
    }

    public void afterLayout() {
    }

    public void saveMachineFlag(Context context) {
        SharedPreferences pref = context.getSharedPreferences("latsdata", MODE_PRIVATE);
        // commit writes synchronously, and from onCreate that is the main thread.
        pref.edit().putBoolean("multihipMachine", true).commit();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Every fragment is asked in turn, and the first BaseFragment reporting the back press
        // handled stops the loop. super.onBackPressed() runs when none of them handles it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackHandled())
                    return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before any content view is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Bundle bundle = getIntent().getExtras();
        if (!initialize(bundle)) {
            finish();
            // Runs after finish and stores the flag through the application context that
            // LatcWraper returns, not through this activity.
            saveMachineFlag(LatcWraper.getAppContext());
            return;
        }
        // The layout is set before the hooks, afterLayout and onDataReady, so all can look up views.
        setupLayout();
        initListeners();
        initEvents();
        afterLayout();

        onDataReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
