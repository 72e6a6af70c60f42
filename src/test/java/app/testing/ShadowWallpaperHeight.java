package app.testing;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class that the SDK 35 runtime
 * lacks, so the wallpaper service fails to load; this one stands in for it and answers the desired
 * wallpaper height that StarRatingBar asks for. Registered for every test in robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperHeight {

    @Implementation
    protected int getDesiredMinimumHeight() {
        return 0;
    }
}
