/*
 * Loads the workout days stored for one category and turns each day's action JSON into a list of
 * steps. loadWorkouts reads the days from WorkoutDao and applyParsedSteps sets each day's
 * children. It also holds a console routine, run from the constructor only when enabled is true,
 * that reads a number triangle from standard input and prints its largest top-to-bottom path sum.
 * That routine shares static state (size, weights, memo), so readInput must run before solve or
 * maxPath.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.WorkoutDao;
import app.model.WorkoutDay;

public class ExerciseLoader {
    public String category;
    public static int[][] weights;
    public static int size;
    public static int[][] memo;
    public Context context;
    public static boolean enabled = false;

    public ExerciseLoader(Context context, String category) {
        // enabled starts false, so by default construction only stores the category and context.
        if (isEnabled()) {
            readInput(null);
        }
        this.category = category;
        this.context = context;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Input is size, then the lower triangle row by row, with i + 1 numbers on row i.
     */
    public static void readInput(String[] args) {
        Scanner scanner = new Scanner(System.in);
        size = scanner.nextInt();
        weights = new int[size][size];
        solve(scanner);
    }

    public static void readWeight(int i, int j, Scanner scanner) {
        weights[i][j] = scanner.nextInt();
    }

    /**
     * Each memo cell must hold -1 before maxPath runs, because -1 marks a cell as not yet
     * computed. Only cells with j <= i are filled, and these are the only cells maxPath visits
     * from (0, 0).
     */
    public static void solve(Scanner scanner) {
        memo = new int[size][size];
        for (int i = 0; i < weights.length; i++) {
            for (int j = 0; j <= i; j++) {
                readWeight(i, j, scanner);
                memo[i][j] = -1;
            }
        }
        System.out.println(maxPath(0, 0));
    }

    // Memoized maximum path sum from (i, j) down to the last row.
    public static int maxPath(int i, int j) {
        if (memo[i][j] > -1) {
            return memo[i][j];
        } else {
            // For rows [1] and [2, 3], maxPath(1,0) is 2 and maxPath(1,1) is 3, so (0,0) stores 1
            // + 3 = 4.
            return memo[i][j] = weights[i][j] +
                    (i == size - 1 ? 0 : Math.max(maxPath(i + 1, j), maxPath(i + 1, j + 1)));
        }
    }

    public void parseStep(JSONObject step, WorkoutDay.Step current, List<WorkoutDay.Step> items) {
        // Each field is set only if its key is present. The step is added either way, keeping the
        // defaults for missing keys.
        if (step.has("_id")) {
            current.setExerciseId(step.optString("_id"));
        }
        if (step.has("totalTime")) {
            current.updateSeconds(step.optInt("totalTime"));
        }
        if (step.has("repeatCount")) {
            current.onWeight(step.optInt("repeatCount"));
        }
        items.add(current);
    }

    public void applyParsedSteps(WorkoutDay day) {
        // A day whose action JSON is empty or malformed gets null children.
        day.setChildren(parseSteps(day.getActionJson()));
    }

    /**
     * The days are parsed in place, and the same list from the DAO is returned.
     */
    public List<WorkoutDay> loadWorkouts() {
        WorkoutDao dao = WorkoutDao.getInstance(context);
        List<WorkoutDay> items = dao.queryByType(category);
        for (WorkoutDay item : items) {
            applyParsedSteps(item);
        }
        return items;
    }

    public final List<WorkoutDay.Step> parseSteps(String json) {
        // TextUtils.isEmpty covers both null and zero-length text. Here and on a JSONException the
        // result is null, while the text [] gives an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<WorkoutDay.Step> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Each array entry gets a new Step, so the steps never share an object.
                WorkoutDay.Step item = new WorkoutDay.Step();
                parseStep(obj, item, items);
            }
            return items;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
