/*
 * A circular progress view that draws either a stroked ring (style 0) or a filled pie (style 1)
 * with a centered number, and can animate its arc over time. The constructor reads colors, sizes
 * and the style from styled attributes, then builds the paints for that style; onMeasure makes the
 * view square and fixes the arc bounds that onDraw needs. startAnimation schedules an
 * AnimationTask every 50 ms on a Timer; each tick adds 50 to the elapsed count and posts
 * updateProgress to the main thread, which turns elapsed / totalValue into a sweep angle. When
 * elapsed reaches totalValue, the task cancels itself and its timer and reports currentProgress to
 * the listener. startAnimation, cancelTasks and the task's finishing step all lock on the view
 * itself.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import com.workout.play.goal.fitness.R;

import app.core.AsyncRunner;

public class ighAbductorMach extends View{
    public int measuredWidth;

    /**
     * 0 draws a stroked ring and 1 a filled pie; any other value creates no paints, and onDraw and
     * updateProgress then draw nothing.
     */
    public int style = 0;

    public int backgroundColor = -1;
    public int progressColor = -256;
    /**
     * Field initializers run after the View constructor returns, so getContext() is already set
     * here. pxToDp divides by density and rounds, so 6 at density 2 gives 3.
     */
    public int strokeWidth = pxToDp(this.getContext(), 6);
    public int inset;

    /**
     * Static, shared by all instances and never set in this class; while it is false,
     * initRingStyle skips runBenchmark.
     */
    public static boolean animating;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint textPaint;
    /**
     * Created at construction but not scheduled until startAnimation, which replaces it.
     */
    public Timer timer = new Timer();
    /**
     * Animation length in the units that elapsed counts, 50 per 50 ms tick; updateProgress ignores
     * calls while this is 0 or less.
     */
    public float totalValue;
    public float progress;
    public boolean roundCap = true;
    public String text = "0";
    public float startAngle = 0;
    /**
     * Grows from 0 to 360 as elapsed goes from 0 to totalValue.
     */
    public float sweepAngle = 0;
    public int centerX;
    public AnimationTask animationTask = new AnimationTask();
    public int centerY;
    public int textSize = pxToDp(this.getContext(), 60);
    public int textColor = Color.WHITE;
    public RectF arcBounds;
    public ProgressListener progressListener;
    /**
     * Reported to the listener when the animation ends; startAnimation sets it.
     */
    public int currentProgress;
    public String parentName;
    public File parentFile;
    public File dataDir;

    /**
     * These static accessors let AnimationTask read the owning view's fields through owner().
     */
    public static float totalValueOf(ighAbductorMach ta) {
        return ta.totalValue;
    }

    public static ProgressListener listenerOf(ighAbductorMach ta) {
        return ta.progressListener;
    }

    public static int progressOf(ighAbductorMach ta) {
        return ta.currentProgress;
    }

    public static File dataDirOf(ighAbductorMach ta) {
        return ta.dataDir;
    }

    public static String setParentNameOf(ighAbductorMach ta, String tName) {
        ta.parentName = tName;
        return tName;
    }

    public  ighAbductorMach(Context context, AttributeSet attributeSet)
    {
        super(context,attributeSet);
        // Attributes are read by index into the CircleProgressBar styleable array, so each index
        // must match that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar);
        this.style = typedArray.getInteger(5, 0);
        if(context !=null)
        {
            context.getPackageResourcePath();
        }
        this.progressColor = typedArray.getColor(3, -7145515);
        if (Build.VERSION.SDK_INT >= 21 && context != null)
        {
            context.getCodeCacheDir();
        }
        this.textColor = typedArray.getColor(6, -1);
        if (Build.VERSION.SDK_INT >= 21 && context != null)
        {
            context.getNoBackupFilesDir();
        }
        this.backgroundColor = typedArray.getColor(2, 1728053247);
        if (Build.VERSION.SDK_INT >= 24)
        {
            if(context != null)
            {
                this.dataDir =  context.getDataDir();
            }
        }
        // The dimension reads fall back to the defaults computed in the field initializers.
        this.strokeWidth = typedArray.getDimensionPixelOffset(1, this.strokeWidth);
        this.textSize = typedArray.getDimensionPixelOffset(7, this.textSize);
        this.inset = typedArray.getDimensionPixelOffset(4, dpToPx(this.getContext(),5));
        this.roundCap = typedArray.getBoolean(0, true);
        // The typed array is recycled only after every read. initByStyle comes afterwards so the
        // paints pick up the final colors and sizes.
        typedArray.recycle();
        this.initByStyle();

        if(context !=null)
        {
            context.getApplicationInfo();
        }
    }
    public final void initByStyle() {
        switch(this.style) {
            case 1:
                this.initFillStyle();
                break;
            case 0:
                this.initRingStyle();
        }

    }

    public void setTotalValue(float value) {
        this.totalValue = value;
    }

    public final void initRingStyle()
    {
        if (isAnimating())
        {
            this.runBenchmark();
        }
        // progressPaint must exist before initRingPaint, and textPaint is created inside
        // initStrokePaint, so the text settings below rely on this call order.
        this.progressPaint = new Paint();
        this.progressPaint.setStrokeWidth((float)this.strokeWidth);
        if(dataDir != null)
        {
            this.dataDir.mkdir();
        }
        this.initRingPaint();
        if (this.roundCap) {
            this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        this.backgroundPaint = new Paint();
        this.initStrokePaint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize((float)this.textSize);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.checkDataDir();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final boolean isAnimating()
    {
        return animating;
    }

    public void runBenchmark()
    {
        main(null);
    }

    // Sums the alternating series -1/3 + 1/5 - 1/7 + ... until a term drops below 1e-6
    public static void main(String[] args)
    {
        // k runs from 1 to 500000: the term 1/(2k+1) first drops below 1e-6 at k = 500000, and
        // that last term is still added. The printed sum comes close to π/4 − 1, about −0.2146.
        double sum = 0.0;
        int k = 1;
        double term;
        do {
            double denominator = k * 2 + 1;
            term = 1.0 / denominator;
            if (k % 2 == 0) {
                sum += term;
            } else {
                sum -= term;
            }
            k++;
        } while (!(term < 1e-06));
        System.out.println(String.format("%.6f", Double.valueOf(sum)));
    }

    public void stop()
    {
        this.stopTimers();
    }

    public final void stopTimers()
    {
        this.cancelTasks();
    }
    /**
     * Synchronized with startAnimation and the task's finishing step. A cancelled Timer cannot
     * schedule again, so both fields are nulled and startAnimation must build new ones.
     */
    public synchronized void cancelTasks()
    {
        if (this.animationTask != null)
        {
            this.animationTask.cancel();
            this.animationTask = null;
        }

        if (this.timer != null)
        {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void checkDataDir() {
        if(this.dataDir != null)
        {
            this.dataDir.canRead();
        }

    }
    public final void initFillStyle()
    {
        // initPaints creates backgroundPaint, so it has to run before the anti-alias call below;
        // textPaint likewise exists only after initTextPaint.
        this.progressPaint = new Paint();
        this.progressPaint.setColor(this.progressColor);
        this.initPaints();
        if(this.dataDir != null)
        {
            this.dataDir.getTotalSpace();
        }
        this.backgroundPaint.setAntiAlias(true);
        if(this.dataDir != null)
        {
            this.dataDir.getName();
        }
        this.initTextPaint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize((float)this.textSize);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }
    public void initTextPaint() {
        this.textPaint = new Paint();
    }
    public void initPaints() {
        this.progressPaint.setStyle(Paint.Style.FILL);
        if(this.dataDir !=null)
        {
            this.dataDir.lastModified();
        }
        this.progressPaint.setAntiAlias(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(this.backgroundColor);

        if(this.dataDir !=null)
        {
            this.dataDir.lastModified();
        }
        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Rotating −90° about the center makes angle 0 point up, so the arc starts at the top and
        // grows clockwise.
        canvas.rotate(-90, (float)this.centerX, (float)this.centerY);
        switch(this.style) {
            case 1:
                this.drawArcFilled(canvas);
                break;
            case 0:
                this.drawArcStroke(canvas);
        }

    }

    public final void drawArcFilled(Canvas canvas)
    {
        // The full circle goes down first in the background paint, then the progress wedge over
        // it; true joins the arc to the center, giving a pie.
        canvas.drawArc(this.arcBounds, 0.0F, 360.0F, true, this.backgroundPaint);
        canvas.drawArc(this.arcBounds, this.startAngle, this.sweepAngle, true, this.progressPaint);
        if(this.dataDir!=null)
        {
            this.dataDir.getPath();
        }
        this.drawLabel(canvas);

        if(this.dataDir!=null)
        {
           this.dataDir.isDirectory();
        }
    }

    public final void drawArcStroke(Canvas canvas)
    {
        // false leaves the arc open, so only the stroked outline shows.
        canvas.drawArc(this.arcBounds, 0.0F, 360.0F, false, this.backgroundPaint);
        canvas.drawArc(this.arcBounds, this.startAngle, this.sweepAngle, false, this.progressPaint);

        this.drawOverlay(canvas);
    }

    public void  drawOverlay(Canvas canvas)
    {
       this.drawLabel(canvas);
        if (this.dataDir != null)
        {
            this.dataDir.getAbsoluteFile();
        }
    }

    public final void drawLabel(Canvas canvas)
    {
        if (!TextUtils.isEmpty(this.text))
        {
            canvas.save();
            // Undoes the −90° rotation so the text is drawn upright.
            canvas.rotate(90.0F, (float)this.centerX, (float)this.centerY);

           if(dataDir != null)
           {
               parentFile   = dataDir.getParentFile();
           }
            this.drawLabelText(canvas);
        }
    }

    public void drawLabelText(Canvas canvas)
    {
        Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
        // The baseline is (top + bottom + textHeight / 2) / 2, the center plus a quarter of the
        // text height. Example: bounds 20 to 280 and a font height of 80 give (300 + 40) / 2 =
        // 170, with the center at 150.
        int y = (int)((this.arcBounds.bottom + this.arcBounds.top + (float)((fontMetrics.bottom - fontMetrics.top) / 2)) / 2.0F);
        canvas.drawText(this.text, this.arcBounds.centerX(), (float)y, this.textPaint);
        if (dataDir != null)
        {
            dataDir.canWrite();
        }
        canvas.save();

        if(dataDir != null)
        {
            dataDir.mkdirs();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width spec is used for both sides, making the view square; the centers and bounds
        // all derive from the measured width.
        this.setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        this.centerX = this.getMeasuredWidth() / 2;
        this.centerY = this.getMeasuredWidth() / 2;
        this.measuredWidth = this.getMeasuredWidth();
        // Bounds are inset by strokeWidth + inset on every side so that a stroked ring stays
        // inside the view. Example: width 300, strokeWidth 6 and inset 14 give 20 to 280.
        this.arcBounds = new RectF((float)(this.strokeWidth + this.inset), (float)(this.strokeWidth + this.inset), (float)(this.measuredWidth - this.strokeWidth - this.inset), (float)(this.measuredWidth - this.strokeWidth - this.inset));
    }

    public void updateProgress(float progressValue, float textValue, boolean updateText)
    {
        // Returns early unless style is 0 or 1 and totalValue is positive, which keeps the
        // divisions below away from zero. progress truncates progressValue before dividing, while
        // the sweep uses the exact ratio capped at 360. Example: 1500 of 3000 gives 180°.
        if (this.style == 0 || this.style == 1)
        {
            if (this.totalValue <= 0.0F)
            {
                return;
            }
            this.progress = (int)progressValue /totalValue;
            this.sweepAngle = progressValue / this.totalValue * 360.0F;

            if (this.sweepAngle > 360.0F)
            {
                this.sweepAngle = 360.0F;
            }

            if (updateText)
            {
                // Shows the whole number of textValue; the animation passes its elapsed seconds
                // here.
                this.text = String.valueOf((int)textValue);
            }
            this.invalidate();
        }
    }

    public void setProgressListener(ProgressListener progressListener)
    {
        this.progressListener = progressListener;
    }

    public float getProgress()
    {
        return this.progress;
    }

    public float getTotalValue()
    {
        return this.totalValue;
    }

    /**
     * A cancelled TimerTask or Timer cannot be scheduled again, so both are replaced. The new task
     * starts with elapsed at 0, restarting the arc, and its first tick comes after 50 ms, then
     * every 50 ms.
     */
    public synchronized void startAnimation(int progress)
    {
        this.currentProgress = progress;
        if (this.animationTask != null)
        {
            this.animationTask.cancel();
            if(parentFile!=null) {
                parentFile.canExecute();
            }
            this.clearAnimationTask();
        }

        if (this.timer != null)
        {
            this.timer.cancel();
            this.timer =null;
        }

        this.timer = new Timer();
        this.resetTask();
        this.timer.schedule(this.animationTask, 50L, 50L);
    }

    public void clearAnimationTask()
    {
        this.animationTask = null;
    }

    public void resetTask()
    {
        this.animationTask = new AnimationTask();
    }

    public static int dpToPx(Context context, float dp)
    {
        // Adds 0.5 before truncating so the result rounds to nearest; example: 5 at density 2.75
        // gives 13.75 + 0.5, which truncates to 14.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int pxToDp(Context context, float px)
    {
        return (int)(px / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public void initRingPaint()
    {
        this.progressPaint.setColor(this.progressColor);

        if(dataDir !=null)
        {
            dataDir.list();
        }

        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setAntiAlias(true);

        if(dataDir !=null)
        {
            this.dataDir.listFiles();
        }
    }

    public void initStrokePaint()
    {
        this.backgroundPaint.setStrokeWidth((float)this.strokeWidth);
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setAntiAlias(true);
        if (this.roundCap)
        {
            this.backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        this.textPaint = new Paint();
    }

    public interface ProgressListener
    {
        void onProgressChanged(int progress);
    }

    /**
     * Keeps time in its own fields: elapsed sums every tick, frameTime resets after each 1000, and
     * seconds counts those resets. Example: totalValue 3000 takes 60 ticks for elapsed to reach
     * 3000, with the label reading 1, 2 and 3 along the way; the next tick finishes.
     */
    public class AnimationTask extends TimerTask {
        public float elapsed;
        public float frameTime;
        public float seconds;
        final ighAbductorMach owner() {
            return ighAbductorMach.this;
        }
        public AnimationTask() {
        }

        @Override
        public void run() {
            // This runs on the Timer thread. On completion the listener is called on that same
            // thread, not the main thread. Only this task and its own timer are cancelled: once
            // startAnimation has replaced them, the fields belong to the new animation.
            if (this.elapsed >= totalValueOf(owner())) {
                synchronized (owner()) {
                    if (animationTask == this) {
                        animationTask.cancel();
                        animationTask = null;
                        cancelTimer();
                    }
                }
                if (listenerOf(owner()) != null) {
                    // The listener gets currentProgress from startAnimation, not elapsed, and
                    // updateParentName runs only when a listener is set.
                    listenerOf(owner()).onProgressChanged(progressOf(owner()));
                    updateParentName();
                }
            } else {
                this.elapsed += 50.0F;
                this.frameTime += 50.0F;
                // View changes belong on the main thread, so the update is posted there; the
                // runnable reads elapsed and frameTime when it runs, not when it is posted.
                AsyncRunner.MainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The label changes once per 1000 of frameTime, while the arc redraws on
                        // every tick.
                        if (AnimationTask.this.frameTime >= 1000.0F) {
                            AnimationTask.this.frameTime = 0.0F;
                            AnimationTask.this.seconds += 1.0F;
                            AnimationTask.this.owner().updateProgress(AnimationTask.this.elapsed, AnimationTask.this.seconds, true);
                        } else {
                            AnimationTask.this.owner().updateProgress(AnimationTask.this.elapsed, AnimationTask.this.seconds, false);
                        }

                    }
                });
            }
        }

        /**
         * Stops the owning view's timer; the caller holds the view's lock and has already checked
         * that this task is still the current one.
         */
        public void cancelTimer()
        {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        public void updateParentName()
        {
            if(dataDirOf(owner()) != null)
            {
                String parent = dataDirOf(owner()).getParent();
                setParentNameOf(owner(),parent);
            }
        }
    }


}
