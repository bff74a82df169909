package app.galbemex

import serialization.JsonName

/**
 * The defaults are empty strings, but the types still allow an explicit null.
 */
data class DynamicImageDisplay(
    @JsonName("imageDescription") val imageDescription: String? = "",
    @JsonName("imageURL") val imageUrl: String? = "",
    @JsonName("startDate") val startDate: String? = "",
    @JsonName("endDate") val endDate: String? = "",
)
