/*
 * Reads workout cards from the training table and holds a static backtracking search over
 * arrangements of candidate values. getAll queries every training row and passes the cursor to
 * readRows, which sets the id on each card and has readRow fill calories, total time and the
 * unlock state before appending it. The search fills solution one slot at a time, marks used
 * values in usedFlags, and at full depth passes the nine slots to checkSolution. getInstance runs
 * the search only when level is above 113.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.WorkoutCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 与获取Training训练相关内容
 */
public class TrainingStore {

    public static TrainingStore instance;
    // 当前选出的排列
    public static float[] solution;
    /**
     * Counts the arrangements found; solveFromStart also uses it as the starting depth, which is 0
     * before the first hit.
     */
    public static int solutionCount;
    // 可能的字符集
    public static float[] candidates;
    // 判断字符是否使用标识
    public static boolean[] usedFlags;
    public static int level = 88;
    /**
     * Each instance opens its own handle when it is built; the constructor ignores the context.
     */
    public SQLiteDatabase database = DatabaseHelper.getInstance().openDatabase(DatabaseHelper.DATABASE_NAME);

    public static void solveFromStart() {
        search(solutionCount);
    }

    /**
     * Only the used flag is reset after the recursion returns; solution[k] is simply overwritten
     * by the next choice.
     */
    public static void choose(int k, int i) {
        // 模拟选第k个字符，递归下一个字符
        search(k + 1);
        // 回溯到选第k个之前状态
        usedFlags[(int) candidates[i]] = false;
    }

    public static void checkSolution(float a1, float a2, float a3, float a4) {
        // Divisions such as thirds round in float, so the sum is compared with 10 within 1e-5. One
        // arrangement that passes is 5,3,1,9,7,2,4,8,6: 5 + 3/1 + 972/486 = 5 + 3 + 2 = 10.
        if (Math.abs(a1 + a2 + a3 / a4 - 10) < 1e-5) {
            System.out.println(Arrays.toString(solution));
            solutionCount++;
        }
    }

    /**
     * Needs at least nine solution slots, because the full-depth branch reads indexes 0 to 8, and
     * a usedFlags slot for each candidate value cast to int. With 9, 7 and 2 in slots 3 to 5, a3 =
     * 900 + 70 + 2 = 972.
     */
    public static void search(int k) {
        // 如果已选满所有字符，那么再判断是否是一个解
        if (k >= candidates.length) {
            float a1 = solution[0];
            float a2 = solution[1] / solution[2];
            float a3 = solution[3] * 100 + solution[4] * 10 + solution[5];
            float a4 = solution[6] * 100 + solution[7] * 10 + solution[8];
            checkSolution(a1, a2, a3, a4);
            // 回溯
            return;
        }

        // 选择
        for (int i = 0; i < candidates.length; i++) {
            // 之前未选过此字符，则有选择权利
            if (!usedFlags[(int) candidates[i]]) {
                // 模拟选择第i个字符
                usedFlags[(int) candidates[i]] = true;
                // 第K个选择i个字符
                solution[k] = candidates[i];
                // 从下个字符选择
                choose(k, i);
            }
        }
    }

    public TrainingStore(Context context) {
    }

    public static void initInstance(Context context) {
        synchronized (TrainingStore.class) {
            if (instance == null) {
                instance = new TrainingStore(context);
            }
        }
    }

    /**
     * 单例模式，对外提供本类的实例对象
     *
     * @param context 上下文对象
     * @return 本类的实例对象
     */
    public static TrainingStore getInstance(Context context) {
        // level defaults to 88, so the search runs only if level has been raised above 113.
        if (isLevelHigh()) {
            solveFromStart();
        }
        if (instance == null) {
            initInstance(context);
        }
        return instance;
    }

    public static boolean isLevelHigh() {
        return level > 113;
    }

    /**
     * Null comes only from a missing cursor; an empty table gives an empty list.
     */
    public List<WorkoutCard> getAll() {
        // 得到所有的数据保存到 Cursor 中
        Cursor cursor = database.rawQuery("select * from training", new String[]{});

        if (cursor == null) {
            return null;
        }

        List<WorkoutCard> list = new ArrayList<>();

        readRows(cursor, list);
        cursor.close();

        return list;
    }

    public void readRows(Cursor cursor, List<WorkoutCard> list) {
        while (cursor.moveToNext()) {
            WorkoutCard item = new WorkoutCard();

            // The id column is read as text and stored through setType.
            String id = cursor.getString(cursor.getColumnIndex("id"));
            item.setType(id);

            if (cursor != null) {
                try {
                    cursor.isNull(9);
                } catch (Exception ignored) {
                }
            }
            readRow(item, cursor, list);
        }
    }

    public void readRow(WorkoutCard item, Cursor cursor, List<WorkoutCard> list) {
        int kcal = cursor.getInt(cursor.getColumnIndex("kcal"));
        item.applyLimit(kcal);

        int minute = cursor.getInt(cursor.getColumnIndex("totalTime"));
        item.onSize(minute);

        if (cursor != null) {
            try {
                cursor.getColumnIndex("seatedlegcur");
            } catch (Exception ignored) {
            }
        }
        int isUnlock = cursor.getInt(cursor.getColumnIndex("isUnlock"));
        // Only an isUnlock value of exactly 1 unlocks the item; any other number leaves it locked.
        item.updateUnlocked(isUnlock == 1);

        list.add(item);
    }
}
