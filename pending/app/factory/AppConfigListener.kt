package app.factory

import com.alvolio.LceApplication
import e6.Task
import e6.e

class AppConfigListener(val application: LceApplication) : e<Any?> {

    override fun onComplete(task: Task<Any?>) {
        // When q() is false, pendingRedirect keeps its previous value.
        if (task.q()) {
            val targets = task.m() as String
            application.pendingRedirect = targets
        }
    }
}
