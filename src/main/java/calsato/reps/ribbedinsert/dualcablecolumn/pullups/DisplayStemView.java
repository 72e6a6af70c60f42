/*
 * A NestedScrollView that forwards each scroll-position change to one optional ScrollListener, set
 * through setScrollCallBack.
 */
package calsato.reps.ribbedinsert.dualcablecolumn.pullups;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class DisplayStemView extends NestedScrollView {

    public ScrollListener scrollListener;
    public interface ScrollListener {
        void onScrolled(int scrollX, int scrollY, int prevX, int prevY);
    }

    public DisplayStemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the listener without a null check; onScrollChanged makes that check before calling.
     */
    public void notifyScroll(int x, int y, int oldX, int oldY) {
        scrollListener.onScrolled(x, y, oldX, oldY);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            notifyScroll(x, y, oldX, oldY);
        }
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setScrollCallBack(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
