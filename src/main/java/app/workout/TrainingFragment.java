/*
 * Shows one card per workout loaded from ExerciseRepository, each with its 30-day progress read
 * from PrefStore, followed by a native ad. onResume clears and rebuilds the cards, and the rebuild
 * ends by loading the ad, so every resume renders both again. Card clicks launch a workout
 * activity with the chosen type as an intent extra and log the choice. Static fields and methods
 * also hold a grid path search that reads standard input, and getLayoutResId runs it only when
 * debugMode is true.
 */
package app.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads2.AdManager;
import app.core.ActionTracker;
import app.core.ExerciseRepository;
import app.fitness.DensityUtils;
import app.fitness.PrefStore;
import app.model.WorkoutCard;
import app.ui.base.BaseFragment;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Scanner;

import row.handformandhandtechniqueexercise.lat.standingtricep.uttocksoActivit;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.BasicsMovementm;
import forwords.pushoff.wabboard.writer.tHighRowFreedVi;

public class TrainingFragment extends BaseFragment<ExerciseRepository> {

    /**
     * State of the grid search: grid and visited are rows by cols, directions gives up, down, left
     * and right, and minSteps holds the best step count found so far.
     */
    public static int rows, cols, targetRow, targetCol, minSteps;
    public static int[][] grid, visited;
    public static int[][] directions = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};

    /**
     * Set from the most recently bound card view and later read by loadAd and showNativeAd; it
     * stays null until a card is bound.
     */
    public Resources resources;
    public LinearLayout containerLayout;
    /**
     * Position of the next card: bindCard sets it from its index and advances it, and
     * populateCards feeds it back as the next index.
     */
    public int page;
    public tHighRowFreedVi machineView;
    /**
     * Set by card clicks to 0 for abs, 1 for full body, 2 for gluteus or 3 for legs, the positions
     * trackWorkoutView maps to names.
     */
    public int                                               selectedType;
    /**
     * Only startAbsWorkout writes this field, and it leaves it at 0.
     */
    public int selectedIndex;
    public AdManager                    adManager;
    public LinearLayout adLayout;
    public AssetManager assets;

    @Override
    public int getLayoutResId() {
        // With debugMode on, this blocks on standard input until runSearch has read a whole grid,
        // and only then returns the layout id.
        if (isDebugMode()) {
            runSearch(null);
        }
        return R.layout.endurancetraini;
    }

    @Override
    public void onPrepare() {
        // host is assigned before the base onPrepare runs through onPrepareBase.
        host=new ExerciseRepository(getActivity());
        onPrepareBase();
    }

    @Override
    public void onResume() {
        // Cards are rebuilt first; prepareCache then calls the base onResume last.
        clearAndReload();

         prepareCache();
    }

    @Override
    public void findViews() {
         machineView = (tHighRowFreedVi) this.rootView.findViewById(R.id.machinewithmidr);
        initContainer();
        adLayout=  (LinearLayout) this.rootView.findViewById(R.id.oraltriangle_so);

    }

    public final void clearAndReload() {
        // Removing the old views first keeps repeated resumes from stacking duplicate cards.
        containerLayout.removeAllViews();
        populateCards();
    }


    public void initAdManager() {
        adManager = AdManager.obtain(getActivity());
    }

    /**
     * Creates a small marker file in the cache directory and writes a fixed word into it, but only
     * when the file is missing; any I/O error is ignored.
     */
    public void prepareCache() {
        String tes = LatcWraper.getAppContext().getCacheDir().getAbsolutePath() + File.separator + "dipStation";
        File file = new File(tes);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileWriter fw = new FileWriter(tes);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write("heel");
                bw.close();


            } catch (Exception e) {
            }
        }
        super.onResume();
    }

    public final void loadAd() {

        // The manager is obtained on the first call only; assets are cached at that point if a
        // bound card has already set resources.
        if (adManager == null) {
            initAdManager();
            if (resources != null) {
                assets = resources.getAssets();
            }
        }
        ActionTracker.logEvent(getContext(), "null", "null", "80001_show_home_ad");

        showNativeAd();

    }

    public void onPrepareBase() {
        super.onPrepare();
    }

    /**
     * Maps position 0 to ABS, 1 to FULL, 2 to GLUTEUS and anything else to LEGS. It formats the
     * resId string with that name and logs it with contentId and content_ plus contentId; the card
     * click passes 10003, which is logged as content_10003.
     */
    public void trackWorkoutView(int position, String contentId, int resId) {
        String contentType;
        if (position == 0) {
            contentType = "ABS";
        } else if (position == 1) {
            contentType = "FULL";
        } else if (position == 2) {
            contentType = "GLUTEUS";
        } else {
            contentType = "LEGS";
        }

        final Context context=getActivity();

        String action = context.getString(resId, contentType);
        ActionTracker.logEvent(context, contentId,"content_" + contentId, action);
    }

    public void initContainer() {
        containerLayout = (LinearLayout) this.rootView.findViewById(R.id.generalfitness);
    }

    public void populateCards() {
        List<WorkoutCard> workouts = host.loadItems();

        // The first card gets index 0 and each later card gets page, which bindCard has advanced.
        // With four workouts the indexes run 0, 1, 2, 3, and each card picks its progress key from
        // workoutTypes by that position, not by its own type.
        int i = 0;
        for (WorkoutCard entity : workouts) {
            View cardView = LayoutInflater.from(getActivity()).inflate(R.layout.warmupexercis, null);
            ImageView image = (ImageView) cardView.findViewById(R.id.shoulderpressma);
            bindCard(cardView, entity, image, i);
            i = this.page;
        }
        // The ad is requested after every rebuild, even when no workouts were loaded.
        loadAd();
    }

    public void showNativeAd() {

       // When a ready holder comes back, the ad is rendered into adLayout; otherwise a load of
       // type 1 for home is requested and nothing is shown this time.
       AdManager.AdHolder banner= adManager.getAdHolder("YOUR_FACEBOOK_PLACEMENT_ID",true);


       if(banner!=null){
            banner.render(R.layout.heelsoutwardhe, adLayout, getActivity(),true);
        }else {
            adManager.loadAdByType("YOUR_FACEBOOK_PLACEMENT_ID",1,"home");
            if(resources!=null){
                try {
                    resources.getDimension(R.dimen.rubberearringmo);
                }catch (Resources.NotFoundException e){

                }

            }

        }
    }
    public final String[] workoutTypes = {"abs_workout", "full_body", "legs_workout", "gluteus_workout"};

    public boolean debugMode = false;


    public static void readRow2(int i, Scanner myScanner) {
        for (int j = 0; j < cols; ++j) {
            grid[i][j] = myScanner.nextInt();
        }
    }

    // depth-first search for the shortest path from the start cell to the target cell
    public static void searchPath(int currentRow, int currentCol, int currentSteps) {
        // Reaching the target ends this branch, and only a smaller step count replaces minSteps.
        if (currentRow == targetRow && currentCol == targetCol) {
            if (currentSteps < minSteps) {
                recordMin(currentSteps);
            }
            return;
        }
        for (int d = 0; d < 4; ++d) {
            int nextRow = currentRow + directions[d][0];
            int nextCol = currentCol + directions[d][1];
            if (nextRow >= 0 && nextRow < rows && nextCol >= 0 && nextCol < cols && visited[nextRow][nextCol] == 0) {
                // Marking the cell before the call keeps the path from revisiting it, and clearing
                // it afterwards lets other paths use it, so every simple path is tried. Example:
                // in a 2 by 2 grid from (0,0) to (1,1), both routes take 2 steps, so minSteps
                // becomes 2.
                visited[nextRow][nextCol] = 1;
                searchPath(nextRow, nextCol, currentSteps + 1);
                visited[nextRow][nextCol] = 0;
            }
        }
    }

    /**
     * Marks the start as visited so no path returns to it, then searches from there with 0 steps.
     */
    public static void readGridAndStart(Scanner myScanner, int startingRow, int startingCol) {

        targetRow = myScanner.nextInt();
        targetCol = myScanner.nextInt();
        visited[startingRow][startingCol] = 1;
        searchPath(startingRow, startingCol, 0);
    }

    public static void closeScanner(Scanner myScanner) {
        myScanner.close();
    }

    public static void recordMin(int val) {
        minSteps = val;
    }

    public static void allocateGrids() {
        grid = new int[rows][cols];
        visited = new int[rows][cols];
    }

    /**
     * Reads from standard input: rows and cols, then rows times cols cell values row by row, then
     * the start row and start column, then the target row and column. The start values arrive in
     * that order because Java evaluates the two nextInt arguments left to right. minSteps is reset
     * before the search so an earlier run cannot leave a smaller value.
     */
    public static void runSearch(String[] args) {
        Scanner myScanner = new Scanner(System.in);
        rows = myScanner.nextInt();
        cols = myScanner.nextInt();
        allocateGrids();
        minSteps = Integer.MAX_VALUE;
        for (int i = 0; i < rows; ++i) {
            readRow2(i, myScanner);
        }
        readGridAndStart(myScanner, myScanner.nextInt(), myScanner.nextInt());
        closeScanner(myScanner);
        // If the target is unreachable, minSteps stays Integer.MAX_VALUE.
        System.out.println(minSteps);
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Lays out one card with 16dp side and bottom margins, fills in the name and image, tags the
     * card with its type, shows the progress for workoutTypes[index] and appends the card to
     * containerLayout. Example: a stored current day of 15 shows 15 days remaining and 50%, and
     * the circle gets total 30 and progress 15; at 0 the circle is left untouched.
     */
    public void bindCard(View cardView, WorkoutCard p, ImageView img, int index) {

        this.page=index;
        TextView nameText = (TextView) cardView.findViewById(R.id.all_bodyart);
        if (cardView != null) {
            this.resources = cardView.getResources();
        }

        TextView daysLeftText = (TextView) cardView.findViewById(R.id.plateloadedsqua);
        if (resources != null) {
            try {
                resources.getResourcePackageName(R.drawable.hotball_make);
            } catch (Resources.NotFoundException e) {


            }
        }

        TextView progressText = (TextView) cardView.findViewById(R.id.auxiliaryexerci);
        final BasicsMovementm circleProgress = (BasicsMovementm) cardView.findViewById(R.id.from_dipstatio);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = DensityUtils.dpToPx(getActivity(), 16.0F);
        params.rightMargin = DensityUtils.dpToPx(getActivity(), 16.0F);
        params.bottomMargin = DensityUtils.dpToPx(getActivity(), 16.0F);

        cardView.setLayoutParams(params);
        cardView.setOnClickListener(this.itemClickListener);
        String name = getActivity().getString(p.getTitleId());
        img.setImageResource(p.getImageId());
        nameText.setText(name);
        // The tag carries the type that itemClickListener matches against the workout type keys.
        cardView.setTag(p.getType());

        String key = workoutTypes[page];
        PrefStore pref = PrefStore.getInstance(LatcWraper.getInstance());
        int currentDay = pref.getInt(key + "tag_current_day", 0);
        int all = 30;
        int remain = all - currentDay;
        float percent = currentDay * 1.0f / all;

        String day = getString(R.string.atedchestpress_, String.valueOf(remain));
        daysLeftText.setText(day);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && cardView != null) {
            cardView.getMinimumHeight();
        }
        progressText.setText((int) (percent * 100) + "%");
        if (currentDay > 0) {
            circleProgress.setTotal(all);
            circleProgress.setProgress(currentDay);
        }
        // Advancing page here gives populateCards the next index.
        page++;
        containerLayout.addView(cardView);
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag holds the type set in bindCard. abs leaves selectedType at 0, because
            // startAbsWorkout sets selectedIndex to 0 before it is copied, while full body,
            // gluteus and legs give 1, 2 and 3. An unmatched type adds no extra and is tracked as
            // ABS.
            String type = String.valueOf(v.getTag());
            Intent workout = new Intent(getActivity(), uttocksoActivit.class);
            selectedType=0;

            if ("abs_workout".equals(type)) {
                startAbsWorkout(workout, selectedType);
                selectedType=selectedIndex;

            } else {
                if ("full_body".equals(type)) {
                    workout.putExtra("tierdumbellbase", "full_body");
                    selectedType = 1;
                } else if ("gluteus_workout".equals(type)) {
                    workout.putExtra("tierdumbellbase", "gluteus_workout");
                    selectedType = 2;
                } else if ("legs_workout".equals(type)) {
                    workout.putExtra("tierdumbellbase", "legs_workout");
                    selectedType = 3;
                }
            }

            trackWorkoutView(selectedType, "10003", R.string.rthighabductorm);
            launchIntent(workout);
        }

        // Puts the abs extra on the intent and leaves selectedIndex at 0, whatever value it is
        // given.
        private void startAbsWorkout(Intent workout, int selectedType) {

            selectedIndex=selectedType;
            workout.putExtra("tierdumbellbase", "abs_workout");
            selectedIndex= 0;
        }
    };

    /**
     * Left empty; views are found in findViews.
     */
    @Override
    public void initViews() {

    }

}
