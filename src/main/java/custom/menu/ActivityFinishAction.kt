/*
 * Dialog button action that finishes the builder activity, whatever button index it receives.
 */
package custom.menu

import com.alvolio.custom.CustomBuilderActivity

class ActivityFinishAction(private val activity: CustomBuilderActivity) : (@ParameterName("which") Int) -> Unit {
    override fun invoke(which: Int) {
        activity.finish()
    }
}
