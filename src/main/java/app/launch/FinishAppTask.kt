/*
 * Dialog button handler that finishes the start-up activity and removes its task, whichever button
 * index arrives.
 */
package app.launch

import com.alvolio.startup.StartUpActivity

class FinishAppTask(private val activity: StartUpActivity): (Int) -> Unit {
    override fun invoke(which: Int) {
        activity.finishAndRemoveTask()
    }
}
