/*
 * A row of totalCount equal segments drawn straight onto the canvas, the first currentIndex in the
 * filled colour and the rest in the empty colour. setTotalCount derives each segment's width from
 * the display width and spaceOffset. onDraw then lays the segments out left to right. The class
 * also carries a static Shell sort with its gapped insertion helper.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.fitness.LogHelper;

public class LatPullDown extends View {

    /**
     * Height in pixels of every segment and of the measured view.
     */
    public int barHeight = 20;
    public int barWidth;
    public int currentIndex;
    public boolean backgroundSet = false;
    public Paint segmentPaint;
    public Paint barPaint;
    /**
     * Gap in pixels between segments; it enters barWidth only when setTotalCount runs, so set it
     * before that call.
     */
    public int spaceOffset = 3;
    public int totalCount = 8;
    public Display display;

    public LatPullDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.segmentPaint = new Paint();
        // The empty colour, the same value setEmptyColor applies.
        this.segmentPaint.setColor(-657931);
        this.segmentPaint.setStyle(Paint.Style.FILL);
        this.barPaint = new Paint();
    }

    /**
     * Gapped insertion step that moves sift_arr[i] back in strides of inc past larger elements; it
     * requires i >= inc. For [5,1] with inc 1 and i 1, the 5 shifts right and the 1 lands at index
     * 0, giving [1,5].
     */
    public static void siftDown(int i, int[] sift_arr, int inc) {
        int temp = sift_arr[i];
        if (sift_arr[i] < sift_arr[i - inc]) {
            int j = i;
            for (i -= inc; i >= 0 && temp < sift_arr[i]; i -= inc) {
                sift_arr[j] = sift_arr[i];
                j = i;
            }
            sift_arr[j] = temp;
        }
    }

    /**
     * Gaps halve from length/2 down to 1, each pass running siftDown on every index from the gap
     * onward. The method returns once the gap reaches 0, so arrays of length 0 or 1 are left
     * unchanged.
     */
    public static void shellSort(int[] sort_arr) {
        int inc = sort_arr.length;
        do {
            inc /= 2;
            if (inc > 0) {
                for (int i = inc; i < sort_arr.length; i++) {
                    siftDown(i, sort_arr, inc);
                }
            } else {
                return;
            }
        } while (true);
    }

    /**
     * segmentPaint is recolored for every segment before it is drawn.
     */
    public void drawBars(Canvas canvas) {
        // Segment index starts at index × (barWidth + spaceOffset); with barWidth 132 and gap 3,
        // the segments start at 0, 135, …, 945.
        int offsetX = 0;
        int index = 0;
        int filledCount = this.currentIndex;
        while (index < this.totalCount) {
            if (index < filledCount) {
                LogHelper.logError("TotalProgressBar", "颜色 ： 0xffff6400  " + this.currentIndex + " , i = " + index);
                this.segmentPaint.setColor(-99679);
            } else {
                LogHelper.logError("TotalProgressBar", "颜色 ： 0xfff5f5f5  " + this.currentIndex + " , i = " + index);
                setEmptyColor();
            }
            // The float-coordinate drawRoundRect overload needs API 21, so older devices get
            // square corners.
            if (Build.VERSION.SDK_INT >= 21) {
                drawBar(index, canvas, offsetX);
            } else if (index == this.totalCount - 1) {
                canvas.drawRect((float) offsetX, 0.0f, (float) ((this.barWidth + offsetX) + this.spaceOffset), (float) this.barHeight, this.segmentPaint);
            } else {
                canvas.drawRect((float) offsetX, 0.0f, (float) (this.barWidth + offsetX), (float) this.barHeight, this.segmentPaint);
            }
            index++;
            offsetX += this.barWidth + this.spaceOffset;
        }
    }

    public void updateBarWidth(int width, int count, WindowManager wm) {
        // Integer division, so count 0 throws ArithmeticException; 1080 / 8 - 3 = 132.
        this.barWidth = (width / count) - this.spaceOffset;
        LogHelper.logError("TAG", "setTotalCount singleWidth : " + this.barWidth);
        if (wm != null) {
            this.display = wm.getDefaultDisplay();
        }
        invalidate();
    }

    public void drawBar(int index, Canvas canvas, int offsetX) {
        if (index == this.totalCount - 1) {
            canvas.drawRoundRect((float) offsetX, 0.0f, (float) ((this.barWidth + offsetX) + this.spaceOffset), (float) this.barHeight, 15.0f, 15.0f, this.segmentPaint);
        } else {
            canvas.drawRoundRect((float) offsetX, 0.0f, (float) (this.barWidth + offsetX), (float) this.barHeight, 15.0f, 15.0f, this.segmentPaint);
        }
    }

    public void redraw() {
        invalidate();
    }

    public final boolean isBgSet() {
        return this.backgroundSet;
    }

    public void setBarColor(int fgColor) {
        this.barPaint.setColor(fgColor);
    }

    public int getSpaceOffset() {
        return this.spaceOffset;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void refreshDisplay() {
        if (this.display != null) {
            this.display.getOrientation();
        }
    }

    public void setEmptyColor() {
        this.segmentPaint.setColor(-657931);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at barHeight, whatever the parent allows.
        setMeasuredDimension(widthMeasureSpec, this.barHeight);
    }

    public void setBgColor(int bgColor) {
        if (isBgSet()) {
            shellSort(null);
        }
        this.segmentPaint.setColor(bgColor);
        redraw();
    }

    public void setCurrentIndex(int index) {
        LogHelper.logError("TAG", "setCurrentIndex: " + index + "   Index2: " + this.currentIndex);
        refreshDisplay();
        // Accepts 0..totalCount inclusive and drops any other index without notice; the log above
        // shows the new value before the old one.
        if (index >= 0 && index <= this.totalCount) {
            this.currentIndex = index;
            invalidate();
        }
    }

    public void setFgColor(int fgColor) {
        setBarColor(fgColor);
        if (Build.VERSION.SDK_INT >= 17 && this.display != null) {
            this.display.getFlags();
        }
        invalidate();
    }

    public void setSpaceOffset(int spaceOffset) {
        this.spaceOffset = spaceOffset;
    }

    /**
     * Width comes from the default display, not from this view, so the segments span the row only
     * when the view is as wide as the screen.
     */
    public void setTotalCount(int count) {
        this.totalCount = count;
        WindowManager windowManager =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        updateBarWidth(windowManager.getDefaultDisplay().getWidth(), count, windowManager);
    }
}
