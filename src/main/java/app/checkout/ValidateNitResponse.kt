/*
 * Response model for a NIT validation: service status, a nullable validation flag declared false
 * by default, location number and FacturaCustomer, all nullable.
 */
package app.checkout

import com.alvolio.checkout.FacturaCustomer
import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

data class ValidateNitResponse(
    @SerializedName("FacturaServiceStatus")
    val facturaServiceStatus: String? = null,
    @SerializedName("ValidationResult")
    val validationResult: Boolean? = false,
    @SerializedName("LocationNumber")
    val locationNumber: String? = null,
    @SerializedName("Customer")
    val facturaCustomer: FacturaCustomer? = null
) : LceResponse()
