package throbber

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

class ThrobberController {

    /**
     * Kept from the last show call so dismiss can find the fragment; until then dismiss does
     * nothing.
     */
    private var fragmentManager: FragmentManager? = null

    fun show(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Both show methods use the same tag that dismiss looks up.
        fragmentTransaction.add(ThrobberDialogFragment(), "Throbber")
        fragmentTransaction.commit()
    }

    fun showWithMessage(fragmentManager: FragmentManager, text: String?, cancelable: Boolean) {
        this.fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(ThrobberDialogFragment(text, cancelable), "Throbber")
        fragmentTransaction.commit()
    }

    fun dismiss() {
        val fragment =
            fragmentManager?.findFragmentByTag("Throbber") as? AppCompatDialogFragment
        // Unlike dismiss(), this also works after the host state has been saved.
        fragment?.dismissAllowingStateLoss()
    }
}
