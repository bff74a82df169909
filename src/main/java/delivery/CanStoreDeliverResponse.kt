/*
 * Receives the answer to a can-deliver check. Gson fills the annotated fields from the response
 * JSON, on top of what LceResponse holds, and a missing key leaves its field null. Callers read
 * the address directly and read the fees through deliveryFees1.
 */
package delivery

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.DeliveryFees
import com.google.gson.annotations.SerializedName

class CanStoreDeliverResponse : LceResponse() {

    @SerializedName("DeliveryAddress")
    var deliveryAddress: DeliveryAddress? = null

    @SerializedName("EstimatedDeliveryTime")
    private val estimatedDeliveryTime: String? = null

    @SerializedName("DeliveryFees")
    private val deliveryFees: DeliveryFees? = null

    /**
     * Read-only view of the private deliveryFees, which has no other public accessor.
     */
    val deliveryFees1: DeliveryFees?
        get() = deliveryFees

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanStoreDeliverResponse) return false

        if (deliveryAddress != other.deliveryAddress) return false
        if (estimatedDeliveryTime != other.estimatedDeliveryTime) return false
        if (deliveryFees != other.deliveryFees) return false

        return true
    }

    /**
     * A missing field hashes as 0, so a response with none of the three keys hashes to 0 overall.
     */
    override fun hashCode(): Int {
        var result = deliveryAddress.hashCode()
        result = 31 * result + estimatedDeliveryTime.hashCode()
        result = 31 * result + deliveryFees.hashCode()
        return result
    }

    override fun toString(): String {
        return "CanStoreDeliverResponse(deliveryAddress=$deliveryAddress, estimatedDeliveryTime=$estimatedDeliveryTime, deliveryFees=$deliveryFees)"
    }
}
