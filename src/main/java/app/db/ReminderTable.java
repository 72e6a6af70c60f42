/*
 * Holds the reminder table's name and column names and creates the table; ReminderStore builds its
 * SQL from these fields, so renaming one changes both the schema and the queries. createTable
 * first runs a console quote-escaping routine when enabled is true.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReminderTable {

    public static String tableName = "reminder";
    public static String columnIsOpen = "isOpen";
    public static String columnId = "rid";
    public static String columnMillis = "clock_millis";
    public static String columnTime = "clock_time";
    public static String columnWeeks = "week_list";

    /**
     * 采用StringBuilder，将匹配到的字符替换为反引号
     *
     * @param text    字符串
     * @param matcher 正则表达式匹配器
     */
    public static void replaceWithBacktick(StringBuilder text, Matcher matcher) {
        // Replacing one character with one character keeps the matcher's later offsets valid for
        // the builder.
        text.replace(matcher.start(), matcher.end(), "`");
    }

    public static int index;

    /**
     * Stores the argument plus one, so the loop below uses it as a counter that advances once per
     * match.
     */
    public static void setIndex(int index) {
        ReminderTable.index = index;
        ReminderTable.index += 1;
    }

    public static void escapeQuotesFromInput() {
        Scanner scanner = new Scanner(System.in);
        String text = scanner.nextLine();

        Pattern pattern = Pattern.compile("\"");
        Matcher matcher = pattern.matcher(text);
        StringBuilder textBuilder = new StringBuilder(text);

        int index = 0;
        // Quotes alternate: the 1st, 3rd and later odd-placed ones become a backtick and the
        // others a single quote. Every backtick and single quote is then doubled, including any
        // already in the input, so say "hi" prints say ``hi''.
        while (matcher.find()) {
            if (index % 2 == 0) {
                replaceWithBacktick(textBuilder, matcher);
            } else {
                textBuilder.replace(matcher.start(),
                        matcher.end(), "'");
            }
            setIndex(index);
            index = ReminderTable.index;
        }

        String replace = textBuilder.toString();
        replace = replace.replaceAll("`", "``");
        replace = replace.replaceAll("'", "''");
        System.out.println(replace);
    }

    public static void runEscape(String[] args) {
        escapeQuotesFromInput();
    }

    public static boolean isEnabled() {
        return enabled;
    }
    public static boolean enabled;

    public static void createTable(SQLiteDatabase database) {
        if (isEnabled()) {
            runEscape(null);
        }
        // IF NOT EXISTS lets each ReminderStore construction call this again without error.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" +
                columnId + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                columnWeeks + " TEXT NOT NULL, " +
                columnTime + " TEXT NOT NULL, " +
                columnMillis + " LONG NOT NULL, " +
                columnIsOpen + " BOOLEAN NOT NULL)"
        );
    }
}
