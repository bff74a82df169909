/*
 * Gson fills these nullable fields from the JSON keys alt, type and url; keys that are absent stay
 * null.
 */
package app.deals

import com.google.gson.annotations.SerializedName

data class Image(
    @field:SerializedName("alt") var alt: String? = null,
    @field:SerializedName("type") private var type: String? = null,
    @field:SerializedName("url") var url: String? = null
)
