/*
 * Checks how SpeechPlayer handles its TextToSpeech engine. setContextAndInit builds one, an onInit
 * error replaces it, and a new init after shutdownTts yields a fresh engine. The engine is always
 * built on the application context.
 */
package app.fitness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void failedStartIsRetriedWithANewEngine() {
        SpeechPlayer player = new SpeechPlayer();
        player.setContextAndInit(app);
        TextToSpeech failed = player.getTts();
        // Reporting ERROR as the engine's init status must make the player build a replacement
        // rather than keep the failed engine.
        player.onInit(TextToSpeech.ERROR);
        assertNotSame(failed, player.getTts());
    }

    @Test
    public void initAfterShutdownMakesANewEngine() {
        SpeechPlayer player = new SpeechPlayer();
        player.setContextAndInit(app);
        TextToSpeech old = player.getTts();
        player.shutdownTts();
        player.setContextAndInit(app);
        assertNotNull(player.getTts());
        assertNotSame(old, player.getTts());
    }

    @Test
    public void engineKeepsTheApplicationNotTheActivity() {
        SpeechPlayer player = new SpeechPlayer();
        // The player is handed an activity, yet the shadow must report the application as the
        // context the engine was constructed with.
        player.setContextAndInit(Robolectric.buildActivity(Activity.class).get());
        assertSame(app, shadowOf(player.getTts()).getContext());
    }
}
