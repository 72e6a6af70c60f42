package shoulder.footturmedoutward.flatinclinedeclinebench.shoulderpressmachine;

import android.content.Context;
import android.content.Intent;

import com.workout.play.goal.fitness.R;

import ads.loader.NativeAdLoader;
import app.ads2.AdManager;
import row.handformandhandtechniqueexercise.lat.standingtricep.RowActivity;

public class urlBenchActivit {
    /**
     * Opens the full-screen native ad screen for the loader's placement, with the loader's ad
     * cached for it when it has one. A failure to start the screen is swallowed.
     */
    public static void safeOpenAdActivity(Context context, NativeAdLoader loader, String sourcePlace, String scene) {
        try {
            if (loader.nativeAd != null) {
                AdManager.obtain(context).cache.put(loader.placementId, new AdManager.AdHolder(loader.placementId, loader.nativeAd));
            }
            Intent intent = new Intent(context, RowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("legexercise", loader.placementId);
            intent.putExtra("wristscrossedca", R.layout.heelsoutwardhe);
            intent.putExtra("openlatyparser", sourcePlace);
            intent.putExtra("freeweightinm", false);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
