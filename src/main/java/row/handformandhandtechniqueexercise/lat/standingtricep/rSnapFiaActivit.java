/*
 * Shows the summary screen after a workout and records it. loadWorkoutData reads the finished
 * workout, its type and its time from the launching intent and fills the text views bound in
 * setupViews. It then hands saveTask to a single background thread and calls recordWorkout on its
 * own thread. saveTask writes a history row and, through refreshExerciseCount and
 * setExerciseNumber, raises the exercise count, the calorie total, the completion flag and the
 * per-type progress; recordWorkout updates the total time, the daily workout count and the day
 * streak. Counters live in PrefStore and milestones are marked in AchievementStore under ids
 * offset by 10000, 20000 or 30000, while a separate static shortest-path routine reads a graph
 * from standard input and runs only when solverEnabled is set.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.AchievementStore;
import app.db.HistoryStore;
import app.db.WorkoutDao;
import app.core.ActionTracker;
import app.core.ExerciseLoader;
import app.fitness.DateUtils;
import app.fitness.LogHelper;
import app.fitness.PrefStore;
import app.model.WorkoutDay;
import app.ui.base.BaseActivity;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own click listener for the three buttons, which onClick tells apart by view id.
 */
public class rSnapFiaActivit extends BaseActivity implements View.OnClickListener {

    /**
     * Read only through isSolverEnabled; while it is false, openDetail skips the standard-input
     * solver.
     */
    public static boolean solverEnabled = false;

    public TextView pageCountText;
    public TextView kcalText;
    public TextView totalTimeText;
    public TextView countText;
    public TextView multiText;
    public ImageView closeButton;
    public ImageView toesImage;
    public ImageView shoulderImage;
    public ImageView liftImage;
    public ImageView bumpImage;
    public ImageView trainingImage;
    public ImageView internalImage;
    public ImageView backMachineImage;
    public ImageView squatImage;
    public ImageView lowPressureImage;
    public ImageView waistImage;
    public ImageView techImage;
    public ImageView chestImage;

    public Button againButton;
    public Button planButton;
    public ConstraintLayout rootLayout;

    /**
     * Set from the intent in loadWorkoutData; saveTask and setExerciseNumber read it, so it must
     * be non-null before they run.
     */
    public WorkoutDay workout;
    public String workoutType;
    /**
     * Filled by saveTask with the list ExerciseLoader returns for the current type.
     */
    public List<WorkoutDay> days;
    /**
     * Reloaded from the tag_total_workouts preference just before each increment in recordWorkout.
     */
    public int workoutCount;
    public int exerciseNumber;
    public String totalTime;
    /**
     * Whole minutes taken from the workout's total time, worked out in loadWorkoutData.
     */
    public int minutes;
    /**
     * Holds the focus found under focusedView at the moment stopAnimations runs.
     */
    public View savedFocus;
    public View focusedView;
    /**
     * Runs on the single-thread executor started in loadWorkoutData, after that method has
     * assigned the workout fields, and everything it reads comes from those fields.
     */
    public Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            // The loaded list is stored in days through setExercises.
            ExerciseLoader loader = new ExerciseLoader(rSnapFiaActivit.this, getWorkoutType(rSnapFiaActivit.this));
            setExercises(rSnapFiaActivit.this, loader.loadWorkouts());

            // One timestamp feeds both dateId and ymdId, so the two fields of a row always name
            // the same moment.
            long now = System.currentTimeMillis();
            LogHelper.logError("TAG", "workouts: " + DateUtils.formatDate(now));

            ContentValues values = new ContentValues();
            values.put("dateId", now);
            // The totalTime string from the intent is converted by DateUtils.parseDuration before
            // it is stored.
            values.put("totalTime", DateUtils.parseDuration(getTotalTime(rSnapFiaActivit.this)));
            values.put("typeName", getWorkoutType(rSnapFiaActivit.this));
            values.put("ymdId", DateUtils.formatDate(now));
            // The workout's kcal and position are stored as kcal and cos_index, the same
            // fields used for the on-screen kcal and the per-type progress.
            values.put("kcal", getWorkout(rSnapFiaActivit.this).getKcal());
            values.put("min", getMinutes(rSnapFiaActivit.this));
            values.put("cos_index", getWorkout(rSnapFiaActivit.this).getPosition());

            // The history row is saved before the counters move; refreshExerciseCount then runs
            // setExerciseNumber on this background thread.
            HistoryStore.getInstance(rSnapFiaActivit.this).save(values);
            refreshExerciseCount(rSnapFiaActivit.this);
        }
    };
    /**
     * Outputs of selectMin, which solve reads right after each call.
     */
    public static int minIndex;
    public static int minDist;
    /**
     * Stands for a missing edge. Half of Integer.MAX_VALUE, so a distance plus an edge weight,
     * both below it, cannot overflow.
     */
    public static int infinity = Integer.MAX_VALUE / 2;

    /**
     * Looked up by findExerciseIndex, findWorkoutIndex and findTierIndex; a value counts as a
     * milestone only on an exact match.
     */
    public final int[] exerciseMilestones = {3, 7, 10, 30, 60, 100, 150, 200, 500};
    public final int[] workoutMilestones = {3, 10, 30, 60, 100, 200, 365, 730, 1000};
    public final int[] dayMilestones = {1, 3, 5, 7, 14, 21, 30, 60, 100};


    /**
     * Passes the workout and type under the same extra keys that loadWorkoutData reads.
     */
    public void startDetail(Intent intent, WorkoutDay workout) {
        intent.putExtra("oftadjustablebe", workout);
        intent.putExtra("tierdumbellbase", workoutType);
        startActivity(intent);
    }

    /**
     * One step of the shortest-path loop. minDist is reset to infinity before the scan, so
     * startDist has no effect and only an unvisited node with a finite distance can win; ties keep
     * the lower index because the test is strict. If no node qualifies, minIndex keeps startIndex
     * and that node is marked visited again.
     */
    public static void selectMin(int startDist, int count, boolean[] visited, int[] distances, int startIndex) {
        minIndex = startIndex;
        minDist = startDist;
        minDist = infinity;
        for (int i = 0; i < count; i++) {
            if (!(visited[i] || distances[i] >= minDist)) {
                minDist = distances[i];
                minIndex = i;
            }
        }
        visited[minIndex] = true;
    }

    /**
     * The caller has already checked that the new path is shorter; this only writes it.
     */
    public static void relax(int[] distances, int target, int source, int[][] matrix) {
        distances[target] = distances[source] + matrix[source][target];
    }

    /**
     * The diagonal is 0 and every other cell starts at infinity, which means no edge until solve
     * reads one.
     */
    public static void initEdge(int row, int col, int[][] matrix) {
        if (row == col) {
            matrix[row][col] = 0;
        } else {
            matrix[row][col] = infinity;
        }
    }

    /**
     * When solverEnabled is set, the standard-input solver runs to its end on the calling thread
     * before the detail screen starts.
     */
    public final void openDetail(WorkoutDay workout) {
        if (isSolverEnabled()) {
            main(null);
        }
        startDetail(new Intent(this, ParentRepetitio.class), workout);
    }

    /**
     * Called from loadWorkoutData after saveTask is submitted. It adds minutes to the running
     * total, counts the workout once per calendar day and keeps the day streak. The current time
     * is stored as the new last time before the streak check. Example, first run ever: a last time
     * of 0 counts as a new day, the workout count becomes 1 with no milestone, the streak goes
     * from 0 to 1, and findTierIndex(1) gives achievement 10001.
     */
    public final void recordWorkout(int minutes) {
        saveTotalExerciseTime(PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_exercise_time", 0) + minutes);
        long lastDate = PrefStore.getInstance(LatcWraper.getInstance()).getLong("tag_last_time", 0);
        long currentDate = System.currentTimeMillis();
        boolean isNewDay = !DateUtils.formatDate(lastDate).equals(DateUtils.formatDate(currentDate));
        // A lastDate of 0 means no workout was stored yet. Otherwise only a different formatted
        // day counts as new, so a second workout on the same day leaves the count alone.
        if (lastDate == 0 || isNewDay) {
            loadWorkoutCount();
            workoutCount++;
            // Replaces the ordinal text set in loadWorkoutData with the new workout count.
            countText.setText(getString(R.string.ldweightonleftf, String.valueOf(workoutCount)));
            PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_total_workouts", workoutCount);
            int milestone = findWorkoutIndex(workoutCount);
            if (milestone > 0) {
                ContentValues values = new ContentValues();
                values.put("isComplate", true);
                AchievementStore.getInstance(this).updateType(values, milestone);
            }
        }
        // Stored after the day check, so the next call compares against this workout.
        PrefStore.getInstance(LatcWraper.getInstance()).setLong("tag_last_time", currentDate);
        String lastDay = DateUtils.formatDateCompact(lastDate);
        String today = DateUtils.formatDateCompact(currentDate);
        // The formatDateCompact output is parsed as an int, so it must consist of digits only or
        // parseInt throws.
        int lastDayNumber = Integer.parseInt(lastDay);
        int todayNumber = Integer.parseInt(today);
        LogHelper.logError("TAG", "ld2: " + lastDayNumber);
        LogHelper.logError("TAG", "cd2: " + todayNumber);
        int continuousWorkouts = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_continuous_workouts", 0);
        // A second workout on the same day keeps the streak as it is.
        if (continuousWorkouts > 0 && todayNumber == lastDayNumber) {
            return;
        }
        // Adds one calendar day to the last workout's time; Calendar rolls the month and year
        // over.
        Calendar dayAfterLast = Calendar.getInstance();
        dayAfterLast.setTimeInMillis(lastDate);
        dayAfterLast.add(Calendar.DAY_OF_MONTH, 1);
        // The streak grows when no streak is stored yet or when today is the calendar day after
        // the last workout, also across a month end: 20240201 after 20240131 gives +1. Any other
        // gap resets it to 1.
        if (continuousWorkouts == 0 || today.equals(DateUtils.formatDateCompact(dayAfterLast.getTimeInMillis()))) {
            PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_total_continuous_workouts", continuousWorkouts + 1);
            int milestone = findTierIndex(continuousWorkouts + 1);
            if (milestone > 0) {
                ContentValues values = new ContentValues();
                values.put("isComplate", true);
                updateAchievement(values, milestone);
            }
            return;
        }
        // Reached when a streak exists and the gap is more than one day.
        PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_total_continuous_workouts", 1);
    }

    /**
     * Reads the stored exercise count and hands it to setExerciseNumber, which raises and saves it
     * together with the other per-workout totals.
     */
    public final void loadExerciseNumber() {
        setExerciseNumber(PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_exercise_number", 0));
    }

    public void loadWorkoutCount() {
        workoutCount = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_workouts", 0);
    }

    public final boolean isSolverEnabled() {
        return solverEnabled;
    }

    /**
     * Static bridge that saveTask calls.
     */
    public static void refreshExerciseCount(rSnapFiaActivit activity) {
        activity.loadExerciseNumber();
    }

    /**
     * Skips a missing edge, a cell at infinity, and only then tests for a shorter path. Example:
     * dist[row] 4 with an edge of 1 turns dist[col] 7 into 5.
     */
    public static void relaxEdge(int[][] matrix, int row, int col, int[] distances) {
        if (matrix[row][col] < infinity && distances[col] > distances[row] + matrix[row][col]) {
            relax(distances, col, row, matrix);
        }
    }

    /**
     * Input is the node count and the edge count, then one line per edge as from, to and weight,
     * separated by single spaces. Node 0 is the source. Example: with 3 nodes and edges 0 1 4, 1 2
     * 1 and 0 2 7, the distances start at 0 4 7; round one picks node 1 and lowers node 2 to 5,
     * and the output is 0 4 5. Unreachable nodes print infinity, 1073741823.
     */
    public static void solve(Scanner scanner) {
        int nodeCount = scanner.nextInt();
        int edgeCount = scanner.nextInt();
        // Array.newInstance with two dimensions builds the same square int array as new int[n][n].
        int[][] matrix = (int[][]) Array.newInstance(int.class, new int[]{nodeCount, nodeCount});
        for (int i = 0; i < nodeCount; i++) {
            initRow(nodeCount, i, matrix);
        }
        // Consumes the rest of the counts line, so the next nextLine returns the first edge.
        scanner.nextLine();
        for (int i = 0; i < edgeCount; i++) {
            String[] parts = scanner.nextLine().split(" ");
            // A later line for the same pair overwrites the earlier weight, the 0 on the diagonal
            // included.
            matrix[Integer.parseInt(parts[0])][Integer.parseInt(parts[1])] = Integer.parseInt(parts[2]);
        }
        int[] distances = new int[nodeCount];
        // The starting distances are the direct edges from node 0, which needs at least one node.
        for (int i = 0; i < nodeCount; i++) {
            initDistance(distances, i, matrix);
        }
        boolean[] visited = new boolean[nodeCount];
        // Node 0 is settled before the loop because its distance is already 0.
        visited[0] = true;
        int currentDist = 0;
        int currentIndex = 0;
        // Runs nodeCount rounds. Once every node is visited, selectMin keeps the previous index,
        // and relaxing that node again changes nothing while the weights are non-negative.
        for (int i = 0; i < nodeCount; i++) {
            selectMin(currentDist, nodeCount, visited, distances, currentIndex);
            currentDist = minDist;
            currentIndex = minIndex;
            relaxRow(nodeCount, matrix, currentIndex, distances);
        }
        for (int i = 0; i < nodeCount; i++) {
            System.out.print(distances[i] + " ");
        }
    }

    public static void initRow(int size, int row, int[][] matrix) {
        for (int col = 0; col < size; col++) {
            initEdge(row, col, matrix);
        }
    }

    /**
     * Reads from System.in; openDetail calls it with null, and args is never read.
     */
    public static void main(String[] args) {
        solve(new Scanner(System.in));
    }

    /**
     * Copies row 0 of the matrix, the direct distance from the source.
     */
    public static void initDistance(int[] distances, int index, int[][] matrix) {
        distances[index] = matrix[0][index];
    }

    public static void relaxRow(int n, int[][] matrix, int row, int[] distances) {
        for (int j = 0; j < n; j++) {
            relaxEdge(matrix, row, j, distances);
        }
    }

    /**
     * Android accepts requestWindowFeature only before content is added, so the no-title feature
     * and the fullscreen flags are set here, before the layout id is returned.
     */
    @Override
    public int getLayoutId() {
        requestNoTitle();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.thighadductorma;
    }

    /**
     * Runs loadWorkoutData, which writes into the text views and so needs them already bound by
     * setupViews.
     */
    @Override
    public void onDataReady() {
        super.onDataReady();
        loadWorkoutData();
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        setupViews();
    }

    /**
     * Binds the views, wires the three buttons to onClick and starts every entrance animation at
     * once. Most animations run 3 seconds with an anticipate-overshoot interpolator, which dips
     * back before the start and passes the end before settling.
     */
    public void setupViews() {
        closeButton = findViewById(R.id.typicalfauit);
        countText = findViewById(R.id.tworkmatexercis);
        multiText = findViewById(R.id.eet_multihipmac);
        toesImage = findViewById(R.id.toesgraspthegro);
        shoulderImage = findViewById(R.id.shoulderraise_n);
        liftImage = findViewById(R.id.functionallif);
        bumpImage = findViewById(R.id.bberbumpstop_fl);
        trainingImage = findViewById(R.id.intensivetraini);
        internalImage = findViewById(R.id.internalthreec);
        backMachineImage = findViewById(R.id.enter_backmachi);
        pageCountText = findViewById(R.id.highabductormac);
        totalTimeText = findViewById(R.id.common_abdomina);
        kcalText = findViewById(R.id.horacicbreathin);
        rootLayout = findViewById(R.id.bodytechniqu);
        chestImage = findViewById(R.id.chestpress_free);
        squatImage = findViewById(R.id.squat);
        lowPressureImage = findViewById(R.id.in_lowpressurew);
        waistImage = findViewById(R.id.waistexercise_n);
        techImage = findViewById(R.id.b_technicalleve);
        againButton = findViewById(R.id.hyperextension);
        planButton = findViewById(R.id.dipstation_whol);
        closeButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        planButton.setOnClickListener(this);
        // liftImage, chestImage and techImage each get a 1 second fade plus a 3 second scale from
        // 0 to full size.
        ObjectAnimator runAnimation = ObjectAnimator.ofFloat(liftImage, "alpha", 0.0f, 1.0f);
        runAnimation.setDuration(1000);
        runAnimation.start();

        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(liftImage, holderScaleX, holderScaleY);

        animation.setDuration(3000);
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        animation.start();

        ObjectAnimator runAnimation2 = ObjectAnimator.ofFloat(chestImage, "alpha", 0.0F, 1.0F);
        runAnimation2.setDuration(1000L);
        runAnimation2.start();

        PropertyValuesHolder holderScaleX2 = PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F);
        PropertyValuesHolder holderScaleY2 = PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F);
        ObjectAnimator animation2 = ObjectAnimator.ofPropertyValuesHolder(chestImage, holderScaleX2, holderScaleY2);

        animation2.setDuration(3000L);
        animation2.setInterpolator(new AnticipateOvershootInterpolator());
        animation2.start();

        ObjectAnimator runAnimation3 = ObjectAnimator.ofFloat(techImage, "alpha", 0.0F, 1.0F);
        runAnimation3.setDuration(1000L);
        runAnimation3.start();

        PropertyValuesHolder holderScaleX3 = PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F);
        PropertyValuesHolder holderScaleY3 = PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F);
        ObjectAnimator animation3 = ObjectAnimator.ofPropertyValuesHolder(techImage, holderScaleX3, holderScaleY3);

        animation3.setDuration(3000L);
        animation3.setInterpolator(new AnticipateOvershootInterpolator());
        animation3.start();

        // techImage also gets a slide-in, so three animators run on it together.
        animateScale(toesImage);
        animateSlideInRight(techImage);
        // bumpImage slides in with the values animateSlideInRight uses, built inline here.
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", 300.0f, 0.0f);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", -300.0f, 0.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(bumpImage, holderAlpha, holderX, holderY);
        animator.setDuration(3000);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
        animateSlideInRight(internalImage);
        animateSlideInLeft(trainingImage);
        animateSlideInLeft(backMachineImage);
        animateSlideInLeft(squatImage);
        // lowPressureImage and waistImage use the values of animateSlideInLeft but skip
        // animateSet, so they leave focusedView unchanged.
        PropertyValuesHolder holderAlpha2 = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder holderX2 = PropertyValuesHolder.ofFloat("translationX", -300.0f, 0.0f);
        PropertyValuesHolder holderY2 = PropertyValuesHolder.ofFloat("translationY", 300.0f, 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(lowPressureImage, holderAlpha2, holderX2, holderY2);
        animator2.setDuration(3000);
        animator2.setInterpolator(new AnticipateOvershootInterpolator());
        animator2.start();
        PropertyValuesHolder holderAlpha3 = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder holderX3 = PropertyValuesHolder.ofFloat("translationX", -300.0f, 0.0f);
        PropertyValuesHolder holderY3 = PropertyValuesHolder.ofFloat("translationY", 300.0f, 0.0f);
        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(waistImage, holderAlpha3, holderX3, holderY3);
        animator3.setDuration(3000);
        animator3.setInterpolator(new AnticipateOvershootInterpolator());
        animator3.start();
    }

    /**
     * Runs on the given view the same fade-in and scale-up pair used for liftImage.
     */
    public void displayLowerAct(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animator.setDuration(1000);
        animator.start();
        if (view != null) {
            boolean inTouchMode = view.isInTouchMode();
        }
        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        if (view != null) {
            boolean canScrollVertically = view.canScrollVertically(0);
        }
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && view != null) {
            int fadeDuration = view.getScrollBarFadeDuration();
        }
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view, holderScaleX, holderScaleY);
        animator2.setDuration(3000);
        animator2.setInterpolator(new AnticipateOvershootInterpolator());
        animator2.start();
        if (view != null) {
            boolean isDrawingCacheEnabled = view.isDrawingCacheEnabled();
        }
    }

    /**
     * Scale keyframes of 0, 1, 1.5 and 1 are spread over flipView's 3 seconds, so the view grows
     * past full size before settling while it also spins once and fades in.
     */
    public final void animateScale(View view) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f, 1.5f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f, 1.5f, 1.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && view != null) {
            view.isPaddingRelative();
        }
        flipView(view, scaleX, scaleY);
    }

    /**
     * Starts 300 px to the right of its place and 300 px above it, fading in as it moves back.
     */
    public final void animateSlideInRight(View view) {
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", 300.0f, 0.0f);
        functionalLift(view);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", -300.0f, 0.0f);
        if (view != null) {
            view.isPressed();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holderAlpha, holderX, holderY);
        animator.setDuration(3000);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    public final void clearView(View view) {
        clearAnimationOf(view);
    }

    public void functionalLift(View view) {
        if (view != null) {
            boolean inTouchMode = view.isInTouchMode();
        }
    }

    // Achievement ids: streak milestones are offset by 10000
    public final int findTierIndex(int value) {
        // Example: a streak of 7 is in dayMilestones and gives 10007, while 8 gives -1, which the
        // callers skip through their milestone > 0 check.
        for (int i = 0; i < dayMilestones.length; i++) {
            if (dayMilestones[i] == value) {
                return value + 10000;
            }
        }
        return -1;
    }

    // Achievement ids: workout count milestones are offset by 20000
    public final int findWorkoutIndex(int value) {
        // Example: the tenth workout gives 20010.
        for (int i = 0; i < workoutMilestones.length; i++) {
            if (workoutMilestones[i] == value) {
                return value + 20000;
            }
        }
        return -1;
    }

    // Returns the ordinal of n + 1, e.g. 0 -> "1st"
    public final String ordinalSuffix(int n) {
        // The suffix comes from the last digit of n, one place behind the printed number: n 21 has
        // last digit 1, takes nd, and prints 22nd.
        String str = String.valueOf(n);
        int lastDigit = Integer.valueOf(str.substring(str.length() - 1, str.length())).intValue();
        String suffix;
        switch (lastDigit) {
            case 0:
                suffix = "st";
                break;
            case 1:
                suffix = "nd";
                break;
            case 2:
                suffix = "rd";
                break;
            default:
                suffix = "th";
                break;
        }
        // 11th, 12th and 13th
        if (n % 100 >= 10 && n % 100 <= 12) {
            // Example: n 10 picks st from its last digit, then this line resets it, which gives
            // 11th.
            suffix = "th";
        }
        return (n + 1) + suffix;
    }

    // Achievement ids: exercise count milestones are offset by 30000
    public final int findExerciseIndex(int value) {
        // Example: the 30th exercise gives 30030.
        for (int i = 0; i < exerciseMilestones.length; i++) {
            if (exerciseMilestones[i] == value) {
                return value + 30000;
            }
        }
        return -1;
    }

    /**
     * Writes the same completion flag that recordWorkout builds inline.
     */
    public void markAchievement(int type) {
        ContentValues values = new ContentValues();
        values.put("isComplate", true);
        AchievementStore.getInstance(this).updateType(values, type);
    }

    public void flipView(View view, PropertyValuesHolder holderScaleX, PropertyValuesHolder holderScaleY) {
        // Combines one full turn around the Y axis and a fade-in with the caller's scale holders
        // in a single 3 second animator.
        PropertyValuesHolder holderRotationY = PropertyValuesHolder.ofFloat("rotationY", 0.0f, 360.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f), holderRotationY, holderScaleX, holderScaleY);
        if (view != null) {
            view.isSelected();
        }
        animator.setDuration(3000);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    /**
     * After the default back handling, trackExit logs the exit event and calls finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        trackExit();
    }

    /**
     * Each branch finishes this screen first, so it does not stay behind the next one; the again
     * button reopens the detail screen for the same workout and type.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dipstation_whol) {
            finish();
            // Opens the plan screen with only the workout type.
            Intent intent = new Intent(this, uttocksoActivit.class);
            intent.putExtra("tierdumbellbase", workoutType);
            startActivity(intent);
        } else if (id == R.id.hyperextension) {
            finish();
            openDetail(workout);
        } else if (id == R.id.typicalfauit) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the entrance animations once the screen is destroyed.
        stopAnimations();
    }

    public void requestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void animateSet(View view, PropertyValuesHolder holderAlpha, PropertyValuesHolder holderX, PropertyValuesHolder holderY) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holderAlpha, holderX, holderY);
        if (view != null) {
            // Remembers the focused child of the animated view. stopAnimations reads it later,
            // and it stays null if nothing there has focus.
            this.focusedView = view.findFocus();
        }
        animator.setDuration(3000);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
        // If view is null, focusedView still holds the value left by an earlier call.
        View view3 = this.focusedView;
        if (view3 != null) {
            view3.getPivotX();
        }
    }

    public final void animateSlideInLeft(View view) {
        // Mirror of animateSlideInRight: the view starts 300 px left of its place and 300 px below
        // it.
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", -300.0f, 0.0f);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 300.0f, 0.0f);
        animateSet(view, holderAlpha, holderX, holderY);
    }

    public void clearAnimationOf(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    /**
     * Clears each image's animation and skips any view that was never bound, through clearView or
     * an inline null check. It also captures the focus under focusedView into savedFocus.
     */
    public void stopAnimations() {
        ImageView imageView = toesImage;
        if (imageView != null) {
            imageView.clearAnimation();
        }
        View view = focusedView;
        if (view != null) {
            this.savedFocus = view.findFocus();
        }
        clearView(shoulderImage);
        ImageView imageView2 = liftImage;
        if (imageView2 != null) {
            imageView2.clearAnimation();
        }
        clearView(bumpImage);
        // Stores a fixed int in a private preferences file; commit writes it on this thread before
        // returning.
        SharedPreferences prefs =
                LatcWraper.getAppContext().getSharedPreferences(
                        "memberpivotmake", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("flexorCarpiUlna", 2465);
        editor.commit();
        clearView(trainingImage);
        clearView(internalImage);
        clearView(backMachineImage);
        clearView(squatImage);
        ImageView imageView3 = lowPressureImage;
        if (imageView3 != null) {
            imageView3.clearAnimation();
        }
        clearView(waistImage);
        ImageView imageView4 = techImage;
        if (imageView4 != null) {
            imageView4.clearAnimation();
        }
    }

    public void updateAchievement(ContentValues data, int type) {
        AchievementStore.getInstance(this).updateType(data, type);
    }

    /**
     * These static accessors let saveTask read the fields assigned in loadWorkoutData.
     */
    public static String getWorkoutType(rSnapFiaActivit activity) {
        return activity.workoutType;
    }

    /**
     * Stores the list in days and returns that same list.
     */
    public static List setExercises(rSnapFiaActivit activity, List workouts) {
        activity.days = workouts;
        return workouts;
    }

    public static String getTotalTime(rSnapFiaActivit activity) {
        return activity.totalTime;
    }

    public static WorkoutDay getWorkout(rSnapFiaActivit activity) {
        return activity.workout;
    }

    public static int getMinutes(rSnapFiaActivit activity) {
        return activity.minutes;
    }

    public void loadWorkoutData() {
        // The keys match those that startDetail passes on to the detail screen.
        workout = (WorkoutDay) getIntent().getSerializableExtra("oftadjustablebe");
        workoutType = getIntent().getStringExtra("tierdumbellbase");
        totalTime = getIntent().getStringExtra("totalTime");
        // Integer division truncates, so a total time of 150 gives 2 minutes and anything under 60
        // gives 0. The workout extra must be present, or this line throws.
        minutes = workout.getTotalTime() / 60;
        // Shows the number of the workout's child entries, its kcal and the total time string as
        // received.
        pageCountText.setText(String.valueOf(workout.getChildren().size()));
        kcalText.setText(String.valueOf(workout.getKcal()));
        totalTimeText.setText(totalTime);
        // Position 0 shows as 1st; on a new day recordWorkout overwrites this text with the
        // workout count.
        countText.setText(getString(R.string.last_squatrac, ordinalSuffix(workout.getPosition())));
        // The fields above are set before the task is submitted, and submission to an executor
        // makes those writes visible to its thread.
        ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
        saveExecutor.execute(saveTask);
        // The thread ends once saveTask has run.
        saveExecutor.shutdown();
        // recordWorkout runs here while saveTask may still be running; both write PrefStore
        // counters, but their fixed keys differ.
        recordWorkout(minutes);
    }

    public void trackExit() {
        // Logs a fixed event id with a string resource, then finishes the screen.
        ActionTracker.logEvent(this, "40001", "content_40001", getString(R.string.stretchcorner_u));
        finish();
    }

    /**
     * Stores value + 1 as the new exercise count, so a stored 29 becomes 30 and findExerciseIndex
     * marks achievement 30030. It then adds the kcal, marks the workout complete for its type and
     * moves the per-type progress forward. When reached from saveTask it runs on that background
     * thread.
     */
    public void setExerciseNumber(int value) {
        this.exerciseNumber = value;
        this.exerciseNumber++;
        PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_total_exercise_number", this.exerciseNumber);
        int milestone = findExerciseIndex(this.exerciseNumber);
        if (milestone > 0) {
            markAchievement(milestone);
        }
        // Calories accumulate across all workouts. Each call adds the workout's kcal once.
        int kcal = PrefStore.getInstance(LatcWraper.getInstance()).getInt("tag_total_exercise_kcal", 0) + workout.getKcal();
        PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_total_exercise_kcal", kcal);
        WorkoutDao.getInstance(this).markComplete(true, workout.getId(), workoutType);
        int savedCount = PrefStore.getInstance(LatcWraper.getInstance()).getInt(workoutType, 0);
        int storedCount = workout.getPosition();
        // Per-type progress is keyed by workoutType and only moves forward. Redoing an earlier
        // workout, whose position + 1 is not above the saved value, leaves it unchanged.
        if (storedCount + 1 > savedCount) {
            // Example: a saved value of 3 with position 3 stores 4, while position 1 gives 2 and
            // changes nothing.
            PrefStore.getInstance(LatcWraper.getInstance()).setInt(workoutType, workout.getPosition() + 1);
            // The current-day key only moves forward while it is below 30.
            if (PrefStore.getInstance(LatcWraper.getInstance()).getInt(workoutType + "tag_current_day", 0) < 30) {
                this.saveCurrentDay();
            }
        }
    }

    public void saveTotalExerciseTime(int time) {
        PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_total_exercise_time", time);
    }

    public void saveCurrentDay() {
        // Uses the same position + 1 as the per-type progress, so both keys move together.
        PrefStore.getInstance(LatcWraper.getInstance()).setInt(workoutType + "tag_current_day", workout.getPosition() + 1);
    }
}
