/*
 * When the delivery flag is true, paints the list background and navigation bar orange and clears
 * the toolbar title. A false value changes nothing, so whatever styling is current stays as it is.
 */
package app.allevex

import com.alvolio.R
import com.alvolio.allevex.AlleVexFragment
import com.alvolio.navigation.MainNavigationActivity
import app.ui.helpers.setBackgroundColorRes
class OrangeThemeObserver(
    private val fragment: AlleVexFragment
) : (Boolean) -> Unit {
    override fun invoke(isDelivery: Boolean) {
        if (isDelivery) {
            setBackgroundColorRes(
                R.color.lce_orange,
                fragment.binding.favOrdersLayout
            )
            fragment.requireActivity().window.navigationBarColor =
                fragment.resourceUtil.getResourceColor(R.color.lce_orange)

            (fragment.activity as MainNavigationActivity).binding.setToolbarTitle("")
        }
    }
}
