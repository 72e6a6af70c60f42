/*
 * Hosts BmiFragment in a bare FragmentActivity and drives it as a user would. Clicks open
 * WeightDialog or WeightHeightDialog, their exposed fields are filled, and saving must update the
 * chart, the heaviest, lightest and current weight labels, the BMI with its category, and what
 * WeightStore and PrefStore hold. setUp clears the store singletons before each test. showReport
 * must run before any dialog helper because the helpers reach the dialogs through
 * fragment.rootView, and logWeight stands in for the date picker by setting the dialog's date
 * fields directly.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.LineDataSet;
import com.workout.play.goal.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import app.db.DatabaseHelper;
import app.db.HistoryStore;
import app.db.WeightStore;
import app.dialog.WeightDialog;
import app.dialog.WeightHeightDialog;
import app.fitness.DateUtils;
import app.fitness.DensityUtils;
import app.fitness.PrefStore;
import row.handformandhandtechniqueexercise.lat.standingtricep.nclineDeclineBe;

@RunWith(RobolectricTestRunner.class)
public class BmiFragmentTest {
    private Application app;
    private FragmentActivity activity;
    private BmiFragment fragment;

    @Before
    public void setUp() {
        // The stores are singletons over files that Robolectric makes anew for each test.
        DatabaseHelper.instance = null;
        HistoryStore.instance = null;
        WeightStore.instance = null;
        PrefStore.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    private void showReport() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new BmiFragment();
        // commitNow attaches the fragment and builds its view synchronously. Idling the main
        // looper then runs any work the fragment posted, so the report is filled in before the
        // test reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WeightDialog openWeightDialog() {
        fragment.rootView.findViewById(R.id.outer_cablecolu).performClick();
        // The click shows the dialog at once, so the latest dialog is the one just opened; the
        // cast expects a WeightDialog.
        return (WeightDialog) ShadowDialog.getLatestDialog();
    }

    private void logWeight(String weight, int daysAgo) {
        WeightDialog dialog = openWeightDialog();
        // The date the date picker would hand back (the picker itself needs a content service
        // that the tests' ContentResolver shadow leaves out).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        dialog.year = day.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while the dialog's month field holds 1 to 12.
        dialog.month = day.get(Calendar.MONTH) + 1;
        dialog.day = day.get(Calendar.DAY_OF_MONTH);
        dialog.weightInput.setText(weight);
        dialog.saveButton.performClick();
    }

    @Test
    public void loggedWeightsShowInTheChartAndAsHeaviestAndLightest() {
        showReport();
        // Yesterday's 70 is logged before today's 68. The chart lists them in date order, heaviest
        // is 70, lightest is 68, and current is the latest entry, 68.
        logWeight("70", 1);
        logWeight("68", 0);

        LineDataSet points = fragment.weightChart.getData().getDataSetByIndex(0);
        assertEquals(2, points.getEntryCount());
        assertEquals(70f, points.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(68f, points.getEntryForIndex(1).getY(), 0.01f);
        assertEquals("70.0KG", fragment.heaviestText.getText().toString());
        assertEquals("68.0KG", fragment.lightestText.getText().toString());
        assertEquals("68.0KG", fragment.currentWeightText.getText().toString());
    }

    @Test
    public void weightEnteredInPoundsIsStoredInKilogramsAndShownInPounds() {
        showReport();
        WeightDialog dialog = openWeightDialog();
        // Switching to pounds before typing makes 154.3 a pound value. It is saved as about 70 kg,
        // while the chart and labels keep the pound figure and unit.
        dialog.lbButton.performClick();
        dialog.weightInput.setText("154.3");
        dialog.saveButton.performClick();

        assertEquals(70f, WeightStore.getInstance(app).loadAll().get(0).getWeight(), 0.01f);
        assertEquals(154.3f, fragment.weightChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals("154.3 LB", fragment.heaviestText.getText().toString());
    }

    @Test
    public void overLimitWeightIsRefusedThenACorrectedOneSaves() {
        showReport();
        WeightDialog dialog = openWeightDialog();
        // Validation runs as the text changes, with no click needed. 997 shows the error and
        // disables save; replacing it with 80 hides the error, so the save goes through and
        // exactly one record is stored.
        dialog.weightInput.setText("997");
        assertEquals(View.VISIBLE, dialog.weightError.getVisibility());
        assertFalse(dialog.saveButton.isEnabled());

        dialog.weightInput.setText("80");
        assertEquals(View.INVISIBLE, dialog.weightError.getVisibility());
        dialog.saveButton.performClick();

        assertEquals(1, WeightStore.getInstance(app).loadAll().size());
        assertEquals("80.0KG", fragment.currentWeightText.getText().toString());
    }

    @Test
    public void aLonePointIsNoWeightToSaveOrConvert() {
        showReport();
        WeightDialog dialog = openWeightDialog();
        // A lone decimal point is not a number. Save stays disabled, and switching units leaves
        // the text untouched instead of converting it.
        dialog.weightInput.setText(".");
        assertFalse(dialog.saveButton.isEnabled());
        dialog.lbButton.performClick();
        assertEquals(".", dialog.weightInput.getText().toString());
    }

    @Test
    public void heightAndWeightGiveTheBmiAndItsCategory() {
        // A height of 170 cm and a weight of 65 kg give 65 / 1.7² = 65 / 2.89 = 22.491, which is
        // shown and stored as 22.49.
        PrefStore.getInstance(app).putFloat("tag_current_height", 170f);
        showReport();
        fragment.rootView.findViewById(R.id.cablecolumn_chi).performClick();
        WeightHeightDialog dialog = (WeightHeightDialog) ShadowDialog.getLatestDialog();
        dialog.weightField.setText("65");
        dialog.saveB.performClick();

        assertEquals("22.49", fragment.bmiValueText.getText().toString());
        assertEquals(app.getString(R.string.key_seatcarriag), fragment.bmiStatusText.getText().toString());
        assertEquals(22.49f, PrefStore.getInstance(app).getFloat("tag_bmi_value"), 0.001f);
        // The gauge is as high as its bar, not as its width.
        assertEquals(DensityUtils.dpToPx(app, 40f), fragment.rootView.findViewById(R.id.legexercise_vie).getHeight());
    }

    @Test
    public void bmiIsWorkedOutUnderACommaLocaleFromBothDialogs() {
        Locale locale = Locale.getDefault();
        // German formatting uses a decimal comma, yet the BMI must still show with a point.
        // Logging 65 kg gives 22.49, and the combined dialog's 68 kg gives 68 / 2.89 = 23.529,
        // shown as 23.53. The default locale is restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            PrefStore.getInstance(app).putFloat("tag_current_height", 170f);
            showReport();
            logWeight("65", 0);
            assertEquals("22.49", fragment.bmiValueText.getText().toString());
            fragment.rootView.findViewById(R.id.cablecolumn_chi).performClick();
            WeightHeightDialog dialog = (WeightHeightDialog) ShadowDialog.getLatestDialog();
            dialog.weightField.setText("68");
            dialog.saveB.performClick();
            assertEquals("23.53", fragment.bmiValueText.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void poundsAndFeetAreStoredAsKilogramsAndCentimetres() {
        showReport();
        WeightHeightDialog dialog = new WeightHeightDialog(activity);
        dialog.show();
        // Both unit switches come before any typing, so 154.3 is read as pounds. 5 ft 8.9 in is
        // 68.9 inches, about 175 cm, and the prefs must hold the metric values 70 and 175.
        dialog.lbt.performClick();
        dialog.feetT.performClick();
        dialog.weightField.setText("154.3");
        dialog.feetField.setText("5");
        dialog.inchesField.setText("8.9");
        dialog.saveB.performClick();

        assertEquals(70f, PrefStore.getInstance(app).getFloat("tag_current_weight"), 0.001f);
        assertEquals(175f, PrefStore.getInstance(app).getFloat("tag_current_height"), 0.001f);
    }

    @Test
    public void aClearedWeightSwitchedToPoundsIsRefusedAsEmpty() {
        showReport();
        WeightHeightDialog dialog = new WeightHeightDialog(activity);
        dialog.show();
        dialog.weightField.setText("");
        // leaving the field puts the KG suffix back
        dialog.heightET.requestFocus();
        // A suffix alone is no weight, so the pound switch must not convert it, and save must
        // answer with the empty-weight toast instead of storing anything.
        dialog.lbt.performClick();
        dialog.saveB.performClick();
        assertEquals("weight is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordedWorkoutMarksItsDayInTheWeekStripWhichOpensTheHistory() {
        ContentValues values = new ContentValues();
        // One workout is stored for today before the fragment is shown, so the week strip can find
        // it when its view is built.
        values.put("dateId", System.currentTimeMillis());
        values.put("totalTime", 300);
        values.put("typeName", "abs_workout");
        values.put("ymdId", DateUtils.formatDate(System.currentTimeMillis()));
        values.put("kcal", 20);
        values.put("min", 5);
        values.put("cos_index", 0);
        HistoryStore.getInstance(app).save(values);
        showReport();

        // The strip runs Monday to Sunday.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // today maps DAY_OF_WEEK onto the strip. Monday (2) gives 0, Saturday (7) gives 5, and
        // Sunday (1) gives (1 + 5) % 7 = 6. The icons are listed in strip order, so only today's
        // icon may be selected.
        ImageView[] icons = {fragment.stretchCornerIcon, fragment.coreButterflyIcon, fragment.reverseDirectionIcon,
                fragment.elbowSlightlyIcon, fragment.lessLegExerciseIcon, fragment.armCurlIcon, fragment.transferWeightIcon};
        for (int i = 0; i < icons.length; i++) {
            assertEquals("day " + i, i == today, icons[i].isSelected());
        }
        fragment.historyLayout.performClick();
        // Clicking the history row must start nclineDeclineBe from the host activity.
        assertEquals(nclineDeclineBe.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
