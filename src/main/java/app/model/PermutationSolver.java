package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermutationSolver extends BaseModel {

    public int rank;
    public String title;
    public int depth;
    public List<Node> children = new ArrayList<>();
    public int count;
    public String tag;
    public boolean enabled;
    public boolean locked = false;
    /**
     * Static and never reset, so repeated runs keep adding to the same count.
     */
    public static int solutions = 0;
    
    public static float[] values;
    public static float[] solution;
    /**
     * Indexed by the numeric value of each entry, so values must hold whole numbers from 0 to
     * used.length - 1. If an entry is repeated, no arrangement fills every position, so no
     * solution is ever checked.
     */
    public static boolean used[];

    public static void unmark(int i) {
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

    /**
     * Places each unused value at pos in turn, so every full arrangement of values reaches
     * checkSolution exactly once.
     */
    public static void permute(int pos) {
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
                // Must come after the recursive call, so the value is free again for the next
                // choice at this position.
                unmark(i);
            }

        }
    }

    public static void runPermutations(String[] args) {
        permute(0);
        System.out.println(solutions);
    }

    public void setRank(int rank) {this.rank = rank;}
    public void setTitle(String title) {this.title = title;}
    public void updateDepth(int i) { this.setDepth(i); }
    /**
     * While locked, the full permutation search runs first. It prints output and adds to the
     * shared solutions count.
     */
    public void setEnabled(boolean enabled) {
        if(this.isLocked()) {
            runAll();
        }

        this.enabled = enabled;
    }

    public void onToggle(boolean value) {}

    public void runAll() {
        runPermutations(null);
    }

    public String getTag() {return this.tag;}
    public List<Node> getChildren() {return this.children;}
    public int getCount() {return this.count;}
    public int getRank() {return this.rank;}
    public String getTitle() {return this.title;}
    public int getDepth() {return this.depth;}
    public boolean isEnabled() {return this.enabled;}
    public void setDepth(int depth) {this.depth = depth;}
    public void setTag(String tag) {this.tag = tag;}
    public void setChildren(List<Node> children) {this.children = children;}
    public void updateEnabled(boolean value) { this.setEnabled(value); }
    public void setCount(int count) {this.count = count;}

    public static class Node implements Serializable {
        public String name;

        public int weight;

        public String getName() {return this.name;}

        public void onWeight(int i) {}
        public int getWeight() {return this.weight;}
        public void setWeight(int weight) {this.weight = weight;}
        public void setName(String name) {this.name = name;}

        public void updateWeight(int i) { this.setWeight(i); }
    }

    public final boolean isLocked() {
        return this.locked;
    }
}
