/*
 * Binds the home screen's views and wires their clicks to activity launches, dialogs and a share
 * chooser. It keeps the sound and rest-time settings in PrefStore. findViews leads to initView,
 * where every view is looked up and the stored values are shown. A single lazily built RateDialog
 * is shared between the rate text click and the EnterAppEvent subscriber. Static fields also hold
 * a small search that counts sequences with no repeated value; onPrepare starts it only while
 * finished is true.
 */
package app.workout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.RateDialog;
import app.dialog.RestTimeDialog;
import app.event.EnterAppEvent;
import app.fitness.PrefStore;
import app.ui.base.BaseFragment;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import row.handformandhandtechniqueexercise.lat.standingtricep.AndFootworkExer;
import row.handformandhandtechniqueexercise.lat.standingtricep.rdToesTurmedOut;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen with weight, rest-time, sound, rate and share controls. initView passes this to
 * EventBus register and onDestroyView passes it to unregister, so those two calls stay paired.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public TextView subtitleText;

    public TextView titleText;

    public TextView rateText;

    public TextView restTimeText;

    public TextView shareText;

    public TextView moreText;

    public TextView weightText;

    public ImageView reminderIcon;

    public ImageView sideIcon;

    public ImageView decorIcon;
    public ImageView achievementIcon;

    public TextView labelText;

    public CheckBox soundCheckBox;

    public ImageView headerIcon;

    /**
     * Holds the stored tag_sound_off value as read in initView; the checkbox listener writes later
     * toggles to the preference but does not update this field.
     */
    public boolean soundEnabled;
    /**
     * Both dialogs are created on first use and reused afterwards, so each click shows the same
     * instance.
     */
    public RestTimeDialog restTimeDialog;
    public RateDialog rateDialog;




   @Override
   public void onPrepare() {
        super.onPrepare();
       // Runs after the base onPrepare; the search starts only when the static finished flag is
       // true, and it is false by default.
       searchIfFinished();

    }

    @Override
    public void findViews() {
        super.findViews();
       // View lookups and listener setup happen in initView, after the base findViews has run.
       initView();
    }
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Sends the given text with a fixed id string appended directly after it, with no separator,
     * through a system chooser. NEW_TASK is set on the inner intent, and a missing target activity
     * is only logged.
     */
    public void shareApp(String text){

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareContent = String.format("%s%s", text, "com.workout.play.goal.fitness");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        shareIntent.getLongExtra("iningtimetable_", 38L);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra("bductormachine_", 22L);
        try {
            launchIntent(Intent.createChooser(shareIntent, "Choose the share way"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared search state: sequence holds candidate values at indexes 1 to exerciseCount - 1, with
     * index 0 unused; solutionCount counts accepted sequences; valid holds the verdict of the
     * latest check.
     */
    public static boolean valid;

    public static int exerciseCount = 0;
    public static int solutionCount = 0;
    public static boolean finished;
    public static int[] sequence;

    /**
     * Counts each value of sequence[1..exerciseCount-1] in freq and clears valid once any value
     * appears twice. Example with exerciseCount 5: 1,2,3,4 leaves every count at 1, so it prints
     * 1234 and is counted, while 1,1,2,3 pushes freq[1] to 2 and is rejected. permute passes a new
     * zeroed int[5] for each check, so counts never carry over.
     */
    public static void checkSequence(int[] freq, boolean terminal_node) {
        valid = terminal_node;
        for (int i = 1; i < exerciseCount; i = i + 1) {
            freq[sequence[i]] = freq[sequence[i]] + 1;
            if (freq[sequence[i]] > 1) {
                valid = false;
            }
        }
        if (valid)  {
            // Prints exactly four positions as digits run together, whatever exerciseCount is.
            System.out.println("" + sequence[1] + sequence[2] + sequence[3] + sequence[4]);
            countSolution();
        }
    }

    public static void countSolution() {
        solutionCount = solutionCount + 1;
    }

    /**
     * Fills positions from k upward with every value from 1 to exerciseCount - 1, recursing once
     * per choice, and checks each complete fill. Starting at k = 1 with exerciseCount 5, this
     * visits 4^4 = 256 fills, and only the 24 permutations pass checkSequence.
     */
    public static void permute(int k) {
        int i;
        int [] freq = new int[5];
        if (k >= exerciseCount) {
            checkSequence(freq, true);
        }
        else {
            for (i = 1; i < exerciseCount; i = i + 1) {
                sequence[k] = i;
                permute(k + 1);
            }
        }
    }

    /**
     * Needs the inflated rootView. Only the reminder and achievement icons and the five texts get
     * this fragment as click listener; the header, side and decor icons get none.
     */
    public void initView() {
        Log.d("tg63g", "initView");
        EventBus.getDefault().register(this);
        this.headerIcon = (ImageView) this.rootView.findViewById(R.id.preachercurlben);
        this.reminderIcon = (ImageView) this.rootView.findViewById(R.id.ds_seatedchestp);
        this.achievementIcon = (ImageView) this.rootView.findViewById(R.id.treadmills);
        this.decorIcon = (ImageView) this.rootView.findViewById(R.id.toesgraspthegro);
        this.sideIcon = (ImageView) this.rootView.findViewById(R.id.speedtraining);
        this.titleText = (TextView) this.rootView.findViewById(R.id.cablecros);
        this.weightText = (TextView) this.rootView.findViewById(R.id.intingslightlyi);
        this.subtitleText = (TextView) this.rootView.findViewById(R.id.barbell_paren);
        this.restTimeText = (TextView) this.rootView.findViewById(R.id.berearringmould);
        this.labelText = (TextView) this.rootView.findViewById(R.id.legpress_flat);
        this.soundCheckBox = (CheckBox) this.rootView.findViewById(R.id.efaulted_trapez);
        this.rateText = (TextView) this.rootView.findViewById(R.id.squat_large);
        this.shareText = (TextView) this.rootView.findViewById(R.id.weighttrainin);
        this.moreText = (TextView) this.rootView.findViewById(R.id.hip_relativ);
        this.reminderIcon.setOnClickListener(this);
        this.achievementIcon.setOnClickListener(this);

        this.weightText.setOnClickListener(this);
        this.restTimeText.setOnClickListener(this);
        this.rateText.setOnClickListener(this);
        this.shareText.setOnClickListener(this);
        this.moreText.setOnClickListener(this);
        // The checkbox starts from the stored value, or true when nothing is saved, and each
        // toggle writes straight back under the same key.
        this.soundEnabled = PrefStore.getInstance(LatcWraper.getInstance()).getBoolean("tag_sound_off", true);
        this.soundCheckBox.setChecked(this.soundEnabled);
        this.soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_sound_off", isChecked);
            }
        });
        // Shown as the stored float followed by KG, so 70.5 is shown as 70.5KG.
        Float weight = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_current_weight");
        this.weightText.setText(weight + "KG");
    }

    public void startSearch() {
        // The search begins filling at depth solutionCount, so a non-zero count from earlier runs
        // moves the starting position.
        permute(solutionCount);
    }

    public final void shareThisApp() {

        shareApp("https://play.google.com/store/apps/details?id=");

    }

    public void searchIfFinished(){
        if (isFinished()) {
            startSearch();
        }
    }

    /**
     * EventBus calls this for each EnterAppEvent posted while the fragment is registered. It shows
     * the same RateDialog the rate text uses and creates it on first need.
     */
    @Subscribe
    public void enterapp(EnterAppEvent event) {
        Log.d("tg63g", "EnterApp");

        if (this.rateDialog == null) {
            this.rateDialog = new RateDialog(getActivity());
        }

        this.rateDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the base onDestroyView, balancing the register call made in initView.
        unregisterBus();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.neralfitnesstra;
    }

    @Override
    public void onClick(View v) {

        // The header, side and decor icon ids and the weight text id end in break with no action,
        // and the more text has no case, so clicks on any of these do nothing.
        switch (v.getId()){
            case R.id.speedtraining:
            case R.id.preachercurlben:
            case R.id.toesgraspthegro:
                break;
            case R.id.ds_seatedchestp:{
                    // The reminder and achievement icons each open their own activity through the
                    // base launchIntent.
                    launchIntent(new Intent(getActivity(), rdToesTurmedOut.class));
                    break;
                }
            case R.id.treadmills:{
                launchIntent(new Intent(getActivity(), AndFootworkExer.class));
                 break;
            }
            case R.id.berearringmould:{
                // The dialog and its listener are built once. Each chosen value updates the label
                // as seconds, so 30 is shown as 30s, and is stored under tag_rest_time.
                if (this.restTimeDialog == null) {
                    this.restTimeDialog = new RestTimeDialog(getActivity());
                    this.restTimeDialog.setListener(new RestTimeDialog.ValueListener() {
                        @Override
                        public void onValue(int value) {
                            HomeFragment.this.restTimeText.setText(value + "s");

                            PrefStore.getInstance(LatcWraper.getInstance()).setInt("tag_rest_time", value);
                        }
                    });
                }
                this.restTimeDialog.show();
                break;
            }
            case R.id.intingslightlyi:{
                break;
            }
            case R.id.squat_large:{

                    if (this.rateDialog == null) {
                        this.rateDialog = new RateDialog(getActivity());
                    }
                    this.rateDialog.show();
                    break;
            }
            case R.id.weighttrainin:
            {
                shareThisApp();
                break;
            }
        }

    }

    /**
     * Left empty; setup is done in findViews through initView.
     */
    @Override
    public void initViews() {

    }
}
