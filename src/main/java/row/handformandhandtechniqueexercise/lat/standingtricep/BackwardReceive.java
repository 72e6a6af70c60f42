/*
 * Broadcast receiver that runs only when the static limit is above 160. In that case it works out
 * the weekday of the 13th of each month in 1900, printing each date and day name and then the
 * tally per weekday to standard output. The limit starts at 11, so nothing runs until some code
 * raises it past 160.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class BackwardReceive extends BroadcastReceiver {
    public static int limit = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isOverLimit()) {
            // A ParseException from the tally is ignored, and the receiver does nothing else.
            try {
                countWeekdays(null);
            } catch (ParseException e) {
            }
        }
    }

    public final boolean isOverLimit() {
        if (limit > 160) {
            return true;
        }
        return false;
    }

    public static void countWeekdays(String[] args) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int[] weekCount = new int[7];

        // The outer loop runs once, for the year 1900 only.
        for (int year = 0; year < 1; year++) {

            for (int month = 1; month <= 12; month++) {

                // Builds strings such as 1900-3-13 without zero padding, which the yyyy-MM-dd
                // parser accepts.
                String currentDate = (1900 + year) + "-" + month + "-" + 13;
                System.out.println(currentDate);

                Date date = format.parse(currentDate);
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");

                String currentDay = dayFormat.format(date);
                System.out.println(currentDay);

                // The cases are the Chinese weekday names Monday through Sunday, mapped to slots 0
                // to 6. EEEE uses the default locale, so under any other language no case matches
                // and every count stays 0.
                switch (currentDay) {
                    case "星期一":
                        weekCount[0]++;
                        break;
                    case "星期二":
                        weekCount[1]++;
                        break;
                    case "星期三":
                        weekCount[2]++;
                        break;
                    case "星期四":
                        weekCount[3]++;
                        break;
                    case "星期五":
                        weekCount[4]++;
                        break;
                    case "星期六":
                        weekCount[5]++;
                        break;
                    case "星期日":
                        weekCount[6]++;
                        break;

                }

            }
            System.out.println(Arrays.toString(weekCount));
        }
    }
}
