package com.alvolio.storemenu.upsell

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.alvolio.webservice.json.Item
import json.JsonName

/**
 * Request body for upsell items.
 */
@Keep
data class UpsellItemRequest(
    @JsonName("LocationNumber")
    val locationNumber: Int,
    @JsonName("FranchiseStoreId")
    val franchiseStoreId: Int,
    @JsonName("Width")
    val width: Int,
    @JsonName("Items")
    val items: List<Item>,
    @Transient
    val emailAddress: String?,
    @JsonName("DeviceId")
    val deviceId: String,
    @JsonName("AppId")
    val appId: String = "YOUR_APP_ID"
): CommonParameters()
