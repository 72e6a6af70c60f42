/*
 * Creates the history table that HistoryStore and DatabaseHelper use, and holds console printing
 * helpers that create runs only when level is above 174.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class HistoryTable {

    public static int level = 65;

    public static void printStats(int dayOfWeek, int week, int month, int workoutMins, int year) {
        // Prints the five numbers right-aligned in one column, with an X before the second and a
        // dashed rule after the second and after the fourth.
        final String formatExpense = "%5d\nX%4d\n-----\n%5d\n%4d\n-----\n%5d";
        System.out.printf(formatExpense, dayOfWeek, week, month, workoutMins, year);
    }

    public static void printBanner(int level, int earned, int veryElite, int elite, int starter, int noExercise) {
        System.out.println("<" + level + ">");
        printStats(earned, veryElite, elite, starter, noExercise);
        System.out.println();
    }

    public static void create(SQLiteDatabase database) {
        if (isLevelHigh()) {
            // level defaults to 65, so this banner prints only if level has been raised above 174.
            printBanner(level, level, level, level, level, level);
        }
        // IF NOT EXISTS makes the repeated calls from DatabaseHelper and HistoryStore harmless,
        // and cid is filled in automatically on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS history(cid INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "dateId LONG, typeName TEXT NOT NULL, ymdId TEXT NOT NULL, kcal INTEGER NOT NULL, "
                + "min INTEGER NOT NULL, cos_index INTEGER NOT NULL, totalTime INTEGER NOT NULL)");
    }

    public static boolean isLevelHigh() {
        return level > 174;
    }
}
