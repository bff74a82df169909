/*
 * Describes one marketing entry for the confirm order screen, parsed by Gson from a remote config
 * JSON array; every field has a default, so a missing key leaves null or false.
 */
package confirmorder

import com.google.gson.annotations.SerializedName

data class ConfirmMarketingConfig(
    @SerializedName("name") val name: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("showForPickup") val showForPickup: Boolean = false,
    @SerializedName("showForDelivery") val showForDelivery: Boolean = false,
    @SerializedName("showForPayInStore") val showForPayInStore: Boolean = false,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("targetUrl") val targetUrl: String? = null,
)
