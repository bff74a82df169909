/*
 * On true, opens the overflow popup anchored to the secondary button, shows the fitting view
 * switch, routes clicks to CustomBuilderMenuItemListener and logs the options screen.
 */
package custom.menu

import androidx.appcompat.widget.PopupMenu
import com.alvolio.R
import com.alvolio.custom.CustomBuilderActivity

class MoreMenuHandler(private val activity: CustomBuilderActivity) : (Boolean) -> Unit {
    override fun invoke(some: Boolean) {
        if (some) {
            PopupMenu(activity, activity.binding.secondaryButton).apply {
                inflate(R.menu.menu_custom_more)
                // Only one of the two view items is visible: list view on the drag page, graphic
                // view elsewhere.
                val isDragFragment = activity.currentPage == "dragFragment"
                menu.findItem(R.id.menu_custom_more_topping_list_view).isVisible = isDragFragment
                menu.findItem(R.id.menu_custom_more_topping_graphic_view).isVisible = !isDragFragment
                setOnMenuItemClickListener(CustomBuilderMenuItemListener(activity, this))
                show()
                activity.viewModel.customMenuAnalytics.firebaseAnalyticsUtil.logScreen("SCR_CPBOPT")
            }
        }
    }
}
