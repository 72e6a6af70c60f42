/*
 * Shows a confirm/cancel dialog built from a layout. onCreate inflates it through initViews and
 * then wires both buttons. Either button dismisses the dialog, and the confirm button also calls
 * the listener set by setConfirmListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.workout.play.goal.fitness.R;

/**
 *确认对话框
 */
public class ConfirmDialog extends Dialog {

    public Button cancelButton;
    /**
     * Read when the confirm button is clicked, so it can be set any time before that; when null,
     * confirm only dismisses.
     */
    public OnConfirmListener confirmListener;
    public Button confirmButton;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        this(context, R.style.overheadtrice);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookup and bindings below, because initViews sets the content view
        // and assigns confirmButton.
        initViews();
        cancelButton = (Button) findViewById(R.id.ter_plateloaded);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before invoking the callback, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        bindCancel();
    }

    /**
     * 绑定取消按钮点击事件
     */
    public void bindCancel() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Divides by 10 until the value is below 10 and adds one per step; 23513 takes four divisions
     * and gives 5.
     */
    public static int countDigits(int n) {
        return (n < 10) ? 1 : (countDigits(n / 10) + 1);
    }
    /**
     * Returns the pos-th digit from the left (1-based) by dropping the last digit until exactly
     * pos digits remain. For digitAt(23513, 3): 5 digits, then 2351 with 4, then 235 with 3, which
     * gives 235 % 10 = 5. pos must be between 1 and the digit count.
     */
    public static int digitAt(int n, int pos) {
        int totalDigits = countDigits(n);
        return (totalDigits - pos == 0) ? (n % 10) : digitAt(n / 10, pos);
    }
    public static void printDigit(int n) {
        System.out.println(digitAt(n, 3));
    }
    public static void main(String[] args) {
        printDigit(23513);
    }

    public void printSample() {
        main(null);
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        if (shouldPrintDigit()) {
            printSample();
        }

        setContentView(R.layout.meet_circlip);
        confirmButton = (Button) findViewById(R.id.barbell_common);
    }
    public int threshold = 1;
    public void setConfirmListener(OnConfirmListener onConfirmListener) {
        confirmListener = onConfirmListener;
    }

    /**
     * False while threshold keeps its initial 1; only a value above 147 makes initViews print the
     * sample digit.
     */
    public final boolean shouldPrintDigit() {
        return threshold > 147;
    }

}
