package app.reorder

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvolio.R

/**
 * From the reorder screen on to the ordering menu; [isFromReorder] tells the menu that the previous
 * order was put in the cart.
 */
data class NavigateToMenuOnNoThanksDirections(val isFromReorder: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_reorder_to_menu

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isFromReorder", isFromReorder) }
}
