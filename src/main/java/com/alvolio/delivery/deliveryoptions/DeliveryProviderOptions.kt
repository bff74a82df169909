/*
 * Maps the delivery options JSON: whether the delivery button is enabled, and the provider
 * redirect list, each entry read as a DeliveryProvider.
 */
package com.alvolio.delivery.deliveryoptions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryProviderOptions(
    @SerializedName("enable_delivery_button") var enableDeliveryButton: Boolean = false,
    @SerializedName("delivery_redirect_urls") var deliveryRedirectUrlList: List<DeliveryProvider> = emptyList()
)
