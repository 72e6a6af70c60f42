/*
 * Drives HomeFragment's settings as a user would and checks what lands in PrefStore and on screen.
 * It covers the sound checkbox, the rest-time dialog and its range check, the height and weight
 * card, the BMI under a comma locale, the share chooser and the two icons that start activities.
 * showTab clears the PrefStore singleton and attaches a fresh tab with commitNow, so rootView is
 * ready when each test starts.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.fitness.PrefStore;

import com.workout.play.goal.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import row.handformandhandtechniqueexercise.lat.standingtricep.AndFootworkExer;
import row.handformandhandtechniqueexercise.lat.standingtricep.rdToesTurmedOut;

/**
 * The me tab, hosted in a plain activity until the main screen comes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private AppCompatActivity activity;
    private HomeFragment tab;

    @Before
    public void showTab() {
        PrefStore.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private Dialog enterRestTime(String seconds) {
        // Tapping the rest-time label opens its dialog. The helper types the seconds, confirms,
        // and returns the dialog so the caller can check whether it closed.
        tab.rootView.findViewById(R.id.berearringmould).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.keanaxle)).setText(seconds);
        dialog.findViewById(R.id.cablecolumn).performClick();
        return dialog;
    }

    @Test
    public void soundSwitchAndRestTimeAreSavedUnderThePlayerKeys() {
        PrefStore prefs = PrefStore.getInstance(RuntimeEnvironment.getApplication());
        CheckBox sound = (CheckBox) tab.rootView.findViewById(R.id.efaulted_trapez);
        // Sound starts on, and unchecking it stores false under tag_sound_off. Reading with a
        // default of true makes the assertion fail if nothing was written.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(prefs.getBoolean("tag_sound_off", true));

        Dialog dialog = enterRestTime("45");
        assertFalse(dialog.isShowing());
        // 45 is stored and then shown as "45s"; the default of 20 in this read matches what the
        // range test expects when nothing is saved.
        assertEquals(45, prefs.getInt("tag_rest_time", 20));
        assertEquals("45s", ((TextView) tab.rootView.findViewById(R.id.berearringmould)).getText().toString());
    }

    @Test
    public void restTimeOutOfRangeIsRefusedAndTheDialogStays() {
        // 121 lies outside the accepted range. A toast explains the refusal, the dialog stays open
        // for a new value, and reading the preference still gives only the default 20.
        Dialog dialog = enterRestTime("121");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.nsordigitorumlo), ShadowToast.getTextOfLatestToast());
        assertEquals(20, PrefStore.getInstance(RuntimeEnvironment.getApplication()).getInt("tag_rest_time", 20));
    }

    @Test
    public void theCardShowsTheSavedHeightAndWeight() {
        PrefStore prefs = PrefStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.putFloat("tag_current_height", 175f);
        prefs.putFloat("tag_current_weight", 70.5f);
        // The first tab was built before these prefs were written, so a replacement is committed
        // for its card to read them. Each value is shown with one decimal and its unit, as 175.0CM
        // and 70.5KG.
        HomeFragment again = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        assertEquals("175.0CM", ((TextView) again.rootView.findViewById(R.id.reffer_abdomina)).getText().toString());
        assertEquals("70.5KG", ((TextView) again.rootView.findViewById(R.id.intingslightlyi)).getText().toString());
    }

    @Test
    public void aCommaLocaleStillGivesTheBmiAndLabels() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Tapping the card opens the height and weight dialog. Even with a decimal comma as
            // the default, 70 kg and 175 cm must give 70 / 1.75² = 70 / 3.0625 = 22.857, stored as
            // exactly 22.86 because the check allows zero tolerance.
            tab.rootView.findViewById(R.id.reffer_abdomina).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.weaponsexercise)).setText("70");
            ((EditText) dialog.findViewById(R.id.andardweighttre)).setText("175");
            dialog.findViewById(R.id.basicstheory_le).performClick();
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(22.86f, PrefStore.getInstance(RuntimeEnvironment.getApplication()).getFloat("tag_bmi_value"), 0f);
        assertEquals("70.0KG", ((TextView) tab.rootView.findViewById(R.id.intingslightlyi)).getText().toString());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        // The share button wraps a send intent in a chooser, and the inner intent's text must be
        // the store page for the app's package.
        tab.rootView.findViewById(R.id.weighttrainin).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.workout.play.goal.fitness",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTwoIconsOpenRemindersAndAchievements() {
        // Each tap starts one activity, and the shadow returns started intents in order, so each
        // assertion reads the intent its own tap just started.
        tab.rootView.findViewById(R.id.ds_seatedchestp).performClick();
        assertEquals(rdToesTurmedOut.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tab.rootView.findViewById(R.id.treadmills).performClick();
        assertEquals(AndFootworkExer.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
