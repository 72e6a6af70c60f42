package app.calendar;

/**
 * One day of the week strip: its position, label, yyyy-MM-dd date and day of month.
 */
public class DayItem {
    public int index;
    public String label;
    public String date;
    public String day;
    public boolean today;
    public boolean checked;

    public void setIndex(int index) {this.index = index;}
    public void setLabel(String label) {this.label = label;}
    public String getLabel() {return this.label;}
    public void setDate(String date) {this.date = date;}
    public String getDate() {return this.date;}
    public void setDay(String day) {this.day = day;}
    public void setToday(boolean today) {this.today = today;}
    public void setChecked(boolean checked) {this.checked = checked;}
    public boolean isChecked() {return this.checked;}
}
