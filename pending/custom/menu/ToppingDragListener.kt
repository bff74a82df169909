package custom.menu

import android.view.DragEvent
import android.view.View
import com.alvolio.custom.Crust
import com.alvolio.custom.CrustFragment
import com.alvolio.custom.ToppingSelectionManager
import com.alvolio.util.UiUtils

class ToppingDragListener(
    fragment: CrustFragment,
    crust: Crust?
) : View.OnDragListener {

    val fragment = fragment
    val crust = crust
    val helper = ToppingSelectionManager
    var dropZone = 0

    override fun onDrag(view: View, event: DragEvent): Boolean {
        // Returning false on ACTION_DRAG_STARTED makes Android stop sending this drag's later
        // events to this view.
        if (!this@ToppingDragListener.fragment.isActive) return false
        when(event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                if (fragment.isSplit) {
                    // In split mode, remembers the mode at the start of the drag so
                    // ACTION_DRAG_EXITED can restore the matching state.
                    dropZone = helper.mode
                } else {
                    crust?.applyRightState()
                    // -1 matches no branch in ACTION_DRAG_EXITED.
                    dropZone = -1
                }
                view.invalidate()
                return true
            }
            DragEvent.ACTION_DROP -> {
                // The state change is applied before the views are reset or animated.
                helper.handleStateChange(fragment.requireContext())
                if (fragment.isSplit) {
                    if (helper.mode == 1) {
                        fragment.resetCrustViews()
                    }
                } else {
                    when (helper.mode) {
                        // Mode 2 is set by the left band (under 0.3) and mode 3 by the right band
                        // (over 0.7) in the location handling below.
                        2 -> fragment.animateCrusts(reverse = true)
                        3 -> fragment.animateCrusts(reverse = false)
                        else -> crust?.applyWholeState()
                    }
                }
                view.invalidate()
                return true
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                if (fragment.isSplit) {
                    // A remembered mode of 1 or -1 restores nothing.
                    when (dropZone) {
                        0 -> {
                            crust?.applyWholeState()
                        }
                        2 -> {
                            crust?.applyDoubleState()
                        }
                        3 -> {
                            crust?.applyLeftState()
                        }
                    }
                } else {
                    crust?.applyRightState()
                }
                // ACTION_DRAG_EXITED and ACTION_DRAG_ENTERED fall through to the final return
                // true.
                view.invalidate()
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                // Horizontal drag position as a fraction of the view width
                val quarterX: Float = event.x / view.width
                // Split bands: under 0.4 gives the double state, over 0.6 gives the left state,
                // and the middle shows both on-images.
                if (fragment.isSplit) {
                    if (quarterX < 0.4) {
                        crust?.applyDoubleState()
                    } else if (quarterX > 0.6) {
                        crust?.applyLeftState()
                    } else {
                        crust?.let {
                            UiUtils.loadImage2(
                                it.leftOnUuid,
                                it.leftOnRes,
                                it.binding?.icon
                            )
                            UiUtils.loadImage2(
                                it.rightOnUuid,
                                it.rightOnRes,
                                it.binding?.check
                            )
                            // In split mode, the middle band is the only place that sets mode 1.
                            helper.mode = 1
                        }
                    }
                } else {
                    // Whole bands: under 0.3 sets mode 2, over 0.7 sets mode 3, and the middle
                    // returns to the right state without changing mode.
                    if (quarterX < 0.3) {
                        crust?.let {
                            UiUtils.loadImage2(
                                it.wholeLeftUuid,
                                it.wholeLeftRes,
                                it.binding?.arrow
                            )
                            helper.mode = 2
                        }
                    } else if (quarterX > 0.7) {
                        crust?.let {
                            UiUtils.loadImage2(
                                it.wholeRightUuid,
                                it.wholeRightRes,
                                it.binding?.arrow
                            )
                            helper.mode = 3
                        }
                    } else {
                        crust?.applyRightState()
                    }
                }
                view.invalidate()
                return true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                if (!fragment.isSplit) {
                    // Outside split mode, the end of every drag returns the crust to the whole
                    // state, whether or not a drop happened.
                    crust?.applyWholeState()
                }
                view.invalidate()
                return true
            }
            else -> return false
        }
        return true
    }
}

// The crust page's animation under the argument name this listener passes.
private fun CrustFragment.animateCrusts(reverse: Boolean) = animateCrusts(isDouble = reverse)
