/*
 * Gson-serialized invoice block: the status defaults to "Online" and the customer stays null
 * unless given.
 */
package com.alvolio.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Factura(
    @SerializedName("FacturaServiceStatus")
    val facturaServiceStatus: String? = "Online",
    @SerializedName("Customer")
    val facturaCustomer: FacturaCustomer? = null,
)
