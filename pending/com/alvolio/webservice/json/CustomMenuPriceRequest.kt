package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import z9.b_2

/**
 * @property emailAddress is email address
 * @property franchiseStoreId is franchise store id
 * @property locationNumber is location number
 * @property serviceMethod is service method
 * @property items is items ([CustomItem])
 * @property deviceId is device id
 * @property appId is the application ID
 */
@Keep
data class CustomMenuPriceRequest(
    @b_2("EmailAddress")
    val emailAddress: String?,
    @b_2("FranchiseStoreId")
    private val franchiseStoreId: Int,
    @b_2("LocationNumber")
    private val locationNumber: Int,
    @b_2("ServiceMethod")
    private val serviceMethod: Int? = null,
    @b_2("Items")
    private val items: List<CustomItem>? = null,
    @b_2("DeviceId")
    val deviceId: String,
    @b_2("AppId")
    val appId: String = "YOUR_MENU_PRICE_APP_ID"
) : CommonParameters()
