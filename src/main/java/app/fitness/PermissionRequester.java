package app.fitness;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a set of permissions and reports the outcome to its callback: all granted, some
 * granted, all denied, or denied for good (the system no longer shows the prompt).
 */
public class PermissionRequester {
    public Activity activity;
    public String[] permissions;
    public int requestCode;
    public PermissionCallback callback;

    public PermissionRequester(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * The callers set the callback right after construction, so the request starts here: when
     * every permission is already held the callback hears onGranted at once.
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Called from the activity's onRequestPermissionsResult; other request codes are ignored.
     */
    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        boolean deniedForGood = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                deniedForGood = true;
            }
        }
        if (grantResults.length > 0 && granted.size() == permissions.length) {
            callback.onGranted();
        } else if (deniedForGood) {
            callback.onDeniedBySystem();
        } else if (granted.isEmpty()) {
            callback.onDenied();
        } else {
            callback.onIndividualGranted(granted.toArray(new String[0]));
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onIndividualGranted(String[] permissions);

        void onDenied();

        void onDeniedBySystem();
    }
}
