package draritia

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.creditcard.AddCardFragment
import io.sentry.IScope
import io.sentry.JsonObjectReader
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener

/** Accessibility commands for two screens, chosen by [kind], plus two Sentry callbacks. */
class ViewCommandAction(val target: Any, val kind: Int) :
    AccessibilityViewCommand,
    ScopeCallback {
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

    override fun run(lock: IScope) {
        val consumer = target as SentryGestureListener
        // The comparison and the call run under the scope's transaction lock (withTransaction holds it).
        lock.withTransaction { transaction ->
            if (transaction == activeTransaction.get(consumer)) { lock.clearTransaction() }
        }
    }

    // The reader step of Sentry's JSON deserializer; its NextValue interface is package-private, so
    // this stays a plain member.
    fun nextValue(): Any = (target as JsonObjectReader).nextBoolean()

    private companion object {
        /** The gesture listener keeps its running transaction in a private field with no getter. */
        val activeTransaction = SentryGestureListener::class.java.getDeclaredField("activeTransaction")
            .apply { isAccessible = true }
    }
}
