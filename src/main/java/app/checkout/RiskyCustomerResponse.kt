/*
 * Holds the IsRiskyCustomer flag as an Int, declared with a default of 0.
 */
package app.checkout

import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

data class RiskyCustomerResponse(
    @SerializedName("IsRiskyCustomer")
    val isRiskyCustomer: Int = 0,
) : LceResponse()
