/*
 * Handles a global layout pass for the toolbar anchor. If the activity has an overlay helper, it
 * builds a bottom placement with zero offsets, and when overlayHelper.c returns true for that
 * placement's anchor, it posts a k7.h_2 task on the anchor view. The listener then removes itself
 * from the root view's tree observer.
 */
package draritia

import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import com.alvolio.main.MainActivity

class ToolbarAnchorLayoutListener(
    val activity: MainActivity,
    val anchor: Toolbar
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val overlayHelper = activity.overlayHelper
        if (overlayHelper != null) {
            // Place the overlay below the anchor, without offsets
            val placement = gd.p_2(anchor, gd.i_2.BOTTOM, 0, 0)
            val placementAnchor = placement.a
            if (overlayHelper.c(placementAnchor)) {
                placementAnchor.post(k7.h_2(overlayHelper, placementAnchor, 1, placement))
            }
        }

        // Remove the listener to avoid multiple callbacks
        activity.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
