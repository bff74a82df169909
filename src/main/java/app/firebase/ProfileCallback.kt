/*
 * Handles three callbacks, and each method casts handlerInstance to its own type. The
 * profiling-end notifier stores or reports the outcome through DecisionManagerProfiler. The
 * accessibility command moves the picker's start column back one step. The continuation copies a
 * task's outcome into a TaskCompletionSource. Nothing chooses between these methods, so each one
 * assumes the handler has its type.
 */
package app.firebase

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.creditcard.DecisionManagerProfiler
import logging.Logger
import com.tortazo.threatmetrix.rl.TMXEndNotifier
import com.tortazo.threatmetrix.rl.TMXProfilingHandle
import com.tortazo.threatmetrix.rl.TMXStatusCode
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet
import com.google.android.gms.tasks.Task

class ProfileCallback(
    val handlerInstance: Any
) : com.google.android.gms.tasks.Continuation<Any?, Any?>, AccessibilityViewCommand, TMXEndNotifier {

    override fun complete(result: TMXProfilingHandle.Result) {
        val profiler = handlerInstance as DecisionManagerProfiler
        if (result.status == TMXStatusCode.TMX_OK) {
            Logger.i("Decision Manager - Profile completed successfully.")

            // Strip the first occurrence of the pay page id from the session id
            var sessionID = result.sessionID
            val orgId = profiler.store.payPageId
            // Example: sessionID "abcORGxyz" with payPageId "ORG" gives index 3, and
            // replaceRange(3, 6, "") leaves "abcxyz"; when indexOf returns -1 the id is stored
            // unchanged.
            val orgIdIndex = sessionID.indexOf(orgId)
            if (orgIdIndex >= 0) {
                sessionID = sessionID.replaceRange(orgIdIndex, orgIdIndex + orgId.length, "")
            }

            profiler.sharedPreferencesHelper.writeString("finger_print_session_id", sessionID)
        } else {
            val failureCode = result.status.name
            val failureReason = result.status.desc
            // Argument order: the status description goes in as the reason and the enum name as
            // the code.
            profiler.fingerprintAnalytics.logFingerprintFailure("decision_manager", failureReason, failureCode)
            Logger.i("Decision Manager - Profile unsuccessful: Status[${result.status}]")
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val picker = handlerInstance as DateTimePickerBottomSheet
        with(picker.binding) {
            // Example: start 3 becomes 2, hours reload for index 2, then minuteIndex and the end
            // picker reset to 0.
            startPicker.value = startPicker.value - 1
            picker.viewModel.apply {
                hourIndex = startPicker.value
                loadHoursForDay(hourIndex)
            }
            picker.viewModel.minuteIndex = 0

            endPicker.value = 0
        }

        // Update UI and actions
        picker.updatePreviousPickupAction()
        picker.updatePreviousDateAction()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // A successful task's result goes to trySetResult. Otherwise its exception goes to
        // trySetException only if it is non-null, and nothing is forwarded if both checks fail.
        val tcs = handlerInstance as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            tcs.trySetResult(task.result)
        } else if (task.exception != null) {
            tcs.trySetException(task.exception!!)
        }
        // The continuation's own result is always null, so the outcome reaches callers only
        // through tcs; the try-set calls return false instead of throwing when tcs is already
        // complete.
        return null
    }
}
