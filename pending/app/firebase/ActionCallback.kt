/*
 * Bundles several unrelated callback interfaces into one class; each method casts the shared
 * handler to the type it needs, so a handler of the wrong type throws ClassCastException when that
 * method is called. The type field is read only in perform: 2 picks the date-time picker branch,
 * and any other value picks the topping branch.
 */
package app.firebase

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.firebase.messaging.FirebaseMessaging
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager
import e6.Task

class ActionCallback(
    val handler: Any,
    val type: Int
) : e6.c<Any?, Any?>, e6.i_2<Any?, Any?>, AccessibilityViewCommand, io.sentry.r0_2.b_2<Any?>,
    rg.r_2.b_2 {

    override fun then(options: Any?): Task<Any?> {
        return FirebaseMessaging.a(
            handler as String,
            options as com.google.firebase.messaging.o0_2
        )
    }

    /**
     * When task.q() holds, task.m() goes to tcs.d; otherwise a non-null task.l() goes to tcs.c,
     * and null is returned either way.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        (handler as e6.j_2<Any?>).let { tcs ->
            if (task.q()) {
                tcs.d(task.m())
            } else if (task.l() != null) {
                tcs.c(task.l())
            }
        }
        return null
    }

    override fun perform(
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        when (this.type) {
            2 -> {
                val picker = handler as DateTimePickerBottomSheet
                with(picker.binding) {
                    // Example: an end value of 5 becomes 4, and 4 is copied into minuteIndex.
                    endPicker.value = endPicker.value - 1
                    picker.viewModel.minuteIndex = endPicker.value
                }
                picker.updatePreviousPickupAction()
                return true
            }

            else -> {
                val instance = handler as CustomTopping
                ToppingSelectionManager.mode = 3
                instance.context?.let { ToppingSelectionManager.handleStateChange(it) }
                return true
            }
        }
    }

    override fun b(): Any? {
        return (handler as io.sentry.s0).I0()
    }
}
