/*
 * Shows a ViewPager of month grids for the history screen. setAdapter(CalendarAdapter) loads the
 * workout dates from HistoryStore into a set, installs an internal PagerAdapter with a fixed page
 * count, and jumps to the page for the current month. Each page is rebuilt from its position by
 * buildMonth, which uses getMonthStart to turn the position into a month counted from today. Page
 * selections are passed to changeListener as that month's first day. Marks reflect workoutDates as
 * it was when a page was built, and that set is refreshed only by setAdapter.
 */
package karate.step.aerobictraining.stretchcorner.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.CalendarAdapter;
import app.calendar.CalendarDay;
import app.calendar.CalendarUtils;
import app.db.HistoryStore;
import app.fitness.DateUtils;
import app.model.HistoryRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month calendar of the history screen: one page per month, from MONTHS_BEFORE months back to
 * MONTHS_AFTER months ahead, opening on the current month. Weeks start on Monday, like the report
 * tab's week strip. Each day's view comes from the CalendarAdapter; a day with a workout in the
 * history gets a non-zero mark and today is selected.
 */
public class ToesInwardView extends ViewPager {
    /**
     * With 12 on each side there are 25 pages, and index 12 is the current month.
     */
    public static final int MONTHS_BEFORE = 12;
    public static final int MONTHS_AFTER = 12;

    public interface OnDateChangeListener {
        /**
         * bean is the first day of the month now shown.
         */
        void onDateChanged(CalendarDay bean, int position);
    }

    public CalendarAdapter calendarAdapter;
    public OnDateChangeListener changeListener;
    /**
     * "yyyy-MM-dd" dates of the recorded workouts, the format of the history's ymdId.
     */
    public Set<String> workoutDates = new HashSet<>();

    public ToesInwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once in the constructor, so the listener set later through setChangeListener
        // hears every page selection.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (changeListener != null) {
                    changeListener.onDateChanged(getMonthStart(position), position);
                }
            }
        });
    }

    /**
     * This overload takes a CalendarAdapter. Inside, the call with an anonymous PagerAdapter
     * resolves to ViewPager's own setAdapter.
     */
    public void setAdapter(CalendarAdapter adapter) {
        calendarAdapter = adapter;
        // The set is cleared first, so repeated calls mirror the current history instead of piling
        // up dates. A null result leaves no day marked.
        workoutDates.clear();
        List<HistoryRecord> records = HistoryStore.getInstance(getContext()).getAll();
        if (records != null) {
            for (HistoryRecord record : records) {
                workoutDates.add(record.getDate());
            }
        }
        // Pages are built on demand; the pager keeps only pages near the current one and rebuilds
        // the others from their position later.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS_BEFORE + 1 + MONTHS_AFTER;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = buildMonth(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Opens on the current month without a scroll animation.
        setCurrentItem(MONTHS_BEFORE, false);
    }

    public void setChangeListener(OnDateChangeListener listener) {
        changeListener = listener;
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /**
     * Worked out from today's date on every call. If today is in month 3, position 10 gives month
     * 1 of the same year and position 0 gives month 3 of the previous year.
     */
    public CalendarDay getMonthStart(int position) {
        int[] today = CalendarUtils.getDateParts(new Date());
        Calendar cal = Calendar.getInstance();
        // Clearing zeroes the time fields. today[1] is a 1-based month, hence the minus one, and
        // add carries across year boundaries.
        cal.clear();
        cal.set(today[0], today[1] - 1, 1);
        cal.add(Calendar.MONTH, position - MONTHS_BEFORE);
        CalendarDay bean = new CalendarDay();
        bean.year = cal.get(Calendar.YEAR);
        bean.month = cal.get(Calendar.MONTH) + 1;
        bean.day = 1;
        return bean;
    }

    /**
     * One row of seven slots per week; slots before the first and after the last day stay empty.
     */
    public View buildMonth(int position) {
        CalendarDay first = getMonthStart(position);
        int[] today = CalendarUtils.getDateParts(new Date());
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(first.year, first.month - 1, 1);
        // Monday gives 0 and Sunday 6.
        int lead = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The slot count is rounded up to whole weeks. A month with lead 2 and 31 days gives (2 +
        // 31 + 6) / 7 * 7 = 35 slots, which is five rows.
        int slots = (lead + days + 6) / 7 * 7;

        LinearLayout month = new LinearLayout(getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        LinearLayout week = null;
        for (int slot = 0; slot < slots; slot++) {
            // A new row starts every seven slots; slot 0 always creates one, so week is never null
            // below.
            if (slot % 7 == 0) {
                week = new LinearLayout(getContext());
                month.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            FrameLayout cell = new FrameLayout(getContext());
            // Zero width with weight 1 splits each row into seven equal cells, empty ones
            // included.
            week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Slot number lead maps to day 1; earlier and later slots fall outside 1..days and
            // stay empty.
            int day = slot - lead + 1;
            if (day < 1 || day > days) {
                continue;
            }
            // The shared Calendar is moved to this day, so formatDate yields the key looked up in
            // workoutDates.
            cal.set(Calendar.DAY_OF_MONTH, day);
            CalendarDay bean = new CalendarDay();
            bean.year = first.year;
            bean.month = first.month;
            bean.day = day;
            bean.mark = workoutDates.contains(DateUtils.formatDate(cal.getTimeInMillis())) ? 1 : 0;
            // Only the cell matching today's year, 1-based month and day is selected, so months
            // other than the current one have no selected day.
            bean.isSelector = bean.year == today[0] && bean.month == today[1] && day == today[2];
            // No view is passed in for reuse, so the CalendarAdapter builds a new view for every
            // day.
            View view = calendarAdapter.getView(null, cell, bean);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The width and height the adapter gave are kept, but the view is always centred in
            // its cell.
            cell.addView(view, params == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                    : new FrameLayout.LayoutParams(params.width, params.height, Gravity.CENTER));
        }
        return month;
    }
}
