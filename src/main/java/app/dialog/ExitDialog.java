/*
 * Shows a confirm/cancel dialog. onCreate inflates the layout and calls setUp, which wires both
 * buttons. Only the confirm button reports to the registered ConfirmListener, and it does so after
 * dismissing. A static recursive routine that prints letter combinations sits alongside, reached
 * from the constructor's test-mode branch.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.workout.play.goal.fitness.R;

public class ExitDialog extends Dialog {

    public ConfirmListener confirmListener;

    public boolean testMode = false;

    public ExitDialog(Context context) {
        this(context, R.style.overheadtrice);
    }

    /**
     * Prints every string of toFill letters, in alphabetical order, where letter 'A'+k appears at
     * most numbers[k] times. At each index it tries 0 to numbers[idx] copies, appending one more
     * letter after each recursive call, so the i-th call sees i copies. A string prints only once
     * every index is used and toFill is exactly 0. With {1,2} and toFill 2 it prints BB, then AB.
     */
    public static void printCombinations(int[] numbers, int idx, int toFill, String prefix) {
        if (idx == numbers.length) {
            if (toFill == 0) {
                System.out.println(prefix);
            }
            return;
        }
        for (int i = 0; i <= numbers[idx]; i++) {
            printCombinations(numbers, idx+1, toFill-i, prefix);
            // add the next letter
            prefix += (char)('A'+idx);
        }
    }

    public static void runExample(String[] args) {
        // Six letters, A to F, capped at 4, 2, 2, 1, 1 and 3 copies, with strings of length 5.
        printCombinations(new int[]{4, 2, 2, 1, 1, 3}, 0, 5, "");
    }

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (isTestMode()) {
            runExample(null);
            if (context != null) {
                context.getTheme();
            }
        }
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout;
     * onCreate ensures this through setUp.
     */
    public void bindButtons() {
        Button confirmButton = (Button) findViewById(R.id.barbell_common);
        Button cancelButton = (Button) findViewById(R.id.ter_plateloaded);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying; with no listener set, the tap just closes the
                // dialog.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no listener method is called for it.
                dismiss();
            }
        });
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixedmethod_ope);
        setUp();
    }

    public final void setUp() {
        bindButtons();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
