/*
 * A card that inflates a layout with height and weight labels, fills them from PrefStore and shows
 * each unit suffix at a smaller size. Construction runs inflateLayout, setContent, bindViews and
 * loadSavedValues in that order, so the labels exist before their click listeners are attached. A
 * dialog selection computes BMI from weight and height, rounds it, saves it under tag_bmi_value
 * and rewrites both labels.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import app.fitness.DensityUtils;
import app.fitness.PrefStore;

import app.dialog.WeightHeightDialog;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shows the saved height and weight. Tapping either opens one shared WeightHeightDialog, whose
 * selection updates the BMI and both labels.
 */
public class MilitaryPressmV extends FrameLayout implements View.OnClickListener {

    /**
     * Created with the view and attached to the dialog once, in bindListener; it reads and writes
     * this view's bmi and labels.
     */
    public WeightHeightDialog.OnWeightSelectedListener changeListener = new WeightHeightDialog.OnWeightSelectedListener() {

        @Override
        public void onWeightSelected(final float weight, final float heightCM, final View saveButton) {
            // A height of 0 or less is ignored, leaving bmi, the stored value and the labels
            // unchanged.
            final float heightM = heightCM / 100.0f;
            if (heightM > 0.0f) {
                try {
                    // BMI is kilograms over metres squared: 70 kg at 175 cm gives 70 / 3.0625 =
                    // 22.857…, stored as 22.86.
                    final double denominator = Math.pow(heightM, 2);
                    // Rounds by formatting to two decimals, with a dot whatever the device locale,
                    // and parsing back. If this throws, the trace is printed and neither bmi nor the
                    // labels change.
                    bmi = Float.parseFloat(new DecimalFormat("#.00",
                            DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(weight / denominator));
                    updateViews(weight, heightCM, saveButton);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        // Saves bmi before updating the labels; the chosen height and weight are shown but not
        // written to PrefStore here. The height text is built the same way as in formatHeight, so
        // 175.0 becomes "175.0CM".
        private void updateViews(float weight, float heightCM, View saveButton) {
            PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_bmi_value", bmi);
            final String weightString = formatWeight(weight);
            final String heightString = heightCM + "CM";

            if (saveButton != null) {
                saveButton.isShown();
            }

            setStyledText(heightView, heightString);
            if (saveButton != null) {
                transform = saveButton.getMatrix();
            }
            setStyledText(weightView, weightString);
            if (saveButton != null) {
                saveButton.requestLayout();
            }
        }
    };
    public TextView heightView;
    public WeightHeightDialog mWeightDialog;
    public Matrix transform;
    public TextView weightView;
    /**
     * Last BMI computed from a dialog selection; it stays 0 until a selection is made.
     */
    public float bmi = 0.0f;
    public Context context;

    public MilitaryPressmV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MilitaryPressmV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
        if (Build.VERSION.SDK_INT >= 23 && context != null) {
            context.getColor(R.color.countersunksock);
        }
    }

    public void bindListener() {
        this.mWeightDialog.setWeightListener(this.changeListener);
    }

    public final String formatHeight(float height) {
        return height + "CM";
    }

    /**
     * Float concatenation always yields at least one decimal, so 70f becomes "70.0KG", leaving
     * setStyledText its two-character suffix.
     */
    public final String formatWeight(float weight) {
        return weight + "KG";
    }

    public final void inflateLayout() {
        // Inflated with no parent; setContent binds and fills the labels before attaching the
        // view.
        setContent(LayoutInflater.from(this.context).inflate(R.layout.functionallif, null));
    }

    public final void bindViews(View view) {
        this.heightView = view.findViewById(R.id.reffer_abdomina);
        this.weightView = view.findViewById(R.id.intingslightlyi);
        loadSavedValues(view);
    }

    /**
     * The last two characters, the unit suffix, get size DensityUtils.dpToPx(14). "175.0CM" gets the
     * span on 5..7. Text shorter than two characters makes start negative, and setSpan throws.
     */
    public final void setStyledText(TextView view, String text) {
        SpannableString spanStr = new SpannableString(text);
        int start = text.length() - 2;
        int max = text.length();
        spanStr.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(LatcWraper.getInstance(), 14.0f)), start, max, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spanStr);
    }

    /**
     * bindViews runs before the view is attached; then any existing children are removed so the
     * inflated view is the only child.
     */
    public void setContent(View view) {
        bindViews(view);
        removeAllViews();
        addView(view);
    }

    public void loadSavedValues(View view) {
        // getFloat returns a Float that is unboxed when formatted, so a null would throw
        // NullPointerException.
        Float currentHeight = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_height");
        Float currentWeight = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_weight");

        if (view != null) {
            view.isLayoutRequested();
        }

        setStyledText(this.heightView, formatHeight(currentHeight));  //HEIGHT
        setStyledText(this.weightView, formatWeight(currentWeight));  //WEIGHT
        // Both labels share this view as their click handler, so either one opens the same dialog.
        this.heightView.setOnClickListener(this);
        this.weightView.setOnClickListener(this);

        if (view != null) {
            view.canScrollVertically(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog and its listener are set up on the first click only; later clicks reuse them.
        if (this.mWeightDialog == null) {
            this.mWeightDialog = new WeightHeightDialog(this.context);
            bindListener();
        }
        this.mWeightDialog.show();
    }
}
