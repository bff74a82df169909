/*
 * Response body of the find-delivery-store call: the base response fields plus a StoreInfo read
 * from the StoreInfo key.
 */
package delivery

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.StoreInfo
import com.google.gson.annotations.SerializedName

data class FindDeliveryStoreResponse(
    @SerializedName("StoreInfo")
    var storeInfo: StoreInfo? = StoreInfo()
) : LceResponse()
