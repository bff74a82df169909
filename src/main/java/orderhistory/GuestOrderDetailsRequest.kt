/*
 * Gson request body for fetching a guest order by order number and email, with the inherited
 * common parameters added.
 */
package orderhistory

import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

data class GuestOrderDetailsRequest(
    @SerializedName("UniqueOrderNumber")
    val orderId: String?,
    @SerializedName("EmailAddress")
    val email: String?,
    @SerializedName("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
