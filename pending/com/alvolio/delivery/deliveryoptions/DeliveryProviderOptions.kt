package com.alvolio.delivery.deliveryoptions

import androidx.annotation.Keep
import z9.b_2

/**
 * Defaults leave the delivery button off with no redirect URLs.
 */
@Keep
data class DeliveryProviderOptions(
    @b_2("enable_delivery_button") var enableDeliveryButton: Boolean = false,
    @b_2("delivery_redirect_urls") var deliveryRedirectUrlList: List<DeliveryProvider> = emptyList()
)
