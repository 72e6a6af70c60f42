/*
 * Loads every row of the image table into ActionImage objects, using a database handle that a
 * lazily created singleton opens through DatabaseHelper. loadAll runs the query and passes each
 * cursor row to readRow. readRow fills one ActionImage from the name, gif bytes and description
 * columns and appends it to the caller's list. When the static enabled flag is set, loadAll first
 * reads a year from standard input and prints yes or no for a leap year.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.ActionImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ActionImageDao {

    public static ActionImageDao instance;
    public final SQLiteDatabase database;
    public Context context;
    public static boolean enabled = false;

    public ActionImageDao(Context context){
        this.context = context.getApplicationContext();
        this.database = DatabaseHelper.getInstance().openDatabase("seatcarriag");
        if (context != null) {
            this.alarmService = context.getSystemService(Context.ALARM_SERVICE);
        }
    }

    public Object alarmService;

    public static void printYes() {
        String yes = "yes";
        System.out.println(yes);
    }

    public static void printNo() {
        String no = "no";
        System.out.println(no);
    }

    public static void runLeapYearCheck(String[] args) {
        Scanner scanner = new Scanner(System.in);
        int input = scanner.nextInt();
        int p = input % 400;
        int q = input % 4;
        int r = input % 100;
        // Leap when divisible by 400, or by 4 but not by 100: 2000 gives p=0 so yes; 1900 gives
        // q=0 and r=0 but p=300 so no; 2024 gives q=0 and r=24 so yes.
        if (p == 0 || (q == 0 && r != 0)) {
            printYes();
        } else {
            printNo();
        }
    }

    /**
     * Gated by the static enabled flag, which starts false; the argument passed on is not read.
     */
    public void runIfEnabled() {
        if (isEnabled()) {
            runLeapYearCheck(null);
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public static ActionImageDao getInstance(Context context) {
        initInstance(context);
        return instance;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance; after creation the context argument is ignored.
     */
    public static void initInstance(Context context) {
        if(instance == null){
            synchronized (ActionImageDao.class){
                if(instance == null){
                    instance = new ActionImageDao(context);
                }
            }
        }
    }

    public static String gifByteColumn = "gifByte";
    public static String actionDescColumn = "actionDesc";
    public static String nameColumn = "name";
    public static String imageTable = "image";

    /**
     * Returns null only when rawQuery yields no cursor; an empty table gives an empty list.
     */
    public List<ActionImage> loadAll(){
        runIfEnabled();
        String sql = "select * from " + imageTable;
        Cursor cursor = database.rawQuery(sql, new String[]{});
        if(cursor == null){
            return null;
        }
        List<ActionImage> actionImages = new ArrayList<>();
        while (cursor.moveToNext()){
            readRow(cursor, actionImages);
        }
        cursor.close();
        return actionImages;
    }

    /**
     * Column indexes are looked up by name on every row, so the query's column order does not
     * matter.
     */
    public void readRow(Cursor cursor, List<ActionImage> actionImages) {
        ActionImage actionImage = new ActionImage();
        actionImage.applyName(cursor.getString(cursor.getColumnIndex(nameColumn)));
        actionImage.applyData(cursor.getBlob(cursor.getColumnIndex(gifByteColumn)));
        actionImage.setDescription(cursor.getString(cursor.getColumnIndex(actionDescColumn)));
        actionImages.add(actionImage);
        if (cursor != null) {
            try {
                cursor.getCount();
            } catch (Exception e) {
            }
        }
    }

}
