package orderhistory

import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.OrderStatusGroup
import z9.b_2

/**
 * Fields are private and are only read through their b_2 names; appId falls back to its default
 * unless given.
 */
data class OrderHistoryDetailsRequest(
    @b_2("EmailAddress")
    private val emailAddress: String,
    @b_2("Password")
    private val password: String,
    @b_2("OrderStatusGroups")
    private val orderStatusGroups: List<OrderStatusGroup>,
    @b_2("DeviceId")
    private val deviceId: String,
    @b_2("AppId")
    private val appId : String = "YOUR_APP_ID") : CommonParameters()
