/*
 * An activity that prints the weekday name of a fixed date when the static enabled flag is true,
 * then sets its layout. A parse failure is ignored, so the layout is set either way.
 */
package first.squatrack.inclinepressmachine.data;

import android.app.Activity;
import android.os.Bundle;

import com.workout.play.goal.fitness.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class inDisplayStemAc extends Activity {

    public static boolean enabled;

    /**
     * args is never read; the date is parsed with yyyy-MM-dd and formatted as a full weekday name
     * (EEEE).
     */
    public static void printDayOfWeek(String[] args) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = format1.parse("1900-1-1");
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
        String finalDay = format2.format(dt1);
        System.out.println(finalDay);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        boolean enabled = isEnabled();
        if (enabled) {
            try {
                printDayOfWeek(null);
            } catch (ParseException e) {
            }
        }
        setContentView(R.layout.dominals_most_f);
    }

}
