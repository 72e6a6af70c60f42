package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import auxiliaryexercise.barehandexercise.endcap.recorder.VerticalLegPres;
import high.seatedcalfmachine.thoracicbreathing.DownMachineActi;
import row.handformandhandtechniqueexercise.lat.standingtricep.vesParentActivi;

/**
 * The start command (README, `mvn -B -ntp test -Pstart`): Robolectric hosts the app. It starts
 * the application and the launcher, grants the permissions, enables notification access from the
 * prompt as a user would, waits for the splash to open the main screen and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Runs the launcher to the main screen and returns it, created and resumed.
     */
    public static ActivityController<DownMachineActi> launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        vesParentActivi splash = Robolectric.buildActivity(vesParentActivi.class).setup().get();
        ShadowActivity shadowSplash = shadowOf(splash);

        // The user allows every permission the splash asks for.
        ShadowActivity.PermissionsRequest request = shadowSplash.getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt for notification access: allow, then enable the listener in the settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.formandhandtech).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowSplash.getNextStartedActivityForResult();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, VerticalLegPres.class).flattenToString());
        shadowSplash.receiveResult(settings.intent, Activity.RESULT_OK, null);

        // The splash opens the main screen 3 s later from its timer thread.
        Intent next = null;
        for (int waited = 0; waited < 10000 && next == null; waited += 100) {
            Thread.sleep(100);
            Intent started;
            while ((started = shadowSplash.getNextStartedActivity()) != null) {
                if (started.getComponent() != null
                        && DownMachineActi.class.getName().equals(started.getComponent().getClassName())) {
                    next = started;
                }
            }
        }
        if (next == null || !splash.isFinishing()) {
            throw new IllegalStateException("the splash did not open the main screen");
        }
        ActivityController<DownMachineActi> main = Robolectric.buildActivity(DownMachineActi.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void start() throws InterruptedException {
        DownMachineActi main = launch().get();
        StringBuilder out = new StringBuilder("\n== Main screen ==\nTabs:");
        RadioGroup tabs = main.findViewById(R.id.t_plateloadedsq);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            out.append(" [").append(tab.getText()).append(tab.isChecked() ? " *]" : "]");
        }
        out.append("\nWorkout cards:\n");
        ViewGroup cards = main.findViewById(R.id.generalfitness);
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) cards.getChildAt(i);
            out.append("  ").append(text(card, R.id.all_bodyart))
                    .append(" | ").append(text(card, R.id.plateloadedsqua))
                    .append(" | ").append(text(card, R.id.auxiliaryexerci)).append('\n');
        }
        System.out.println(out);
    }

    public static CharSequence text(ViewGroup card, int id) {
        return ((TextView) card.findViewById(id)).getText();
    }
}
