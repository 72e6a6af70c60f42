/*
 * Checks three date-related results. getWeekDays builds a Monday-to-Sunday week of dated DayItems,
 * parseDuration reads a clock string the same way under a shifted default zone, and DailyStats
 * sorts by its timestamp.
 */
package app.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import app.calendar.DayItem;
import app.model.DailyStats;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void weekOfADayNearAMonthEndHasItsSevenDates() {
        Calendar wednesday = Calendar.getInstance();
        // A Wednesday early in a month: its week starts on the Monday two days earlier, in the
        // previous month, and ends on the Sunday four days later.
        wednesday.set(2024, Calendar.OCTOBER, 2);
        Calendar saturday = Calendar.getInstance();
        // A Saturday on the last day of a month: its week starts on the Monday five days earlier
        // and ends on the Sunday that opens the next month.
        saturday.set(2024, Calendar.AUGUST, 31);

        List<String> dates = new ArrayList<>();
        for (DayItem day : DateUtils.getWeekDays(wednesday)) {
            dates.add(day.getDate());
        }
        for (DayItem day : DateUtils.getWeekDays(saturday)) {
            dates.add(day.getDate());
        }

        assertEquals(List.of("2024-09-30", "2024-10-01", "2024-10-02", "2024-10-03", "2024-10-04",
                "2024-10-05", "2024-10-06",
                "2024-08-26", "2024-08-27", "2024-08-28", "2024-08-29", "2024-08-30",
                "2024-08-31", "2024-09-01"), dates);
    }

    @Test
    public void durationIsTheSameInAnyTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // An offset zone would shift the result if the text were parsed as a time of day; "01:30"
        // read as 1 min 30 s is 90 s, or 90000 ms. The old zone is put back in finally so later
        // tests still see it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            assertEquals(90000L, DateUtils.parseDuration("01:30"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dailyStatsOfOneMonthSortByTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.JANUARY, 1);
        DailyStats first = new DailyStats();
        first.setTimestamp(calendar.getTimeInMillis());
        // Only the date fields change and the time of day stays as getInstance set it, so the two
        // stamps differ only by the date.
        calendar.set(2024, Calendar.JANUARY, 31);
        DailyStats last = new DailyStats();
        last.setTimestamp(calendar.getTimeInMillis());

        // The stats are listed out of order, so the sort has to move the earlier stamp to the
        // front.
        List<DailyStats> days = new ArrayList<>(List.of(last, first));
        Collections.sort(days);

        assertEquals(first, days.get(0));
        assertTrue(last.compareTo(first) > 0);
    }
}
