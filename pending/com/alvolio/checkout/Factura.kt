package com.alvolio.checkout

import androidx.annotation.Keep
import json.JsonName

/**
 * Without arguments, the service status is Online and no customer is set.
 */
@Keep
data class Factura(
    @JsonName("FacturaServiceStatus")
    val facturaServiceStatus: String? = "Online",
    @JsonName("Customer")
    val facturaCustomer: FacturaCustomer? = null,
)
