/*
 * Holds one delivery provider's name and redirect URL.
 */
package com.alvolio.delivery.deliveryoptions

import androidx.annotation.Keep

@Keep
data class DeliveryProvider(
    var provider: String = "",
    var providerUrl: String = ""
)
