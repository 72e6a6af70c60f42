/*
 * RecyclerView adapter over a Reminder list that it shares with the caller. A toggle or a day edit
 * changes the Reminder object in place and then calls the matching listener, if one is set. A
 * delete removes the row from ReminderStore by its time, then from the list, then calls
 * emptyListener. Listeners are optional and checked for null before each use. Only deletion writes
 * to the store here; saving toggles and day edits is left to the listeners.
 */
package app.workout.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.workout.play.goal.fitness.R;

import app.db.ReminderStore;
import app.dialog.WeekdayDialog;
import app.model.Reminder;

import java.util.List;

/**
 * Reminder rows: the time, its weekdays, an on/off switch, "edit days"
 * through WeekdayDialog and delete. Changes go out through the listeners the screen sets.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
    /**
     * The list is mutated directly by update and delete, so the caller's list changes too.
     * getItemCount tolerates null, but update and binding assume a list is present.
     */
    public List<Reminder> reminders;
    public Context context;
    public DaysChangedListener daysChangedListener;
    public ToggleListener toggleListener;
    public EmptyListener emptyListener;

    public ReminderAdapter(Context context, List<Reminder> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    /**
     * Adds a newly created reminder to the end of the list.
     */
    public void update(Reminder reminder) {
        reminders.add(reminder);
        // The new item is the last one, so its index is size minus one. Adding to a list of three
        // inserts at index 3.
        notifyItemInserted(reminders.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's, and not attached, as
        // RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_reminder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Reminder reminder = reminders.get(position);
        holder.timeText.setText(reminder.getTime());
        // The day entries are joined with ", ", so entries "a" and "b" show as "a, b".
        holder.daysText.setText(TextUtils.join(", ", reminder.getDays()));
        // The recycled row's listener is dropped first, so setting the state reports nothing.
        holder.enabledSwitch.setOnCheckedChangeListener(null);
        holder.enabledSwitch.setChecked(reminder.isOpen());
        // A fresh listener is made on every bind and captures this binding's reminder, so a
        // recycled row reports for the item it now shows.
        holder.enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The in-memory reminder is updated before toggleListener hears of it.
                reminder.setOpen(isChecked);
                if (toggleListener != null) {
                    toggleListener.onToggle(reminder, isChecked);
                }
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDays(reminder);
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store entry is removed by its time string, while the list entry is removed
                // by object equality. notifyDataSetChanged rebinds every row instead of animating
                // a single removal.
                ReminderStore.getInstance(context).removeByTime(reminder.getTime());
                reminders.remove(reminder);
                notifyDataSetChanged();
                // Called after every deletion, so the screen can react when the list has become
                // empty.
                if (emptyListener != null) {
                    emptyListener.onDataChanged();
                }
            }
        });
    }

    public void editDays(final Reminder reminder) {
        WeekdayDialog dialog = new WeekdayDialog(context);
        dialog.setListener(new WeekdayDialog.DaysListener() {
            @Override
            public void onDaysSelected(String days) {
                // The comma string from the dialog is split into entries, so "1,3,5" gives three
                // entries. An empty string gives one empty entry.
                reminder.setDays(days.split(","));
                notifyDataSetChanged();
                if (daysChangedListener != null) {
                    daysChangedListener.onDaysChanged(reminder, days);
                }
            }
        });
        // The boxes exist once the dialog is created by show().
        dialog.show();
        dialog.setDays(reminder.getDays());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return reminders == null ? 0 : reminders.size();
    }

    public void setDaysChangedListener(DaysChangedListener daysChangedListener) {
        this.daysChangedListener = daysChangedListener;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Caches the row's child views once, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView daysText;
        public TextView editText;
        public TextView deleteText;
        public CompoundButton enabledSwitch;

        public ViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.me_reminder_time);
            daysText = v.findViewById(R.id.me_reminder_days);
            editText = v.findViewById(R.id.me_reminder_edit);
            deleteText = v.findViewById(R.id.me_reminder_delete);
            enabledSwitch = v.findViewById(R.id.me_reminder_switch);
        }
    }

    public interface DaysChangedListener {
        /**
         * days is the raw comma-separated string from WeekdayDialog, before it is split.
         */
        void onDaysChanged(Reminder reminder, String days);
    }

    public interface ToggleListener {
        void onToggle(Reminder reminder, boolean enabled);
    }

    public interface EmptyListener {
        void onDataChanged();
    }
}
