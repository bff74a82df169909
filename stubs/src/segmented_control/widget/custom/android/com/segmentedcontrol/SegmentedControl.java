/* Stand-in for the segmented-control widget library (not served by the registry), under the name the app's layouts and bindings use. */
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Rows of segments, one selected at a time; the cart footer's layout holds one and its binding
 * keeps it. Its controller (qh.d) holds the segments and the listeners.
 */
public class SegmentedControl extends LinearLayout {
    private final qh.d controllerComponent = new qh.d(this);

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public qh.d getControllerComponent() {
        return controllerComponent;
    }

    public int getSelectedSegment() {
        return controllerComponent.selected;
    }

    /** Selects the segment at this absolute position, if there is one, without telling the listeners. */
    public void setSelectedSegment(int position) {
        if (position >= 0 && position < controllerComponent.e.size()) {
            controllerComponent.select(position, false);
        }
    }

    public int getLastSelectedAbsolutePosition() {
        return controllerComponent.selected;
    }

    public Typeface getTypeFace() {
        return controllerComponent.typeface;
    }

    /** Used for the segments' texts from the controller's next f(). */
    public void setTypeFace(Typeface typeface) {
        controllerComponent.typeface = typeface;
    }
}
