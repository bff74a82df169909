package com.alvolio.webservice.json

import androidx.annotation.Keep
import com.alvolio.webservice.CommonParameters
import com.google.gson.annotations.SerializedName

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
    @SerializedName("EmailAddress")
    val emailAddress: String?,
    @SerializedName("FranchiseStoreId")
    private val franchiseStoreId: Int,
    @SerializedName("LocationNumber")
    private val locationNumber: Int,
    @SerializedName("ServiceMethod")
    private val serviceMethod: Int? = null,
    @SerializedName("Items")
    private val items: List<CustomItem>? = null,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("AppId")
    val appId: String = "YOUR_MENU_PRICE_APP_ID"
) : CommonParameters()

/** The request under the argument names that the custom menu use case passes. */
fun CustomMenuPriceRequest(
    customerEmailAddress: String?,
    storeId: Int,
    storeNumber: Int,
    noDeliveryFee: Int?,
    menuItems: List<CustomItem>?,
    deviceUuid: String,
) = CustomMenuPriceRequest(
    emailAddress = customerEmailAddress,
    franchiseStoreId = storeId,
    locationNumber = storeNumber,
    serviceMethod = noDeliveryFee,
    items = menuItems,
    deviceId = deviceUuid,
)
