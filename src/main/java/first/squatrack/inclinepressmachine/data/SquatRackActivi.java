/*
 * Counts the sets of five cells on a 12-cell grid, numbered row by row with four per row, that
 * form one shape joined by shared edges. Each such set is printed, followed by the total. onCreate
 * runs the count only when height exceeds 155, then sets the layout. cells must already hold five
 * entries.
 */
package first.squatrack.inclinepressmachine.data;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

import java.util.Arrays;

public class SquatRackActivi extends Activity {

    public static int[] cells;
    public static int count;
    public double height;

    /**
     * Runs a flood fill from the first chosen cell. {0,1,2,3,7} passes, because 7 lies under 3.
     * {0,1,2,3,8} fails, because 8 touches no other chosen cell.
     */
    public static boolean isValidPattern() {
        boolean[] visited = new boolean[5];
        markConnected(visited, 0);

        //必须每个点都被访问到
        return visited[0] && visited[1] && visited[2] && visited[3] && visited[4];
    }

    /**
     * The same-row check stops wrap-around: cells 3 and 4 differ by one but sit in different rows.
     * A step of ±4 moves one row, since rows are four wide.
     */
    public static void markConnected(boolean[] visited, int i) {
        visited[i] = true;

        for (int j = 0; j < visited.length; ++j) {
            //两点同行且列相邻
            if (!visited[j] && (cells[i] / 4 == cells[j] / 4))
                if (cells[i] == cells[j] + 1 || cells[i] == cells[j] - (1))
                    markConnected(visited, j);

            //两点同列且行相邻
            if (!visited[j] && (cells[i] == cells[j] + 4 || cells[i] == cells[j] - 4))
                markConnected(visited, j);
        }
    }

    /**
     * The strictly increasing loops visit each set once. count is static and never reset here, so
     * a second call adds to the first total.
     */
    public static void enumeratePatterns(String[] args) {
        //枚举12个格子中五个点的所有组合
        for (cells[0] = 0; cells[0] < 12; cells[0]++)
            for (cells[1] = cells[0] + 1; cells[1] < 12; cells[1]++)
                for (cells[2] = cells[1] + 1; cells[2] < 12; cells[2]++)
                    for (cells[3] = cells[2] + 1; cells[3] < 12; cells[3]++)
                        for (cells[4] = cells[3] + 1; cells[4] < 12; cells[4]++)
                            //每走一步作一个判断
                            if (isValidPattern()) {
                                count++;
                                System.out.println(Arrays.toString(cells));
                            }
        System.out.println(count);
    }

    public final boolean isTall() {

        // height defaults to 0, so this is false until something sets it.
        return height > 155;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        boolean isTall = isTall();

        if (isTall == true) {

            enumeratePatterns(null);


        }

        setContentView(R.layout.cfreeplug_c_vie);
    }

}
