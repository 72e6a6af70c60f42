/*
 * Shows a month calendar and, under it, the workout history grouped into one DailyStats per date
 * and listed newest first. bindViews, called from setupLayout, fills the view fields and wires the
 * close, previous and next buttons, and onDataReady then uses those views, so it needs them bound
 * first. onDataReady loads the two day colours, installs a calendar adapter that colours marked
 * days, and calls loadRecords to fill the month header and the list. The static flood-fill helpers
 * share the static cellIndices table and run only when autoFill is set.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.workout.play.goal.fitness.R;

import app.model.DailyStats;
import app.model.HistoryRecord;

import app.fitness.DateUtils;
import app.fitness.DensityUtils;
import app.fitness.LogHelper;

import app.core.ActionTracker;
import app.db.HistoryStore;
import app.ui.base.BaseActivity;
import app.workout.history.WorkoutHistoryAdapter;

import karate.step.aerobictraining.stretchcorner.switcher.InwardFreedLayo;
import karate.step.aerobictraining.stretchcorner.switcher.ToesInwardView;

import app.calendar.CalendarAdapter;
import app.calendar.CalendarDay;
import app.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class nclineDeclineBe extends BaseActivity implements View.OnClickListener {

    /**
     * When true, onDataReady runs the flood fill from startIndex before building the calendar.
     */
    public static boolean autoFill;

    public static int startIndex;

    public TextView dateText;

    public RecyclerView listView;

    public ToesInwardView calendarView;

    public ImageView closeButton;

    public ImageView nextButton;

    public ImageView prevButton;

    public LinearLayout contentLayout;

    public ConstraintLayout headerLayout;

    public InwardFreedLayo slideLayout;

    public TextView titleText;

    public WorkoutHistoryAdapter listAdapter;

    public LinearLayout rootLayout;

    public DailyStats pendingItem;

    public Map<String, DailyStats> itemsByKey = new HashMap<>();

    public List<HistoryRecord> records;

    public int selectedColor;

    public int defaultColor;
    /**
     * Maps each cell position to a slot in a grid four slots wide; the flood fill reads it to
     * decide which cells touch.
     */
    public static int[] cellIndices;
    public ArrayList<DailyStats> sortedItems;

    /**
     * Static accessor so the anonymous calendar adapter can read the colour set by loadColors.
     */
    public static int getSelectedColor(nclineDeclineBe be) {
        return be.selectedColor;
    }

    public static int getDefaultColor(nclineDeclineBe be) {
        return be.defaultColor;
    }

    /**
     * Marks the cell at index, then offers every position as a neighbour of it, so the mutual
     * recursion with visitNeighbor spreads the mark through all touching cells. Example with
     * cellIndices {0, 1, 5} and index 0: cell 1 sits beside slot 0 in row 0 and is marked, and
     * from there cell 2 (slot 5) sits one row under slot 1 and is marked too.
     */
    public static void fillRegion(boolean[] cells, int index) {
        cells[index] = true;
        for (int i = 0; i < cells.length; i++) {
            visitNeighbor(cells, i, index);
        }
    }

    public static void visitNeighbor(boolean[] cells, int index, int neighbor) {
        // Horizontal neighbour: same row of four (slot / 4 equal) and slots differ by one, so
        // slots 3 and 4 never join across a row break.
        if (!cells[index] && cellIndices[neighbor] / 4 == cellIndices[index] / 4
                && (cellIndices[neighbor] == cellIndices[index] + 1 || cellIndices[neighbor] == cellIndices[index] - 1)) {
            fillRegion(cells, index);
        }
        // Vertical neighbour: slots differ by four, one row apart; the unmarked test is repeated
        // because the branch above may just have filled this cell.
        if (!cells[index] && (cellIndices[neighbor] == cellIndices[index] + 4 || cellIndices[neighbor] == cellIndices[index] - 4)) {
            floodFillCell(cells, index);
        }
    }//floodfill 算法

    public static void floodFillCell(boolean[] cells, int index) {
        fillRegion(cells, index);
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        if (isAutoFill()) {
            runAutoFill();
        }

        loadColors();
        // Cells are reused when the calendar passes a convertView back; only new cells are
        // inflated and sized to 30 dp squares.
        calendarView.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parent, CalendarDay bean) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reeweightdumbbe, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dpToPx(nclineDeclineBe.this, 30.0F), DensityUtils.dpToPx(nclineDeclineBe.this, 30.0F));
                    convertView.setLayoutParams(params);
                }
                final TextView textView = convertView.findViewById(R.id.text);
                textView.setText(bean.day + "");
                // A nonzero mark draws the day in the selected colour; isSelector drives the
                // view's selected state.
                if (bean.mark != 0) {
                    textView.setTextColor(getSelectedColor(nclineDeclineBe.this));
                } else {
                    textView.setTextColor(getDefaultColor(nclineDeclineBe.this));
                }
                LogHelper.logError("TAG", "getView: bean.isSelector : " + bean.isSelector + ",day = " + bean.day);
                textView.setSelected(bean.isSelector);
                return convertView;
            }
        });
        loadRecords();
    }

    @Override
    public void setupLayout() {
        super.setupLayout();


        bindViews();
        nextButton.setOnClickListener(this);


        logOpenEvent("content_50001");


    }

    public void loadRecords() {
        calendarView.setChangeListener(new ToesInwardView.OnDateChangeListener() {
            @Override
            public void onDateChanged(CalendarDay bean, int position) {
                // Month numbers are one-based, so one is taken off to index the month-name table.
                String s = DateUtils.MONTH_NAMES[bean.month - 1];
                dateText.setText(s + ", " + bean.year);
            }
        });
        // Element 0 is the year and element 1 the one-based month, as the header line below reads
        // them.
        int[] array = CalendarUtils.getDateParts(new Date());
        String s = DateUtils.MONTH_NAMES[array[1] - 1];
        dateText.setText(s + ", " + array[0]);

        // Groups records by date into one DailyStats each, adding up kcal counts and minute totals
        // across records that share a date.
        records = HistoryStore.getInstance(this).getAll();

        if (records != null && !records.isEmpty()) {
            for (HistoryRecord record : records) {
                DailyStats item = itemsByKey.get(record.getDate());
                if (item == null) {
                    // prepareItem ignores its argument and leaves a new DailyStats in pendingItem,
                    // which becomes this date's entry.
                    prepareItem(item);
                    item = pendingItem;
                }
                // Each record overwrites the timestamp, so the date keeps the time of the last
                // record seen for it.
                item.setTimestamp(record.getTime());
                item.addCount(record.getKcal());
                applyRecord(item, record);
                // Putting an entry already held for the date stores the same object again;
                // itemsByKey is kept across calls, so sums build on whatever it already holds.
                putItem(record, item);
            }

            if (itemsByKey != null && !itemsByKey.isEmpty()) {
                Collection<DailyStats> values = itemsByKey.values();
                sortedItems = new ArrayList<>(values);
                //对itemsByKey的值进行倒序排序
                Collections.sort(sortedItems, Collections.<DailyStats>reverseOrder());
            }
        }
        // When there are no records, sortedItems keeps its earlier value, which is null on a first
        // load.
        listAdapter = new WorkoutHistoryAdapter(sortedItems, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(listAdapter);
    }

    /**
     * Adds the record's minutes to the running total and stores the record itself in the day's
     * entries.
     */
    public void applyRecord(DailyStats item, HistoryRecord record) {
        item.addTotal(record.getMinutes());
        item.setTag(record.getDate());
        item.addEntry(record);
    }

    public void logOpenEvent(String slot) {
        ActionTracker.logEvent(this, "50001", slot, getString(R.string.typicalfauit_ac));
    }

    /**
     * Assigns pendingItem twice, so only the new DailyStats stays in it.
     */
    public void prepareItem(DailyStats item) {
        pendingItem = item;
        pendingItem = new DailyStats();
    }

    public final void loadColors() {
        defaultColor = ContextCompat.getColor(this, R.color.tumblingexeris);
        selectedColor = ContextCompat.getColor(this, R.color.basicstheor);
    }

    public void bindViews() {
        closeButton = findViewById(R.id.typicalfauit);
        headerLayout = findViewById(R.id.dipchinab_upper);
        dateText = findViewById(R.id.utilitybench_lo);
        prevButton = findViewById(R.id.eeconformities_);
        nextButton = findViewById(R.id.esgraspthegroun);
        rootLayout = findViewById(R.id.logowheel_su);
        calendarView = findViewById(R.id.pushoff__view);
        titleText = findViewById(R.id.er_abdominalben);
        listView = findViewById(R.id.ormal_multihipm);
        contentLayout = findViewById(R.id.gextensiono_lay);
        slideLayout = findViewById(R.id.ushforwardi_lay);
        closeButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
    }

    /**
     * Reads the static flag, which is shared by every instance of this screen.
     */
    public final boolean isAutoFill() {
        return autoFill;
    }

    public void runAutoFill() {
        fillRegion(null, startIndex);
    }

    public void putItem(HistoryRecord record, DailyStats item) {
        itemsByKey.put(record.getDate(), item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adjustablebenc;
    }

    @Override
    public void onClick(View v) {
        // Next and previous move the calendar one page forward or back from its current position.
        switch (v.getId()) {
            case R.id.typicalfauit: {//关闭按钮
                finish();
            }
            break;
            case R.id.esgraspthegroun: {
                int current = calendarView.getCurrentPosition();
                calendarView.setCurrentItem(current + 1);
            }
            break;
            case R.id.eeconformities_: {
                int current = calendarView.getCurrentPosition();
                calendarView.setCurrentItem(current - 1);
            }
            break;

            default:
        }
    }


}
