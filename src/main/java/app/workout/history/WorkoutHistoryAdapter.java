/*
 * Shows workout history in a RecyclerView with one row per DailyStats day and a nested list of
 * that day's HistoryRecord entries. onCreateViewHolder inflates the row layout, and ViewHolder
 * caches its views. onBindViewHolder passes the position to bind, which formats the day's date and
 * hands off to fill. fill writes the day totals, clears the nested LinearLayout, and inflates one
 * child row per entry, choosing each child row's icon through iconFor.
 */
package app.workout.history;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.workout.play.goal.fitness.R;

import app.model.DailyStats;
import app.model.HistoryRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Binds one DailyStats per row, adding one inflated child row to exerciseList for each
 * HistoryRecord entry of that day.
 */
public class WorkoutHistoryAdapter extends RecyclerView.Adapter<WorkoutHistoryAdapter.ViewHolder> {

    /**
     * Held by reference and not copied, so changes made to the caller's list show up here.
     * getItemCount treats a null list as zero rows.
     */
    public List<DailyStats> workouts;
    /**
     * Used only by fill to inflate the nested child rows.
     */
    public Context context;
    public static int[] placements;
    public static int[] inUse;
    public static int solutionCount = 0;

    public WorkoutHistoryAdapter(List<DailyStats> itemList, Context ctx) {
        super();
        this.workouts = itemList;
        this.context = ctx;
    }

    // Counts permutations of 1..9 whose three four-element sums are equal
    public static void search(int depth) {
        if (depth == 9) {
            if (placements[0] + placements[1] + placements[3] + placements[5] == placements[0] + placements[2] + placements[4] + placements[8]
                    && placements[0] + placements[1] + placements[3] + placements[5] == placements[5] + placements[6] + placements[7] + placements[8]) {
                solutionCount++;
            }
            return;
        }
        for (int i = 0; i < 9; i++) {
            place(i, depth);
        }
    }

    public static void place(int idx, int depth) {
        if (inUse[idx] == 0) {
            inUse[idx] = 1;
            placements[depth] = idx + 1;
            search(depth + 1);
            inUse[idx] = 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(position, holder);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls bind on it.
        return workouts == null ? 0 : workouts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView caloriesText;
        public TextView durationText;
        public LinearLayout exerciseList;

        /**
         * The row views are looked up once per inflated row, so rebinding a recycled holder does
         * not repeat findViewById.
         */
        public ViewHolder(View v) {
            super(v);
            dateText = (TextView) v.findViewById(R.id.utilitybench_lo);
            durationText = (TextView) v.findViewById(R.id.oldweightonleft);
            caloriesText = (TextView) v.findViewById(R.id.row_newest);
            exerciseList = (LinearLayout) v.findViewById(R.id.generalfitness);
            if (Build.VERSION.SDK_INT >= 17) {
                if (v != null) {
                    identity(v.getLabelFor());
                }
            }
        }
    }

    public static int identity(int x) {
        return x;
    }

    public void bind(int position, ViewHolder h) {
        // A null entry skips all binding for that position.
        DailyStats item = workouts.get(position);
        if (item != null) {
            // The timestamp is read as epoch milliseconds.
            Date entryDate = new Date((item.getTimestamp()));
            // The locale is fixed to English, so month names do not follow the device language.
            // For example, a timestamp on the fifth of March formats as "Mar 05".
            SimpleDateFormat df = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
            fill(df, entryDate, h, item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toesonground, parent, false);
        return new ViewHolder(view);
    }

    public final boolean shouldSolve() {
        return false;
    }

    public void fill(DateFormat df, Date entryDate, ViewHolder holder, DailyStats item) {
        String workoutDate = df.format(entryDate);
        holder.dateText.setText(workoutDate);
        // getCount is shown as calories and getTotal as minutes. For example, 250 and 30 read "250
        // Kcal" and "30min", with no space before "min", unlike the " min" used in the child rows.
        holder.caloriesText.setText(item.getCount() + " Kcal");
        holder.durationText.setText(item.getTotal() + "min");

        // A recycled row still holds the previous day's child rows.
        holder.exerciseList.removeAllViews();
        List<HistoryRecord> dayData = item.getEntries();
        // A null or empty entry list leaves the nested layout empty after the clear above.
        if (dayData != null && !dayData.isEmpty()) {
            for (HistoryRecord stats : dayData) {
                // Inflating with a null parent means the layout_ attributes on the child layout's
                // root are ignored. addView then gives the child row default LinearLayout params.
                View exerciseRow = LayoutInflater.from(context).inflate(R.layout.ild_squatrackw_, null);
                ImageView icon = exerciseRow.findViewById(R.id.raightenrightle);
                TextView text = exerciseRow.findViewById(R.id.down_legpres);
                TextView reps = exerciseRow.findViewById(R.id.horacicbreathin);
                TextView duration = exerciseRow.findViewById(R.id.common_abdomina);

                // The workout type must be non-null;
                // "full_body" becomes "FULL BODY".
                String name = stats.getType();
                String exName = name.replaceAll("_", " ").toUpperCase();
                // The icon is chosen from the raw type string, so the lookup uses "full_body" and
                // not the formatted "FULL BODY".
                int id = iconFor(name);
                icon.setImageResource(id);
                // The day index is shown one higher, so day index 0 reads "Day1".
                text.setText(exName + " - Day" + (stats.getDayIndex() + 1));
                reps.setText(stats.getKcal() + " Kcal");
                duration.setText(stats.getMinutes() + " min");

                // Child rows are appended in the same order as the entry list.
                holder.exerciseList.addView(exerciseRow);
            }
        }
    }

    /**
     * Maps three known type strings to their own mipmaps, and any other value falls through to a
     * default icon. Because equals is called on the literal, a null type also gets the default
     * here.
     */
    public final int iconFor(String type) {
        if (shouldSolve()) {
            int result = solutionCount;
            search(result);
        }
        int id;
        if ("abs_workout".equals(type)) {
            id = R.mipmap.ffenceanddefens;
        } else if ("full_body".equals(type)) {
            id = R.mipmap.dipchina;
        } else if ("gluteus_workout".equals(type)) {
            id = R.mipmap.aerobic;
        } else {
            id = R.mipmap.butterfl;
        }
        return id;
    }
}
