/*
 * Robolectric tests of the start path: the splash screen vesParentActivi with its permission
 * handling, and the main screen DownMachineActi with its three-page pager, matching radio buttons,
 * four workout cards, exit dialog and rate dialog. Before each test the PrefStore singleton is
 * dropped; after it, any main screen the test built is destroyed so it leaves the event bus before
 * the next test posts to it. mainScreen builds and sets up the main screen and idles the main
 * looper, so work posted during setup has run before anything is asserted.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.workout.play.goal.fitness.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ExitDialog;
import app.dialog.NotificationAccessDialog;
import app.event.rate.Event;
import app.fitness.PrefStore;
import app.pager.FragmentListAdapter;
import app.start.AppStart;
import app.workout.BmiFragment;
import app.workout.HomeFragment;
import app.workout.TrainingFragment;
import calsato.reps.ribbedinsert.dualcablecolumn.pullups.BasicsMovementm;
import high.seatedcalfmachine.thoracicbreathing.DownMachineActi;
import row.handformandhandtechniqueexercise.lat.standingtricep.uttocksoActivit;
import row.handformandhandtechniqueexercise.lat.standingtricep.vesParentActivi;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept in a field so destroyMainScreen can destroy whichever main screen the test built,
     * whether through mainScreen or AppStart.launch.
     */
    public ActivityController<DownMachineActi> controller;

    public DownMachineActi mainScreen() {
        controller = Robolectric.buildActivity(DownMachineActi.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    // The preference store is a singleton over files that Robolectric makes anew for each test.
    @Before
    public void freshPrefs() {
        // With the singleton gone, the next getInstance builds a store over this test's files
        // rather than an earlier test's.
        PrefStore.instance = null;
    }

    // The main screen leaves the event bus only when destroyed.
    @After
    public void destroyMainScreen() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void launcherPassesTheSplashToTheMainScreenWithThreeTabsAndFourCards() throws Exception {
        // AppStart.launch returns the controller of the main screen it ends on; storing it in the
        // field lets the @After method destroy that screen too.
        controller = AppStart.launch();
        DownMachineActi main = controller.get();
        ViewPager pager = main.viewPager;
        // Pages 0, 1 and 2 must be the training, BMI and home fragments, in that order.
        assertEquals(3, pager.getAdapter().getCount());
        FragmentListAdapter adapter = (FragmentListAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof TrainingFragment);
        assertTrue(adapter.getItem(1) instanceof BmiFragment);
        assertTrue(adapter.getItem(2) instanceof HomeFragment);
        // The first radio is checked from the start, matching page 0.
        assertTrue(main.firstRadio.isChecked());
        ViewGroup cards = main.findViewById(R.id.generalfitness);
        assertEquals(4, cards.getChildCount());
        // With no saved progress, each of the four cards reads 30 days left.
        for (int i = 0; i < 4; i++) {
            TextView daysLeft = cards.getChildAt(i).findViewById(R.id.plateloadedsqua);
            assertEquals("30 days left", daysLeft.getText().toString());
        }
    }

    @Test
    public void deniedPermissionsCloseTheSplashAndDeniedForGoodOpensTheSettingsFirst() {
        // askAgain true means the system would still show a rationale, an ordinary denial; false
        // means the user asked not to be asked again. Both must finish the splash and drop its
        // timer; only the false case opens the app details settings screen.
        for (boolean askAgain : new boolean[]{true, false}) {
            vesParentActivi splash = Robolectric.buildActivity(vesParentActivi.class).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            // Every requested permission is answered as denied.
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            for (String permission : request.requestedPermissions) {
                shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
            }
            // Activities started before this point are cleared so getNextStartedActivity sees only
            // what the permission result started, in both loop passes.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            assertTrue(splash.isFinishing());
            assertNull(splash.timerTask);
            Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // No started activity counts as a null action, which is what the askAgain case
            // expects.
            assertEquals(askAgain ? null : "android.settings.APPLICATION_DETAILS_SETTINGS", settings == null ? null : settings.getAction());
        }
    }

    @Test
    public void heldPermissionsAreNotAskedAgainAndTheNotificationPromptShows() {
        // With the three permissions already granted the splash requests none, and the
        // notification access dialog is the latest one shown instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        vesParentActivi splash = Robolectric.buildActivity(vesParentActivi.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationAccessDialog);
    }

    @Test
    public void eachRadioSelectsItsPageAndEachPageChecksItsRadioAndTintsTheStatusBar() {
        DownMachineActi main = mainScreen();
        RadioButton[] radios = {main.firstRadio, main.secondRadio, main.thirdRadio};
        // Clicking pages 2, 1, 0 in turn makes every click move the pager, including the last one
        // back to page 0 where it started.
        for (int page : new int[]{2, 1, 0}) {
            radios[page].performClick();
            assertEquals(page, main.viewPager.getCurrentItem());
        }
        // The other direction: setting the page checks the matching radio and gives the status bar
        // a colour for that page.
        main.viewPager.setCurrentItem(2);
        assertTrue(main.thirdRadio.isChecked());
        assertEquals(main.getResources().getColor(R.color.close_flatincli), main.getWindow().getStatusBarColor());
        main.viewPager.setCurrentItem(1);
        assertTrue(main.secondRadio.isChecked());
        assertEquals(main.getResources().getColor(R.color.evel_shuttersna), main.getWindow().getStatusBarColor());
    }

    /**
     * Current day 12 of a 30-day plan is 12/30 = 2/5, so the first card's fill should be 40
     * percent of its bar; with a 500 px bar, 500 * 2 / 5 = 200 px. Idling first lets the posted
     * layout of the fill run.
     */
    static void assertFillIs40Percent(DownMachineActi main) {
        shadowOf(Looper.getMainLooper()).idle();
        BasicsMovementm bar = ((ViewGroup) main.findViewById(R.id.generalfitness)).getChildAt(0).findViewById(R.id.from_dipstatio);
        assertEquals(bar.getWidth() * 2 / 5, bar.fillView.getWidth());
    }

    @Test
    public void aWorkoutCardOpensThePlanForItsTypeAndShowsItsProgressAgainOnReturn() {
        // Day 12 is stored for abs_workout before the screen is built, and abs_workout is the
        // first card's type.
        PrefStore.getInstance(RuntimeEnvironment.getApplication()).setInt("abs_workouttag_current_day", 12);
        DownMachineActi main = mainScreen();
        assertFillIs40Percent(main);
        ViewGroup cards = main.findViewById(R.id.generalfitness);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            cards.getChildAt(i).performClick();
            // Each card click must start the plan activity, with the card's type in the
            // tierdumbellbase extra.
            Intent plan = shadowOf(main).getNextStartedActivity();
            assertEquals(uttocksoActivit.class.getName(), plan.getComponent().getClassName());
            opened.add(plan.getStringExtra("tierdumbellbase"));
        }
        // Card order is abs, full body, legs, gluteus.
        assertEquals(Arrays.asList("abs_workout", "full_body", "legs_workout", "gluteus_workout"), opened);
        // Pausing and resuming, then checking again, shows the card still shows the same fill when
        // the user comes back.
        controller.pause().resume();
        assertFillIs40Percent(main);
    }

    @Test
    public void backShowsTheExitDialogAndConfirmClosesTheApp() {
        DownMachineActi main = mainScreen();
        // Back alone does not finish the screen: it shows the exit dialog, and only its
        // barbell_common view finishes it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        dialog.findViewById(R.id.barbell_common).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theRateEventOpensTheFeedbackDialog() {
        mainScreen();
        // The default bus reaches the main screen because it stays registered until destroyed; the
        // dialog shown holds the hipabductor_abo view, and prightcycle_new dismisses it.
        EventBus.getDefault().post(new Event());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.hipabductor_abo));
        dialog.findViewById(R.id.prightcycle_new).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackWithoutAnEmailAppClosesItsDialog() {
        mainScreen();
        // checkActivities(true) makes startActivity throw when no activity matches the intent, so
        // the hipabductor_abo view finds no email app, and the dialog must close anyway.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        EventBus.getDefault().post(new Event());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.hipabductor_abo).performClick();
        assertFalse(dialog.isShowing());
    }
}
