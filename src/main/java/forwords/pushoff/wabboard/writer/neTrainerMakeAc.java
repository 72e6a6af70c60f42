package forwords.pushoff.wabboard.writer;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

import java.util.Scanner;

public class neTrainerMakeAc extends Activity {

    public static int rows, cols, endRow, endCol;
    public static int[][] grid;

    /**
     * search only ever lowers this value, so readAndSolve starts it above any reachable step
     * count.
     */
    public static int shortest;


    public static int[][] visited;

    /**
     * The four {rowDelta, colDelta} pairs that search steps by.
     */
    public static int[][] moves = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};

    public boolean enabled = false;

    /**
     * Reads from standard input: rows, cols, rows*cols grid values (0 open, any other value a
     * wall), then start row/col and end row/col.
     */
    public static void readAndSolve(String[] args) {
        Scanner scan = new Scanner(System.in);

        rows = scan.nextInt();
        cols = scan.nextInt();

        grid = new int[rows][cols];
        visited = new int[rows][cols];
        shortest = Integer.MAX_VALUE;

        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < cols; ++j) {
                grid[i][j] = scan.nextInt();//读取地图
            }
        }

        int startRow, startCol;
        startRow = scan.nextInt();
        startCol = scan.nextInt();
        endRow = scan.nextInt();
        endCol = scan.nextInt();

        // Marks the start first so no path steps back onto it.
        visited[startRow][startCol] = 1;
        search(startRow, startCol, 0);

        scan.close();

        System.out.println(shortest);
    }

    /**
     * Depth-first search over every simple path from the cell to the end. steps is the length of
     * the path so far.
     */
    public static void search(int row, int col, int steps) {
        //递归终止条件
        if (row == endRow && col == endCol) {
            //  1. 每扫描一次遍历到出口时，判断当前路径
            //  2. 当前路径小于最小路径时，重置最小路径
            if (steps < shortest)
                shortest = steps;

            return;
        }
        for (int i = 0; i < 4; ++i) {
            // get next direction
            int nextRow = row + moves[i][0];
            int nextCol = col + moves[i][1];

            if (nextRow < 0 || nextRow >= rows || nextCol < 0 || nextCol >= cols)
                continue;//出界pass

            if (grid[nextRow][nextCol] != 0 || visited[nextRow][nextCol] != 0)
                continue;//wall or repeat, pass

            visited[nextRow][nextCol] = 1;
            search(nextRow, nextCol, steps + 1);

            //回溯
            visited[nextRow][nextCol] = 0;
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        boolean enabled = isEnabled();
        if (enabled) {
            readAndSolve(null);
        }

        setContentView(R.layout.er_romanchairba);
    }
}
