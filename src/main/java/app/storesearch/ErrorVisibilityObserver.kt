package app.storesearch

import app.ui.helpers.showView
import com.alvolio.search.StoreSearchFragment

/**
 * Shows the error layout and refreshes the map once it has been set up
 */
internal class ErrorVisibilityObserver(private val fragment: StoreSearchFragment) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // False does nothing; the error layout is not hidden here.
        if (visible) {
            fragment.binding.errorLayout.showView()
            val showMarkers = StoreMarkersUpdater(fragment)
            // Markers are refreshed only after the map has been initialized.
            if (fragment.isMapInitialized()) {
                showMarkers.invoke()
            }
        }
    }
}
