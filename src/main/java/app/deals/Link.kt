/*
 * Gson maps the JSON keys url and text onto these nullable fields, and absent keys leave them
 * null.
 */
package app.deals

import com.google.gson.annotations.SerializedName

data class Link(
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("text") private var text: String? = null
)
