package throbber

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity

class ThrobberController {

    /**
     * Kept from the last show call so dismiss can find the fragment; until then dismiss does
     * nothing.
     */
    private var fragmentManager: FragmentManager? = null

    constructor()

    /** For a host that drives the throbber through showProgress, which needs the manager up front. */
    constructor(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    // Whether showProgress has the throbber up, so two calls in a row add one dialog.
    private var progressShown = false

    // The throbber most recently added, which dismiss can reach before its add has run.
    private var lastThrobber: AppCompatDialogFragment? = null

    fun show(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Both show methods use the same tag that dismiss looks up.
        fragmentTransaction.add(ThrobberDialogFragment().also { lastThrobber = it }, "Throbber")
        fragmentTransaction.commit()
    }

    /** Shows the throbber over the activity's fragments. */
    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager)

    fun showWithMessage(fragmentManager: FragmentManager, text: String?, cancelable: Boolean) {
        this.fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(ThrobberDialogFragment(text, cancelable).also { lastThrobber = it }, "Throbber")
        fragmentTransaction.commit()
    }

    fun dismiss() {
        val fragment =
            (fragmentManager?.findFragmentByTag("Throbber") as? AppCompatDialogFragment) ?: lastThrobber
        lastThrobber = null
        // Unlike dismiss(), this also works after the host state has been saved.
        fragment?.dismissAllowingStateLoss()
    }

    /** Shows the throbber on the manager given before, or takes it down; a repeated value changes nothing. */
    fun showProgress(show: Boolean) {
        val manager = fragmentManager ?: return
        if (show == progressShown) return
        progressShown = show
        if (show) show(manager) else dismiss()
    }

    /** The data under the throbber has arrived: a throbber that is still up comes down. */
    fun notifyDataSetChanged() = showProgress(false)

    /** The address entry screen's names for showing and dismissing the throbber. */
    fun showDeliveryToolTip(fragmentManager: FragmentManager) = show(fragmentManager)

    fun dismissDeliveryToolTip() = dismiss()
}
