/*
 * Gson model of the prize details block, mapped from capitalised JSON keys. Any field missing from
 * the JSON stays null.
 */
package app.galbemex

import com.google.gson.annotations.SerializedName

data class GalbeMex(
    @SerializedName("Header1") val header1: String? = null,
    @SerializedName("Header2") val header2: String? = null,
    @SerializedName("ImageURL") val imageUrl: String? = null,
    @SerializedName("Description") val description: String? = null,
)
