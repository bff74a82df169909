package app.galbemex

import serialization.JsonName

/**
 * The JSON keys are capitalized, and every field defaults to null.
 */
data class GalbeMex(
    @JsonName("Header1") val header1: String? = null,
    @JsonName("Header2") val header2: String? = null,
    @JsonName("ImageURL") val imageUrl: String? = null,
    @JsonName("Description") val description: String? = null,
)
