/*
 * Stores the string result of a completed Play services task as the application's pending
 * redirect.
 */
package app.factory

import com.alvolio.LceApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AppConfigListener(val application: LceApplication) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // When the task failed, pendingRedirect keeps its previous value.
        if (task.isSuccessful) {
            // task.result is read only after isSuccessful, because reading the result of a failed
            // task throws.
            val targets = task.result as String
            application.pendingRedirect = targets
        }
    }
}
