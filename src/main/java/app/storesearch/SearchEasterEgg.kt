/*
 * Search easter egg read with Gson under the JSON keys shown. Every field is nullable and defaults
 * to an empty string or false.
 */
package app.storesearch

import com.google.gson.annotations.SerializedName

data class SearchEasterEgg(
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("string")
    val searchString: String? = "",
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("open_in_app")
    val openInApp: Boolean? = false
)
