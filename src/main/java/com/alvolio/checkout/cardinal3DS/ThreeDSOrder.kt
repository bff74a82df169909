/*
 * Models the order object that both 3DS response types carry under the "Order" key, filled by Gson
 * from JSON.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PromiseTimeDetails
import com.google.gson.annotations.SerializedName

@Keep
data class ThreeDSOrder(
    @field:SerializedName("PickupDateTime") val pickupDateTime: LceDateTime? = null,
    @field:SerializedName("AppOrderNumber") val appOrderNumber: String = "",
    @field:SerializedName("CVOrderNumber") val cvOrderNumber: Int = 0,
    @field:SerializedName("UniqueOrderNumber") val uniqueOrderNumber: String = "",
    @field:SerializedName("ServiceMethod") val serviceMethod: String = "",
    @field:SerializedName("ServiceMethodId") val serviceMethodId: Int = 0,
    @field:SerializedName("OrderDateTime") val orderDateTime: LceDateTime? = null,
    @field:SerializedName("QRCodeEligible") val qrCodeEligible: Boolean = false,
    @field:SerializedName("QRCodeEligibleMessage") val qrCodeEligibleMessage: String = "",
    @field:SerializedName("WalletType") val walletType: String = "",
    @field:SerializedName("Delivery") val delivery: ConfirmOrderDelivery? = null,
    @field:SerializedName("PromiseTimeDetails") var promiseTimeDetails: List<PromiseTimeDetails>? = null,
    @field:SerializedName("OrderTrackerAvailable") val orderTrackerAvailable: Boolean = false
)
