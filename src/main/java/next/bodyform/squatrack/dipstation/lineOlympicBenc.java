/*
 * Activity that only shows its layout. It also holds a recursive permutation printer over the
 * static items array, which onCreate skips.
 */
package next.bodyform.squatrack.dipstation;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

import java.util.Arrays;

public class lineOlympicBenc extends Activity {
    public static int[] items;
    public static int permutations = 0;

    /**
     * Fixes each candidate at position k, recurses on the rest and swaps back so items is
     * restored. {1,2,3} prints six arrays and adds 6 to permutations. items must be non-null.
     */
    public static void permute(int k) {
        if (k >= items.length) {
            permutations++;
            System.out.println(Arrays.toString(items));
        } else {
            for (int i = k; i < items.length; i++) {
                swap(k, i);
                permute(k + 1);
                swap(k, i);
            }
        }
    }

    public static void swap(int i, int j) {
        int temp = items[i];
        items[i] = items[j];
        items[j] = temp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Prints every permutation of items; skipped because shouldPermute() returns false
        if (shouldPermute()) {
            permute(permutations);
        }
        
        setContentView(R.layout.rigin_absq_fram);
    }
    public final boolean shouldPermute() {
        return false;
    }

}
