/*
 * Shows a quit/continue dialog whose two buttons each dismiss it and then call the matching
 * ButtonListener method. onCreate runs setUp, which inflates the layout and finds both buttons,
 * before attaching click handlers. It then stores a fixed integer in shared preferences. setUp
 * runs a static computation that spreads values down a 30-row matrix only when the static
 * threshold exceeds 114.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

public class QuitDialog extends Dialog {

    public ButtonListener listener;
    public Context context;
    public Button quitButton;
    public Button continueButton;
    /**
     * Shared by all instances. It defaults to 0, so computeMatrix is skipped unless this is set
     * above 114.
     */
    public static float threshold;
    /**
     * Must be allocated, with at least 30 rows, before computeMatrix runs.
     */
    public static double[][] matrix;


    public QuitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public QuitDialog(Context context) {
        this(context, R.style.overheadtrice);
        this.context = context;
    }

    /**
     * commit writes synchronously on the calling thread, which is the UI thread during onCreate.
     * Each creation rewrites the same key with the same value.
     */
    public void saveSettings() {
        Context context = LatcWraper.getAppContext();
        SharedPreferences share = context.getSharedPreferences("refferpalmarisl", 0);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("bicepCurlMachin", 9058);
        editor.commit();
    }

    /**
     * Must run before onCreate attaches click handlers, because it is what assigns quitButton and
     * continueButton.
     */
    public void setUp() {
        if (isOverThreshold()) {
            computeMatrix(null);
        }
        setContentView(R.layout.ppressdownmachi);
        quitButton = (Button) findViewById(R.id.gastrocnemiu);
        continueButton = (Button) findViewById(R.id.armcurl);
    }

    /**
     * Each cell passes half its value to the cell below and half to the one below-right, row by
     * row through row 29. Starting with matrix[0][0] = 1 and all else 0, row 1 becomes 0.5, 0.5
     * and row 2 becomes 0.25, 0.5, 0.25.
     */
    public static void computeMatrix(String[] args) {
        for (int row = 0; row < 29; row++) {
            for (int col = 0; col < matrix[row].length; col++) {
                matrix[row + 1][col] += matrix[row][col] / 2;
                matrix[row + 1][col + 1] += matrix[row][col] / 2;
            }
        }
        // Starting min at MAX_VALUE and max at -MAX_VALUE lets any finite value in the first 30
        // entries of row 29 replace them.
        double min = Double.MAX_VALUE;
        for (int i = 0; i < 30; i++) {
            if (matrix[29][i] < min) {
                min = matrix[29][i];
            }
        }
        double max = -Double.MAX_VALUE;
        for (int i = 0; i < 30; i++) {
            if (matrix[29][i] > max) {
                max = matrix[29][i];
            }
        }
        printRange(min, max);
        printRatio(min, max);
    }

    public static void printRatio(double min, double max) {
        // Divides the constant by min, then multiplies by max. Under double arithmetic a zero min
        // gives Infinity, or NaN when max is also 0.
        System.out.println(2.086458231E9 / min * max);
    }

    public static void printRange(double min, double max) {
        System.out.println(min);
        System.out.println(max);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public final boolean isOverThreshold() {
        return threshold > 114.0f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUp();

        // The listener is read at click time, so setListener may be called after the dialog is
        // shown.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onQuit();
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
        saveSettings();
    }

    public interface ButtonListener {
        void onQuit();

        void onContinue();
    }
}
