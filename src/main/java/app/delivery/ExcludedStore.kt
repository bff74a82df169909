/*
 * Gson-mapped list of integer store locations under "excluded_store_locations".
 */
package app.delivery

import com.google.gson.annotations.SerializedName

data class ExcludedStore(
    @SerializedName("excluded_store_locations")
    val excludedStoreLocations: List<Int> = listOf()
)
