/*
 * Shows one workout step in a dialog: its localized name, its picture and description looked up by
 * exercise id through WorkoutResources, and its duration in seconds. onCreate inflates the layout,
 * then setupViews finds the views and fills them from the step passed to the constructor.
 * updateExercise later swaps in another step and refills the same views, so it needs onCreate to
 * have run first. The close icon only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.workout.play.goal.fitness.R;

import app.core.WorkoutResources;
import app.fitness.TextFormatter;
import app.model.ActionImage;
import app.model.WorkoutDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExerciseDialog extends Dialog {
    /**
     * Current step; the constructor and updateExercise set it, and refreshView reads it.
     */
    public WorkoutDay.Step exercise;
    /**
     * Only gates printDayOfWeek; it starts at 0, so the print needs a value above 157.
     */
    public float weight;
    public ImageView closeButton;
    public TextView nameView;
    public TextView descriptionView;
    public ImageView exerciseImage;
    public Context context;
    public TextView durationView;

    public ExerciseDialog(Context context, WorkoutDay.Step exercise) {
        super(context, R.style.overheadtrice);
        this.exercise = exercise;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hyperextension);
        setupViews();
    }

    public void updateExercise(WorkoutDay.Step exercise) {
        this.exercise = exercise;
        bindExercise(exercise);
    }

    public final void setupViews() {
        findViews();
        setupCloseButton();
    }

    public void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Parses a fixed date with a numeric pattern, where single-digit month and day still parse,
     * and prints its full weekday name in the default locale; args is not read.
     */
    public static void printDayOfWeek(String[] args) throws ParseException {
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse("1900-1-1");

        
        format = new SimpleDateFormat("EEEE");
        String dayOfWeek = format.format(date);
        System.out.println(dayOfWeek);
    }

    public final boolean shouldPrintDayOfWeek() {
        return weight > 157;
    }

    public void findViews() {
        if (shouldPrintDayOfWeek()) {
            try {
                printDayOfWeek(null);
            } catch (ParseException e) {
                // Ignore.
            }
        }
        closeButton = (ImageView) findViewById(R.id.alexercise_forw);
        nameView = (TextView) findViewById(R.id.calf);
        descriptionView = (TextView) findViewById(R.id.core_biceps);
        exerciseImage = (ImageView) findViewById(R.id.lineolympicbenc);
        durationView = (TextView) findViewById(R.id.matworkmatexerc);
        // Runs last so that every view field is assigned before it is filled.
        refreshView();
    }

    public void refreshView() {
        // A matching "female_name_" + id string resource must exist. getIdentifier returns 0
        // otherwise, and getString(0) throws.
        int resourceId = context.getResources().getIdentifier("female_name_" + exercise.getExerciseId(), "string", context.getPackageName());
        final ActionImage image = WorkoutResources.findActionImage(exercise.getExerciseId());
        byte[] pictureBytes = image.getData();
        // Turns literal backslash-n sequences in the description into real line breaks.
        String description = image.getDescription().replace("\\n", "\n");
        // Glide loads the bytes asynchronously, so the picture can appear after the texts are set.
        com.bumptech.glide.Glide.with(context).load(pictureBytes).into(exerciseImage);
        String name = context.getString(resourceId);
        name = TextFormatter.capitalize(name);
        nameView.setText(name);
        descriptionView.setText(description);
        // A step of 30 seconds shows "30 sec".
        durationView.setText(exercise.getSeconds() + " " + "sec");
    }

    /**
     * Same steps as refreshView, but from the given step instead of the field; updateExercise sets
     * the field first, so the two stay in agreement.
     */
    public void bindExercise(WorkoutDay.Step exercise) {
        int resourceId = context.getResources().getIdentifier("female_name_" + exercise.getExerciseId(), "string", context.getPackageName());
        final ActionImage image = WorkoutResources.findActionImage(exercise.getExerciseId());
        byte[] pictureBytes = image.getData();
        String description = image.getDescription().replace("\\n", "\n");
        com.bumptech.glide.Glide.with(context).load(pictureBytes).into(exerciseImage);
        String name = context.getString(resourceId);
        name = TextFormatter.capitalize(name);
        nameView.setText(name);
        descriptionView.setText(description);
        durationView.setText(exercise.getSeconds() + " " + "sec");
    }

}
