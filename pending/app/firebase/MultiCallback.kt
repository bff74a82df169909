/*
 * Each override casts the single handler to the type it expects, and type affects only perform: 2
 * moves the picker's start column forward, and any other value sets topping mode 2. The other
 * methods pass a CloudMessage to FirebaseMessaging.j, set a scope field under a lock, call a() on
 * an envelope and then log, or pass a task's outcome to the handler.
 */
package app.firebase

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager
import e6.Task
import io.sentry.a3_2
import io.sentry.s1_2
import io.sentry.t1_2

class MultiCallback(
    val handler: Any,
    val type: Int
) : e6.c<Any?, Any?>, e6.g_2<Any?>, AccessibilityViewCommand, n2.b_2, t1_2,
    io.sentry.util.c.a_2<Any?> {

    override fun onSuccess(composite: Any?) {
        FirebaseMessaging.j(handler as FirebaseMessaging, composite as CloudMessage)
    }

    override fun a(scope: s1_2) {
        val transaction = handler as io.sentry.k0_2
        // Assigning scope.b while holding the monitor of scope.n orders this write with any other
        // block synchronized on that same object.
        synchronized(scope.n) {
            scope.b = transaction
        }
    }

    override fun accept(envelope: Any?) {
        // The handler is cast before envelope.a() runs, so a wrong handler type fails before any
        // envelope call or log line.
        val sender = handler as io.sentry.transport.b_2.b_3
        (envelope as io.sentry.hints.d).a()
        sender.`this$0`.c_3.logger.c(a3_2.DEBUG, "Disk flush envelope fired")
    }

    override fun perform(
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        when (this.type) {
            2 -> {
                val picker = handler as DateTimePickerBottomSheet
                with(picker.binding) {
                    // Example: start 1 becomes 2, hourIndex becomes 2 and loadHoursForDay(2) runs,
                    // then minuteIndex and the end picker both reset to 0.
                    startPicker.value = startPicker.value + 1
                    picker.viewModel.apply {
                        hourIndex = startPicker.value
                        loadHoursForDay(hourIndex)
                    }
                    picker.viewModel.minuteIndex = 0
                    endPicker.value = 0
                }
                picker.updatePreviousPickupAction()
                picker.updatePreviousDateAction()
                return true
            }

            else -> {
                val instance = handler as CustomTopping
                ToppingSelectionManager.mode = 2
                instance.context?.let { ToppingSelectionManager.handleStateChange(it) }
                return true
            }
        }
    }

    /**
     * task.q() sends task.m() to tcs.b; otherwise a non-null task.l() goes to tcs.a, and null is
     * returned either way.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val tcs = handler as e6.j_2<Any?>
        if (task.q()) {
            tcs.b(task.m())
        } else if (task.l() != null) {
            tcs.a(task.l())
        }
        return null
    }
}
