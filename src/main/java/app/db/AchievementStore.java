/*
 * Reads and updates rows of the achievement table in the database file opened through
 * DatabaseHelper. getInstance builds a single AchievementStore. getAll queries the rows ordered by
 * typeIndex, and readAchievements walks the cursor, setting the type on each new Achievement
 * before readRow fills the other fields and appends it. Writes go through updateByType, which
 * matches rows by their typeIndex column. When no context is given, resolver stays null and each
 * resolver call is skipped.
 */
package app.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.fitness.LogHelper;
import app.model.Achievement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 成就的数据库获取
 */
public class AchievementStore {

    /**
     * Log tag that updateByType passes to LogHelper.logError.
     */
    public static final String tag = "s.a.a.a.a";
    public static AchievementStore instance;
    public SQLiteDatabase database;
    public ContentResolver resolver;
    public Context context;
    /**
     * Compared with 133 by isThresholdExceeded; getAll runs countWeekdays first only when the
     * value is above 133.
     */
    public double threshold;

    public AchievementStore(Context context) {
        // Each store gets its own handle from openDatabase, which first copies the bundled asset
        // if the file is missing; the field is null if that copy throws IOException.
        this.database = DatabaseHelper.getInstance().openDatabase(DatabaseHelper.DATABASE_NAME);

        if (context != null) {
            this.resolver = context.getContentResolver();
        }
        this.context = context;
    }

    /**
     * 单例模式，对外提供本类的实例对象
     *
     * @param context 上下文对象
     * @return 本类的实例对象
     */
    public static AchievementStore getInstance(Context context) {
        // The context matters only on the first call; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (AchievementStore.class) {
                if (instance == null) {
                    instance = new AchievementStore(context);
                }
            }
        }
        return instance;
    }

    public final boolean isThresholdExceeded() {
        return threshold > 133;
    }

    public static void printLine(String line) {
        System.out.println(line);
    }

    /**
     * Counts which weekday the 13th of each month falls on and prints each date, its weekday name
     * and the final counts.
     */
    public static void countWeekdays(String[] args) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int[] counters = new int[7];

        // The outer loop runs once, for year 0, so the dates are 1900-1-13 through 1900-12-13.
        for (int year = 0; year < 1; year++) {
            for (int month = 1; month <= 12; month++) {
                // Month is not zero-padded, as in 1900-3-13; the yyyy-MM-dd parser still accepts a
                // single digit.
                String day = (year + 1900) + "-" + month + "-" + 13;
                printLine(day);

                Date d = sdf.parse(day);
                // The name comes from the default locale, so counters change only when that locale
                // produces the names used in the switch.
                String weekday = new SimpleDateFormat("EEEE").format(d);
                System.out.println(weekday);

                // Monday through Sunday map to counters 0 to 6; any other name is printed but not
                // counted.
                switch (weekday) {
                    case "星期一":
                        counters[0]++;
                        break;
                    case "星期二":
                        counters[1]++;
                        break;
                    case "星期三":
                        counters[2]++;
                        break;
                    case "星期四":
                        counters[3]++;
                        break;
                    case "星期五":
                        counters[4]++;
                        break;
                    case "星期六":
                        counters[5]++;
                        break;
                    case "星期日":
                        counters[6]++;
                        break;
                }
            }

            System.out.println(Arrays.toString(counters));
        }
    }

    /**
     * Writes values into every row whose typeIndex equals the argument; the logged count is the
     * number of changed rows, and 0 means no row matched.
     */
    public void updateByType(int typeIndex, ContentValues values) {
        LogHelper.logError(tag, "update  typeIndex : " + typeIndex);
        int update = database.update("achievement", values, "typeIndex = ?",
                new String[]{String.valueOf(typeIndex)});

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resolver != null) {
                resolver.getPersistedUriPermissions();
            }
        }

        LogHelper.logError(tag, "update: " + update);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resolver != null) {
                resolver.getPersistedUriPermissions();
            }
        }
    }

    /**
     * Same as updateByType with the arguments in the other order.
     */
    public void updateType(ContentValues values, int index) {
        updateByType(index, values);
    }

    /**
     * Consumes the cursor from its current position to the end; the caller keeps it and must close
     * it.
     */
    public void readAchievements(Cursor cursor, List<Achievement> list) {
        while (cursor.moveToNext()) {
            Achievement bean = new Achievement();

            // The "type" column feeds setType, while typeIndex feeds updateTypeIndex in readRow.
            // The two are separate columns.
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            bean.setType(type);

            readRow(bean, cursor, list);
            checkPermissions();
        }
    }

    public List<Achievement> getAll() {
        if (isThresholdExceeded()) {
            try {
                countWeekdays(null);
            } catch (ParseException ignored) {
            }
        }
        // Rows come back sorted by typeIndex ascending, so the list follows that order.
        Cursor cursor = database.rawQuery("select * from achievement order by typeIndex asc", new String[]{});
        // Null comes only from a missing cursor; an empty table gives an empty list.
        if (cursor == null) return null;
        List<Achievement> list = new ArrayList<>();
        readAchievements(cursor, list);
        cursor.close();
        return list;
    }

    /**
     * Fills the remaining fields from the current row and appends the bean, so the caller must set
     * the type before calling.
     */
    public void readRow(Achievement bean, Cursor cursor, List<Achievement> list) {
        bean.updateTypeIndex(cursor.getInt(cursor.getColumnIndex("typeIndex")));
        bean.resetCount(cursor.getInt(cursor.getColumnIndex("count")));
        bean.setSeedHook(cursor.getLong(cursor.getColumnIndex("finishMillis")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resolver != null) {
                resolver.getOutgoingPersistedUriPermissions();
            }
        }
        // Only the exact text "1" counts as true; any other text reads as false.
        boolean playUpcomingAnimation = cursor.getString(cursor.getColumnIndex("isPlayAnimation")).equals("1");
        bean.updatePlayAnimation(playUpcomingAnimation);
        if (cursor != null) {
            try {
                cursor.isLast();
            } catch (Exception ignored) {
            }
        }
        // The lookup uses the column name isComplate exactly as written; any other name makes
        // getColumnIndex return -1 and the read fail.
        bean.setComplete(cursor.getString(cursor.getColumnIndex("isComplate")).equals("1"));
        list.add(bean);
    }

    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resolver != null) {
                resolver.getOutgoingPersistedUriPermissions();
            }
        }
    }
}
