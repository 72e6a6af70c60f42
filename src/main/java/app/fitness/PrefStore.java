/*
 * Wraps a single private SharedPreferences file named "pure" behind a singleton that is created on
 * first use. getInstance builds it from the application context, under a lock on the class. Static
 * helpers read and write app flags: the first launch flag, whether the user has rated the app, and
 * the time of the last rate prompt. Each put method commits at once, so the value is on disk when
 * the method returns. shouldPromptRate combines the rated flag with a 12-hour gap since the stored
 * time.
 */
package app.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class PrefStore {
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public static boolean debugEnabled;
	public static volatile PrefStore instance;

	public PrefStore(Context context) {
		// The application context is stored so no Activity is held.
		prefs = context.getSharedPreferences("pure", Context.MODE_PRIVATE);
		// One editor is created and kept for the object's lifetime, and every write goes through
		// it.
		editor = prefs.edit();
	}

	public static void initInstance(Context context) {
		synchronized (PrefStore.class) {
			// getInstance tests instance without the lock. Testing again under the lock keeps two
			// racing threads from creating two instances, and the volatile field makes the new
			// reference visible to other threads.
			if (instance == null) instance = new PrefStore(context.getApplicationContext());
		}
	}

	public static void markFirstLaunchDone(Context context) {
		// debugEnabled is false by default. When it is set, the weekday routine runs first and any
		// parse failure is ignored, so the flag is still written.
		if (isDebugMode()) {
			try {
				countWeekdaysOfThirteenth(null);
			} catch (ParseException e) {
			}
		}
		getInstance(context).putBoolean("KEY_FIRST_APP", false);
	}

	public static boolean isFirstLaunch(Context context) {
		return getInstance(context).getBoolean("KEY_FIRST_APP", true);
	}

	public static PrefStore getInstance(Context context) {
		if (instance == null) initInstance(context);
		return instance;
	}

	public void commitEdits() {
		editor.commit();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		// When prefs is null, each getter returns a different fallback: false here, 0 for
		// getFloat, -1 for getInt, the given default for getLong, and an empty string for
		// getString.
		return prefs != null ? prefs.getBoolean(key, defaultValue) : false;
	}

	public Float getFloat(String key) {
		return prefs != null ? prefs.getFloat(key, 0) : 0f;
	}

	public int getInt(String key, int defaultValue) {
		return prefs != null ? prefs.getInt(key, defaultValue) : -1;
	}

	public long getLong(String key, long defaultValue) {
		return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
	}

	public static long getRateTime(Context context) {
		return getInstance(context).getLong("KEY_RATE_TIME", 0);
	}

	public String getString(String key) {
		return prefs != null ? prefs.getString(key, "") : "";
	}

	public void putInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public void putBoolean(String key, boolean value) {
		if (editor != null) {
			putBooleanDeferred(key, value);
			// commit writes synchronously and blocks the calling thread. Calling
			// putBooleanDeferred alone only stages the change until some later commit.
			editor.commit();
		}
	}

	public void putBooleanDeferred(String key, boolean value) {
		editor.putBoolean(key, value);
	}

	public void putFloat(String key, float value) {
		if (editor != null) {
			editor.putFloat(key, value);
			commitEdits();
		}
	}

	public void setInt(String key, int value) {
		putInt(key, value);
	}

	public void setLong(String key, long value) {
		putLong(key, value);
	}

	public void putLong(String key, long value) {
		if (editor != null) {
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public static void storeRateTime(Context context) {
		getInstance(context).setLong("KEY_RATE_TIME", System.currentTimeMillis());
	}

	public void putString(String key, String value) {
		if (editor != null) {
			editor.putString(key, value);
			editor.commit();
		}
	}

	public static boolean isDebugMode() {
		return debugEnabled;
	}

	public static void setRated(Context context) {
		getInstance(context).putBoolean("KEY_Rated", true);
	}

	public static boolean isRated(Context context) {
		return getInstance(context).getBoolean("KEY_Rated", false);
	}

	public static boolean shouldPromptRate(Context context) {
		// Once the user has rated the app, the stored time no longer matters and no prompt is
		// shown.
		if (isRated(context)) return false;

		long lastTime = getRateTime(context);
		// The gap is 12 * 60 * 60 * 1000 = 43,200,000 ms. If no time was ever stored, it reads 0,
		// the difference is far larger than the gap, and the first check prompts.
		return System.currentTimeMillis() - lastTime > 12 * 60 * 60 * 1000;
	}

	public static void recordRateTime(Context context) {
		storeRateTime(context);
	}

	public static void countWeekdaysOfThirteenth(String[] args) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		String dateStr;
		Date d;

		int[] dayOfWeek = new int[7];
		String Weekday;

		for (int year = 0; year < 1; year++) {
			for (int month = 1; month <= 12; month++) {
				// The outer loop runs once, so the dates run from 1900-1-13 to 1900-12-13. The
				// "yyyy-MM-dd" pattern accepts the one-digit month.
				dateStr = 1900 + year + "-" + month + "-13";

				printLine(dateStr);

				d = sdf.parse(dateStr);
				SimpleDateFormat sdfWeekday = new SimpleDateFormat("EEEE");
				Weekday = sdfWeekday.format(d);

				// 打印星期几
				System.out.println(Weekday);

				// The case labels are weekday names in one locale. Under other default locales
				// every name falls to default, and no count changes.
				switch (Weekday) {
					case "星期一":
						dayOfWeek[0]++;
						break;
					case "星期二":
						dayOfWeek[1]++;
						break;
					case "星期三":
						dayOfWeek[2]++;
						break;
					case "星期四":
						dayOfWeek[3]++;
						break;
					case "星期五":
						dayOfWeek[4]++;
						break;
					case "星期六":
						dayOfWeek[5]++;
						break;
					case "星期日":
						dayOfWeek[6]++;
						break;
					default:
				}
			}
			// 打印每年各星期几出现的次数
			System.out.println(Arrays.toString(dayOfWeek));
		}
	}

	public static void printLine(String line) {
		System.out.println(line);
	}
}
