/*
 * Colors the status bar of an activity's window and does nothing when the activity or the view is
 * null. From Lollipop the window draws the bar itself in the given color, with content laid out
 * beneath it; on KitKat the bar is only made translucent.
 */
package app.fitness;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static void tintStatusBar(Activity activity, View view, int color) {
        if (activity != null) {
            if (view != null) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // layout stable + layout fullscreen, then let the window draw the status bar background
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // translucent status bar
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The color argument is not applied on this path, and versions before KitKat
                    // take neither branch.
                    params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    window.setAttributes(params);
                }

            }
        }
    }
}
