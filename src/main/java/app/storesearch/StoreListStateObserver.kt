/*
 * Reacts to SearchState changes. RenderUi refreshes the map markers when the map exists, builds a
 * new StoreListAdapter from the view model's stores, and toggles the error layout on whether the
 * list is empty. SearchStoresByCondition asks the fragment for the location; other states are
 * ignored.
 */
package app.storesearch

import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.search.StoreSearchFragment

/**
 * Fills the store list when the state is RenderUi and requests the location when stores are searched by condition
 */
internal class StoreListStateObserver(private val fragment: StoreSearchFragment) :
    (SearchState) -> Unit {
    override fun invoke(searchState: SearchState) {
        when (searchState) {
            is SearchState.RenderUi -> {
                fragment.binding.errorLayout.hideView()
                val showMarkers = StoreMarkersUpdater(fragment)
                // Markers are refreshed only once the map is set up; before that the
                // StoreMarkersUpdater is created and dropped.
                if (fragment.isMapInitialized()) {
                    showMarkers.invoke()
                }
                val adapter = StoreListAdapter(
                    fragment.viewModel.countryConfig,
                    fragment.storeInfoListener,
                    fragment.resourceUtil,
                    fragment.phoneNumberUtilWrapper
                )
                with(adapter) {
                    val remoteConfigHelper = fragment.viewModel.firebaseRemoteConfigHelper
                    // The key is the country code plus "_show_store_name", so each country has its
                    // own remote config switch.
                    showStoreName =
                        remoteConfigHelper.firebaseRemoteConfig.getBoolean(
                            "${remoteConfigHelper.getCountryCode()}_show_store_name"
                        )
                    // The list is set before setAdapter, so getItemCount never reads the unset
                    // lateinit.
                    storeList = fragment.viewModel.stores
                }

                with(fragment.binding.resultsList) {
                    setAdapter(adapter)
                }
                // An empty result keeps the empty state (its "no stores found" line) in view.
                if (fragment.viewModel.stores.isEmpty()) {
                    fragment.binding.errorLayout.showView()
                } else {
                    fragment.binding.errorLayout.hideView()
                }
            }
            is SearchState.SearchStoresByCondition -> fragment.requestLocation()
            else -> {
            }
        }
    }
}
