package app.checkout

import com.alvolio.webservice.LceResponse
import json.JsonName

/**
 * The flag arrives as an integer rather than a boolean, defaulting to 0.
 */
data class RiskyCustomerResponse(
    @JsonName("IsRiskyCustomer")
    val isRiskyCustomer: Int = 0,
) : LceResponse()
