/* Stand-in for the segmented-control widget library (not served by the registry), under the name the app's layouts and bindings use. */
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of segments; the cart footer's layout holds one and its binding keeps it. */
public class SegmentedControl extends LinearLayout {
    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
