/*
 * Passes each observed value to a delegate, then optionally removes favoriteUnFavoriteItems from
 * the current back-stack entry's saved state. That is the key popBackStackWithResult writes before
 * popping.
 */
package app.ui.helpers

import androidx.navigation.fragment.findNavController
import com.alvolio.storemenu.OfflineStoreMenuFragment

class SavedStateClearingCallback(
    private val delegate: (Any?) -> Unit,
    private val clearSavedState: Boolean,
    private val fragment: OfflineStoreMenuFragment,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        delegate(o)
        if (clearSavedState) {
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Unit>(savedStateKey)
        }
    }

    private val savedStateKey: String = "favoriteUnFavoriteItems"
}
