/*
 * Boolean callback: on true it shows the builder activity's error message; false does nothing.
 */
package custom.menu

import com.alvolio.custom.CustomBuilderActivity

class ActivityRefreshOnTrue(private val activity: CustomBuilderActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            CustomBuilderActivity.showErrorMessage(activity)
        }
    }
}
