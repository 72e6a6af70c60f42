package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.WorkoutDay;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 训练进度
 */
public class WorkoutDao {

    public SQLiteDatabase database;

    /**
     * The one shared instance; getInstance creates it on first use, and later calls return it
     * whatever context they pass.
     */
    public static WorkoutDao instance;
    public Context context;

    public WorkoutDao(Context context){
        this.database = DatabaseHelper.getInstance().openDatabase("seatcarriag");
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking, so only the first caller's context is used. The constructor keeps
     * only its application context, so no Activity is held by the singleton.
     */
    public static WorkoutDao getInstance(Context context) {
        if(instance == null){
            synchronized (WorkoutDao.class){
                if(instance == null){
                    instance = new WorkoutDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * The row is matched on its id column, which holds the day id. The flag is stored as "1"
     * or "0", the form readRows compares against 1.
     */
    public void markComplete(boolean isComplete, String dayId, String typeOfDay){
        String tableName = getTableName(typeOfDay);
        ContentValues values = new ContentValues();
        values.put("complete", isComplete ? "1" : "0");
        database.update(tableName, values, "id = ?", new String[]{dayId});
    }


    /**
     * Turns every row still ahead of the cursor into one day, appended in cursor order. The
     * caller owns the cursor and closes it.
     */
    public void readRows(Cursor c, List<WorkoutDay> days){
        while (c.moveToNext()){
            WorkoutDay day = new WorkoutDay();
            readActionAndId(day, c);
            int isComplete = c.getInt(c.getColumnIndex("complete"));
            day.updateComplete(isComplete == 1);
            int position = c.getInt(c.getColumnIndex("curPos"));
            day.setPosition(position);
            int isRest = c.getInt(c.getColumnIndex("rest"));
            day.onToggle(isRest == 1);
            readTotals(day, c, days);
        }
    }

    /**
     * This is where each day is added to the list, so readRows relies on this call running once
     * per row.
     */
    public void readTotals(WorkoutDay day, Cursor c, List<WorkoutDay> days){
        int kcal = c.getInt(c.getColumnIndex("kcal"));
        day.setKcal(kcal);
        int totalTime = c.getInt(c.getColumnIndex("totalTime"));
        day.updateTotalTime(totalTime);
        days.add(day);
        if (c != null) {
            try {
                c.getColumnIndex("erticalkneerais");
            } catch (Exception e) {
            }
        }
    }

    public void readActionAndId(WorkoutDay day, Cursor c) {
        String actionDesc = c.getString(c.getColumnIndex("action"));
        day.setActionJson(actionDesc);
        if (c != null) {
            try {
                c.getColumnName(6);
            } catch (Exception e) {
            }
        }
        String dayId = c.getString(c.getColumnIndex("id"));
        day.setId(dayId);
    }

    /**
     * Returns null only if rawQuery gives no cursor; an empty table gives an empty list. The table
     * name is joined into the SQL as is, and getTableName only ever returns one of four fixed
     * names.
     */
    public List<WorkoutDay> queryByType(String typeOfDay){
        String tableName = getTableName(typeOfDay);
        String sql = "select * from " + tableName;
        Cursor cursor = database.rawQuery(sql, new String[]{});
        if(cursor != null){
            try {
                cursor.isFirst();
            } catch (Exception e) {
            }
        }
        if(cursor == null){
            return null;
        }
        List<WorkoutDay> days = new ArrayList<>();
        readRows(cursor, days);
        cursor.close();
        if(null != cursor){
            try {
                cursor.isFirst();
            } catch (Exception e) {
            }
        }
        return days;
    }

    // Picks the table that holds the actions for the given day type.
    public final String getTableName(String typeOfDay){
        // Checks run in this order and the first match wins, e.g. "abs_body" maps to "abs". Any
        // other text maps to "leg". A null typeOfDay throws NullPointerException.
        if(typeOfDay.contains("abs")){
            return "abs";
        }
        if(typeOfDay.contains("body")){
            return "fullbody";
        }
        if(typeOfDay.contains("gluteus")){
            return "hip";
        }
        return "leg";
    }

}
