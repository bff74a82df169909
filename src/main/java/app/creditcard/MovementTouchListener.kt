package app.creditcard

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a text with its own scrolling movement method scroll inside the form's scroll view: while
 * it is touched, the parents don't take the gesture over.
 */
class MovementTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        return false
    }
}
