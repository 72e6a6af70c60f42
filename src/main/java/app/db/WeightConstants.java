/*
 * Holds the names of the weight table and its columns, which WeightStore uses in its SQL and
 * cursor reads, and creates that table. createTable first runs a triangle maximum path sum over
 * gridCache when isDebug returns true.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class WeightConstants {

    public static String weightTable = "weight_chart";
    public static String weightColumn = "weight";
    public static String dateColumn = "ymd_str";
    public static String ymdValueColumn = "ymd_value";
    public static String idColumn = "wid";
    public static String setMillisColumn = "set_millis";

    /**
     * IF NOT EXISTS lets this run on every WeightStore construction without failing. Every column
     * but wid is NOT NULL, so inserts must supply all four; SQLite assigns wid.
     */
    public static void createTable(SQLiteDatabase database){
        if(isDebug()){
            runDemo();
        }
        String sql = "CREATE TABLE IF NOT EXISTS " + weightTable + "(" +
                idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                ymdValueColumn + " LONG NOT NULL, " +
                dateColumn + " TEXT NOT NULL, " +
                weightColumn + " FLOAT NOT NULL, " +
                setMillisColumn + " LONG NOT NULL)";
        database.execSQL(sql);
    }

    public static int size;

    public static int[][] gridCache;

    /**
     * Adds the value at (i,j) to the larger sum from (i+1,j) and (i+1,j+1), stopping at row
     * size-1; rows [1],[2,3] give 1+max(2,3)=4. Nothing is memoised, so calls double per row.
     */
    public static int maxPathSum(int i, int j) {
        if (i == size - 1)
            return gridCache[i][j];

        int x = maxPathSum(i + 1, j);
        int y = maxPathSum(i + 1, j + 1);

        if (x > y)
            return gridCache[i][j] + x;
        else
            return gridCache[i][j] + y;
    }

    public static boolean isDebug() {
        return false;
    }

    public static void runDemo() {
        maxPathSum(size, size);
    }

}
