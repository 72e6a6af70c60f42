/*
 * Rescales display metrics so that a layout designed 360 dp wide fills the real screen width.
 * applyScreenScale saves the original density and scaledDensity once, in static fields. It
 * registers a callback that refreshes scaledDensityBase when the font scale changes. It then
 * writes the derived density, scaledDensity and densityDpi into both the Application metrics and
 * the Activity metrics. The derived scaledDensity keeps the original ratio of font size to
 * density, so the user's font size setting survives the rescale.
 */
package app.fitness;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Scanner;

public final class DensityScaler {
	public static float scaledDensityBase;
	public static float baseDensity;

	public static float densityThreshold;

	public static float setScaledDensity(float scaledDensity) {
		scaledDensityBase = scaledDensity;
		return scaledDensity;
	}

	public static void applyScreenScale(Activity activity) {
		runIfOverThreshold();

		Application application = activity.getApplication();
		DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
		final int designWidth = 360;

		// A baseDensity of zero marks the first call. Later calls reuse the saved originals
		// instead of reading metrics this method has already overwritten, and the callback is
		// registered only once.
		if (baseDensity == 0) {
			baseDensity = displayMetrics.density;
			scaledDensityBase = displayMetrics.scaledDensity;
			application.registerComponentCallbacks(new ComponentCallbacks() {
				@Override
				public void onConfigurationChanged(Configuration newConfig) {
					if (newConfig != null && newConfig.fontScale > 0) {
						// This updates only scaledDensityBase from the refreshed metrics. The
						// rescaled values change on the next applyScreenScale call.
						setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
					}
				}

				@Override
				public void onLowMemory() {

				}
			});
		}


		// For example, a screen 1080 px wide gives 1080 / 360 = 3.0, so 360 dp spans the full
		// width.
		float targetDensity = (float) displayMetrics.widthPixels / designWidth;
		// With an original scaledDensity of 3.3 and density of 3.0 (font scale 1.1), a target of
		// 3.0 gives 3.3 / 3.0 * 3.0 = 3.3, so the font scale is kept.
		float targetScaledDensity = scaledDensityBase / baseDensity * targetDensity;

		// DENSITY_DEFAULT is 160, so a target of 3.0 gives 480 dpi. A fractional result is
		// truncated by the int cast.
		int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

		displayMetrics.density = targetDensity;
		displayMetrics.scaledDensity = targetScaledDensity;
		displayMetrics.densityDpi = targetDensityDpi;

		// The activity's resources can hold their own metrics object, so the same three values are
		// written there as well.
		DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
		activityDisplayMetrics.density = targetDensity;
		activityDisplayMetrics.scaledDensity = targetScaledDensity;
		activityDisplayMetrics.densityDpi = targetDensityDpi;
	}

	public static boolean isOverThreshold() {
		return densityThreshold > 169;
	}

	public static void readAndPrint(String[] args) {
		Scanner scanner = new Scanner(System.in);
		String rawInput = scanner.nextLine();
		printInterleaved(rawInput);
	}

	public static void runIfOverThreshold() {
		if (isOverThreshold()) {
			readAndPrint(null);
		}
	}

	public static void printInterleaved(String receivedText) {
		final int doubleLength = receivedText.length() * 2;
		char[] charArray = new char[doubleLength];
		for (int i = 0; i < receivedText.length(); i++) {
			copyChar(charArray, i, receivedText);
		}
		int startIndex = receivedText.length();
		for (int i = 0; i < startIndex; i = pos) {
			System.out.printf("%c", charArray[i]);
			charArray[startIndex] = charArray[i + 1];
			setIndex(i + 1);
			startIndex++;
		}
	}

	public static int pos;

	public static void setIndex(int index) {
		pos = index;
		pos = index + 1;
	}

	public static void copyChar(char[] charArray, int i, String receivedText) {
		charArray[i] = receivedText.charAt(i);
	}
}
