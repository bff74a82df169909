/*
 * A callback that shows a CountryChangeDialog on the host activity through showCustomDialog for
 * any Boolean it receives; nothing happens if the fragment has no activity.
 */
package app.storesearch

import app.ui.helpers.showCustomDialog
import com.alvolio.search.StoreSearchFragment

/**
 * Shows a custom dialog on the hosting activity
 */
internal class LocationPermissionObserver(private val fragment: StoreSearchFragment) :
    (Boolean) -> Unit {
    override fun invoke(denied: Boolean) {
        fragment.activity?.showCustomDialog(
            false,
            false,
            CountryChangeDialog(fragment)
        )
    }
}
