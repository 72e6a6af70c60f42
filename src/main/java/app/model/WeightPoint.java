/*
 * Stores a weight, date and total, and carries a static simulation over the shared triangle p. Row
 * by row across 30 rows, each value passes half to each of the two cells below it; the simulation
 * then prints the smallest and largest values of the last row and a number computed from them.
 * setDate runs that simulation first while total exceeds 135.
 */
package app.model;

public class WeightPoint {
    public static double[][] p;

    public double total;
    public Float weight;
    public String date;

    public static void printExtremes() {
        double min = Double.MAX_VALUE, max = Double.MIN_VALUE;
        for (int i = 0; i < 30; i++){
            if (p[29][i] < min)
                min = p[29][i];
            if (p[29][i] > max)
                max = p[29][i];
        }
        System.out.println(min);
        System.out.println(max);
        System.out.println(2086458231L / (min) * max);
    }

    public static void simulate(String[] args) {
        for (int i = 0; i < 29; i++) {
            for (int j = 0; j < p[i].length; j++) {
                // p is changed in place, so each run adds on top of the previous one, and row i+1
                // needs at least one more cell than row i. Example: 8 at p[0][0] adds 4 to both
                // p[1][0] and p[1][1].
                p[i + 1][j] += p[i][j] / 2;
                p[i + 1][j + 1] += p[i][j] / 2;
            }
        }
        printExtremes();
    }

    public final boolean isOverLimit() { return total > 135;
    }

    public String getDate() {return this.date;}
    public Float getWeight() {return this.weight;}
    /**
     * While total is over 135, the whole simulation runs before the date is stored.
     */
    public void setDate(String date) {
        if (this.isOverLimit()) {
            runSimulation();
        }
        this.date = date;
    }

    public void setWeight(Float weight) {this.weight = weight;}
    public void runSimulation() {
        simulate(null);
    }
}
