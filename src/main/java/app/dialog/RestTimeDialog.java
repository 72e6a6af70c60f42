/*
 * Shows a single-entry dialog with a confirm button. The typed text is validated, and either the
 * accepted whole number goes to a ValueListener and the dialog dismisses, or a toast shows and the
 * dialog stays open. onCreate calls setUpViews, which inflates the layout, writes a fixed string
 * to shared preferences and wires the button. validateInput stores the parsed number in value,
 * which getValue reads. Static tables and methods compute the maximum top-to-bottom path through a
 * number triangle read from standard input; the constructor runs them only when the static rate
 * exceeds 100.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.workout.play.goal.fitness.R;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.util.Scanner;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.PectoralisMajor;

/**
 * Dialog for entering a whole-number value between 10 and 120
 *
 */
public class RestTimeDialog extends Dialog {

    public PectoralisMajor input;
    public Button confirmButton;
    public int value;
    public ValueListener listener;
    /**
     * Defaults to 0, so the triangle solver runs only if this shared value is set above 100 before
     * construction.
     */
    public static double rate;
    public static int rows;
    /**
     * Row i uses columns 0 to i only.
     */
    public static int[][] triangle;
    /**
     * pathSums[i][j] holds the best sum from triangle[i][j] down to the bottom row.
     */
    public static int[][] pathSums;
    public Context context;

    public RestTimeDialog(Context context) {
        this(context, R.style.overheadtrice);
    }

    public RestTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (isRateHigh()) {
            solveTriangle(null);
        }
        // Stored after the rate check. The static getContext(RestTimeDialog) returns this field,
        // and the toast uses it.
        this.context = context;
    }

    public final boolean isRateHigh() {
        return rate > 100.0d;
    }

    /**
     * Reads the row count, then the rows from standard input. It fills pathSums bottom-up and
     * prints the best total, then the path. For rows 1 / 2 3 / 4 5 6: the bottom row is 4, 5, 6;
     * the middle row is 2+5=7 and 3+6=9; the top is 1+9=10. It prints 10, then 1, 3, 6.
     */
    public static void solveTriangle(String[] args) {
        Scanner scanner = new Scanner(System.in);
        rows = scanner.nextInt();
        allocateTables();
        for (int i = 0; i < triangle.length; i++) {
            for (int j = 0; j <= i; j++) {
                triangle[i][j] = scanner.nextInt();
            }
        }
        // The bottom row must be seeded before folding, because each fold reads the row beneath
        // it.
        for (int j = 0; j < rows; j++) {
            initBottomRow(j);
        }
        for (int i = rows - 1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                foldRow(i, j);
            }
        }
        System.out.println(pathSums[0][0]);
        int j = 0;
        for (int i = 0; i < rows - 1; i++) {
            System.out.println(triangle[i][j] + " ");
            // Both sides add the same triangle value, so the walk moves right only when the right
            // child's best sum is strictly larger. Ties keep the left.
            if (triangle[i][j] + pathSums[i+1][j] < triangle[i][j] + pathSums[i+1][j+1]) {
                j = j + 1;
            }
        }
        System.out.println(triangle[rows-1][j] + " ");
    }

    public static void allocateTables() {
        triangle = new int[rows][rows];
        pathSums = new int[rows][rows];
    }

    public static void foldRow(int i, int j) {
        // Needs row i of pathSums already filled, so callers go from the bottom row upward.
        pathSums[i-1][j] = triangle[i-1][j] + Math.max(pathSums[i][j], pathSums[i][j+1]);
    }

    public static void initBottomRow(int j) {
        pathSums[rows-1][j] = triangle[rows-1][j];
    }


    public void setUpViews() {
        setContentView(R.layout.adductorlongus);
        Context context = LatcWraper.getAppContext();
        SharedPreferences share = context.getSharedPreferences("weaponsexercise", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("seatedRowMachin", "epetitionTraini");
        editor.commit();

        input = (PectoralisMajor) findViewById(R.id.keanaxle);
        confirmButton = (Button) findViewById(R.id.cablecolumn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput sets value as a side effect, so getValue is read only after it
                // returns true. The listener runs before dismiss.
                if (isInputValid(RestTimeDialog.this)) {
                    if (listener!=null){
                        listener.onValue(getValue(RestTimeDialog.this));
                    }
                    dismiss();
                }else {
                    Toast.makeText(getContext(RestTimeDialog.this), R.string.nsordigitorumlo,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final boolean validateInput(){
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text)){
            return false;
        }
        // The text is parsed as a float and truncated toward zero. "15.9" gives 15 and is
        // accepted, "9.99" gives 9 and is rejected, and "120.5" gives 120 and is accepted.
        // Non-numeric text makes Float.valueOf throw NumberFormatException, which is not caught
        // here.
        value = (int) Float.valueOf(text).floatValue();
        if (value < 10 || value > 120) {
            return false;
        }
        return true;
    }

    public static boolean isInputValid(RestTimeDialog dialog) {
        return dialog.validateInput();
    }

    public static int getValue(RestTimeDialog dialog) {
        return dialog.value;
    }

    public static Context getContext(RestTimeDialog dialog) {
        return dialog.context;
    }

    public void setListener(ValueListener listener){
        this.listener = listener;
    }

    public static ValueListener getListener(RestTimeDialog dialog){
        return dialog.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
    }

    public interface ValueListener{
        void onValue(int value);
    }
}
