/*
 * Gson model holding one start and end date pair as raw strings.
 */
package app.deals

import com.google.gson.annotations.SerializedName

data class Dates(
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null
)
