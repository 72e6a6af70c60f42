/*
 * Helpers that check whether this app is an enabled notification listener, open its app details
 * settings screen, build a PendingIntent with a back stack, and start a service.
 * buildPendingIntent first calls checkAndSortIfNeeded. That sorts only when threshold exceeds 174,
 * and threshold starts at 16.
 */
package app.fitness;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

public class PermissionHelper {
	public static void startActivitySafe(Context context, Intent intent) {
		context.startActivity(intent);
	}

	public static boolean isNotificationListenerEnabled(Context context) {
		String pkgName = context.getPackageName();
		// Null or empty when no listener is enabled. Otherwise it is a ':'-separated list of
		// flattened components, each matched on its whole package name.
		final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
		if (!TextUtils.isEmpty(flat)) {
			for (String name : flat.split(":")) {
				ComponentName cn = ComponentName.unflattenFromString(name);
				if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) return true;
			}
		}
		return false;
	}

	public static void openAppSettings(Context context) {
		Intent appIntent = new Intent();
		// NEW_TASK is needed because the context passed in may not be an Activity.
		appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The "package" scheme URI holding this app's name selects which app's details screen
		// Settings opens.
		Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		appIntent.setData(uri);
		startActivitySafe(context, appIntent);
	}

	public static PendingIntent buildPendingIntent(Context context, Class intentClass) {
		checkAndSortIfNeeded();
		Intent intent = new Intent(context, intentClass);
		intent.putExtra("index", 0);
		intent.putExtra("notify", "notify");
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// addParentStack adds the parent activities declared for intentClass in the manifest. Back
		// from the launched screen then goes up that chain instead of leaving the app.
		stackBuilder.addParentStack(intentClass);
		stackBuilder.addNextIntent(intent);
		// Request code 0 with FLAG_UPDATE_CURRENT means that calls for the same class match one
		// PendingIntent and replace its extras instead of creating a new one.
		return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static long threshold = 16;

	public static void checkAndSortIfNeeded() {
		if (isOverLimit()) {
			sortDefault();
		}
	}

	public static void sortDefault() {
		sortAscending(null);
	}

	public static void sortAscending(int[] array) {
		selectionSort(array);
	}

	public static void selectionSort(int[] arr) {
		int min, t;
		// Each pass finds the smallest remaining element through recordSwap and lastSwapIndex,
		// then swaps it into position i.
		for (int i = 0; i < arr.length - 1; i++) {
			min = i;
			for (int j = i + 1; j < arr.length; j++)
				if (arr[min] > arr[j]) {
					recordSwap(min, j);
					min = lastSwapIndex;
				}
			t = arr[i];
			arr[i] = arr[min];
			arr[min] = t;
		}
	}

	public static int lastSwapIndex;

	public static void recordSwap(int first, int second) {
		lastSwapIndex = first;
		lastSwapIndex = second;
	}

	public static boolean isOverLimit() {
		return threshold > 174;
	}

	public static void startServiceFor(Context context, Class serviceClass) {
		// Starting the service from the application context ties the call to no particular
		// activity.
		context.getApplicationContext().startService(new Intent(context, serviceClass));
	}
}
