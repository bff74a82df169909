package app.deals

import z9.b_2

/**
 * Every field defaults to null; text is private to the class.
 */
data class Link(
    @field:b_2("url") var url: String? = null,
    @field:b_2("text") private var text: String? = null
)
