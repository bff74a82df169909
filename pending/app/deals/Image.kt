package app.deals

import z9.b_2

/**
 * Every field defaults to null, so an empty Image is valid.
 */
data class Image(
    @field:b_2("alt") var alt: String? = null,
    @field:b_2("type") private var type: String? = null,
    @field:b_2("url") var url: String? = null
)
