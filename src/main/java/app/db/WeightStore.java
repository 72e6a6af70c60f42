/*
 * Stores and reads daily weight entries in the weight table through a lazily created singleton.
 * The constructor opens the shared database and makes sure the table exists. loadAll returns every
 * row by ascending ymd_value, findByDate matches on ymd_str, and callers supply ContentValues for
 * inserts and updates. A grid shortest-path solver also lives here: solve reads a grid, start and
 * target from standard input, runs a backtracking search over static fields and prints the result.
 * The constructor runs it first when the static ready flag is set.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.fitness.LogHelper;
import app.model.WeightRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class WeightStore {

    public SQLiteDatabase database;
    public Context context;
    public static final String  TAG = "s.a.a.a.j";

    public WeightStore(Context context){
        if (isReady()) {
            runSolver(null);
        }
        // The database must be open before createTable, which needs the handle to run its SQL.
        this.database = DatabaseHelper.getInstance().openDatabase("seatcarriag");
        WeightConstants.createTable(this.database);
        this.context = context;
    }

    public static void runSolver(String[] args) {
        solve(0);
    }

    public static WeightStore instance = null;

    public static boolean ready = false;

    /**
     * Only the first call's context is used; later calls return the existing store.
     */
    public static WeightStore getInstance(Context context) {
        if (instance == null) {
            synchronized (WeightStore.class) {
                if (instance == null) {
                    instance = new WeightStore(context);
                }
            }
        }
        return instance;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * A null argument is dropped without any insert.
     */
    public void insertIfNotNull(ContentValues contentValues){
        if (contentValues != null) {
            insertValues(contentValues);
        }
    }

    /**
     * Every row whose ymd_str equals the argument is updated, so duplicate dates all change; the
     * changed-row count is logged.
     */
    public void updateByDate(ContentValues values, String ymd_str){
        int update = database.update(WeightConstants.weightTable, values, WeightConstants.dateColumn + " = ?", new String[]{ymd_str});
        logUpdate(update);
    }

    /**
     * Ordering by the numeric ymd_value gives date order; readAll closes the cursor.
     */
    public List<WeightRecord> loadAll(){
        String sql = "select * from " + WeightConstants.weightTable
                + " order by " + WeightConstants.ymdValueColumn + " asc";
        Cursor cursor = database.rawQuery(sql, new String[]{});
        if(cursor == null){
            return null;
        }
        List<WeightRecord> items = new ArrayList<>();
        readAll(cursor, items);
        return items;
    }

    /**
     * Appends one record per row still ahead of the cursor, in cursor order, then closes the
     * cursor, so the caller must not reuse it.
     */
    public void readAll(Cursor cursor, List<WeightRecord> items) {
        while (cursor.moveToNext()){
            WeightRecord item = new WeightRecord();
            item.applyDate(cursor.getString(cursor.getColumnIndex(WeightConstants.dateColumn)));
            item.setTimeout(cursor.getLong(cursor.getColumnIndex(WeightConstants.ymdValueColumn)));
            item.updateWeight(cursor.getFloat(cursor.getColumnIndex(WeightConstants.weightColumn)));
            readSetMillis(item, cursor);
            items.add(item);
            if (cursor != null) {
                try {
                    cursor.isFirst();
                } catch (Exception e) {
                }
            }
        }
        cursor.close();
        if (cursor != null) {
            try {
                cursor.isNull(0);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Always returns a record, even when no row matches. If several rows share the date, the last
     * one read wins, since readRows overwrites the same item.
     */
    public WeightRecord findByDate(String ymd_str) {
        String sql = "select * from " + WeightConstants.weightTable + " WHERE ymd_str = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{ymd_str});
        if(cursor == null){
            return null;
        }
        WeightRecord item = new WeightRecord();
        readRows(cursor, item);
        cursor.close();
        return item;
    }

    public void insertValues(ContentValues contentValues) {
        // SQLite's row id or -1 from insert is discarded, so callers cannot tell whether the row
        // went in.
        database.insert(WeightConstants.weightTable, null, contentValues);
    }

    /**
     * Every matching row is written into the same item.
     */
    public void readRows(Cursor cursor, WeightRecord item) {
        while (cursor.moveToNext()){
            item.applyDate(cursor.getString(cursor.getColumnIndex(WeightConstants.dateColumn)));
            item.setTimeout(cursor.getLong(cursor.getColumnIndex(WeightConstants.ymdValueColumn)));
            if (cursor != null) {
                try {
                    cursor.isNull(2);
                } catch (Exception e) {
                }
            }
            item.updateWeight(cursor.getFloat(cursor.getColumnIndex(WeightConstants.weightColumn)));
            readSetMillisChecked(item, cursor);
        }
    }

    public void readSetMillisChecked(WeightRecord item, Cursor cursor){
        item.setDelay(cursor.getLong(cursor.getColumnIndex(WeightConstants.setMillisColumn)));
        if (cursor != null) {
            try {
                cursor.getColumnNames();
            } catch (Exception e) {
            }
        }
    }

    public void readSetMillis(WeightRecord item, Cursor cursor){
        long setMillis = cursor.getLong(cursor.getColumnIndex(WeightConstants.setMillisColumn));
        item.setDelay(setMillis);
    }

    /**
     * A wall value of 0 is open and any other value is blocked. visited holds 1 for cells on the
     * current path. rows is the row count and cols is the column count.
     */
    public static int[][] walls;
    public static int[][] visited;
    public static int rows;
    public static int cols;

    public static int targetRow, targetCol;
    public static int startRow;

    /**
     * search reads directions[0..3] as {rowStep, colStep} pairs. shortest is only ever lowered,
     * so solve starts it above any reachable depth.
     */
    public static int[][] directions = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
    public static int shortest;

    /**
     * Depth-first backtracking over simple paths: a cell is marked before recursing and cleared
     * after, so other paths may use it, and the least depth reaching the target is kept. On an
     * open 2x2 grid from (0,0) to (1,1), both routes have depth 2, so shortest becomes 2. Runtime
     * grows exponentially with open cells.
     */
    public static void search(int x, int y, int depth)
    {
        if (x == targetRow && y == targetCol)
        {
            if (depth < shortest)
                shortest = depth;
            return;
        }

        for (int i = 0; i < 4; i++)
        {
            int nextX = x + directions[i][0];
            int nextY = y + directions[i][1];

            // Neighbours outside the grid are skipped before walls or visited are indexed.
            if (nextX < 0 || nextX >= rows || nextY < 0 || nextY >= cols)
                continue;

            if (walls[nextX][nextY] == 0)
                if (visited[nextX][nextY] == 0)
                {
                    visited[nextX][nextY] = 1;
                    search(nextX, nextY, depth + 1);
                    visited[nextX][nextY] = 0;
                }
        }
    }

    public void logUpdate(int update) {
        LogHelper.logError(TAG, "update: " + update);
    }

    /**
     * Input order is rows, cols, then rows*cols wall values row by row, then start row, start
     * column, target row, target column. The initialRow argument is overwritten by the scanned
     * start row.
     */
    public static void solve(int initialRow) {
        startRow = initialRow;
        Scanner scanner = new Scanner(System.in);
        rows = scanner.nextInt();
        cols = scanner.nextInt();
        walls = new int[rows][cols];
        visited = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            readRow(i, scanner);
        }
        startRow = scanner.nextInt();
        int y = scanner.nextInt();
        targetRow = scanner.nextInt();
        targetCol = scanner.nextInt();
        // Marking the start cell keeps paths from looping back through it.
        visited[startRow][y] = 1;
        // shortest is static and only lowered, so it must be reset each run; if the target is
        // unreachable the printed value stays Integer.MAX_VALUE, and a start equal to the target
        // prints 0.
        shortest = Integer.MAX_VALUE;
        search(startRow,y, 0);
        // The scanner is left open: closing it would also close System.in for later runs.
        System.out.println(shortest);
    }

    public static void readRow(int row, Scanner scanner){
        for (int j = 0; j < cols; j++) {
            walls[row][j] = scanner.nextInt();
        }
    }

}
