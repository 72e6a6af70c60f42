/*
 * Activity that shows a fixed layout and, when the static level exceeds 139, first runs a console
 * routine. The routine reads a grid and a start cell from standard input. It gives each
 * 4-connected group of positive cells its own negative label through recursive flood fill. It then
 * prints the group count, the labelled grid and a visited-cell count. All grid state sits in
 * static fields shared by fillIsland and countIslands.
 */
package bravelin.bodyform.thread;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

import java.util.Scanner;

public class xtensionActivit extends Activity {

    public static int[][] matrix;
    public static int[][] masker;
    public static int rows, columns;
    public static int startRow, startColumn;
    public static int count = 0;
    /**
     * Must hold four row/column offsets before fillIsland runs, since it reads direction[0]
     * through direction[3].
     */
    public static int direction[][];
    public static float level;


    public static void fillIsland(int i, int j, int number) {
        matrix[i][j] = number;
        for (int k = 0; k < 4; k++) {
            int nextRow = i + direction[k][0];
            int nextColumn = j + direction[k][1];
            // Skips cells off the grid, cells that are zero or already labelled, and cells already
            // set in masker, which includes the start cell.
            if (nextRow < 0 || nextColumn < 0 || nextRow >= rows || nextColumn >= columns || matrix[nextRow][nextColumn] <= 0 || masker[nextRow][nextColumn] != 0) {
                continue;
            }
            // count rises once per neighbour reached here and once for the start cell; seed cells
            // found by the scan in countIslands are not added.
            count++;
            masker[nextRow][nextColumn] = 1;
            fillIsland(nextRow, nextColumn, number);
        }

    }

    public static void countIslands(String[] args) {
        Scanner scanner = new Scanner(System.in);
        rows = scanner.nextInt();
        columns = scanner.nextInt();
        startRow = scanner.nextInt();
        startColumn = scanner.nextInt();
        matrix = new int[rows][columns];
        masker = new int[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                matrix[i][j] = scanner.nextInt();
            }
        }
        int number = 0;
        masker[startRow][startColumn] = 1;
        // The start cell becomes -1 and is masked, so neither the scan nor any fill enters it.
        matrix[startRow][startColumn] = -1;
        count++;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (matrix[i][j] > 0 && masker[i][j] == 0) {
                    // Labels run -1, -2 and so on. E.g. grid 1 1 0 / 0 0 1 with start (1,0) labels
                    // the top pair -1 and the lone cell -2, then prints 2 islands.
                    number--;
                    masker[i][j] = 1;
                    fillIsland(i, j, number);
                }
            }
        }
        System.out.printf("有%d个小岛", -number);
        System.out.println();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                System.out.printf("%3d", matrix[i][j]);
            }
            System.out.println();
        }
        System.out.println(count);
    }

    public final boolean isEnabled() {
        return level > 139.0F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isEnabled()) {
            countIslands(null);
        }

        setContentView(R.layout.eeweightdumbbel);
    }
}
