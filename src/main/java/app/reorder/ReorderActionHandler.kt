package app.reorder

import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.storemenu.reorder.ReorderMenuFragment

/**
 * Goes on to the menu after the choice on the reorder screen.
 */
class ReorderActionHandler(private val fragment: ReorderMenuFragment) : (ReorderAction) -> Unit {
    override fun invoke(action: ReorderAction) {
        fragment.findNavController().navigateIfPossible(
            NavigateToMenuOnNoThanksDirections(action == ReorderAction.AddToCart),
        )
    }
}
