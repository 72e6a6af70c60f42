/*
 * Opens the app's SQLite database from a file copied out of the bundled assets. openDatabase calls
 * copyAsset, which resolves the database path through the Application from LatcWraper and passes
 * the asset stream to copyIfMissing; copyStream does the byte copy. The singleton's constructor
 * opens a handle and creates the history table on it, while the stores call openDatabase again for
 * handles of their own.
 */
package app.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseHelper {

    public static final String DATABASE_NAME = "seatcarriag";
    /**
     * Compared with 196 by isLevelHigh; copyAsset prints a sample weekday first only when the
     * value is above 196.
     */
    public static long minLevel = 66;
    public static DatabaseHelper instance;
    public final SQLiteDatabase database;

    public DatabaseHelper() {
        database = openDatabase(DATABASE_NAME);
        // Running this after the open ensures the history table exists even when the copied file
        // does not have it.
        HistoryTable.create(database);
    }

    /**
     * 单例模式，对外提供本类的实例对象
     *
     * @return 本类的实例对象
     */
    public static DatabaseHelper getInstance() {
        // apply DCL
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 将assets中的数据库文件复制到应用databases目录
     *
     * @param dbFileName 数据库文件名
     */
    public static File copyAsset(String dbFileName) throws IOException {
        if (isLevelHigh()) {
            try {
                printSampleDay(null);
            } catch (ParseException ignored) {
            }
        }
        // The asset name is also the database file name, so both lookups below use dbFileName.
        final Application app = LatcWraper.getInstance();

        // 获取assets的输入流
        InputStream input = app.getAssets().open(dbFileName);

        // 给出数据库的存储位置
        File file = app.getDatabasePath(dbFileName);

        // copy
        copyIfMissing(file, input);

        return file;
    }

    public static boolean isLevelHigh() {
        return minLevel > 196;
    }

    /**
     * Each call opens a new handle on the same file, after the copy step has run.
     */
    public SQLiteDatabase openDatabase(String dbName) {
        SQLiteDatabase database2;
        try {
            // 复制 assets 中的数据库文件到指定目录
            File file = copyAsset(dbName);

            // 通过打开或创建一个数据库
            database2 = SQLiteDatabase.openOrCreateDatabase(file, null);

        } catch (IOException ignored) {
            // A failed copy, such as a missing asset, produces null instead of an exception, so
            // callers receive a null database.
            database2 = null;
        }
        return database2;
    }

    public static void printDayName(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String dayOfWeek = sdf.format(d);
        System.out.println(dayOfWeek);
    }

    public static void printSampleDay(String[] args) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Lenient parsing accepts the single-digit month and day in this date.
        Date d = sdf.parse("1900-1-1");
        printDayName(d);
    }

    public static void copyStream(File file, InputStream input) throws IOException {
        OutputStream out = new FileOutputStream(file);

        int read;
        // A 1024-byte buffer; the loop ends once read returns -1 at the end of the stream.
        byte[] buffers = new byte[1 << 10];
        while ((read = input.read(buffers)) > 0) {
            out.write(buffers, 0, read);
        }

        out.flush();
        out.close();
        input.close();
    }

    /**
     * The copy happens only when the file does not exist yet, so an existing database is never
     * overwritten by the asset. The input is closed either way.
     */
    public static void copyIfMissing(File file, InputStream input) throws IOException {
        if (!file.exists()) {
            // 检查父目录存在
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();

            // 创建数据库文件
            copyStream(file, input);
        } else {
            input.close();
        }
    }
}
