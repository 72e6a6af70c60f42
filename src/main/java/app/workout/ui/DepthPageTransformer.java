/*
 * Fades and shrinks ViewPager pages by their offset from the centre, where position is measured in
 * page widths. The centred page is drawn at full opacity and size, and a page 0.2 or more away on
 * either side is drawn at alpha 0.6 and scale 0.8. Before that, transformPage checks the static
 * widthDp through isWideScreen and, above 146, prints a weekday name through printWeekdayFor and
 * printDayOfWeek.
 */
package app.workout.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    public static double widthDp;

    /**
     * Parses a fixed date string with the yyyy-MM-dd pattern and prints its full weekday name
     * (EEEE) to standard output; args is never read, so callers pass null.
     */
    public static void printDayOfWeek(String[] args) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = format1.parse("1900-1-1");
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
        String finalDay = format2.format(dt1);
        System.out.println(finalDay);
    }

    @Override
    public void transformPage(View view, float position) {
        // A ParseException from the weekday printing is swallowed, so the page transform below
        // runs in every case.
        if (isWideScreen()) {
            try {
                printWeekdayFor(view);
            } catch (ParseException e) {
            }
        }
        float alphaFactor = 0.6f;
        // Uses the same alpha 0.6 and scale 0.8 that the middle range reaches at -0.2, so nothing
        // jumps as a page crosses -1.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(alphaFactor);
            if (view != null) {
                view.isDrawingCacheEnabled();
            }
            view.setScaleX(0.8f);
            if (view != null) {
                view.getMeasuredWidth();
            }
            view.setScaleY(0.8f);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                float offset = 0.2f;
                offset = position < -offset ? -offset : position;//clamped to [-0.2,0)
                // For position -0.1 the offset stays -0.1, giving alpha 0.8 and scale 0.9;
                // anywhere from -0.2 to -1 the clamp holds alpha 0.6 and scale 0.8.
                view.setAlpha(1.0f + 2.0f * offset);//set for alpha
                float scale = offset + 1.0f;
                view.setScaleY(scale);
                view.setScaleX(scale);
            } else {
                //positive [0,1]
                float offset = 0.2f;
                // This mirrors the negative side: position 0.1 gives alpha 0.8 and scale 0.9, and
                // position 0 gives full alpha and scale 1.
                offset = position > offset ? offset : position;
                view.setAlpha(1.0f - 2.0f * offset);
                float scale = 1.0f - offset;
                view.setScaleY(scale);
                view.setScaleX(scale);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(alphaFactor);
            view.setScaleX(0.8f);
            view.setScaleY(0.8f);
        }
    }

    public void printWeekdayFor(View view) throws ParseException {
        printDayOfWeek(null);
        if (view != null) {
            view.getLayerType();
        }
    }

    /**
     * widthDp is a static shared by every instance and defaults to 0, so this stays false until
     * something sets it above 146.
     */
    public final boolean isWideScreen() {
        return widthDp > 146;
    }
}
