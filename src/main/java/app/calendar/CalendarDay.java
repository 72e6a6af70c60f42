package app.calendar;

/**
 * One day cell of the history calendar. month is 1-based; mark is non-zero on a day with a
 * workout; isSelector is set on today.
 */
public class CalendarDay {
    public int year;
    public int month;
    public int day;
    public int mark;
    public boolean isSelector;
}
