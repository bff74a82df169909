package app.checkout

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PromiseTimeDetails
import json.JsonName

data class ConfirmOrderResponse(@JsonName("AppOrderNumber")
                                val appOrderNumber: String? = null,
                                @JsonName("CVOrderNumber")
                                val cvOrderNumber: Int = 0,
                                @JsonName("PromiseTimeDetails")
                                val promiseTimeDetails: List<PromiseTimeDetails>? = null,
                                @JsonName("PickupDateTime")
                                val pickupDateTime: LceDateTime? = null,
                                @JsonName("QRCodeEligible")
                                val qrCodeEligible: Boolean = false,
                                @JsonName("ServiceMethod")
                                val serviceMethod: String? = null,
                                @JsonName("OrderDateTime")
                                val orderDateTime: LceDateTime? = null,
                                @JsonName("Delivery")
                                val delivery: ConfirmOrderDelivery? = null,
                                @JsonName("OrderTrackerAvailable")
                                val orderTrackerAvailable: Boolean = false,
                                @JsonName("UniqueOrderNumber")
                                val uniqueOrderNumber: String? = null,
                                @JsonName("AccountExists")
                                val accountExists: Boolean = false,
                                @JsonName("IsPregameOrder")
                                val isPregameOrder: Boolean = false,
                                @JsonName("ServiceMethodId")
                                val serviceMethodId: Int = 0) : LceResponse()
