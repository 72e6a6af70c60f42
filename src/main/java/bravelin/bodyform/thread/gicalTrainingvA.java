/*
 * Activity that shows a fixed layout; onCreate skips a console routine that pours values down a
 * 30-row pyramid.
 */
package bravelin.bodyform.thread;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

public class gicalTrainingvA extends Activity {
    public static double[][] pyramid;

    /**
     * Each cell passes half its value to each of the two cells below it. pyramid must already hold
     * 30 rows, each at least one entry longer than the row above. min and max are then taken over
     * the 30 entries of the last row.
     */
    public static void pourPyramid(String[] args) {

        for (int i = 0; i < 29; i++) {
            for (int j = 0; j < pyramid[i].length; j++) {
                pyramid[i + 1][j] += pyramid[i][j] / 2;
                pyramid[i + 1][j + 1] += pyramid[i][j] / 2;
            }
        }

        double min=Double.MAX_VALUE,max=Double.MIN_VALUE;

        for(int i=0;i<30;i++){
            if(pyramid[29][i]<min){
                min=pyramid[29][i];
            }
            if(pyramid[29][i]>max){
                max=pyramid[29][i];
            }
        }

        System.out.println(min);
        System.out.println(max);

        System.out.println(2086458231d/min*max);


    }

    public final boolean shouldRun() {
        // Always false, so onCreate never runs pourPyramid.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldRun()) {
            pourPyramid(null);
        }

        setContentView(R.layout.athofmotion_i_l);
    }

}
