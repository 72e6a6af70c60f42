/*
 * Loads every WorkoutCard from TrainingStore and sets its image and title resource ids from the
 * WorkoutResources tables, keyed by the card type. It also holds a console routine, run from the
 * constructor only when threshold is above 0xa4, that prints digit strings with no repeats. That
 * routine needs the static positions and size to be set first.
 */
package app.core;

import android.content.Context;

import java.util.List;

import app.db.TrainingStore;
import app.model.WorkoutCard;
import app.ui.controller.ViewController;

public class ExerciseRepository implements ViewController {
    public static int[] positions;
    public static int size;
    public static int solutionCount;
    public Context context;
    public long threshold = 0x49L;

    public final boolean isOverLimit() {
        return threshold > 0xa4L;
    }

    // Fills positions from index on and prints the combinations without repeated values.
    public static void permute(int index) {
        // counts has five slots and the print reads positions[1] to positions[4], so size must be
        // 5. Then the values run from 1 to 4, and the valid lines are the 24 orderings of 1234.
        // positions[0] is filled but never checked.
        if (index >= size) {
            int[] counts = new int[5];
            boolean valid = true;
            for (int i = 1; i < size; i++) {
                counts[positions[i]]++;
                if (counts[positions[i]] > 1) {
                    valid = false;
                }
            }
            if (valid) {
                System.out.println("" + positions[1] + positions[2] + positions[3] + positions[4]);
                solutionCount++;
            }
            return;
        }
        for (int value = 1; value < size; value++) {
            assign(index, value);
        }
    }

    public static void assign(int index, int value) {
        positions[index] = value;
        permute(index + 1);
    }

    public ExerciseRepository(Context context) {
        // threshold starts at 0x49, below 0xa4, so by default only the context is stored.
        if (isOverLimit()) {
            permute(solutionCount);
        }
        this.context = context;
    }

    public List<WorkoutCard> loadItems() {
        List<WorkoutCard> items = TrainingStore.getInstance(context).getAll();
        for (WorkoutCard item : items) {
            applyDefaultValue(item);
            // Both lookups only know the four keys in WorkoutResources. Any other type gets null
            // from the map.
            item.updateTitleId(WorkoutResources.getTitleIds().get(item.getType()));
        }
        return items;
    }

    public void applyDefaultValue(WorkoutCard item) {
        // Takes the image from the second image table, not the first.
        item.setImageId(WorkoutResources.getSecondImageIds().get(item.getType()));
    }
}
