/*
 * A horizontal progress bar: an inflated container whose inner fill view is resized to
 * currentIndex / totalIndex of this view's width. Drawables from the styled attributes are applied
 * as backgrounds each time the fill is updated. setProgress and setTotal only store values;
 * onMeasure recomputes the fill through updateFill, so changes show on the next measure pass.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.workout.play.goal.fitness.R;

import app.fitness.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BasicsMovementm extends FrameLayout {

    public FrameLayout container;
    public Drawable containerDrawable;
    public Drawable fillDrawable;
    public View fillView;
    /**
     * Width cached by updateFill the first time it is non-zero and then kept, so later size
     * changes do not replace it.
     */
    public int measuredWidth;
    /**
     * Progress numerator; with totalIndex as denominator, the ratio sets the fill width.
     */
    public int currentIndex = 0;
    public int totalIndex = 30;
    public boolean isFilled2 = false;
    public Context context;

    public BasicsMovementm(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (isReady()) {
            try {
                printWeekday(null);
            } catch (ParseException e) {
            }
        }
        // Styleable entries 0 and 1 supply the container and fill drawables; getDrawable returns
        // null for an attribute that is not set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainProgressBar);
        this.containerDrawable = a.getDrawable(0);
        this.fillDrawable = a.getDrawable(1);
        // Inflated with no parent, then measured with spec 0 (UNSPECIFIED) before being added as
        // the only child.
        this.container = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.hipabducto, null);
        this.fillView = this.container.findViewById(R.id.atedlegcur_k_vi);
        this.container.measure(0, 0);
        addView(this.container);
        // The TypedArray is pooled, so it is recycled once the last getDrawable is done.
        a.recycle();
    }

    /**
     * Parses a fixed date and prints its weekday name in the default locale; a ParseException from
     * parse() propagates.
     */
    public static void printWeekday(String[] args) throws ParseException {
        String stringTime = "1900-1-1";
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(stringTime);
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE");
        System.out.println(weekFormat.format(date));
    }

    public void refresh() {
        invalidate();
    }

    public void applyContainerBackground() {
        this.container.setBackground(this.containerDrawable);
    }

    public void measureWidth() {
        this.measuredWidth = getMeasuredWidth();
    }

    /**
     * Sets the fill width to measuredWidth × currentIndex / totalIndex; for example, width 300 and
     * progress 10 of 30 give 0.33333334 and a 100 px fill. A ratio of 1 or more leaves the
     * previous width untouched. totalIndex 0 gives Infinity or NaN, which also fails the < 1 test.
     */
    public void updateFill() {
        if (this.measuredWidth == 0) {
            measureWidth();
        }
        if (this.fillView != null && this.measuredWidth != 0) {
            float currentPercent = (float) this.currentIndex / this.totalIndex;
            if (this.containerDrawable != null) {
                applyContainerBackground();
            }
            if (this.fillDrawable != null) {
                this.fillView.setBackground(this.fillDrawable);
            }
            if (currentPercent < 1.0f) {
                // The cast requires the fill view's parent in the inflated layout to be a
                // FrameLayout.
                FrameLayout.LayoutParams lpFillView = (FrameLayout.LayoutParams) this.fillView.getLayoutParams();
                LogHelper.logError("TAG", "currentPercent : " + currentPercent);
                lpFillView.width = (int) (this.measuredWidth * currentPercent);
                this.fillView.setLayoutParams(lpFillView);
            }
        }
    }

    public final boolean isReady() {
        return this.isFilled2;
    }

    public void storeTotal(int totalCount) {
        this.totalIndex = totalCount;
    }

    public int getTotal() {
        return this.totalIndex;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateFill();
        // Measured again so that the fill's new width is laid out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * invalidate() redraws without remeasuring, and the fill width is recalculated only in
     * onMeasure.
     */
    public void setProgress(int progress) {
        this.currentIndex = progress;
        LogHelper.logError("TAG", "currentIndex : " + this.currentIndex);
        refresh();
    }

    /**
     * Not redrawn here; the new total takes effect the next time updateFill runs.
     */
    public void setTotal(int total) {
        storeTotal(total);
        LogHelper.logError("TAG", "total : " + this.totalIndex);
    }
}
