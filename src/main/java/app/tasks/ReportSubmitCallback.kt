/*
 * Lets one object serve as a byte sender, a continuation that finishes a crash report after it is
 * enqueued, or an accessibility action that presses a menu row's increase button, depending on
 * what target holds.
 */
package app.tasks

import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.menu.MenuItemRowViewHolder
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId

class ReportSubmitCallback(val target: Any) :
    Continuation<Any?, Any?>,
    AccessibilityViewCommand {

    // The byte sender of an SDK that no served artifact holds; it stays a plain member.
    @Suppress("UNCHECKED_CAST")
    fun a(payload: ByteArray) {
        val transport = target as Transport<ByteArray>
        val event = Event.ofData(payload)
        // The completion callback is empty, so the outcome of the send is ignored.
        transport.schedule(event) { }
    }

    override fun then(task: Task<Any?>): Any? {
        // Only a successful task has a result to read; on failure the exception is logged instead.
        if (task.isSuccessful) {
            val report = task.result as CrashlyticsReportWithSessionId
            report.sessionId
            Log.isLoggable("FirebaseCrashlytics", 3)

            val reportsOnDisk = report.reportFile
            // A report that was enqueued still counts as success if its file cannot be deleted;
            // that case only logs a warning.
            if (reportsOnDisk.delete()) {
                reportsOnDisk.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + reportsOnDisk.path, null)
            }
            return true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
        }
        // The continuation returns true only for an enqueued report and false otherwise.
        return false
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        with(target as MenuItemRowViewHolder) {
            binding5.also {
                // A disabled button takes no click, as on a tap.
                if (!it.menuItemIncreaseButton.isEnabled) return false
                // Pressed is set around performClick to match the state a real tap gives.
                it.menuItemIncreaseButton.isPressed = true
                it.menuItemIncreaseButton.performClick()
                it.menuItemIncreaseButton.isPressed = false
            }
            return true
        }
    }
}
