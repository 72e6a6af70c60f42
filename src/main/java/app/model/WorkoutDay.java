/*
 * Holds a workout day's steps, timing, calories and flags, plus a static backtracking search over
 * the shared arrays values, solution and used. permute places each value not yet used into
 * solution one slot at a time, recurses, then frees the value with unmark. When every slot is
 * filled, checkSolution tests the equation and counts matches in solutions. setComplete runs the
 * whole search and prints the count first while locked is set.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkoutDay extends BaseModel {

    public int kcal;
    public String id;
    public int totalTime;
    public List<Step> children = new ArrayList<>();
    public int position;
    public String actionJson;
    public boolean complete;
    public boolean locked = false;
    /**
     * Never reset, so repeated runs add to the earlier count.
     */
    public static int solutions = 0;
    
    public static float[] values;
    public static float[] solution;
    /**
     * Indexed by the value itself cast to int, not by position, so it must be longer than the
     * largest value. Two equal values can never both be placed, so with a repeated value no
     * arrangement fills every slot.
     */
    public static boolean used[];

    public static void unmark(int i) {
        // Clears the flag of the value at position i so later branches may place it again; without
        // this, each value could be used only once across the whole search.
        used[(int)values[i]] = false;
    }

    /**
     * Tests a + b/c + def/ghi == 10, where def and ghi are three-digit numbers built from
     * solution[3..5] and solution[6..8]. For example, 3 + 5/1 + 148/74 = 10. solution needs at
     * least nine slots. Divisions such as thirds round in float, so the sum is compared with 10
     * within 1e-5 rather than exactly.
     */
    public static void checkSolution(float a) {
        if (Math.abs(a + solution[1] / solution[2] + (solution[3] * 100 + solution[4] * 10 + solution[5]) / (solution[6] * 100 + solution[7] * 10 + solution[8]) - 10) < 1e-5) {
            System.out.println(Arrays.toString(solution));
            solutions++;
        }
    }

    public static void permute(int pos) {
        // All values.length slots are filled here, so solution needs at least that many.
        if (pos >= values.length)
        {
            checkSolution(solution[0]);
            return;
        }
        for (int i = 0; i < values.length; i++)
        {
            if (!used[(int)values[i]])
            {
                used[(int)values[i]] = true;
                solution[pos] = values[i];
                permute(pos+1);
                unmark(i);
            }

        }
    }

    public static void runPermutations(String[] args) {
        permute(0);
        // Prints the number of matches after the match lines that checkSolution printed.
        System.out.println(solutions);
    }

    public void setKcal(int kcal) {this.kcal = kcal;}
    public void setId(String id) {this.id = id;}
    public void updateTotalTime(int i) { this.setTotalTime(i); }
    public void setComplete(boolean complete) {
        if(this.isLocked()) {
            runAll();
        }

        this.complete = complete;
    }

    public void onToggle(boolean value) {}

    public void runAll() {
        runPermutations(null);
    }

    public String getActionJson() {return this.actionJson;}
    public List<Step> getChildren() {return this.children;}
    public int getPosition() {return this.position;}
    public int getKcal() {return this.kcal;}
    public String getId() {return this.id;}
    public int getTotalTime() {return this.totalTime;}
    public boolean isComplete() {return this.complete;}
    public void setTotalTime(int totalTime) {this.totalTime = totalTime;}
    public void setActionJson(String actionJson) {this.actionJson = actionJson;}
    public void setChildren(List<Step> children) {this.children = children;}
    public void updateComplete(boolean value) { this.setComplete(value); }
    public void setPosition(int position) {this.position = position;}

    /**
     * One exercise in a day, with its id and its duration in seconds; onWeight ignores its
     * argument.
     */
    public static class Step implements Serializable {
        public String exerciseId;

        public int seconds;

        public String getExerciseId() {return this.exerciseId;}

        public void onWeight(int i) {}
        public int getSeconds() {return this.seconds;}
        public void setSeconds(int seconds) {this.seconds = seconds;}
        public void setExerciseId(String exerciseId) {this.exerciseId = exerciseId;}

        public void updateSeconds(int i) { this.setSeconds(i); }
    }

    public final boolean isLocked() {
        return this.locked;
    }
}
