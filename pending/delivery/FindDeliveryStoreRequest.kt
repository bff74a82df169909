package delivery

import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.DeliveryAddress
import z9.b_2

/**
 * Email and password are null when no account is held. Device and app IDs are always sent.
 */
data class FindDeliveryStoreRequest(
    @b_2("DeliveryAddress")
    val deliveryAddress: DeliveryAddress,
    @b_2("EmailAddress")
    val emailAddress: String?,
    @b_2("Password")
    val password: String?,
    @b_2("DeviceId")
    val deviceId: String,
    @b_2("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
