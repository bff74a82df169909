/*
 * Request body for the find-delivery-store call. Gson writes each field under its capitalized
 * serialized name, and the common web service parameters come from the base class.
 */
package delivery

import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.DeliveryAddress
import com.google.gson.annotations.SerializedName

data class FindDeliveryStoreRequest(
    @SerializedName("DeliveryAddress")
    val deliveryAddress: DeliveryAddress,
    @SerializedName("EmailAddress")
    val emailAddress: String?,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
