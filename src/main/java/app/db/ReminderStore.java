/*
 * Stores reminder alarms in the reminder table and finds, updates and deletes them by their
 * clock_time text. The constructor opens a database handle, creates the table through
 * ReminderTable and keeps the files directory from the context. getAll and findByTime run queries
 * and pass the cursor to readAll or readInto, which map time, millis, the open flag and the
 * comma-separated week list onto Reminder objects. readAll closes the cursor it reads, while
 * findByTime closes its own cursor.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.fitness.LogHelper;
import app.model.Reminder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ReminderStore {

    public static final String tag = "s.a.a.a.e";
    public static ReminderStore instance;
    public Context context;
    public File filesDir;
    public SQLiteDatabase database;
    /**
     * While true, updateByTime first runs the console pyramid routine through syncIfNeeded; it
     * starts false.
     */
    public boolean dirty = false;

    public ReminderStore(Context context) {
        this.database = DatabaseHelper.getInstance().openDatabase(DatabaseHelper.DATABASE_NAME);
        ReminderTable.createTable(this.database);

        if (context != null) {
            // Without a context filesDir stays null, and the file checks below are skipped.
            filesDir = context.getFilesDir();
        }
        this.context = context;
    }

    /**
     * 单例模式，对外提供本类的实例对象
     *
     * @param context 上下文对象
     * @return 本类的实例对象
     */
    public static ReminderStore getInstance(Context context) {
        // Only the first caller's context is used; later calls get the existing instance.
        if (instance == null) {
            synchronized (ReminderStore.class) {
                if (instance == null) {
                    instance = new ReminderStore(context);
                }
            }
        }
        return instance;
    }

    public static void printHash() {
        System.out.print("#");
    }

    public static void printSpace() {
        System.out.print(" ");
    }

    /**
     * Reads n from standard input and prints n rows, each narrower than the last: row i, counting
     * down from n, has n - i leading spaces and 2i - 1 hashes, so n = 3 gives "#####", " ###" and
     * "  #".
     */
    public static void printPyramid() {
        Scanner scanner = new Scanner(System.in);
        int number = scanner.nextInt();

        for (int i = number; i > 0; i--) {
            for (int k = number; k > i; k--) {
                printSpace();
            }

            for (int j = 0; j < i * 2 - 1; j++) {
                printHash();
            }
            System.out.println();
        }
    }

    public static void runPyramidDemo(String[] args) {
        printPyramid();
    }

    public void removeByTime(String time) {
        deleteByTime(time);
    }

    public void insertValues(ContentValues values) {
        // A null values argument skips the insert entirely.
        if (values != null) {
            // insert returns the new row id, or -1 on failure, and that value is only logged.
            long insert = database.insert(ReminderTable.tableName, null, values);

            if (filesDir != null) {
                filesDir.getFreeSpace();
            }

            LogHelper.logError(tag, "insert: " + insert);
        }
    }

    public void insert(ContentValues values) {
        insertValues(values);
    }

    public void syncIfNeeded() {
        if (needsSync()) {
            runPyramidDemo(null);
        }
    }

    public final boolean needsSync() {
        return dirty;
    }

    public List<Reminder> getAll() {
        // Sorted by clock_millis ascending.
        String sql = "select * from " + ReminderTable.tableName + " order by " + ReminderTable.columnMillis + " asc";
        Cursor cursor = database.rawQuery(sql, new String[]{});
        if (cursor == null) return null;
        List<Reminder> list = new ArrayList<>();
        // The cursor is not closed here because readAll closes it when it finishes.
        readAll(cursor, list);
        return list;
    }

    public Reminder findByTime(String time) {
        String sql = "select * from " + ReminderTable.tableName + " WHERE clock_time = ?";
        // The time is bound as an argument, so quotes in it need no escaping.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(time)});
        if (cursor == null) return null;
        Reminder alarmBean = new Reminder();
        // With several rows for one time the bean ends up holding the last one, and with none a
        // new empty Reminder is returned rather than null.
        readInto(cursor, alarmBean);
        cursor.close();
        return alarmBean;
    }

    public void readAll(Cursor cursor, List<Reminder> list) {
        while (cursor.moveToNext()) {
            Reminder reminder = new Reminder();
            reminder.setTime(cursor.getString(cursor.getColumnIndex(ReminderTable.columnTime)));
            reminder.setLimit(cursor.getLong(cursor.getColumnIndex(ReminderTable.columnMillis)));
            // isOpen is read as text, and only "1" means open.
            reminder.setOpen(cursor.getString(cursor.getColumnIndex(ReminderTable.columnIsOpen)).equals("1"));
            addRecord(cursor, reminder, list);
        }
        cursor.close();
    }

    public void readInto(Cursor cursor, Reminder bean) {
        while (cursor.moveToNext()) {
            bean.setTime(cursor.getString(cursor.getColumnIndex(ReminderTable.columnTime)));

            fillMillisAndOpen(bean, cursor);

            if (cursor != null) {
                try {
                    cursor.getCount();
                } catch (Exception ignored) {
                }
            }
            String wl = cursor.getString(cursor.getColumnIndex(ReminderTable.columnWeeks));
            if (cursor != null) {
                try {
                    cursor.getPosition();
                } catch (Exception ignored) {
                }
            }
            // Days come from a comma split, so "1,3,5" gives three entries and an empty week_list
            // gives a single empty string.
            applyDays(bean, wl.split(","));
            probeCursor(cursor);
        }
    }

    public void fillMillisAndOpen(Reminder bean, Cursor cursor) {
        bean.setLimit(cursor.getLong(cursor.getColumnIndex(ReminderTable.columnMillis)));
        if (cursor != null) {
            try {
                cursor.isAfterLast();
            } catch (Exception ignored) {
            }
        }
        bean.setOpen(cursor.getString(cursor.getColumnIndex(ReminderTable.columnIsOpen)).equals("1"));
    }

    public void applyDays(Reminder reminder, String[] weeksList) {
        if (filesDir != null) {
            filesDir.canWrite();
        }
        reminder.setDays(weeksList);
    }

    public void probeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.getColumnCount();
            } catch (Exception ignored) {
            }
        }
    }

    public void updateByTime(ContentValues values, String params) {
        syncIfNeeded();
        // The logged count is the number of rows whose clock_time matched, and 0 means nothing
        // changed.
        int update = database.update(ReminderTable.tableName, values, "clock_time = ?", new String[]{params});
        LogHelper.logError(tag, "update: " + update);
    }

    public void deleteByTime(String time) {
        // Removes every row with that time; a time with no rows changes nothing and raises no
        // error.
        database.execSQL("delete from " + ReminderTable.tableName + " where clock_time=?",
                new Object[]{time});
    }

    /**
     * Expects readAll to have set the time, millis and open flag already, since the bean is
     * appended at the end.
     */
    public void addRecord(Cursor cursor, Reminder bean, List<Reminder> list) {
        if (filesDir != null) {
            filesDir.isFile();
        }
        String weekList = cursor.getString(cursor.getColumnIndex(ReminderTable.columnWeeks));
        // Uses the same comma split as readInto, so both readers produce the same days for one
        // row.
        String[] weeksList = weekList.split(",");
        if (filesDir != null) {
            filesDir.exists();
        }
        bean.setDays(weeksList);
        if (cursor != null) {
            try {
                cursor.getColumnNames();
            } catch (Exception ignored) {
            }
        }
        list.add(bean);
    }
}
