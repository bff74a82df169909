package app.checkout

import com.alvolio.checkout.FacturaCustomer
import com.alvolio.webservice.LceResponse
import json.JsonName

/**
 * Every field has a default, so a response missing fields still constructs.
 */
data class ValidateNitResponse(
    @JsonName("FacturaServiceStatus")
    val facturaServiceStatus: String? = null,
    @JsonName("ValidationResult")
    val validationResult: Boolean? = false,
    @JsonName("LocationNumber")
    val locationNumber: String? = null,
    @JsonName("Customer")
    val facturaCustomer: FacturaCustomer? = null
) : LceResponse()
