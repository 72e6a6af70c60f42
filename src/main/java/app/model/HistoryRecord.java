package app.model;

public class HistoryRecord extends BaseModel {
    public String date;
    /**
     * minutes, dayIndex and kcal are stored exactly as given, with no range check.
     */
    public int minutes;
    public String type;
    public int dayIndex;
    public int kcal;
    public long time;

    public void setDate(String date) {this.date = date;}
    public void setKcal(int kcal) {this.kcal = kcal;}
    public int getDayIndex() {return this.dayIndex;}
    public long getTime() {return this.time;}
    public int getKcal() {return this.kcal;}
    public int getMinutes() {return this.minutes;}
    public String getType() {return this.type;}
    public String getDate() {return this.date;}
    public void setType(String type) {this.type = type;}
    public void setTime(long time) {this.time = time;}

    public void updateTime(long l) { this.setTime(l); }
    public void updateKcal(int i) { this.setKcal(i); }

    public void setDayIndex(int dayIndex) {this.dayIndex = dayIndex;}
    public void setMinutes(int minutes) {this.minutes = minutes;}

    public void updateType(String s) { this.setType(s); }

    /**
     * onScore and onTime ignore their argument. dayIndex and time change only through setDayIndex,
     * setTime and updateTime.
     */
    public void onScore(int s) {}
    public void onTime(long l) {}
}
