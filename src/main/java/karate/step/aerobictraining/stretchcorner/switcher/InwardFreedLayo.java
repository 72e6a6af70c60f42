package karate.step.aerobictraining.stretchcorner.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The history screen's body, holding the calendar and the list; the screen only looks it up.
 */
public class InwardFreedLayo extends LinearLayout {
    public InwardFreedLayo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
