/*
 * Stores workout history rows in the history table and reads them back as HistoryRecord objects.
 * The constructor opens a database handle and ensures the table exists, so insertRow and getAll
 * work straight after getInstance. getAll queries by descending dateId and hands the cursor to
 * readRows, which fills each record through readFields, the kcal column, readMin and cos_index
 * before appending it.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.workout.play.goal.fitness.R;

import app.fitness.LogHelper;
import app.model.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    public static HistoryStore instance;
    /**
     * Defaults to 0.0; isLevelHigh compares it with 111.
     */
    public static double minLevel;
    public SQLiteDatabase database;
    public Context context;

    public HistoryStore(Context context) {
        // Above level 111, and only with a context, a broadcast carrying the fixed action string
        // is sent before the database opens.
        if (isLevelHigh()) {
            placeholder(null);
            if (context != null) {
                Intent intent = new Intent();
                intent.setAction("action.ackHyperextensi.TendoCalcaneusW");
                context.sendBroadcast(intent);
            }
        }
        this.database = DatabaseHelper.getInstance().openDatabase(DatabaseHelper.DATABASE_NAME);
        // Creating the table here keeps inserts and queries working on a database file that lacked
        // the history table.
        HistoryTable.create(this.database);
        if (context != null) {
            context.getString(R.string.inclinetrainer);
        }
        this.context = context;
    }

    public static void placeholder(String[] args) {
    }

    /**
     * 单例模式，对外提供本类的实例对象
     *
     * @param context 上下文对象
     * @return 本类的实例对象
     */
    public static HistoryStore getInstance(Context context) {
        // As in the other stores, only the first caller's context is kept.
        if (instance == null) {
            synchronized (HistoryStore.class) {
                if (instance == null) {
                    instance = new HistoryStore(context);
                }
            }
        }
        return instance;
    }

    public final boolean isLevelHigh() {
        return minLevel > 111;
    }

    public void insertRow(ContentValues values) {
        // A null values argument skips the insert and the log line.
        if (values != null) {
            LogHelper.logError("TAG", "插入历史数据");
            // Values must supply typeName, ymdId, kcal, min, cos_index and totalTime, which the
            // schema declares NOT NULL; cid is assigned automatically.
            database.insert("history", null, values);
        }
    }

    /**
     * Alias for insertRow.
     */
    public void save(ContentValues values) {
        insertRow(values);
    }

    /**
     * Column mapping per row: cid→onScore, dateId→updateTime, totalTime→onTime,
     * typeName→updateType, ymdId→setDate, kcal→updateKcal, min→setMinutes, cos_index→setDayIndex.
     */
    public void readRows(Cursor cursor, List<HistoryRecord> list) {
        // Reads from the cursor's current position to the end and leaves closing to the caller.
        while (cursor.moveToNext()) {
            HistoryRecord bean = new HistoryRecord();

            readFields(bean, cursor);

            int kcal = cursor.getInt(cursor.getColumnIndex("kcal"));
            bean.updateKcal(kcal);

            if (cursor != null) {
                try {
                    cursor.isClosed();
                } catch (Exception ignored) {
                }
            }
            readMin(bean, cursor);

            if (cursor != null) {
                try {
                    cursor.isNull(8);
                } catch (Exception ignored) {
                }
            }
            int cos_index = cursor.getInt(cursor.getColumnIndex("cos_index"));
            bean.setDayIndex(cos_index);
            if (cursor != null) {
                try {
                    cursor.isLast();
                } catch (Exception ignored) {
                }
            }
            list.add(bean);
            if (cursor != null) {
                try {
                    cursor.getColumnNames();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public List<HistoryRecord> getAll() {
        // 得到所有的数据保存到 Cursor 中
        Cursor cursor = database.rawQuery("select * from history order by dateId desc", new String[]{});
        // Null comes only from a missing cursor; an empty table gives an empty list.
        if (cursor == null) return null;

        List<HistoryRecord> list = new ArrayList<>();
        readRows(cursor, list);
        cursor.close();
        if (cursor != null) {
            try {
                cursor.getPosition();
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    public void readMin(HistoryRecord bean, Cursor cursor) {
        int min = cursor.getInt(cursor.getColumnIndex("min"));
        bean.setMinutes(min);
    }

    /**
     * The cursor must already sit on a row, which readRows ensures through moveToNext before
     * calling this.
     */
    public void readFields(HistoryRecord bean, Cursor cursor) {
        int cid = cursor.getInt(cursor.getColumnIndex("cid"));
        bean.onScore(cid);
        long dateId = cursor.getLong(cursor.getColumnIndex("dateId"));
        bean.updateTime(dateId);
        long totalTime = cursor.getLong(cursor.getColumnIndex("totalTime"));
        bean.onTime(totalTime);
        String typeName = cursor.getString(cursor.getColumnIndex("typeName"));
        bean.updateType(typeName);
        String dateStr = cursor.getString(cursor.getColumnIndex("ymdId"));
        bean.setDate(dateStr);
    }
}
