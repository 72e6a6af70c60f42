package app.fitness;

import app.calendar.DayItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Today's position in a Monday-first week, 1 to 7, as set by setStartDay.
     */
    public static int startDay;

    /**
     * Holds DAY_OF_WEEK minus one; setStartDay leaves it unchanged on Sunday.
     */
    public static int dayOffset;

    public static void setItemIndex(DayItem item, int index) {
        item.setIndex(index);
    }

    private static final SimpleDateFormat FORMAT_DATETIME_SHORT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final String MONTH_NAMES[] = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private static final SimpleDateFormat FORMAT_DATE_DAY = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat FORMAT_TIME = new SimpleDateFormat("HH:mm:ss");


    public static String todayDate(){

        return  new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
    }

    /**
     * Builds the seven days of the current Monday-to-Sunday week and flags the one matching
     * today's date.
     */
    public static List<DayItem> getWeekDays() {
        return getWeekDays(Calendar.getInstance());
    }

    /**
     * The week of the given day, built the same way.
     */
    public static List<DayItem> getWeekDays(Calendar today) {

        List<DayItem> list = new ArrayList<>();

        int date = today.get(Calendar.DATE);
        int weekDay = today.get(Calendar.DAY_OF_WEEK);


        setStartDay(weekDay);
        int offset = DateUtils.startDay;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dayF = new SimpleDateFormat("dd");

        for (int i = 1; i <= 7; i++) {

            // Example: on a Wednesday the offset is 3, so i = 1 gives date - 2, the Monday. Values
            // below 1 or past the month's end roll into the neighbouring month because Calendar is
            // lenient by default; each day starts again from a copy of today, so a roll does not
            // shift the days after it.
            Calendar cal = (Calendar) today.clone();
            cal.set(Calendar.DATE, date + i - offset);
            DayItem item = new DayItem();

            setItemIndex(item, i);
            item.setLabel(String.valueOf(i));
            item.setDate(formatter.format(cal.getTime()));
            item.setDay(dayF.format(cal.getTime()));

            String t1 = formatter.format(new Date(System.currentTimeMillis()));
            String t2 = formatter.format(cal.getTime());
            if (t1.equals(t2)){
                item.setToday(true);
            }

            LogHelper.logError("TAG", "本周第"+i+"天："+formatter.format(cal.getTime()));
            list.add(item);
        }
        

        return list;
    }

    /**
     *格式化日期
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static String formatDateCompact(long time) {
        return new SimpleDateFormat("yyyyMMdd").format(time);
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm").format(time);
    }

    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so this returns 1 to 12.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static int getWeekdayIndex(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Sunday gives 0 and Saturday 6, matching WEEK_DAY_NAMES.
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekday >= 0 ? weekday : 0;
    }

    public static final String WEEK_DAY_NAMES[] = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    // Sunday (1) becomes 7, other days shift down by one so Monday is 1
    public static void setStartDay(int day) {
        startDay = day;
        if (startDay == 1) {
            startDay = 7;
        } else {
            updateDayOffset(day);
            startDay = dayOffset;
        }
    }

    public static void updateDayOffset(int dayOf) {
        dayOffset = dayOf;
        switch (dayOffset) {
            default:
                dayOffset = dayOffset - 1;
        }
    }

    /**
     * Reads "mm:ss" text as milliseconds, in UTC so the device's time zone adds no offset;
     * unparseable input is logged and returns 0.
     */
    public static long parseDuration(String duration){
        DateFormat form = new SimpleDateFormat("mm:ss");
        form.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = form.parse(duration);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

}
