package orderhistory

import com.alvolio.webservice.CommonParameters
import z9.b_2

/**
 * Guest lookup by order number and email. appId has a default when omitted.
 */
data class GuestOrderDetailsRequest(
    @b_2("UniqueOrderNumber")
    val orderId: String?,
    @b_2("EmailAddress")
    val email: String?,
    @b_2("AppId")
    val appId: String = "YOUR_APP_ID"
) : CommonParameters()
