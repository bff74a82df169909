package app.delivery

import z9.b_2

/**
 * Defaults to an empty list when built without arguments.
 */
data class ExcludedStore(
    @b_2("excluded_store_locations")
    val excludedStoreLocations: List<Int> = listOf()
)
