package app.calendar;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    /**
     * Year, 1-based month and day of month of date.
     */
    public static int[] getDateParts(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
    }
}
