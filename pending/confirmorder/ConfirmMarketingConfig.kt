package confirmorder

/**
 * One entry of the remote marketing JSON array; fields missing from the JSON fall back to null or
 * false.
 */
data class ConfirmMarketingConfig(
    @z9.b_2("name") val name: String? = null,
    @z9.b_2("startDate") val startDate: String? = null,
    @z9.b_2("endDate") val endDate: String? = null,
    @z9.b_2("showForPickup") val showForPickup: Boolean = false,
    @z9.b_2("showForDelivery") val showForDelivery: Boolean = false,
    @z9.b_2("showForPayInStore") val showForPayInStore: Boolean = false,
    @z9.b_2("imageUrl") val imageUrl: String? = null,
    @z9.b_2("targetUrl") val targetUrl: String? = null,
)
