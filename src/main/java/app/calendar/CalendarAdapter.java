package app.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the history calendar the view of each day.
 */
public abstract class CalendarAdapter {
    public abstract View getView(View convertView, ViewGroup parent, CalendarDay bean);
}
