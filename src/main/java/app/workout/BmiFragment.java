/*
 * Shows a BMI gauge, a weight-history chart and a weekly workout summary, built from values kept
 * in PrefStore and records loaded from WeightStore and HistoryStore. findViews must bind the views
 * before onPrepare creates the ChartManager and draws the history, and onResume refreshes the
 * exercise totals, the week-day markers and the stored BMI. Stored weights are treated as kg and
 * multiplied by 2.2046225 for display when the "tag_is_kg" preference is false. The two dialogs
 * opened from onClick trigger a BMI recalculation, which updates the gauge, category text and
 * colour and writes the value back under "tag_bmi_value".
 */
package app.workout;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.workout.play.goal.fitness.R;

import app.ui.base.BaseFragment;
import app.calendar.DayItem;
import app.core.ChartManager;
import app.dialog.WeightDialog;
import app.dialog.WeightHeightDialog;
import app.fitness.DateUtils;
import app.fitness.LogHelper;
import app.fitness.PrefStore;
import app.model.WeightRecord;
import app.model.HistoryRecord;
import app.model.WeightPoint;
import app.db.WeightStore;
import app.db.HistoryStore;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import row.handformandhandtechniqueexercise.lat.standingtricep.nclineDeclineBe;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.TakeOffwView;

public class BmiFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared by every instance and filled by computeProbabilityGrid; that method writes column x+1
     * of row i+1 for each column of row i, so each of rows 1 to 29 must be at least one cell
     * longer than the row above it.
     */
    public static double[][] probabilityGrid;
    /**
     * When true, every click first runs printGridStats before the normal click handling.
     */
    public static boolean ready;
    /**
     * Unit chosen in updateWeightChart from the "tag_is_kg" preference; false makes every
     * displayed weight be converted to lb.
     */
    public boolean isKg;
    /**
     * Holds the last lightest weight converted to lb and rounded, written by setLightestLb and
     * read straight back by updateWeightChart.
     */
    public float lightestLb;
    /**
     * Scratch value for convertAndAddWeight, holding the weight of the record it handled last.
     */
    public float currentWeight;
    /**
     * Written by convertAndAddWeight with the unit it was given and copied back into isKg by
     * updateWeightChart after each record, so the unit stays the same for the whole loop.
     */
    public boolean lastUnitKg;
    public LineChart weightChart;
    public ChartManager chartHelper;
    public TakeOffwView bmiGaugeView;
    public TextView bmiValueText;
    public TextView bmiStatusText;
    public TextView heightText;
    public TextView keanaxlText;
    public TextView heaviestText;
    public TextView lightestText;
    public TextView currentWeightText;
    /**
     * Set only by updateBmiCategory; it keeps its previous value, initially 0, when the BMI falls
     * in no range.
     */
    public int bmiColor;
    /**
     * Category label matching bmiColor; it stays null until a BMI at or below 40 has been
     * categorised.
     */
    public String bmiCategoryText;
    /**
     * Indexed by updateBmiCategory in order of rising BMI: up to 18.5, up to 24, up to 27, up to
     * 32 and up to 40.
     */
    public final int[] categoryNameIds = {R.string.chinewithmidrow, R.string.key_seatcarriag, R.string.next_hotball, R.string.ntrationbarbell, R.string.barbel};
    public ConstraintLayout upperStandingLayout;
    public ConstraintLayout dipChinUpperLayout;
    public ConstraintLayout squatTrackLayout;
    public ConstraintLayout historyLayout;
    public ImageView historyIcon;
    /**
     * Given to every WeightDialog opened from the add-weight button; after a save it redraws the
     * weight chart and recomputes BMI from the stored height and weight.
     */
    public WeightDialog.OnSaveListener heightWeightListener = new WeightDialog.OnSaveListener() {
        @Override
        public void onSave() {
            reloadWeightHistory(BmiFragment.this);
            Float h = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_height");
            Float w = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_weight");
            // Height is stored in centimetres, so dividing by 100 gives metres for the BMI
            // formula.
            computeBmi(h / 100, w);
        }

        // Example: h = 1.75 and w = 70 give 70 / 3.0625 = 22.857…, shown as 22.86, which falls in
        // the second range. When h is zero or negative nothing changes, so no division by zero is
        // attempted.
        public void computeBmi(float h, Float w) {
            if (h > 0) {
                DecimalFormat f = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                float f1 = w;
                // Formatting with "#.00" and parsing back keeps the BMI to two decimals before it
                // is shown and stored; the decimal point is fixed, as parseFloat reads no comma.
                float bmi = Float.parseFloat(f.format(f1 / Math.pow(h, 2)));
                updateBmiDisplay(bmi);
                // updateBmiDisplay has just refreshed bmiColor and bmiCategoryText, so the status
                // text must be painted after it.
                bmiStatusText.setTextColor(bmiColor);
                bmiStatusText.setText(bmiCategoryText);
                // Persisting the value lets updateSummary show the same BMI the next time the
                // fragment resumes.
                saveBmiValue(bmi);
            }
        }
    };
    public TextView fastSeatCarriageText;
    public ImageView stretchCornerIcon;
    public ImageView lessLegExerciseIcon;
    public ImageView armCurlIcon;
    public ImageView transferWeightIcon;
    public ImageView coreButterflyIcon;
    public ImageView reverseDirectionIcon;
    public ImageView elbowSlightlyIcon;
    public TextView standingTricepText;
    public TextView wellCoordinateText;
    public TextView reeWeightDumbbellText;
    public TextView totalTimeText;
    public TextView kcalText;
    public TextView standingBicepText;
    public TextView flatInclineText;
    public TextView calfInnerText;
    public TextView shoulderCasesText;
    public TextView exerciseCountText;
    public TextView specificMovementText;
    public TextView backCrossStepText;
    public TextView standardWeightText;
    public TextView picWeightTreeText;
    public TextView openToesOutwardText;
    public TextView legPressText;
    public TextView unitLabel;
    public TextView freeHandText;
    public TextView seatedRowText;
    public TextView upperBackText;
    public TextView chestText;
    public TextView legExerciseText;
    public TextView flatBenchText;
    public TextView commonChestText;
    public TextView pressDownText;
    public TextView addWeightButton;
    public TextView ezBarCurlsText;

    public ConstraintLayout legPressFirstLayout;
    public TextView wholeSetText;
    public TextView editBmiButton;


    /**
     * Static forwarders such as this let the anonymous listener and Runnable classes reach private
     * instance methods.
     */
    public static void reloadWeightHistory(BmiFragment fragment) {
        fragment.loadWeightHistory();
    }

    public static int getBmiColor(BmiFragment fragment) {
        return fragment.bmiColor;
    }

    public static String getBmiCategory(BmiFragment fragment) {
        return fragment.bmiCategoryText;
    }

    /**
     * Called from the Runnable posted in updateSummary.
     */
    public static void updateBmi(BmiFragment fragment, float bmi) {
        fragment.applyBmi(bmi);
    }

    /**
     * Called from the height dialog callback in onClick.
     */
    public static void recalculateFromChange(BmiFragment fragment) {
        fragment.recalculateBmi();
    }

    // Passes half of every cell down to the two cells below it in the next row.
    public static void computeProbabilityGrid() {
        // Runs 29 times, from row 0 into row 29. Results add onto the existing cells, so each
        // further call adds to totals left by earlier calls. If row 0 holds only 1.0 at column 0,
        // row 29 ends with C(29, k) / 2^29 at column k.
        for (int i = 0 ; i < (30-1) ; i ++) {
            for (int x = 0 ; x < (probabilityGrid[i].length) ; x ++) {
                probabilityGrid[i+1][x] += probabilityGrid[i][x] / 2;
                probabilityGrid[i+1][x+1] += probabilityGrid[i][x] / 2;
            }
        }
    }

    /**
     * The args parameter is never read, and onClick passes null. Each call runs the propagation
     * again before scanning the 30 cells of row 29 for their minimum and maximum and printing them
     * with a scaled ratio.
     */
    public static void printGridStats(String[] args) {
        computeProbabilityGrid();
        double min = Double.MAX_VALUE;
        // Double.MIN_VALUE is the smallest positive double, so max only moves for cells larger
        // than that tiny value.
        double max = Double.MIN_VALUE;
        for (int i = 0 ; i < 30; i ++) {
            if (probabilityGrid[(30-1)][i] < min) {
                min = probabilityGrid[(30-1)][i];
            }
            if (probabilityGrid[(30-1)][i] > max) {
                max = probabilityGrid[(30-1)][i];
            }
        }
        System.out.println(min);
        System.out.println(max);
        System.out.println(2.086458231E09 / min * max);
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so the grid statistics print on any click while the static flag
        // is set.
        if (isReady()) {
            printGridStats(null);
        }
        switch(v.getId()) {
            // These ids belong to historyIcon and historyLayout, so both open the same activity.
            case R.id.adjustablebench:
            case R.id.heel_cases:
                launchIntent(new Intent(getActivity(), nclineDeclineBe.class));
                break;
            // This id belongs to editBmiButton. The callback ignores the weight it receives and
            // recomputes BMI from PrefStore, so the new BMI shows the dialog's values only once
            // they are already stored there.
            case R.id.cablecolumn_chi:
                WeightHeightDialog dialog = new WeightHeightDialog(getContext(), true);
                dialog.setWeightListener(new WeightHeightDialog.OnWeightSelectedListener() {
                    @Override
                    public void onWeightSelected(float weight, float height, View v) {
                        recalculateFromChange(BmiFragment.this);
                        heightText.setText(height + " CM");
                    }
                });
                dialog.show();
                break;
            // This id belongs to addWeightButton; the dialog reuses the shared
            // heightWeightListener.
            case R.id.outer_cablecolu:
                WeightDialog d = new WeightDialog(getActivity());
                d.setSaveListener(heightWeightListener);
                d.show();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the static flag, so every instance gives the same answer.
     */
    public final boolean isReady() {
        return ready;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.butt;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // weightChart is assigned only in bindSecondaryViews, so that must already have run or
        // ChartManager receives null.
        chartHelper = new ChartManager(weightChart);
        refreshHistory();
    }

    @Override
    public void findViews() {
        super.findViews();
        // bindTextViews must run first. bindSecondaryViews attaches click listeners to
        // historyIcon, addWeightButton and historyLayout, which are only looked up
        // there. editBmiButton is looked up just below.
        bindTextViews();
        legPressFirstLayout = (ConstraintLayout) rootView.findViewById(R.id.legpress_first);
        wholeSetText = (TextView) rootView.findViewById(R.id.whole_set);
        editBmiButton = (TextView) rootView.findViewById(R.id.cablecolumn_chi);
        standingTricepText = (TextView) rootView.findViewById(R.id.standingtrice);
        bindSecondaryViews();
    }

    /**
     * The weight argument is replaced at once; only the BigDecimal rounded half-up to one decimal
     * is kept. Example: 60 kg × 2.2046225 = 132.277… becomes 132.3.
     */
    public void setLightestLb(float weight, BigDecimal bigDecimal) {
        lightestLb = weight;
        lightestLb = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Updates the gauge, the number and the category fields but does not repaint the status text;
     * callers do that afterwards, using the refreshed bmiColor and bmiCategoryText.
     */
    public void updateBmiDisplay(float bmi) {
            bmiGaugeView.setBMIValue(bmi);
            bmiValueText.setText(String.valueOf(bmi));
            updateBmiCategory(bmi);
    }

    public void bindSecondaryViews() {
        // heightText is later written by updateSummary and by the height dialog callback.
        heightText = (TextView) rootView.findViewById(R.id.inflight_eas);
        upperStandingLayout = (ConstraintLayout) rootView.findViewById(R.id.upper_standingh);
        ezBarCurlsText = (TextView) rootView.findViewById(R.id.ezbarcurls_abou);
        bmiValueText = (TextView) rootView.findViewById(R.id.airbackhyperext);
        bmiStatusText = (TextView) rootView.findViewById(R.id.adductor);
        bmiGaugeView = (TakeOffwView) rootView.findViewById(R.id.legexercise_vie);
        // onPrepare hands this chart to ChartManager.
        weightChart = (LineChart) rootView.findViewById(R.id.hachsquatmachin);
        unitLabel = (TextView) rootView.findViewById(R.id.lat_basicstheor);
        historyIcon.setOnClickListener(this);
        addWeightButton.setOnClickListener(this);
        editBmiButton.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
    }

    /**
     * Upper bounds are inclusive: 24.0 gives the second category and 24.01 the third. A BMI above
     * 40, or NaN, matches no branch and leaves the previous colour and text in place.
     */
    public void updateBmiCategory(float bmi) {
        float x = bmi;
        if (x <= 18.5F) {
            bmiColor = -14625839;
            bmiCategoryText = getActivity().getString(this.categoryNameIds[0]);
        } else if (x > 18.5 && x <= 24) {
            bmiColor = -14625903;
            bmiCategoryText = getActivity().getString(this.categoryNameIds[1]);
        } else if (x > 24 && x <= 27) {
            bmiColor = -13312;
            bmiCategoryText = getActivity().getString(this.categoryNameIds[2]);
        } else if (x > 27 && x <= 32) {
            bmiColor = -28672;
            bmiCategoryText = getActivity().getString(this.categoryNameIds[3]);
        } else if (x > 32 && x <= 40) {
            bmiColor = -65506;
            bmiCategoryText = getActivity().getString(this.categoryNameIds[4]);
        }
    }

    /**
     * The unit preference defaults to kg. The unit label is shown only when weight records exist,
     * but the chart and the weight summaries are refreshed either way.
     */
    private void loadWeightHistory() {
        List<WeightRecord> history = WeightStore.getInstance(getActivity()).loadAll();
        boolean isKg = PrefStore.getInstance(LatcWraper.getInstance()).getBoolean("tag_is_kg", true);
        if (null != history && !history.isEmpty()) {
            showHistory();
        } else {
            unitLabel.setVisibility(View.GONE);
        }
        updateWeightChart(isKg, history);
    }

    /**
     * Entry point used by onPrepare.
     */
    public void refreshHistory() {
        loadWeightHistory();
    }

    /**
     * The caller's point is filled in and added to the caller's list. Example for lb: 70 kg ×
     * 2.2046225 = 154.323… rounds half-up to 154.3.
     */
    public void convertAndAddWeight(boolean isKg, float weight, WeightPoint point, List<WeightPoint> points) {
        currentWeight = weight;
        lastUnitKg = isKg;
        if (!isKg) {
            // kg to lb
            BigDecimal bigDecimal = new BigDecimal(currentWeight * 2.2046225F);
            currentWeight = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        point.setWeight(currentWeight);
        points.add(point);
    }

    /**
     * Colours the number with bmiColor, so it must run after updateBmiCategory. The value is saved
     * under the key that updateSummary reads back.
     */
    public void saveBmiValue(float bmi1) {
        bmiValueText.setTextColor(bmiColor);
        PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_bmi_value", bmi1);
    }

    /**
     * Builds one chart point per record in stored order, then shows the heaviest, lightest and
     * current weight from PrefStore. Output looks like "70.0KG" in kg but "154.3 LB" in lb,
     * because only the lb suffix has a leading space.
     */
    public void updateWeightChart(boolean isKg1, List<WeightRecord> history) {
        isKg = isKg1;
        unitLabel.setText(isKg ? "kg" : "lb");
        ArrayList<WeightPoint> points = new ArrayList<>();
        for (WeightRecord item : history) {
            WeightPoint point = new WeightPoint();
            point.setDate(item.getDate());
            float weight = item.getWeight();
            convertAndAddWeight(isKg, weight, point, points);
            // lastUnitKg was just set to this same isKg, so the unit cannot change from one record
            // to the next.
            isKg = lastUnitKg;
        }
        // The chart line uses a fixed colour parsed from a hex string.
        int color = Color.parseColor("#ff0084");
        chartHelper.drawChart(points, "weight", color);
        float heaviest = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_heaviest");
        float lightest = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_lightest");
        float weight = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_weight");
        String unit = "KG";
        // Stored values are treated as kg. Each is multiplied by the same factor and rounded
        // half-up to one decimal; the lightest weight passes through setLightestLb and is read
        // back from the field.
        if (!isKg) {
            BigDecimal bigDecimal = new BigDecimal(heaviest * 2.2046225F);
            heaviest = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
            bigDecimal = new BigDecimal(lightest * 2.2046225F);
            setLightestLb(lightest, bigDecimal);
            lightest = lightestLb;
            bigDecimal = new BigDecimal(weight * 2.2046225F);
            weight = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
            unit = " LB";
        }
        heaviestText.setText(heaviest + unit);
        lightestText.setText(lightest + unit);
        currentWeightText.setText(weight + unit);
    }

    /**
     * Uses the same formula and two-decimal rounding as the save listener's computeBmi, reading
     * height and weight from PrefStore itself. It does nothing when the stored height is zero or
     * negative.
     */
    private void recalculateBmi() {
        Float h = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_height");
        Float w = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_weight");
        float height = h / 100;
        if (height > 0) {
            DecimalFormat f = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            float weight = w;
            float bmi = Float.parseFloat(f.format(weight / Math.pow(height, 2)));
            updateBmiDisplay(bmi);
            bmiStatusText.setTextColor(this.bmiColor);
            bmiStatusText.setText(this.bmiCategoryText);
            saveBmiValue(bmi);
        }
    }

    /**
     * Looks up the totals, the seven week-day trios and the weight summary views. It also looks up
     * historyIcon, addWeightButton and historyLayout, which bindSecondaryViews then needs.
     */
    public void bindTextViews() {
        dipChinUpperLayout = (ConstraintLayout) rootView.findViewById(R.id.dipchinab_upper);
        exerciseCountText = (TextView) rootView.findViewById(R.id.handexercise_li);
        seatedRowText = (TextView) rootView.findViewById(R.id.seatedrowmachin);
        kcalText = (TextView) rootView.findViewById(R.id.horacicbreathin);
        wellCoordinateText = (TextView) rootView.findViewById(R.id.wellcoordinate);
        totalTimeText = (TextView) rootView.findViewById(R.id.common_abdomina);
        chestText = (TextView) rootView.findViewById(R.id.ches);
        squatTrackLayout = (ConstraintLayout) rootView.findViewById(R.id.squatrac);
        keanaxlText = (TextView) rootView.findViewById(R.id.keanaxl);
        historyIcon = (ImageView) rootView.findViewById(R.id.adjustablebench);
        legExerciseText = (TextView) rootView.findViewById(R.id.legexercis);
        stretchCornerIcon = (ImageView) rootView.findViewById(R.id.stretchcorner_n);
        freeHandText = (TextView) rootView.findViewById(R.id.freehandexercis);
        reeWeightDumbbellText = (TextView) rootView.findViewById(R.id.reeweightdumbbe);
        coreButterflyIcon = (ImageView) rootView.findViewById(R.id.core_butterfl);
        openToesOutwardText = (TextView) rootView.findViewById(R.id.open_toesoutwar);
        flatBenchText = (TextView) rootView.findViewById(R.id.flatbench);
        reverseDirectionIcon = (ImageView) rootView.findViewById(R.id.reversedirectio);
        backCrossStepText = (TextView) rootView.findViewById(R.id.backcrossste);
        commonChestText = (TextView) rootView.findViewById(R.id.common_ches);
        elbowSlightlyIcon = (ImageView) rootView.findViewById(R.id.tlyelbowslightl);
        calfInnerText = (TextView) rootView.findViewById(R.id.calf_inner);
        standardWeightText = (TextView) rootView.findViewById(R.id.tandardweighttr);
        lessLegExerciseIcon = (ImageView) rootView.findViewById(R.id.less_legexercis);
        pressDownText = (TextView) rootView.findViewById(R.id.iceppressdownma);
        legPressText = (TextView) rootView.findViewById(R.id.legpres);
        armCurlIcon = (ImageView) rootView.findViewById(R.id.armcur);
        flatInclineText = (TextView) rootView.findViewById(R.id.flatincline);
        picWeightTreeText = (TextView) rootView.findViewById(R.id.picweighttree_u);
        transferWeightIcon = (ImageView) rootView.findViewById(R.id.ansferweightont);
        fastSeatCarriageText = (TextView) rootView.findViewById(R.id.fast_seatcarria);
        // The same id is handled in onClick, where it opens the history activity.
        historyLayout = (ConstraintLayout) rootView.findViewById(R.id.heel_cases);
        shoulderCasesText = (TextView) rootView.findViewById(R.id.cases_shoulde);
        addWeightButton = (TextView) rootView.findViewById(R.id.outer_cablecolu);
        upperBackText = (TextView) rootView.findViewById(R.id.upperback);
        currentWeightText = (TextView) rootView.findViewById(R.id.ogicaltraining_);
        standingBicepText = (TextView) rootView.findViewById(R.id.standingbicep_t);
        heaviestText = (TextView) rootView.findViewById(R.id.runnerassembly);
        specificMovementText = (TextView) rootView.findViewById(R.id.specificmovemen);
        lightestText = (TextView) rootView.findViewById(R.id.basicsfisttechn);
    }

    /**
     * Shows the raw integer with no unit or formatting.
     */
    public void setKcalText(int kcal) {
        kcalText.setText(String.valueOf(kcal));
    }

    /**
     * Called only when loadWeightHistory finds at least one weight record.
     */
    public void showHistory() {
                unitLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Totals are shown as the stored integers, defaulting to 0 when missing. Height gets "CM" with
     * no space here, while the height dialog callback writes " CM". Each week day is then marked
     * checked if any history record has an equal date, and its label and checked state go to the
     * three views for that position.
     */
    private void updateSummary() {
        int counts = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_exercise_number", 0);
        exerciseCountText.setText(String.valueOf(counts));
        int kcal = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_exercise_kcal", 0);
        setKcalText(kcal);
        int exerciseTimeBySecond = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_exercise_time", 0);
        totalTimeText.setText(String.valueOf(exerciseTimeBySecond));
        Float cHeight = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_height");
        heightText.setText(cHeight + "CM");
        List<DayItem> weekDays = DateUtils.getWeekDays();
        List<HistoryRecord> records = HistoryStore.getInstance(LatcWraper.getInstance()).getAll();
        if (null != weekDays && !weekDays.isEmpty()) {
            // Compares every day with every record, stopping at the first match. Only indexes 0 to
            // 6 reach a view, so any further days are matched but never shown.
            for (int i = 0, len = weekDays.size(); i < len; i++) {
                DayItem dayItem = weekDays.get(i);
                // Mark the day when a workout record exists for its date
                for (HistoryRecord record : records) {
                    if (dayItem.getDate().equals(record.getDate())) {
                        LogHelper.logError("TAG", dayItem.getDate() + "ymd: 匹配" + record.getDate());
                        dayItem.setChecked(true);
                        break;
                    }
                }
                // Each index always drives one fixed trio: a label text, a second text and an
                // icon, all given the same selected state.
                switch (i) {
                    case 0:
                        freeHandText.setText(dayItem.getLabel());
                        this.freeHandText.setSelected(dayItem.isChecked());
                        this.legExerciseText.setSelected(dayItem.isChecked());
                        stretchCornerIcon.setSelected(dayItem.isChecked());
                        break;
                    case 1:
                        this.openToesOutwardText.setText(dayItem.getLabel());
                        this.openToesOutwardText.setSelected(dayItem.isChecked());
                        this.reeWeightDumbbellText.setSelected(dayItem.isChecked());
                        coreButterflyIcon.setSelected(dayItem.isChecked());
                        break;
                    case 2:
                        this.backCrossStepText.setText(dayItem.getLabel());
                        this.backCrossStepText.setSelected(dayItem.isChecked());
                        this.flatBenchText.setSelected(dayItem.isChecked());
                        reverseDirectionIcon.setSelected(dayItem.isChecked());
                        break;
                    case 3:
                        this.calfInnerText.setText(dayItem.getLabel());
                        this.calfInnerText.setSelected(dayItem.isChecked());
                        this.commonChestText.setSelected(dayItem.isChecked());
                        this.elbowSlightlyIcon.setSelected(dayItem.isChecked());
                        break;
                    case 4:
                        this.pressDownText.setText(dayItem.getLabel());
                        this.pressDownText.setSelected(dayItem.isChecked());
                        this.standardWeightText.setSelected(dayItem.isChecked());
                        this.lessLegExerciseIcon.setSelected(dayItem.isChecked());
                        break;
                    case 5:
                        this.flatInclineText.setText(dayItem.getLabel());
                        this.flatInclineText.setSelected(dayItem.isChecked());
                        this.legPressText.setSelected(dayItem.isChecked());
                        this.armCurlIcon.setSelected(dayItem.isChecked());
                        break;
                    case 6:
                        this.fastSeatCarriageText.setText(dayItem.getLabel());
                        this.fastSeatCarriageText.setSelected(dayItem.isChecked());
                        this.picWeightTreeText.setSelected(dayItem.isChecked());
                        transferWeightIcon.setSelected(dayItem.isChecked());
                        break;
                    default:
                        break;
                }
            }
        }
        // The value is read now and captured by the Runnable. View.post runs it later on the UI
        // thread, after the gauge is attached, so the gauge receives the value once it can draw.
        float bMIValue = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_bmi_value");
        bmiGaugeView.post(new Runnable() {
            @Override
            public void run() {
                updateBmi(BmiFragment.this, bMIValue);
            }
        });

    }

    /**
     * Does the same display work as updateBmiDisplay plus the status and number colours, but does
     * not write the value back to PrefStore.
     */
    private void applyBmi(float bMIValue) {
        bmiGaugeView.setBMIValue(bMIValue);
        bmiValueText.setText(String.valueOf(bMIValue));
        this.updateBmiCategory(bMIValue);
        this.bmiStatusText.setTextColor(this.bmiColor);
        this.bmiStatusText.setText(this.bmiCategoryText);
        this.bmiValueText.setTextColor(this.bmiColor);
    }
    /**
     * The summary and BMI refresh on every resume. The weight chart is redrawn only in onPrepare
     * and after a weight-dialog save.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSummary();
    }

}
