/*
 * Inflates one layout and draws plan days into its slots through setIndex, which tags each drawn
 * view with a DayTag holding the day's position. setupExercises must run first: it stores the list
 * and key, then restoreProgress reads the saved index and redraws every day. setProgressClick
 * sends clicks from every slot view to a single listener. A static routine, readWeights,
 * separately sums count-times-weight pairs from a text file, passing the running total back
 * through the static weightedSum.
 */
package app.workout.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import app.model.WorkoutDay;
import app.model.DayTag;
import app.fitness.PrefStore;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * Shows a row of plan days in four slots picked by position % 4. Each slot is an icon and a label;
 * a complete day shows the icon, any other shows the label.
 */
public class WorkoutStepView extends FrameLayout {

    /**
     * Static, so it is shared by all instances; it is read only through isReady, which gates the
     * readWeights call in the one-argument constructor.
     */
    public static boolean ready;
    /**
     * Holds the running total between readWeights and accumulate. accumulate writes its result
     * here because its sum parameter is a copy.
     */
    public static double weightedSum;

    /**
     * Fired from setIndex when the day at position 29 is drawn while complete.
     */
    public interface CompleteCallback {
        void onComplete();
    }

    public TextView quadricepsLabel;
    public TextView aboutText;
    public TextView nextQuadricepLabel;
    public TextView conformitiLabel;
    public ImageView declineBenchIcon;
    public ImageView topArmIcon;
    public ImageView pullupsEntryIcon;
    public ImageView enduranceIcon;
    public ImageView plateauIcon;
    public Context context;
    public File progressFile;
    /**
     * The position whose label is drawn selected. selectDay and restoreProgress set it before
     * calling setIndex.
     */
    public int currentIndex;
    public List<WorkoutDay> days;
    public String storeKey;
    public CompleteCallback completeCallback;

    /**
     * Chains to the three-argument constructor, so the views are already inflated before the
     * readWeights check runs.
     */
    public WorkoutStepView(Context context) {
        this(context, null);
        if (isReady()) {
            try {
                readWeights(null);
            } catch (IOException e) {
            }
        }
    }

    public WorkoutStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WorkoutStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before initViews, because the inflater is created from this field.
        this.context = context;
        initViews();
        if (context != null) {
            // getFileStreamPath only names a file in the app's private files directory;
            // restoreProgress is what creates it.
            progressFile = context.getFileStreamPath("key_femoraltria");
        }
    }

    /**
     * Each line must hold a count and a weight separated by a space. For "3 5" the weight becomes
     * 0.5 and adds 1.5; for "2 25" it becomes 0.25 and adds 0.5. A short line or a non-numeric
     * token throws an unchecked exception, which the constructor's IOException catch does not
     * stop.
     */
    public static void readWeights(String[] args) throws IOException {
        // The reader is closed however the method ends, a parse error included.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("src/eight/a.txt")))) {
            double sum = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                String[] words = line.split(" ");
                String w2 = words[1];
                // One- or two-character weights are read as fractions by prefixing "0."; longer
                // tokens are parsed as they stand.
                if (w2.length() == 1) {

                    w2 = "0." + w2;
                } else if (w2.length() == 2) {
                    w2 = "0." + w2;
                }
                accumulate(w2, sum, Double.parseDouble(words[0]), words);
                // Copies the updated total back, since accumulate cannot change the caller's local
                // sum.
                sum = weightedSum;
            }
            System.out.println(sum);
        }
    }

    /**
     * Resets weightedSum to sum and adds count times the parsed weight, then logs the raw tokens
     * next to the parsed values. words needs at least two entries.
     */
    public static void accumulate(String w2, double sum, Double count, String[] words) {
        weightedSum = sum;
        Double weight2 = Double.parseDouble(w2);
        weightedSum += count * weight2;
        System.out.println(words[0] + "=" + count + "----" + words[1] + "=" + weight2);
    }

    public void notifyComplete() {
        if (completeCallback != null) {
            completeCallback.onComplete();
        }
    }

    public void setDeclineBenchClickListener(OnClickListener progressCK) {
        declineBenchIcon.setOnClickListener(progressCK);
    }

    public void setLabelClickListeners(OnClickListener progressCK) {
        conformitiLabel.setOnClickListener(progressCK);
        quadricepsLabel.setOnClickListener(progressCK);
    }

    public void checkStorage() {
        if (progressFile != null) {
            progressFile.getUsableSpace();
        }
    }

    public void bindViews(View root) {
        declineBenchIcon = (ImageView) root.findViewById(R.id.inedeclinebench);
        quadricepsLabel = (TextView) root.findViewById(R.id.quadriceps_firs);
        enduranceIcon = (ImageView) root.findViewById(R.id.endurancetraini);
        aboutText = (TextView) root.findViewById(R.id.about_pullups);
        pullupsEntryIcon = (ImageView) root.findViewById(R.id.pullups_ente);
        nextQuadricepLabel = (TextView) root.findViewById(R.id.next_quadricep);
    }

    /**
     * removeAllViews first keeps a repeated call from stacking a second layout. bindPlateauView
     * runs last, and it is the step that adds the inflated root once all fields are bound.
     */
    public final void initViews() {
        removeAllViews();
        // Inflating with a null parent drops the root element's layout_ attributes, so the
        // FrameLayout applies its default layout params when the root is added.
        View root = LayoutInflater.from(context).inflate(R.layout.sartorius_sub, null);
        topArmIcon = (ImageView) root.findViewById(R.id.top_armcur);
        conformitiLabel = (TextView) root.findViewById(R.id.threeconformiti);
        bindViews(root);
        bindPlateauView(root);
    }

    public void bindPlateauView(View root) {
        plateauIcon = (ImageView) root.findViewById(R.id.plateaus);
        addView(root);
    }

    /**
     * Redraws only the given day, so a label selected earlier in another slot stays selected until
     * that day is redrawn too.
     */
    public void selectDay(WorkoutDay day, int index) {
        currentIndex = index;
        setIndex(day);
    }

    /**
     * configure has to run before restoreProgress, which reads both days and storeKey.
     */
    public void setupExercises(List<WorkoutDay> list, String key) {
        configure(list, key);
        restoreProgress();
        checkStorage();
    }

    public void applyDayTag(DayTag tag, WorkoutDay day) {
        tag.setPosition(day.getPosition());
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Loads the saved index from PrefStore under storeKey, 0 if absent. It then redraws every
     * day so the selected state matches that index. days must already be set.
     */
    public final void restoreProgress() {
        // Falls back to 0 when nothing is stored under storeKey.
        int index = PrefStore.getInstance(LatcWraper.getInstance()).getInt(storeKey, 0);
        currentIndex = index;
        // Days that share a slot (equal position mod 4) overwrite each other, so the last one in
        // list order is what shows. With positions 0 to 7 in order, days 4 to 7 end up visible.
        for (int i = 0; i < days.size(); i++) {
            setIndex(days.get(i));
            if (progressFile != null) {
                try {
                    // createNewFile returns false once the file exists, so only the first pass
                    // through the loop can create it.
                    progressFile.createNewFile();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen by restoreProgress.
     */
    public void configure(List<WorkoutDay> days, String storeKey) {
        this.days = days;
        this.storeKey = storeKey;
    }

    public void setCompleteCallBack(CompleteCallback callback) {
        completeCallback = callback;
    }

    public void setIndex(WorkoutDay day) {
        int count = day.getPosition();
        // Labels are 1-based: position 0 shows "1".
        String text = String.valueOf(count + 1);

        // For example, position 5 maps to slot 1 and position 14 to slot 2. A negative position
        // gives a negative remainder, which matches no case, so nothing in the slots is drawn.
        int m = count % 4;
        boolean selected = count == currentIndex;
        DayTag tag = new DayTag();
        applyDayTag(tag, day);
        switch (m) {
            case 0:
                topArmIcon.setVisibility(day.isComplete() ? View.VISIBLE : View.GONE);
                conformitiLabel.setVisibility(day.isComplete() ? View.GONE : View.VISIBLE);
                conformitiLabel.setText(text);
                conformitiLabel.setSelected(selected);
                conformitiLabel.setTag(tag);
                topArmIcon.setTag(tag);
                break;
            case 1:
                declineBenchIcon.setVisibility(day.isComplete() ? View.VISIBLE : View.GONE);
                quadricepsLabel.setVisibility(day.isComplete() ? View.GONE : View.VISIBLE);
                quadricepsLabel.setText(text);
                quadricepsLabel.setSelected(selected);
                quadricepsLabel.setTag(tag);
                declineBenchIcon.setTag(tag);
                break;
            // In this slot plateauIcon follows the label rather than the icon, so it shows only
            // while the day is incomplete.
            case 3:
                nextQuadricepLabel.setTag(tag);
                nextQuadricepLabel.setSelected(selected);
                pullupsEntryIcon.setVisibility(day.isComplete() ? View.VISIBLE : View.GONE);
                nextQuadricepLabel.setVisibility(day.isComplete() ? View.GONE : View.VISIBLE);
                plateauIcon.setVisibility(day.isComplete() ? View.GONE : View.VISIBLE);
                pullupsEntryIcon.setTag(tag);
                break;
            case 2:
                enduranceIcon.setVisibility(day.isComplete() ? View.VISIBLE : View.GONE);
                aboutText.setVisibility(day.isComplete() ? View.GONE : View.VISIBLE);
                aboutText.setText(text);
                aboutText.setSelected(selected);
                aboutText.setTag(tag);
                enduranceIcon.setTag(tag);
                break;
        }
        // Count 29 is taken as the final day. Because restoreProgress redraws every item,
        // restoring can fire the callback too.
        boolean last = count == 29;
        if (last && day.isComplete()) {
            notifyComplete();
        }
    }

    /**
     * Every slot view carries the DayTag that setIndex attached, holding that day's position, so a
     * single listener can serve all of them.
     */
    public void setProgressClick(OnClickListener progressCK) {
        setLabelClickListeners(progressCK);
        aboutText.setOnClickListener(progressCK);
        nextQuadricepLabel.setOnClickListener(progressCK);
        topArmIcon.setOnClickListener(progressCK);
        if (progressFile != null) {
            progressFile.getAbsolutePath();
        }
        setDeclineBenchClickListener(progressCK);
        enduranceIcon.setOnClickListener(progressCK);
        if (progressFile != null) {
            progressFile.listFiles();
        }
        pullupsEntryIcon.setOnClickListener(progressCK);
    }
}
