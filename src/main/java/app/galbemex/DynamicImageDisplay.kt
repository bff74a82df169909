/*
 * Gson model for an image entry. Because every parameter has a default, keys absent from the JSON
 * stay empty strings.
 */
package app.galbemex

import com.google.gson.annotations.SerializedName

data class DynamicImageDisplay(
    @SerializedName("imageDescription") val imageDescription: String? = "",
    @SerializedName("imageURL") val imageUrl: String? = "",
    @SerializedName("startDate") val startDate: String? = "",
    @SerializedName("endDate") val endDate: String? = "",
)
