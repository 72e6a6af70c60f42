/*
 * Builds its views in onCreate, where a tap on the text view closes the dialog and then calls the
 * listener. The listener is read at tap time, so it can be set or replaced any time before the
 * tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.workout.play.goal.fitness.R;

/**
 * Tells that the plan is finished; a tap closes it and then calls the listener.
 */
public class ClickDismissDialog extends Dialog {

    public DismissListener listener;

    public interface DismissListener {
        void onDismiss();
    }

    public ClickDismissDialog(Context context) {
        super(context, R.style.overheadtrice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workouts_click_dismiss);
        findViewById(R.id.workouts_click_dismiss_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the callback runs with the dialog already closing.
                // With no listener, the tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }
}
