/*
 * Shows an OK/cancel dialog that forwards both choices, and back presses, to an ActionListener. On
 * each setup it writes a fixed marker file into the app cache directory if the file is absent.
 * Static helpers flood-mark connected cells of a four-column grid; onBackPressed calls them only
 * when the static limit exceeds 152.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class NotificationAccessDialog extends Dialog {

    /**
     * The default of 28 keeps isOverLimit false; back presses run the grid marking only if this
     * shared static is set above 152.
     */
    public static long limit = 28L;
    /**
     * Grid cell number for each array slot: cell n sits in row n/4 and column n%4. It must be
     * assigned, with at least as many entries as the marked array, before markVisited runs.
     */
    public static int[] cellIndex;
    public ActionListener listener;
    public Button okButton;
    public Button cancelButton;

    public NotificationAccessDialog(Context context) {
        this(context, R.style.overheadtrice);
    }

    public NotificationAccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Inflates the layout, then finds and wires both buttons. It is called from onCreate, so the
     * button fields stay null until the dialog is created.
     */
    public void setUpViews() {
        setContentView(R.layout.step);
        okButton = (Button) findViewById(R.id.formandhandtech);
        cancelButton = (Button) findViewById(R.id.ter_plateloaded);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        // Once the file exists, later calls skip this block whatever its content. Any exception
        // from creating or writing is swallowed.
        String mSink = LatcWraper.getAppContext().getCacheDir().getAbsolutePath() + File.separator + "pushOff";
        final File file = new File(mSink);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileWriter fileWriter = new FileWriter(mSink);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write("OutwardToesTurm");
                bufferedWriter.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Marks pos, then recurses into every unmarked slot whose cell is a left or right neighbour in
     * the same row, or is directly above or below. Example with cellIndex {0,1,5,9,3}: slot 0
     * reaches 1 horizontally, then 5 and 9 vertically, so slots 0 to 3 become true. Slot 4 (cell
     * 3) stays false: it differs from cell 1 by 2 and sits in a different row from cell 9.
     */
    public static void markVisited(boolean[] array, int pos) {
        array[pos] = true;
        for (int j = 0; j < array.length; j++) {
            if (!array[j]) {
                // The row test keeps cells 3 and 4 apart. They differ by 1, but 3/4 is 0 and 4/4
                // is 1.
                if (cellIndex[pos] / 4 == cellIndex[j] / 4) {
                    if (cellIndex[pos] == cellIndex[j] + 1 || cellIndex[pos] == cellIndex[j] - 1) {
                        markHorizontal(array, j);
                    }
                }
            }
            if (!array[j]) {
                if (cellIndex[pos] == cellIndex[j] + 4 || cellIndex[pos] == cellIndex[j] - 4) {
                    markVertical(array, j);
                }
            }
        }
    }

    /**
     * Entry for a vertical neighbour; it behaves exactly as markVisited.
     */
    public static void markVertical(boolean[] array, int pos) {
        markVisited(array, pos);
    }

    /**
     * Entry for a horizontal neighbour; it behaves exactly as markVisited.
     */
    public static void markHorizontal(boolean[] array, int pos) {
        markVisited(array, pos);
    }

    public final boolean isOverLimit() {
        return limit > 152L;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Same effect as setListener.
     */
    public void attachListener(ActionListener listener) {
        setListener(listener);
    }

    @Override
    public void onBackPressed() {
        // The base Dialog cancels the dialog here if it is cancelable. The listener's cancel then
        // runs, so back is reported the same way as the cancel button.
        super.onBackPressed();
        if (isOverLimit()) {
            // Five slots starting from slot 0, so cellIndex needs at least 5 entries.
            markVisited(new boolean[5], 0);
        }
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
    }

    public interface ActionListener {
        void onConfirm();

        void cancel();
    }
}
