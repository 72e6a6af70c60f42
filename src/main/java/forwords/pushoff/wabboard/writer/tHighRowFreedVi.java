/*
 * An ImageView subclass that adds no behaviour; its only constructor is the two-argument form that
 * XML inflation calls.
 */
package forwords.pushoff.wabboard.writer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class tHighRowFreedVi extends ImageView {

    public tHighRowFreedVi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
