/*
 * Two states a store search moves between: searching stores, or rendering the UI.
 */
package app.storesearch

sealed class SearchState {

    data object SearchStoresByCondition : SearchState()

    data object RenderUi : SearchState()
}
