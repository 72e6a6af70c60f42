/*
 * Activity that shows a fixed layout; a console sum runs first only if the static num exceeds 116,
 * and num starts at 49.
 */
package in.telteria.romanchairbackhyperextension.stepholetrimretainingblock;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

public class minalBenchActiv extends Activity {
    public static int num = 49;

    public static void sumUntilTarget(String[] s) {
        int s1 = 0, n = 26;
        for (; n < 34; n++) {
            s1 = s1 + n;
            // 26 through 33 add up to 236, so the loop breaks at n = 33 before the increment and
            // prints 236 then 33.
            if (s1 == 236)
                break;
        }
        System.out.println(s1);
        System.out.println(n);
    }

    public final boolean isReady() {
        return num > 116;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isReady()) {
            sumUntilTarget(null);
        }
        setContentView(R.layout.hinebutterfly_l);
    }
}
