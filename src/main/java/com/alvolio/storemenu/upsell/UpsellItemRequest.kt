package com.alvolio.storemenu.upsell

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Item
import com.google.gson.annotations.SerializedName

/**
 * Request body for upsell items.
 */
@Keep
data class UpsellItemRequest(
    @SerializedName("LocationNumber")
    val locationNumber: Int,
    @SerializedName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @SerializedName("Width")
    val width: Int,
    @SerializedName("Items")
    val items: List<Item>,
    @Transient
    val emailAddress: String?,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "YOUR_APP_ID"
): CommonParameters() {
    /** The cart's upsell fetch names the store, the width, the items and the device this way. */
    constructor(
        referenceId: Int,
        franchiseId: Int,
        upsellWindowSize: Int,
        cartItemList: List<Item>,
        emailAddress: String?,
        deviceUuId: String,
    ) : this(
        locationNumber = referenceId,
        franchiseStoreId = franchiseId,
        width = upsellWindowSize,
        items = cartItemList,
        emailAddress = emailAddress,
        deviceId = deviceUuId,
    )
}
