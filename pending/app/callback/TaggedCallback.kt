/*
 * Wraps one target object and forwards each callback it receives to that target, casting target to
 * whatever type that callback needs. If target has the wrong type for the callback invoked, a
 * ClassCastException is thrown. Only perform reads kind.
 */
package app.callback

import android.animation.Animator
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.deals.DealViewHolder
import com.braze.location.GooglePlayLocationUtils
import com.google.android.material.animation.AnimatableView
import draritia.ServiceTypeBottomSheet

class TaggedCallback(val target: Any, val kind: Int) :
    e6.g_2, r3.a_2.a_3, AnimatableView.Listener, AccessibilityViewCommand {
    override fun execute(): Any = (target as q3.d).o()

    /**
     * Restarts the wrapped Animator whenever the animatable view reports that its animation ended.
     */
    override fun onAnimationEnd() = (target as Animator).start()

    override fun onSuccess(p: Any?) = GooglePlayLocationUtils.b(p, target as qf.l_2)

    // kind selects which wrapped accessibility action runs
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) =
        when (kind) {
            3 -> DealViewHolder.onReadMoreAccessibilityAction(
                target as DealViewHolder, view, arguments)
            else -> {
                // Any kind other than 3 treats target as a bottom sheet and dismisses it, and
                // perform reports the action as handled.
                val t = target as ServiceTypeBottomSheet
                t.dismiss()
                true
            }
        }
}
