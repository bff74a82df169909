/*
 * Describes the reply to an order confirmation as a Gson-mapped data class extending LceResponse.
 * Each property's SerializedName ties it to a PascalCase JSON key, such as AppOrderNumber to
 * appOrderNumber. Every constructor parameter has a default, so Kotlin also provides a no-argument
 * constructor. Gson can therefore build the object, and keys missing from the JSON keep their
 * defaults.
 */
package app.checkout

import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.PromiseTimeDetails
import com.google.gson.annotations.SerializedName

/**
 * Missing numeric keys read as 0 and missing flags as false, so an absent CVOrderNumber cannot be
 * told apart from an explicit 0. Nullable fields stay null when the key is absent or JSON null. A
 * null promiseTimeDetails is therefore distinct from an empty list.
 */
data class ConfirmOrderResponse(@SerializedName("AppOrderNumber")
                                val appOrderNumber: String? = null,
                                @SerializedName("CVOrderNumber")
                                val cvOrderNumber: Int = 0,
                                @SerializedName("PromiseTimeDetails")
                                val promiseTimeDetails: List<PromiseTimeDetails>? = null,
                                @SerializedName("PickupDateTime")
                                val pickupDateTime: LceDateTime? = null,
                                @SerializedName("QRCodeEligible")
                                val qrCodeEligible: Boolean = false,
                                @SerializedName("ServiceMethod")
                                val serviceMethod: String? = null,
                                @SerializedName("OrderDateTime")
                                val orderDateTime: LceDateTime? = null,
                                @SerializedName("Delivery")
                                val delivery: ConfirmOrderDelivery? = null,
                                @SerializedName("OrderTrackerAvailable")
                                val orderTrackerAvailable: Boolean = false,
                                @SerializedName("UniqueOrderNumber")
                                val uniqueOrderNumber: String? = null,
                                @SerializedName("AccountExists")
                                val accountExists: Boolean = false,
                                @SerializedName("IsPregameOrder")
                                val isPregameOrder: Boolean = false,
                                @SerializedName("ServiceMethodId")
                                val serviceMethodId: Int = 0) : LceResponse()
