/*
 * Handles the back press in the custom builder. An error screen closes at once. An open custom
 * fragment is popped. Otherwise the activity closes, either directly or after a confirmation
 * dialog when the current pizza differs from the one the user started with.
 */
package custom.menu

import androidx.activity.OnBackPressedCallback
import app.ui.helpers.showCustomDialog
import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.custom.ToppingSelectionManager
import com.alvolio.webservice.json.CustomItem

/**
 * Passing true enables the callback as soon as it is built, so it takes every back press while it
 * is registered.
 */
class BackPressCallback(private val activity: CustomBuilderActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Custom mode is read before hasSelection is cleared. hasSelection is reset on every back
        // press, whichever branch follows.
        val isCustomInCart = activity.viewModel.isCustomEnabled()
        activity.viewModel.hasSelection = false

        when {
            activity.errorShown -> activity.finish()
            // When popCustomFragment returns true, a fragment was popped and nothing else happens.
            !activity.popCustomFragment(false) -> {
                // Ask for confirmation only when the pizza differs from what the user started with
                val differing = when {
                    isCustomInCart -> {
                        val franchiseStoreId = activity.viewModel.mStore.franchiseStoreId
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("StoreId", franchiseStoreId.toString())
                        val customItem = ToppingSelectionManager.toCustomItem()
                        if (customItem != null) {
                            // mSelectedMenuItem must be set in custom mode. The saved item is
                            // compared with the current selection, and a null current selection
                            // counts as unchanged, so the activity just finishes.
                            !CustomItem(activity.viewModel.mSelectedMenuItem!!).isEquals(customItem)
                        } else {
                            false
                        }
                    }
                    else -> ToppingSelectionManager.allToppings.isNotEmpty()
                }
                if (differing) {
                    activity.showCustomDialog(false, false, BackToMenuDialog(activity))
                } else {
                    activity.finish()
                }
            }
        }
    }
}
