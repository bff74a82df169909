package app.storesearch

import json.JsonName

/**
 * Every field is nullable, so a missing key can be held as null.
 */
data class SearchEasterEgg(
    @JsonName("startDate")
    val startDate: String? = "",
    @JsonName("endDate")
    val endDate: String? = "",
    @JsonName("string")
    val searchString: String? = "",
    @JsonName("url")
    val url: String? = "",
    @JsonName("open_in_app")
    val openInApp: Boolean? = false
)
