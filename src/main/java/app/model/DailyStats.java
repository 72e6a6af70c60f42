/*
 * Collects one period's history records with running count and total sums, and orders itself
 * against other instances. compareTo compares the years that DateUtils reports, then the months,
 * and only when both match the raw timestamps.
 */
package app.model;

import app.fitness.DateUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyStats extends BaseModel implements Comparable<DailyStats> {
    public List<HistoryRecord> entries = new ArrayList<>();
    public long timestamp;
    public int count;
    public int total;

    @Override
    public int compareTo(DailyStats o) {
        int year1 = DateUtils.getYear(new Date(this.getTimestamp()));
        int year2 = DateUtils.getYear(new Date(o.getTimestamp()));
        int month1 = DateUtils.getMonth(new Date(this.getTimestamp()));
        int month2 = DateUtils.getMonth(new Date(o.getTimestamp()));

        // Subtracting small year and month numbers cannot overflow. Example: equal years with
        // months 3 and 5 give -2, so this instance sorts first.
        int result = year1 - year2;
        if (result != 0) {
            return result;
        }

        result = month1 - month2;
        if(result != 0) {
            return result;
        }

        return Long.compare(this.getTimestamp(), o.getTimestamp());
    }

    public List<HistoryRecord> getEntries() {return this.entries;}
    public void addEntry(HistoryRecord entry) {this.entries.add(entry);}
    public void setTimestamp(long timestamp) {this.timestamp = timestamp;}
    public long getTimestamp() {return this.timestamp;}
    /**
     * addCount and addTotal add onto values that start at zero; setTag stores nothing.
     */
    public void addCount(int i) {this.count += i;}
    public void addTotal(int i) {this.total += i;}
    public int getCount() {return this.count;}
    public int getTotal() {return this.total;}
    public void setTag(String s) {}
}
