/*
 * Button handler that ignores the clicked value and opens the fragment's user settings.
 */
package app.storesearch

import com.alvolio.search.StoreSearchFragment

internal class ReloadStoresAction(private val fragment: StoreSearchFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.openUserSettings()
    }
}
