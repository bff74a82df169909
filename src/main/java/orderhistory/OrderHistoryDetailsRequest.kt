/*
 * Request body for fetching order history, which Gson serializes under capitalized keys. It adds
 * the account credentials, status groups and device id to CommonParameters, and appId takes a
 * default when not given.
 */
package orderhistory

import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.OrderStatusGroup
import com.google.gson.annotations.SerializedName

data class OrderHistoryDetailsRequest(
    @SerializedName("EmailAddress")
    private val emailAddress: String,
    @SerializedName("Password")
    private val password: String,
    @SerializedName("OrderStatusGroups")
    private val orderStatusGroups: List<OrderStatusGroup>,
    @SerializedName("DeviceId")
    private val deviceId: String,
    @SerializedName("AppId")
    private val appId : String = "YOUR_APP_ID") : CommonParameters()
