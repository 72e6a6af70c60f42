package app.calendar;

/**
 * One day of the week strip.
 */
public class DayItem {
    public int index;
    public String label;
    public String date;
    public String day;
    public boolean today;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
