/*
 * Activity that shows stored achievement milestones in three swipeable pagers. setupLayout binds
 * the close button, the subtitle and the first pager, then initViews binds the remaining views,
 * hooks the close click and tints the status bar. onDataReady later reads every stored
 * achievement, splits the items into three lists and gives each list its own adapter and depth
 * transformer. Because onDataReady dereferences all three pager fields, the views must be bound
 * before it runs. The static ready flag only gates a weekday printout to standard output.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.AchievementStore;
import app.fitness.StatusBarUtils;
import app.model.Achievement;
import app.workout.history.MilestonePagerAdapter;
import app.workout.ui.DepthPageTransformer;

import com.workout.play.goal.fitness.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.ActRubberBootg;

/**
 * Shows three pagers of achievement milestones, sorted by each item's getType value.
 */
public class AndFootworkExer extends app.ui.base.BaseActivity implements View.OnClickListener {
    /**
     * Starts false. When it is true, each getLayoutId call prints a weekday before returning the
     * layout.
     */
    public static boolean ready;
    public ActRubberBootg pagerFirst;
    public ActRubberBootg pagerSecond;
    public ActRubberBootg pagerThird;
    public ImageView closeButton;
    public TextView subtitleView;
    public TextView headerView;
    public TextView footerView;


    @Override
    public int getLayoutId() {
        if (isReady()) {
            // A parse failure is swallowed, so the layout id is still returned.
            try {
                printToday();
            } catch (ParseException e) {
            }
        }
        return R.layout.freeweightdumbb;
    }

    @Override
    public void onDataReady() {
        super.onDataReady();

        List<Achievement> allItems = AchievementStore.getInstance(this).getAll();

        List<Achievement> firstMilestones = new ArrayList<>();
        List<Achievement> secondMilestones = new ArrayList<>();
        List<Achievement> thirdMilestones = new ArrayList<>();

        // Only type values 10000, 20000 and 30000 are kept, and any other item is dropped. The
        // values exclude each other, so each item goes into at most one list.
        for (Achievement item : allItems) {
            if (item.getType() == 10000) {
                firstMilestones.add(item);
            }
            if (item.getType() == 20000) {
                // addItem only appends, so this branch behaves like the other two.
                addItem(secondMilestones, item);
            }
            if (item.getType() == 30000) {
                thirdMilestones.add(item);
            }
        }
        MilestonePagerAdapter pagerAdapter1 = new MilestonePagerAdapter(firstMilestones);
        MilestonePagerAdapter pagerAdapter2 = new MilestonePagerAdapter(secondMilestones);
        MilestonePagerAdapter pagerAdapter3 = new MilestonePagerAdapter(thirdMilestones);

        pagerFirst.setAdapter(pagerAdapter1);
        pagerFirst.setPageTransformer(true, new DepthPageTransformer());
        // The limit follows the list length, so five milestones give a limit of five.
        pagerFirst.setOffscreenPageLimit(firstMilestones.size());
        pagerFirst.setPageMargin(0);

        pagerSecond.setAdapter(pagerAdapter2);
        pagerSecond.setPageTransformer(true, new DepthPageTransformer());
        pagerSecond.setOffscreenPageLimit(secondMilestones.size());
        pagerSecond.setPageMargin(0);

        pagerThird.setAdapter(pagerAdapter3);
        pagerThird.setPageTransformer(true, new DepthPageTransformer());
        pagerThird.setOffscreenPageLimit(thirdMilestones.size());
        pagerThird.setPageMargin(0);

    }


    @Override
    public void setupLayout() {
        super.setupLayout();
        // These views must be bound before initViews runs, because it sets a listener on
        // closeButton and would otherwise hit a NullPointerException.
        closeButton = findViewById(R.id.typicalfauit);
        subtitleView = findViewById(R.id.dividualcoachin);
        pagerFirst = findViewById(R.id.seatedchestpres);
        initViews();
    }

    public final boolean isReady() {
        return ready;
    }

    public void addItem(List<Achievement> list, Achievement milestone) {
        list.add(milestone);
    }

    public void initViews() {
        headerView = findViewById(R.id.inflight_lite);
        pagerSecond = findViewById(R.id.sub_lat);
        footerView = findViewById(R.id.last_stretchzon);
        pagerThird = findViewById(R.id.ndurancetrainin);

        closeButton.setOnClickListener(this);

        int statusBarColor = getResources().getColor(R.color.evel_shuttersna);

        StatusBarUtils.tintStatusBar(this, closeButton, statusBarColor);
    }

    public void printToday() throws ParseException {
        printWeekday(null);
    }

    public static void printWeekday(String[] args) throws ParseException {
        // The yyyy-MM-dd pattern still parses the single-digit month and day in this fixed string.
        String day = "1900-1-1";
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);
        // EEEE gives the full weekday name in the default locale, so the printed text depends on
        // the device language.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        System.out.println(dayFormat.format(date));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the close button was given this listener in initViews, so any other id does
        // nothing.
        if (id == R.id.typicalfauit) {
            finish();
        }
    }
}
