package app.tasks

import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.menu.MenuItemViewHolder2
import e6.Task
import e6.i_2
import app.tasks.b_2
import app.tasks.g_2
import j3.v_2
import j6.j_2
import app.firebase.i0_2

/**
 * Each override casts target to a different type, so one instance works for only one of these
 * roles.
 */
class ReportSubmitCallback(val target: Any) :
    i_2<Any?, Any?>,
    e6.c<Any?, Any?>,
    q8.b1_2.b_2,
    AccessibilityViewCommand {

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        val provider = target as g_2
        val response = result as b_2
        val time = provider.a.toLong()
        // A missing nonce throws before any request is built.
        val nonce = response.a ?: throw NullPointerException("Null nonce")
        return provider.b.a(j_2(nonce, time)) as Task<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(payload: ByteArray) {
        val transport = target as g3.h_2<ByteArray>
        val event = g3.a_2(payload, g3.e.DEFAULT, null)
        (transport as v_2<ByteArray>).a(event, androidx.compose.animation.core.h_2())
    }

    override fun then(task: Task<Any?>): Any? {
        if (task.q()) {
            val report = task.m() as i0_2
            report.c()
            Log.isLoggable("FirebaseCrashlytics", 3)

            val reportsOnDisk = report.b()
            // A failed delete is only logged. The report was already enqueued, so the result stays
            // true.
            if (reportsOnDisk.delete()) {
                reportsOnDisk.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + reportsOnDisk.path, null)
            }
            return true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l())
        }
        // False tells the caller the report was not enqueued.
        return false
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        with(target as MenuItemViewHolder2) {
            binding5.also {
                // The button is marked pressed first so press feedback shows before the click
                // fires.
                it.menuItemIncreaseButton.isPressed = true
                it.menuItemIncreaseButton.performClick()
            }
            // The action always counts as handled once the click is performed.
            return true
        }
    }
}
