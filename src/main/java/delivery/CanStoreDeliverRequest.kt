/*
 * Holds the body of a request that asks whether a store can deliver to an address. Gson writes
 * each field under its SerializedName key, along with whatever CommonParameters adds, and the
 * constant appId is sent with every request. equals, hashCode and toString cover all seven fields.
 */
package delivery

import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.DeliveryAddress
import com.google.gson.annotations.SerializedName

class CanStoreDeliverRequest(
    @SerializedName("DeliveryAddress") private val deliveryAddress: DeliveryAddress?,
    @SerializedName("RequestedDeliveryTime") private var requestedDeliveryTime: String?,
    @SerializedName("LocationNumber") private val locationNumber: Int,
    @SerializedName("EmailAddress") private val emailAddress: String?,
    @SerializedName("Password") private val password: String?,
    @SerializedName("DeviceId") private val deviceId: String
) : CommonParameters() {

    /**
     * Every instance holds the same literal, so the appId checks in equals and hashCode never tell
     * two requests apart.
     */
    @SerializedName("AppId")
    private
    val appId = "<APP_ID>"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanStoreDeliverRequest) return false

        if (deliveryAddress != other.deliveryAddress) return false
        if (requestedDeliveryTime != other.requestedDeliveryTime) return false
        if (locationNumber != other.locationNumber) return false
        if (emailAddress != other.emailAddress) return false
        if (password != other.password) return false
        if (deviceId != other.deviceId) return false
        if (appId != other.appId) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a request with no address,
        // time, email or password can still be hashed. Each step multiplies by 31 and adds the
        // next field: with the first two null and locationNumber 7, the running value is 7 after
        // locationNumber and 217 after a null email.
        var result = deliveryAddress.hashCode()
        result = 31 * result + requestedDeliveryTime.hashCode()
        result = 31 * result + locationNumber
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + appId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CanStoreDeliverRequest(deliveryAddress=$deliveryAddress, requestedDeliveryTime=$requestedDeliveryTime, locationNumber=$locationNumber, emailAddress=$emailAddress, password=$password, deviceId=$deviceId, appId=$appId)"
    }
}
