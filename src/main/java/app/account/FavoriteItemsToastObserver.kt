/*
 * Shows each favorites message in an alert dialog, not a toast. Unlike UpdateToastObserver, it
 * shows empty strings too.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.FavoriteItemsFragment
import app.ui.helpers.showAlertDialog

class FavoriteItemsToastObserver(
    private val fragment: FavoriteItemsFragment
) : Observer<String> {
    override fun onChanged(showToast: String) {
        fragment.context.showAlertDialog(showToast, false, null)
    }
}
