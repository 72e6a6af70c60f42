/*
 * Robolectric tests of the ad pools and ad screens. emptyPools lets the app start's loads land,
 * then clears every static pool and singleton, so each test begins with nothing loaded. loadOnce
 * runs the app's one-shot AdLoader with a listener that writes into a one-element array and
 * returns it right after load, so it only sees a result delivered during the load call. Other
 * tests cover native ad rendering, RowActivity, the one-minute resets of each pool's loading flag,
 * two stdin puzzle routines, and pausing a screen after an ad click.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ads.FeedAdManager;
import ads.FullScreenVideoLoader;
import ads.FullScreenVideoManager;
import ads.loader.NativeAdLoader;
import app.ads.loader.AdLoadListener;
import app.ads2.AdManager;
import app.testing.Stdio;
import high.seatedcalfmachine.thoracicbreathing.LatcWraper;
import row.handformandhandtechniqueexercise.lat.standingtricep.RowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    Application app;

    @Before
    public void emptyPools() {
        app = RuntimeEnvironment.getApplication();
        // The pools are process-wide singletons: let the app start's loads land, then empty them.
        shadowOf(Looper.getMainLooper()).idle();
        FullScreenVideoManager.instance = null;
        FullScreenVideoManager.fullScreenAds.clear();
        FeedAdManager.instance = null;
        FeedAdManager.feedAds.clear();
        AdScheduler.pendingAds.clear();
        AdLoader.pendingAds.clear();
    }

    /**
     * Records callback names in order, so a test can compare the whole sequence as one string.
     */
    static class Events implements AdEventListener {
        final List<String> seen = new ArrayList<>();

        public void onAdClicked() { seen.add("clicked"); }
        public void onAdClosed() { seen.add("closed"); }
        public void onAdLoaded(AdObject adObject) { seen.add("loaded"); }
        public void onError(int errorCode) { seen.add("error"); }
        public void onAdShown() { seen.add("shown"); }
    }

    static AdObject[] loadOnce(Application app) {
        // The array lets the anonymous listener hand the ad out; it stays null on failure or when
        // no callback arrives before load returns.
        final AdObject[] result = {null};
        app.ads.loader.AdLoader loader = new app.ads.loader.AdLoader(app);
        loader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdObject adObject) {
                result[0] = adObject;
            }

            @Override
            public void onAdFailed() {
                result[0] = null;
            }
        });
        loader.load();
        return result;
    }

    @Test
    public void startupRefillThenOneShotLoadHandsOutAFullScreenVideoThatShowsAndCloses() {
        // Before the pools are refilled, a one-shot load gets nothing.
        assertNull(loadOnce(app)[0]);

        ((LatcWraper) app).onCreate();
        shadowOf(Looper.getMainLooper()).idle();

        AdObject ad = loadOnce(app)[0];
        assertTrue(ad instanceof FullScreenVideoLoader);
        Events events = new Events();
        ad.setAdListener(events);
        ((FullScreenVideoLoader) ad).show(Robolectric.setupActivity(Activity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[shown, closed]", events.seen.toString());
    }

    @Test
    public void nativeAdLoadedByTypeOneIsRenderedWithTitleBodyAndCallToAction() {
        AdManager manager = AdManager.obtain(app);
        // Loads a type 1 ad for placement render_id; its placeholder texts are built from the
        // placement id, as the asserts below show.
        manager.loadAdByType("render_id", 1, "home");
        shadowOf(Looper.getMainLooper()).idle();

        AdManager.AdHolder banner = manager.getAdHolder("render_id", true);
        assertNotNull(banner);
        FrameLayout container = new FrameLayout(app);
        banner.render(R.layout.heelsoutwardhe, container, app, true);

        assertEquals(1, container.getChildCount());
        assertEquals("Ad render_id", ((TextView) container.findViewById(R.id.quadricepsfemor)).getText().toString());
        assertEquals("Placeholder ad for render_id", ((TextView) container.findViewById(R.id.crankplate)).getText().toString());
        TextView callToAction = container.findViewById(R.id.nor_legpress);
        assertEquals("Open", callToAction.getText().toString());
        // The call-to-action view must be visible, not only filled in.
        assertEquals(View.VISIBLE, callToAction.getVisibility());
    }

    @Test
    public void pooledNativeAdOpensRowActivityWhichShowsItAndClosesOnItsCloseView() {
        NativeAdLoader pooled = new NativeAdLoader(app, "row_id");
        pooled.createAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The created loader is what the pool hands out; the second load finds the pool empty, so
        // a pooled ad goes out once.
        assertSame(pooled, loadOnce(app)[0]);
        assertNull(loadOnce(app)[0]);

        pooled.show();
        // show starts RowActivity, and that same intent builds the screen checked below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RowActivity.class.getName(), started.getComponent().getClassName());

        RowActivity screen = Robolectric.buildActivity(RowActivity.class, started).setup().get();
        FrameLayout container = screen.findViewById(R.id.sovermachine);
        assertEquals("Ad row_id", ((TextView) container.findViewById(R.id.quadricepsfemor)).getText().toString());
        // The title has room and the close view is on screen.
        assertTrue(container.findViewById(R.id.quadricepsfemor).getWidth() > 0);
        View close = container.findViewById(R.id.nner_toesoutwar);
        int[] at = new int[2];
        close.getLocationOnScreen(at);
        assertTrue(at[0] + close.getWidth() <= screen.getWindow().getDecorView().getWidth());
        assertFalse(screen.isFinishing());
        // Clicking the close view finishes the screen.
        container.findViewById(R.id.nner_toesoutwar).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyPoolRefillArmsTheOneMinuteResetOfItsLoadingFlag() {
        FeedAdManager feed = new FeedAdManager(app);
        FullScreenVideoManager videos = new FullScreenVideoManager(app);
        AdLoader natives = new AdLoader(app);
        AdScheduler interstitials = new AdScheduler(app);
        feed.loadAds();
        videos.loadAds();
        natives.refillPool();
        interstitials.loadAds();
        // Right after the refills, the feed and native pools report loading.
        assertTrue(feed.loading && natives.loading);
        // Should a load chain break, these messages still clear loading a minute later.
        assertTrue(feed.handler.hasMessages(0x6e));
        assertTrue(videos.handler.hasMessages(0xd2));
        assertTrue(natives.handler.hasMessages(1));
        assertTrue(interstitials.handler.hasMessages(30));
    }

    @Test
    public void puzzleRoutinesCountSixMissesAsAWinAndFollowTheMovedCellThroughAnExchange() {
        assertEquals("Round 1\nYou win.\n Cell data in (1,1) moved to (3,3)", Stdio.run("", () -> {
            // The expected text is both routines' output in call order: the game's round and win
            // lines, then the exchange report for the cell at (1,1).
            AdScheduler.playGame("abdfgichse", "cheese", 1);
            AdManager.runCommands(1, 1, new String[]{"IR 1 1", "EX 2 1 3 3"});
        }));
    }

    @Test
    public void anAdClickDoesNotHoldTheMainThreadWhileTheScreenPauses() {
        ActivityController<RowActivity> controller = Robolectric.buildActivity(RowActivity.class).setup();
        // Marks the screen as after an ad click; its pause must then return within 2 seconds.
        controller.get().adClicked = true;
        long start = System.currentTimeMillis();
        controller.pause();
        assertTrue(System.currentTimeMillis() - start < 2000);
    }
}
