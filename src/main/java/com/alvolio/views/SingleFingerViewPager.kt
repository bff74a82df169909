package com.alvolio.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Stops intercepting touches once a second finger goes down, until the gesture ends.
 */
@StabilityInferred(parameters = 0)
class SingleFingerViewPager(context: Context, attrs: AttributeSet?) : HeightWrappingViewPager(context, attrs) {

    companion object {
        /**
         * Held in the companion, so one flag governs every instance at once.
         */
        var interceptDisabled = false
    }

    private var multiTouch = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (interceptDisabled) {
            return false
        }

        // Once a second finger is down, every event until ACTION_UP or ACTION_CANCEL goes to the
        // children without calling super.
        if (multiTouch) {
            if (event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL &&
                event.actionMasked != MotionEvent.ACTION_DOWN) {
                return false
            }
        }

        var onInterceptTouchEventResult = false
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The pointer-down itself is not passed to super, and false is returned.
                multiTouch = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN -> {
                // The final ACTION_UP or ACTION_CANCEL, or a new ACTION_DOWN, clears the flag and
                // is handed to super.
                multiTouch = false
                onInterceptTouchEventResult = super.onInterceptTouchEvent(event)
            }
            else -> {
                onInterceptTouchEventResult = super.onInterceptTouchEvent(event)
            }
        }
        return onInterceptTouchEventResult
    }
}
