/*
 * Sealed set of four singleton navigation events, so a when over it needs no else branch.
 */
package draritia

sealed class MainNavigationEvent {
    data object NavigateToDelivery : MainNavigationEvent()
    data object NavigateToGaldeRa : MainNavigationEvent()
    data object NavigateToStoreSearch : MainNavigationEvent()
    data object NavigateToStoreDetails : MainNavigationEvent()
}
