package custombuilder

import androidx.lifecycle.Observer
import com.alvolio.custom.CustomBuilderActivity
import throbber.ThrobberController

/**
 * Follows the builder's loading state: the throbber is up and the menu ignores selections while
 * the builder is busy.
 */
class ClientHolder(private val activity: CustomBuilderActivity) : Observer<Boolean> {
    private val throbber = ThrobberController()

    override fun onChanged(value: Boolean) {
        activity.busy = value
        if (value) throbber.show(activity.supportFragmentManager) else throbber.dismiss()
    }
}
