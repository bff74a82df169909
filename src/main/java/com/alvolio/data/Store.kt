/*
 * Wraps a possibly null StoreInfo from the web service and exposes its fields as non-null values,
 * turning a missing object or field into 0, false, an empty string, an empty list or a new
 * StoreAddress. Distance and coordinates read the nested address first and fall back to the store
 * info's own value. The ordering predicates compare the raw onlineOrderingStatus integer against
 * the companion's codes, so several of them overlap. Every getter reads storeInfo afresh, so
 * replacing it through updateStore changes all later results.
 */
package com.alvolio.data

import androidx.annotation.Keep

import app.ui.helpers.titleCase
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.PhoneUtils
import com.alvolio.webservice.gcp.StoreAddress
import com.alvolio.webservice.json.Hours
import com.alvolio.webservice.json.ServiceMethod
import com.alvolio.webservice.json.StoreInfo

/**
 * Represents a store.
 *
 * Getters default to empty values instead of null.
 */
@Keep
open class Store(var storeInfo: StoreInfo? = StoreInfo()) {

    /**
     * These codes are the values onlineOrderingStatus is compared against. Code 6 appears in
     * neither isOrderingAvailable nor isOrderingUnavailable, so both return false for it, as they
     * do for any integer not listed here.
     */
    companion object {
        const val ORDERING_UNAVAILABLE_DEFAULT = 0
        const val ORDERING_AVAILABLE_ASAP_AND_FUTURE = 1
        const val ORDERING_AVAILABLE_FUTURE_ONLY = 2
        const val ORDERING_UNAVAILABLE_TEMPORARILY = 3
        const val ORDERING_UNAVAILABLE_COMING_SOON = 4
        const val ORDERING_UNAVAILABLE_OFFLINE = 5
        const val ORDERING_UNAVAILABLE_OUTSIDE_STORE_HOURS = 6
    }

    val nortaVoURL: String
        get() = storeInfo?.nortaVoURL.orEmpty()

    // Prefers the address's distance, then the store info's.
    var distance: Double
        get() {
            // A missing address or an address distance of exactly 0.0 falls through to the store
            // info's distance.
            return if ((storeInfo?.storeAddress?.distance ?: 0.0) != 0.0) {
                storeInfo?.storeAddress?.distance ?: 0.0
            } else if (storeInfo?.distance != 0.0) {
                // When storeInfo is null, null != 0.0 is true, so this branch runs and the elvis
                // yields 0.0. Example: an address distance of 0.0 and an info distance of 3.2
                // return 3.2.
                storeInfo?.distance ?: 0.0
            } else {
                // The setter writes only storeInfo.distance. If the address carries a nonzero
                // distance, the getter keeps returning that value and ignores what was set.
                0.0
            }
        }
        set(value) { storeInfo?.distance = value }

    /**
     * Builds a multi-line address: address1, an optional address2 line, then "city, state zip".
     * address1, address2 and city pass through titleCase, while state and zip are appended as
     * stored. The result is empty when there is no address.
     */
    val formattedStoreAddress: String
        get() {
            val addr = storeInfo?.storeAddress
            var address: String? = null

            if (addr != null) {
                val builder = StringBuilder()

                builder.append(addr.address1?.let { it.titleCase() })

                // The address2 line is added only when it has visible text, so a blank address2
                // leaves no empty middle line.
                if (!addr.address2.isNullOrBlank()) {
                    builder.append("\n").append(addr.address2?.let { it.titleCase() })
                }

                builder.append("\n")
                    .append(addr.city?.let { it.titleCase() })
                    .append(", ")
                    .append(addr.state)
                    .append(" ")
                    .append(addr.zip)
                address = builder.toString()
            }

            return address.orEmpty()
        }

    val franchiseStoreId: Int
        get() = storeInfo?.franchiseStoreId ?: 0

    /**
     * Single-line form, "address1, city, state zip". It has no address2 and no line breaks, and it
     * returns an empty string when there is no address.
     */
    val fullStoreAddress: String
        get() {
            val storeAddress = storeInfo?.storeAddress

            return if (storeAddress != null) {
                val address = storeAddress.address1?.let { it.titleCase() }
                val city = storeAddress.city?.let { it.titleCase() }
                val state = storeAddress.state
                val zip = storeAddress.zip
                "$address, $city, $state $zip"
            } else {
                ""
            }
        }

    /**
     * The result is empty when storeInfo or its paymentInfo is null, or when the page id itself is
     * null.
     */
    val googlePayPageId: String
        get() {
            var pageId: String? = null

            if (storeInfo != null && storeInfo?.paymentInfo != null) {
                pageId = storeInfo!!.paymentInfo!!.googlePayPageId
            }

            return pageId.orEmpty()
        }

    // Prefers the address's latitude, then the store info's.
    val latitude: Double
        get() {
            // Same fallback as distance: a missing address falls through to the store info's
            // latitude.
            return if ((storeInfo?.storeAddress?.latitude ?: 0.0) != 0.0) {
                storeInfo?.storeAddress?.latitude ?: 0.0
            } else if (storeInfo?.latitude != 0.0) {
                storeInfo?.latitude ?: 0.0
            } else {
                0.0
            }
        }

    val locationNumber: Int
        get() = storeInfo?.locationNumber ?: 0

    // Prefers the address's longitude, then the store info's.
    val longitude: Double
        get() {
            // Same fallback as distance: a missing address falls through to the store info's
            // longitude.
            return if ((storeInfo?.storeAddress?.longitude ?: 0.0) != 0.0) {
                storeInfo?.storeAddress?.longitude ?: 0.0
            } else if (storeInfo?.longitude != 0.0) {
                storeInfo?.longitude ?: 0.0
            } else {
                0.0
            }
        }

    val onlineOrderingStatus: Int
        get() = storeInfo?.onlineOrderingStatus ?: 0

    /**
     * Uses the same null handling as googlePayPageId, but reads payPageId.
     */
    val payPageId: String
        get() {
            var pageId: String? = null

            if (storeInfo != null && storeInfo?.paymentInfo != null) {
                pageId = storeInfo!!.paymentInfo!!.payPageId
            }

            return pageId.orEmpty()
        }

    val portalCount: Int
        get() = storeInfo?.portalCount ?: 0

    val serviceMethods: List<ServiceMethod>
        get() = storeInfo?.serviceMethods ?: emptyList()

    /**
     * When the address is missing, a new StoreAddress is returned but not stored in storeInfo, so
     * changes made to it do not reach this store.
     */
    val storeAddress: StoreAddress
        get() = storeInfo?.storeAddress ?: StoreAddress()

    val storeCloseTime: String
        get() = storeInfo?.storeCloseTime.orEmpty()

    val storeDescription: String
        get() = storeInfo?.storeDescription.orEmpty()

    val storeHours: List<Hours>
        get() = storeInfo?.storeHours ?: emptyList()

    val storeName: String
        get() = storeInfo?.storeName.toStringOrEmpty()

    val storeOpenTime: String
        get() = storeInfo?.storeOpenTime.orEmpty()

    val storePhoneNumber: String
        get() = storeInfo?.phoneNumber.orEmpty()

    /**
     * This and the other storeFeatures checks below read one flag and return false when storeInfo
     * or its storeFeatures is null.
     */
    fun hasInStorePayment(): Boolean {
        var payment = false

        if (storeInfo != null && storeInfo!!.storeFeatures != null) {
            payment = storeInfo!!.storeFeatures!!.hasInStorePayment
        }

        return payment
    }

    /**
     * Depends only on storeInfo, not on storeFeatures.
     */
    fun hasNoDeliveryFee(): Boolean {
        var zeroDeliveryStore = false

        if (storeInfo != null) {
            zeroDeliveryStore = storeInfo!!.zeroDeliveryStore
        }

        return zeroDeliveryStore
    }

    fun hasPortal(): Boolean {
        var portal = false

        if (storeInfo != null && storeInfo!!.storeFeatures != null) {
            portal = storeInfo!!.storeFeatures!!.hasPortal
        }

        return portal
    }

    fun hasValidPhoneNumber(): Boolean = PhoneUtils.isValidPhoneNumber(storePhoneNumber)

    /**
     * Returns false when storeInfo is null, otherwise the store info's flag.
     */
    fun is3DSPaymentAvailable(): Boolean {
        var threeDSAvailable = false

        if (storeInfo != null) {
            threeDSAvailable = storeInfo!!.threeDSPaymentAvailable
        }

        return threeDSAvailable
    }

    fun isCloudStore(): Boolean {
        var cloudStore = false

        if (storeInfo != null) {
            cloudStore = storeInfo!!.isCloudStore
        }

        return cloudStore
    }

    fun isDeliveryAvailable(): Boolean {
        var delivery = false

        if (storeInfo != null && storeInfo!!.storeFeatures != null) {
            delivery = storeInfo!!.storeFeatures!!.hasDelivery
        }

        return delivery
    }

    fun isDineIn(): Boolean {
        var dineIn = false

        if (storeInfo != null && storeInfo!!.storeFeatures != null) {
            dineIn = storeInfo!!.storeFeatures!!.hasDineIn
        }

        return dineIn
    }

    fun isDriveThru(): Boolean {
        var driveThru = false

        if (storeInfo != null && storeInfo!!.storeFeatures != null) {
            driveThru = storeInfo!!.storeFeatures!!.hasDriveThru
        }

        return driveThru
    }

    fun isExpressStore(): Boolean {
        var express = false

        if (storeInfo != null && storeInfo!!.storeFeatures != null) {
            express = storeInfo!!.storeFeatures!!.hasExpress
        }

        return express
    }

    /**
     * Returns true for statuses 1 and 2, both of which allow orders for a later time.
     */
    fun isFutureOrderingAvailable(): Boolean = isOrderingAvailable()

    /**
     * Returns false here. Subclasses may override it.
     */
    open fun isNull(): Boolean = false

    /**
     * True only for status 2, so it is false for stores that also take immediate orders.
     */
    fun isOnlyFutureOrderingAvailable(): Boolean = onlineOrderingStatus == ORDERING_AVAILABLE_FUTURE_ONLY

    /**
     * True only for status 1.
     */
    fun isOrderNowAvailable(): Boolean = onlineOrderingStatus == ORDERING_AVAILABLE_ASAP_AND_FUTURE

    fun isOrderingAvailable(): Boolean =
        onlineOrderingStatus == ORDERING_AVAILABLE_ASAP_AND_FUTURE
            || onlineOrderingStatus == ORDERING_AVAILABLE_FUTURE_ONLY

    /**
     * Status 0 is also what onlineOrderingStatus returns when storeInfo is null, so a store
     * without info counts as unavailable.
     */
    fun isOrderingUnavailable(): Boolean =
        onlineOrderingStatus == ORDERING_UNAVAILABLE_DEFAULT
            || onlineOrderingStatus == ORDERING_UNAVAILABLE_TEMPORARILY
            || onlineOrderingStatus == ORDERING_UNAVAILABLE_COMING_SOON
            || onlineOrderingStatus == ORDERING_UNAVAILABLE_OFFLINE

    fun isTippingEnabled(): Boolean {
        var tippingEnabled = false

        if (storeInfo != null) {
            tippingEnabled = storeInfo!!.tippingEnabled
        }

        return tippingEnabled
    }

    /**
     * Accepts null, after which every getter returns its empty default and every predicate except
     * isOrderingUnavailable returns false.
     */
    fun updateStore(storeInfo: StoreInfo?) {
        this.storeInfo = storeInfo
    }
}
