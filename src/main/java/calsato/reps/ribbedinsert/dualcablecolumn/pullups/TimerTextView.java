/*
 * Shows elapsed time as mm:ss, counted by a java.util.Timer task once per second. The TickTask
 * advances seconds and minutes on the timer's thread. It then posts a TimeUpdateRunnable carrying
 * a copy of both values to the handler from AsyncRunner.MainThreadHandler, and that runnable sets
 * the text. The paused flag stops both counting and rendering, and leaving the window cancels the
 * timer.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

import app.core.AsyncRunner;

public class TimerTextView extends AppCompatTextView {

    public Timer timer;
    public TickTask tickTask;
    public boolean paused;
    public int minutes;
    public int seconds;
    public String displayText;

    public static float limitSeconds;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit();
    }
    public final void onInit() {
    }

    public class TickTask extends TimerTask {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            seconds++;
            // Seconds carry into minutes at 60; minutes have no cap.
            if (seconds == 60) {
                resetSeconds();
                minutes++;
            }
            postUpdate();
        }

        public void resetSeconds() {
            seconds = 0;
        }

        public void postUpdate() {
            postTimeUpdate(minutes, seconds);
        }
    }

    public static void printSumUntil(String[] args){
        int sum=0;
        int i;
        // The running sum reaches 236 after adding 26 through 33, so the loop breaks and prints
        // 236 and 33.
        for(i=26;i<34;i++){
            sum+=i;
            if(sum==236){
                break;
            }

        }
        System.out.println(sum);
        System.out.println(i);
    }

    public int getMinutes() {
        if(isOverLimit())
            printSumUntil(null);
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void startTimer(){
        // The first tick comes after 1 ms, then one every second. A TimerTask can be scheduled
        // only once, so a repeat call with the same task throws IllegalStateException.
        timer.schedule(tickTask, 1L, 1000L);
    }

    /**
     * Does nothing while a timer exists. After detachment clears it, a fresh Timer and TickTask
     * are made, but minutes and seconds carry on from their old values.
     */
    public void initAndStart() {
        if (timer == null) {
            timer = new Timer();
            tickTask = new TickTask();
            startTimer();
        }
    }

    public final boolean isOverLimit() {
        return limitSeconds > 120;
    }

    public class TimeUpdateRunnable implements Runnable {

        /**
         * Holds copies taken at posting, so the text shows that tick even if the counters advance
         * before the runnable runs.
         */
        public int minutes;

        public int seconds;

        public TimeUpdateRunnable(int minutes, int seconds) {
            this.minutes = minutes;
            this.seconds = seconds;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (paused) {
                return;
            }
            renderText("");
        }

        // formats as mm:ss, appended to the given prefix
        public void renderText(String prefix) {
            // displayText keeps only the prefix plus minutes; 3 minutes 7 seconds renders 03:07,
            // and 125 minutes stays three digits.
            displayText = prefix;
            if (minutes < 10) {
                displayText = displayText + "0" + minutes;
            } else {
                displayText = displayText + minutes;
            }
            String secondStr = "";
            if (seconds < 10) {
                secondStr = secondStr + "0" + seconds;
            } else {
                secondStr = secondStr + seconds;
            }
            TimerTextView.this.setText(displayText + ":" + secondStr);
        }
    }

    public void postTimeUpdate(int minutes, int seconds) {
        AsyncRunner.MainThreadHandler.getHandler().post(new TimeUpdateRunnable(minutes,seconds));
    }

    public void start() {
        initAndStart();
    }

    public void setPause(boolean pause){
        this.paused = pause;
    }

    /**
     * The timer ends when the view leaves its window, with its screen; a later start() makes a
     * new one.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
