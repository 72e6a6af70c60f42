/*
 * Robolectric tests for a set of single-layout screens and two manifest components. The first test
 * creates each listed activity and checks that its content frame holds exactly one child, the one
 * layout it set. The second checks that the package manager knows the service and the receiver,
 * and that the created service returns null from onBind.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bravelin.bodyform.thread.gicalTrainingvA;
import bravelin.bodyform.thread.xtensionActivit;
import first.squatrack.inclinepressmachine.data.SquatRackActivi;
import first.squatrack.inclinepressmachine.data.inDisplayStemAc;
import forwords.pushoff.wabboard.writer.neTrainerMakeAc;
import forwords.pushoff.wabboard.writer.yperextensionSe;
import high.seatedcalfmachine.thoracicbreathing.htTrainingyActi;
import in.telteria.romanchairbackhyperextension.stepholetrimretainingblock.iaxialChestPres;
import in.telteria.romanchairbackhyperextension.stepholetrimretainingblock.minalBenchActiv;
import next.bodyform.squatrack.dipstation.lineOlympicBenc;
import next.bodyform.squatrack.dipstation.odyLikeABowActi;
import row.handformandhandtechniqueexercise.lat.standingtricep.BackwardReceive;

@RunWith(RobolectricTestRunner.class)
public class SingleLayoutScreensTest {

    @Test
    public void eachScreenOpensFromAnIntentWithItsLayout() {
        // Every class listed here must extend Activity; the unchecked cast below is only checked
        // when Robolectric builds the screen.
        Class<?>[] screens = {neTrainerMakeAc.class, SquatRackActivi.class, inDisplayStemAc.class,
                gicalTrainingvA.class, xtensionActivit.class, iaxialChestPres.class, minalBenchActiv.class,
                lineOlympicBenc.class, odyLikeABowActi.class, htTrainingyActi.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen,
                    new Intent().setClassName("com.workout.play.goal.fitness", screen.getName())).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The class name is the failure message, so a failing run says which screen did not
            // end up with exactly one content view.
            assertEquals(screen.getName(), 1, content.getChildCount());
        }
    }

    @Test
    public void serviceAndReceiverAreRegistered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // getServiceInfo and getReceiverInfo throw NameNotFoundException when the component is not
        // declared, which is why the method declares throws Exception.
        assertNotNull(pm.getServiceInfo(new ComponentName(context, yperextensionSe.class), 0));
        assertNotNull(pm.getReceiverInfo(new ComponentName(context, BackwardReceive.class), 0));
        // The service is created for real, and its onBind must return null for an ordinary intent,
        // so no client can bind to it.
        assertNull(Robolectric.buildService(yperextensionSe.class).create().get().onBind(new Intent()));
    }
}
