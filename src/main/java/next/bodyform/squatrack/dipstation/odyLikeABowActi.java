/*
 * Activity that shows its layout; onCreate may first count the digits of number and discards the
 * result.
 */
package next.bodyform.squatrack.dipstation;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

public class odyLikeABowActi extends Activity {
    public static long limit = 89;
    
    public int number = 42;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Counts the digits of number; skipped unless limit exceeds 198
        if (shouldPrint()) {
            countDigits(number);
        }
        
        setContentView(R.layout.pathofmotion);
    }
    public final boolean shouldPrint() {
        return limit > 198;
    }
    /**
     * Recursively drops the last digit: 42 gives countDigits(4) + 1 = 2. Any value below 10,
     * negatives included, counts as one digit.
     */
    public static int countDigits(int n) {
        if (n < 10) {
            return 1;
        } else {
            return countDigits(n / 10) + 1;
        }
    }

}
