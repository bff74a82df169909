/*
 * Forwards bottom sheet state changes to the confirmation activity so its layout follows the
 * sheet, and ignores slide progress.
 */
package confirmorder

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alvolio.confirmorder.OrderConfirmationActivity

class BottomSheetStateCallback(val activity: OrderConfirmationActivity) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Updates the activity's layout when the bottom sheet state changes.
     */
    override fun onStateChanged(bottomSheet: View, state: Int) {
        val activity = this.activity
        // Only a collapsed sheet refreshes the bottom margin before the layout is adjusted; every
        // other state just adjusts the layout.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.updateBottomSheetMargin()
            activity.adjustLayoutForSheetState(state)
        } else {
            activity.adjustLayoutForSheetState(state)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
