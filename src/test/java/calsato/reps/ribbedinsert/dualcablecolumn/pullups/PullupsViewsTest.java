/*
 * Robolectric tests of the custom views in this package, each built on a plain Activity. The
 * segmented bar's colours are read from its paint and from a recording Canvas, the weight field is
 * fed texts in turn, the star bar is clicked, and TimerTextView is checked to stop once its screen
 * is destroyed.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.testing.Stdio;

/**
 * The custom views of the workout player, the weight and rest-time fields and the rate dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PullupsViewsTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theSegmentedBarTakesAForegroundColor() {
        LatPullDown bar = new LatPullDown(activity, null);
        bar.setFgColor(Color.RED);
        assertEquals(Color.RED, bar.barPaint.getColor());
    }

    @Test
    public void emptySegmentsAreLightGrey() {
        final int[] color = new int[1];
        // This Canvas keeps only the paint colour of the last rounded rectangle drawn. A new bar
        // has no progress, so that colour belongs to an empty segment.
        new LatPullDown(activity, null).drawBars(new Canvas() {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
                color[0] = paint.getColor();
            }
        });
        assertEquals(0xfff5f5f5, color[0]);
    }

    @Test
    public void aShorterEntryAfterASixCharacterOneIsKept() {
        PectoralisMajor field = new PectoralisMajor(activity, null);
        field.setText("123456");
        field.setText("12345");
        assertEquals("12345", field.getText().toString());
    }

    @Test
    public void anEntryWithItsUnitKeepsEveryCharacter() {
        PectoralisMajor field = new PectoralisMajor(activity, null);
        field.setText("100.25");
        field.setText("100.25KG");
        assertEquals("100.25KG", field.getText().toString());
    }

    @Test
    public void clickingTheLastLitStarMakesItHalf() {
        StarRatingBar bar = new StarRatingBar(activity, null);
        bar.setStarFillDrawable(new ColorDrawable(Color.YELLOW));
        bar.setStarHalfDrawable(new ColorDrawable(Color.GRAY));
        // Three stars are lit; clicking the third (index 2), the last lit one, turns it into a
        // half, giving 2.5.
        bar.setStar(3);
        bar.getChildAt(2).performClick();
        assertEquals(2.5f, bar.getStarNum(), 0f);
    }

    @Test
    public void shortestPathsGoThroughOtherVertices() {
        assertEquals("7", Stdio.run("3\n5\nx 2\n", () -> StarRatingBar.solve(null)));
    }

    @Test
    public void theElapsedTimerStopsWhenItsScreenCloses() throws InterruptedException {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        TimerTextView timer = new TimerTextView(screen.get(), null);
        screen.get().setContentView(timer);
        timer.start();
        screen.pause().stop().destroy();
        int seconds = timer.getSeconds();
        // Waiting 1.1 s spans at least one more second, so an unchanged reading shows the timer
        // stopped when its screen was destroyed.
        Thread.sleep(1100);
        assertEquals(seconds, timer.getSeconds());
    }
}
