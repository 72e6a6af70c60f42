/*
 * Shows the steps of one workout day as ViewPager pages with a "current/total" counter, and fades
 * a header image against a container background as a custom scroll view moves. setupLayout binds
 * views, measures the header and installs the scroll listener; onDataReady then reads the workout
 * extras and builds the pages, so the pager exists before the page-change listener or adapter is
 * attached. The next button sends the same extras to ParentRepetitio and closes this screen. A
 * static depth-first grid search shares only its static fields.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.workout.play.goal.fitness.R;

import app.fitness.StatusBarUtils;
import app.model.WorkoutDay;
import app.ui.base.BaseActivity;
import app.workout.history.PageAdapter;
import app.workout.ui.DepthPageTransformer;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.util.List;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.DisplayStemView;

public class eTrainingActivi extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView headerText;
    public TextView titleText;
    public DisplayStemView stemView;
    public ViewPager viewPager;
    public RelativeLayout bottomBar;
    public ConstraintLayout container;
    public TextView counterText;
    public TextView nextButton;
    public WorkoutDay workout;
    public List<WorkoutDay.Step> items;
    public ImageView headerImage;

    /**
     * Starts at 0 and is only compared in isOverThreshold2.
     */
    public double scrollOffset = 0;
    public float headerAlpha;
    /**
     * Set in setupStatusBar from the header's measured height, which the scroll listener uses as
     * the fade distance.
     */
    public int headerHeight;
    public String workoutType;

    public DisplayStemView.ScrollListener scrollListener = new DisplayStemView.ScrollListener() {
        @Override
        public void onScrolled(int l, int t, int oldl, int oldt) {
            // For example, with headerHeight 300 and t 150, alpha is 0.5, the background alpha is
            // 255 - 127 = 128, and the header alpha is 0.5. At t 270, alpha is 0.1 and the
            // background is 230, but the header is clamped to 0.3. Checking t <= 0 first means a
            // height of 0 is never used as a divisor.
            if (t <= headerHeight) {
                if (t <= 0) {
                    headerImage.setAlpha(1f);
                    // mutate gives this view its own drawable state, so changing the alpha does
                    // not affect other users of the same background resource.
                    container.getBackground().mutate().setAlpha(0);
                } else {
                    float alpha = 1.f - t * 1.f / (headerHeight * 1.f);
                    container.getBackground().mutate().setAlpha(255 - (int) (255 * alpha));
                    applyHeaderAlpha(alpha);
                }
            } else if (t > headerHeight) {
                container.getBackground().mutate().setAlpha(255);
                headerImage.setAlpha(0.3f);
            }
        }

        // The 0.3 floor matches the value set once the scroll passes the header, so the image does
        // not jump at that point.
        public void applyHeaderAlpha(float alpha) {
            headerAlpha = alpha;
            if (headerAlpha < 0.3f) {
                headerAlpha = 0.3f;
            }
            headerImage.setAlpha(headerAlpha);
        }
    };

    @Override
    public void onDataReady() {
        super.onDataReady();
        // Both values come only from the intent; the same two keys are forwarded in onClick.
        workout = (WorkoutDay) getIntent().getSerializableExtra("oftadjustablebe");
        workoutType = getIntent().getStringExtra("tierdumbellbase");
        // workout comes only from the intent extra, and setupPages dereferences both it and
        // its children.
        setupPages();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // viewPager must already be bound by bindViews, or the listener call fails.
        setupPagerListener();
    }

    public void setupPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCounterText(position);
            }
        });
    }

    public void setupPages() {
        items = workout.getChildren();
        headerText.setText(getResources().getString(R.string.st_specificmove, String.valueOf(items.size())));
        viewPager.setAdapter(new PageAdapter(items));
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // The limit equals the step count, so every page stays created once built.
        viewPager.setOffscreenPageLimit(items.size());
        viewPager.setPageMargin(0);
        int size = items.size();
        // The counter starts at the first page; an empty step list shows "1/0".
        counterText.setText("1/" + size);
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        headerImage = findViewById(R.id.preachercurlben);
        bindViews();
        // measure(0, 0) uses UNSPECIFIED specs, so the header has a measured height before layout;
        // setupStatusBar reads that height next.
        headerImage.measure(0, 0);
        setupStatusBar();
    }

    public final void updateCounterText(int position) {
        int size = items.size();
        // Positions are zero-based, so position 2 of 5 steps shows "3/5".
        counterText.setText((position + 1) + "/" + size);
    }

    public final boolean isOverThreshold2() {
        return scrollOffset > 129;
    }

    public void setupStatusBar() {
        headerHeight = headerImage.getMeasuredHeight();
        LatcWraper.setReturnAdEnabled(true);
        int color = getResources().getColor(R.color.close_flatincli);
        StatusBarUtils.tintStatusBar(this, backButton, color);
        stemView.setScrollCallBack(scrollListener);
        // The background starts fully transparent, which matches the t <= 0 state of the scroll
        // listener.
        container.getBackground().mutate().setAlpha(0);
    }

    public void bindViews() {
        backButton = findViewById(R.id.typicalfauit);
        titleText = findViewById(R.id.all_bodyart);
        headerText = findViewById(R.id.handexercise_li);
        viewPager = findViewById(R.id.damentalexercis);
        bottomBar = findViewById(R.id.chestpress_chil);
        counterText = findViewById(R.id.ibeacircle_defa);
        nextButton = findViewById(R.id.eatedcalfmachin);

        // Both buttons go to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        stemView = findViewById(R.id.row);
        container = findViewById(R.id.dipchinab_upper);
    }


    public static int targetCol;
    public static int[][] visited;
    public static int colCount;
    public static int minSteps;
    public static int[][] directions;
    public static int[][] grid;
    public static int rowCount;
    public static int targetRow;

    /**
     * Keeps the smallest count seen, so minSteps must be set above any real path length before a
     * search.
     */
    public static void updateMinSteps(int k) {
        if (k < minSteps)
            minSteps = k;
    }

    // Depth-first search over the free grid cells, recording the shortest step count to the target cell.
    public static void searchPath(int row, int col, int path) {
        // Reaching the target records the current path length and stops that branch.
        if (row == targetRow && col == targetCol) {
            updateMinSteps(path);
            return;
        } else {
            for (int i = 0; i < 4; i++) {
                int mx = row + directions[i][0];
                int my = col + directions[i][1];
                // The bounds are checked before the arrays are indexed. The start cell is not
                // marked in visited here, so a path can pass back through it unless the caller
                // marks it.
                if (mx >= 0 && mx < rowCount && my >= 0 && my < colCount && grid[mx][my] == 0 && visited[mx][my] == 0) {
                    visited[mx][my] = 1;
                    searchPath(mx, my, path + 1);
                    // Unmarking after the recursive call lets other branches use this cell, so
                    // every simple path is tried. On an empty 2x2 grid from (0,0) to (1,1), both
                    // two-step routes record minSteps 2.
                    visited[mx][my] = 0;
                }
            }
        }

    }



    @Override
    public void onBackPressed() {
        if (isOverThreshold2()) {
            searchPath(colCount, colCount, colCount);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eatedcalfmachin:
                // Forwards the same workout and type extras, then finishes this screen so that
                // going back skips it.
                Intent intent = new Intent(this, ParentRepetitio.class);
                intent.putExtra("oftadjustablebe", workout);
                intent.putExtra("tierdumbellbase", workoutType);
                startActivity(intent);
                finish();
                break;
            case R.id.typicalfauit:
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.reversecircl;
    }
}
