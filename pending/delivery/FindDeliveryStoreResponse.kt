package delivery

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.StoreInfo
import z9.b_2

/**
 * storeInfo starts as an empty StoreInfo, not null, but can still be set to null.
 */
data class FindDeliveryStoreResponse(
    @b_2("StoreInfo")
    var storeInfo: StoreInfo? = StoreInfo()
) : LceResponse()
