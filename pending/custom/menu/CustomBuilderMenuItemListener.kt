package custom.menu

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.helpers.hideView
import com.alvolio.R
import com.alvolio.custom.ButtonState
import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.util.FragmentTransactionUtil

class CustomBuilderMenuItemListener(
    private val activity: CustomBuilderActivity,
    private val popupMenu: PopupMenu,
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Returns false for every item, including the ones it handles.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val defaultIndex = CustomBuilderActivity.defaultIndex

        when (item.itemId) {
            R.id.menu_custom_more_clear_toppings -> {
                // Same "clear_toppings" action as the clear toppings dialog, so both paths reach
                // the same receiver.
                LocalBroadcastManager
                    .getInstance(activity)
                    .sendBroadcast(Intent("clear_toppings"))
            }
            R.id.menu_custom_more_pizza_options -> {
                // The bottom buttons are hidden before the options fragment slides up into
                // custom_frame.
                activity.binding.customBottomButtonsLayout.hideView()

                // An Exception from the transaction is logged through the view model, not
                // rethrown.
                try {
                    FragmentTransactionUtil.showFragment(
                        activity,
                        R.id.custom_frame,
                        ButtonState().apply {
                            // The fragment's activity is set directly on the new instance, not
                            // passed through arguments.
                            this.activity = this@CustomBuilderMenuItemListener.activity
                        },
                        addFragment = true,
                        animation = FragmentTransactionUtil.AnimationType.SLIDE_UP_DOWN,
                    )
                } catch (e: Exception) {
                    activity.viewModel.logError("setupPizzaOptionsFragment exception: ${e.message}")
                }
            }
            R.id.menu_custom_more_topping_graphic_view,
            R.id.menu_custom_more_topping_list_view,
            -> {
                // Both view items share this path. While the activity is busy the click does
                // nothing.
                if (!activity.busy) {
                    activity.apply {
                        swapEnabled = true
                        switchFragments()
                    }
                }
            }
            R.id.menu_custom_more_close_menu -> popupMenu.dismiss()
        }
        return false
    }
}
