/*
 * Draws a horizontal scale from 15 to 40 as five colored bars with boundary labels beneath, plus a
 * marker bitmap placed according to the value given to setBMIValue. onMeasure caches the view
 * width, which onDraw uses for the bar stops and setBMIValue uses for the marker, so a value set
 * before the first measure puts the marker at leftMargin. Each bar's share of the width equals its
 * share of the 25-unit range: 3.5, 5.5, 3, 5 and 8 units give 14%, 22%, 12%, 20% and 32%. A single
 * fill paint is shared by every bar, and its color is set just before each bar is drawn.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.workout.play.goal.fitness.R;

import app.fitness.DensityUtils;

public class TakeOffwView extends View {
    /**
     * Vertical extent of the bars in pixels; the labels sit at bottom + top / 2, which is 135 with
     * these defaults.
     */
    public int top = 70;
    public int bottom = 100;
    public int leftMargin = 25;
    /**
     * Pixels left empty at the start of each bar after the first, separating neighbouring colors.
     */
    public int gap = 5;

    public int textSize = 30;

    public int width;

    /**
     * Static and shared; printLabels prints only when this exceeds 150, which the default 65 does
     * not.
     */
    public static int threshold = 65;
    public float indicatorX;

    public Paint textPaint;
    public Paint bitmapPaint;
    public Paint fillPaint;

    public Bitmap markerBitmap;

    public String label = "Recumbent cycle";

    public TakeOffwView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public final void init() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        initPaints();

        textPaint.setColor(Color.parseColor("#8c8c8e"));
        updateTextSize();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        markerBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.torsomachine_ma);


    }

    public void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setColor(Color.BLACK);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        textPaint = new Paint();
    }

    public void updateTextSize() {
        textPaint.setTextSize(textSize);
    }


    public final boolean isAboveThreshold()
    {
        return threshold > 150;
    }

    public void printLabels() {
        if(isAboveThreshold()) {
            printCombinations(label, null);
        }
    }

    public static void markSelected(int[] marked, int index) {
        marked[index] = 1;
    }

    public static void markUsed(int[] used, int index) {
        used[index] = 1;
    }

    /**
     * For an array of 0/1 flags, prints each triple of unset indexes i < j < k as letters, index 0
     * being 'A' (65), followed by the letters still unset. Each flag is set while its loops run
     * and cleared afterwards, so the array ends as it began. Example: four zeros print ABC D, ABD
     * C, ACD B and BCD A, each after componentName.
     */
    public static void printCombinations(String componentName, int[] used) {
        for (int i = 0; i < used.length; i++) {
            if (used[i] == 1) continue;
            markSelected(used, i);
            for (int j = i + 1; j < used.length; j++) {
                if (used[j] == 1) continue;
                markUsed(used, j);

                for (int k = j + 1; k < used.length; k++) {
                    if (used[k] == 1) continue;
                    used[k] = 1;

                    System.out.println(componentName + " " + (char) (i + 65)
                            + (char) (j + 65) + (char) (k + 65)
                            + " " + unusedLetters(used));

                    used[k] = 0;
                }
                used[j] = 0;
            }
            used[i] = 0;
        }
    }

    public static String unusedLetters(int[] used) {
        String result = "";
        for (int i = 0; i < used.length; i++)
            if (used[i] == 0) result += (char) (i + 65);
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        printLabels();

        // Each stop is a running sum of the shares plus leftMargin; stop5 subtracts 2 ×
        // leftMargin, so it equals width - leftMargin. Example: width 1000 gives 165, 385, 505,
        // 705 and 975.
        float stop1 = leftMargin + width * .14f;
        float stop2 = stop1 + width * .22f;
        float stop3 = stop2 + width * .12f;
        float stop4 = stop3 + width * .2f;
        float stop5 = stop4 + width * .32f - leftMargin * 2;

        // Canvas.drawRoundRect with float coordinates needs API 21, so older versions draw
        // square-cornered bars instead.
        if (Build.VERSION.SDK_INT >= 21) {
            fillPaint.setColor(0xff20D3D1);
            canvas.drawRoundRect(leftMargin, top, stop1, bottom, 15, 15, fillPaint);
            drawGreenAndYellowSegments(canvas, stop1, stop2, 15, 15, stop3);
            // drawOrangeAndRedSegments draws its first bar in whatever color the paint already
            // holds, so orange has to be set here.
            fillPaint.setColor(0xffFF9000);
            drawOrangeAndRedSegments(canvas, stop3, stop4, 15, 15, stop5);
        } else {
            // drawSegments likewise draws its first bar in the current color, so the teal is set
            // before the call.
            fillPaint.setColor(0xff20D3D1);
            drawSegments(canvas, stop1, stop2, stop3,
                    stop4);
            drawRedBar(canvas, stop4, stop5);
        }


        canvas.drawText("15", leftMargin, bottom + top / 2.0f, textPaint);
        canvas.drawText("18.5", stop1 - textSize / 2, bottom + top / 2.0f, textPaint);
        canvas.drawText("24", stop2 - textSize / 2, bottom + top / 2.0f, textPaint);
        canvas.drawText("27", stop3 - textSize / 2, bottom + top / 2.0f, textPaint);
        canvas.drawText("32", stop4 - textSize / 2, bottom + top / 2.0f, textPaint);
        // This label shifts left by a full textSize rather than half, keeping it to the left of
        // stop5.
        canvas.drawText("40", stop5 - textSize, bottom + top / 2.0f, textPaint);

        canvas.drawBitmap(markerBitmap, indicatorX , 0.0f, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureWidth(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        int mode = MeasureSpec.getMode(heightMeasureSpec);


        // With an AT_MOST height the height comes from 40 dp; otherwise the size from the width
        // spec is used for it.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec
                (mode == MeasureSpec.AT_MOST ? DensityUtils.dpToPx(getContext(), 40F) : size,
                        MeasureSpec.EXACTLY));
    }

    public void measureWidth(int widthMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void drawSegments(Canvas canvas, float stop1, float stop2, float stop3,
                             float stop4) {
        canvas.drawRect(leftMargin, top, stop1, bottom, fillPaint);
        fillPaint.setColor(0xff20D391);
        canvas.drawRect(stop1 + gap, top, stop2, bottom, fillPaint);

        fillPaint.setColor(0xffFFCC00);
        canvas.drawRect(stop2 + gap, top, stop3, bottom, fillPaint);

        fillPaint.setColor(0xffFF9000);
        canvas.drawRect(stop3 + gap, top, stop4, bottom, fillPaint);
    }

    public void drawGreenAndYellowSegments(Canvas canvas, float stop1, float stop2, int rx, int ry,
                                           float stop3) {
        fillPaint.setColor(0xff20D391);
        canvas.drawRoundRect(stop1 + gap, top, stop2, bottom, rx, ry,
                fillPaint);


        fillPaint.setColor(0xffFFCC00);

        canvas.drawRoundRect(stop2 + gap, top, stop3, bottom, rx, ry, fillPaint);
    }

    public void drawOrangeAndRedSegments(Canvas canvas, float stop1, float stop2, int rx, int ry,
                                         float stop3) {
        canvas.drawRoundRect(stop1 + gap, top, stop2, bottom, rx, ry, fillPaint);

        fillPaint.setColor(0xffFF001E);
        canvas.drawRoundRect(stop2 + gap, top, stop3, bottom, rx, ry, fillPaint);

    }

    public void drawRedBar(Canvas canvas, float stop1, float stop2) {
        fillPaint.setColor(0xffFF001E);

        canvas.drawRect(stop1 + gap, top, stop2, bottom, fillPaint);
    }

    public void computeNormalPosition(float value) {
        if (value >= 15F && value <= 18.5F) {
            indicatorX =  width * ((value - 15) / 25);
            indicatorX += leftMargin;
        }
        if (value > 18.5 && value <= 24) {
            computeHealthyPosition(value - 18.5f);
        }
    }

    public void computeOverweightPosition(float value) {
        indicatorX = width * 0.14f + width * 0.22f + width * ((value - 24f) / 25f);
        indicatorX += leftMargin;
    }
    public void computeHealthyPosition(float value) {
        // value arrives as an offset above 18.5, so 0.14 of the width stands for the first band's
        // 3.5 units.
        indicatorX = width * 0.14f + width * value / 25f + leftMargin;
    }


    public void updateOverweight(float value) {
        if (value > 24 && value <= 27) {
            computeOverweightPosition( value);
        }
    }

    /**
     * After clamping to 15–40 exactly one band test below matches, because each band excludes its
     * lower bound and 15 falls in the first. The first four bands give width × (value − 15) / 25 +
     * leftMargin. Example: width 1000 and value 20 give 140 + 60 + 25 = 225.
     */
    public void setBMIValue(float value) {
        if(value < 15) value = 15;
        if(value > 40) value = 40;

        computeNormalPosition( value);
        updateOverweight( value);

        if (value > 27 && value <= 32) {

            indicatorX = width * 0.14f + width * 0.22f + width * 0.12f  + width * ((value - 27f) / 25f);
            indicatorX += leftMargin;
        }
        if (value > 32 && value <= 40) {
            indicatorX = width * 0.14f + width * 0.22f + width * 0.12f + width * 0.2f + width * ((value - 32f) / 25f);
            // This band subtracts leftMargin instead of adding it, so 40 at width 1000 gives 680 +
            // 320 − 25 = 975, the same as stop5.
            indicatorX -= leftMargin;

        }


        invalidate();
    }
}
