package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PromiseTimeDetails
import z9.b_2

@Keep
data class ThreeDSOrder(
    @field:b_2("PickupDateTime") val pickupDateTime: LceDateTime? = null,
    @field:b_2("AppOrderNumber") val appOrderNumber: String = "",
    @field:b_2("CVOrderNumber") val cvOrderNumber: Int = 0,
    @field:b_2("UniqueOrderNumber") val uniqueOrderNumber: String = "",
    @field:b_2("ServiceMethod") val serviceMethod: String = "",
    @field:b_2("ServiceMethodId") val serviceMethodId: Int = 0,
    @field:b_2("OrderDateTime") val orderDateTime: LceDateTime? = null,
    @field:b_2("QRCodeEligible") val qrCodeEligible: Boolean = false,
    @field:b_2("QRCodeEligibleMessage") val qrCodeEligibleMessage: String = "",
    @field:b_2("WalletType") val walletType: String = "",
    @field:b_2("Delivery") val delivery: ConfirmOrderDelivery? = null,
    @field:b_2("PromiseTimeDetails") var promiseTimeDetails: List<PromiseTimeDetails>? = null,
    @field:b_2("OrderTrackerAvailable") val orderTrackerAvailable: Boolean = false
)
