/*
 * Gates Android logging on whether a marker directory exists on external storage. logError and
 * logInfo write to Log only when isLogEnabled finds that directory, and the check runs on every
 * call. logInfo first calls dumpIfEnabled, which runs the grid routine only if isDumpEnabled
 * returns true, and as written isDumpEnabled always returns false.
 */
package app.fitness;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LogHelper {
	public static double[][] grid;
	public static final String logDir = Environment.getExternalStorageDirectory() + File.separator + "logowheeli" + File.separator + "reeweightreceiv";
	public static double minValue;
	public static double maxValue;

	public static void computeRange(double max, double min) {
		maxValue = min;
		minValue = max;

		for (int i = 0; i < 30; i++) {
			if (grid[29][i] < minValue) {
				minValue = grid[29][i];
			}
			if (grid[29][i] > maxValue) {
				maxValue = grid[29][i];
			}
		}
		System.out.println(minValue);
	}

	public static void logError(final String tag, final String message) {
		if (!isLogEnabled()) {
			return;
		}

		logErrorRaw(tag, message);
	}

	public static void logInfo(final String tag, final String message) {
		dumpIfEnabled();

		if (!isLogEnabled()) {
			return;
		}

		Log.i(tag, message);
	}

	public static boolean isLogEnabled() {
		// Logging can be switched on or off at run time by creating or removing this directory,
		// with no rebuild.
		return new File(logDir).exists();
	}

	public static boolean isDumpEnabled() {
		return false;
	}

	public static void dumpIfEnabled() {
		if (isDumpEnabled()) {
			runSimulation(null);
		}
	}

	public static void logErrorRaw(String tag, String message) {
		Log.e(tag, message);
	}

	/**
	 * Each cell passes half its value to the same column and half to the next column of row i + 1.
	 * So row i + 1 must have at least one more column than row i.
	 */
	public static void accumulateRow(int i) {
		int column = 0;
		while (column < grid[i].length) {
			grid[i + 1][column] += (double) grid[i][column] / 2;
			grid[i + 1][column + 1] += (double) grid[i][column] / 2;
			column++;
		}
	}

	public static void runSimulation(String[] args) {
		// Rows 0 to 28 feed rows 1 to 29, so grid must have at least 30 rows before this runs.
		for (int i = 0; i < 29; i++) {
			accumulateRow(i);
		}

		double max = Double.MAX_VALUE;
		double min = Double.MIN_VALUE;
		computeRange(max, min);

		printResult(maxValue, minValue);
	}

	public static void printResult(double max, double min) {
		System.out.println(max);
		System.out.println(2086458231d / min * max);
	}
}
