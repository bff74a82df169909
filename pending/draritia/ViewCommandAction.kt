package draritia

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.creditcard.AddCardFragment
import io.sentry.s1_2
import io.sentry.t1_2

/** Accessibility commands for two screens, chosen by [kind], plus two Sentry callbacks. */
class ViewCommandAction(val target: Any, val kind: Int) :
    AccessibilityViewCommand,
    io.sentry.r0_2.b_2,
    t1_2 {
    /**
     * For kind 0 the target must be a ServiceTypeBottomSheet; any other kind casts it to
     * AddCardFragment. A mismatched target throws ClassCastException. Both branches report the
     * command as handled.
     */
    override fun perform(view: View, args: AccessibilityViewCommand.CommandArguments?): Boolean {
        return when (kind) {
            0 -> {
                val that = target as ServiceTypeBottomSheet
                that.dismiss()
                true
            }
            else -> {
                val that = target as AddCardFragment
                that.binding.stateInput.showDropDown()
                true
            }
        }
    }

    override fun a(lock: s1_2) {
        val consumer = target as io.sentry.android.core.internal.gestures.c
        // The comparison and the call run under lock.n's monitor.
        synchronized(lock.n) {
            if (lock.b == consumer.e) { lock.a() }
        }
    }

    override fun b() = (target as io.sentry.s0).M()
}
