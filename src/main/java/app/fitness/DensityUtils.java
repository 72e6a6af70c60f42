package app.fitness;

import android.content.Context;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.ighAbductorMach;

public class DensityUtils {

    /**
     * Converts density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dpToPx(Context context, float dp) {
        return ighAbductorMach.dpToPx(context, dp);
    }
}
