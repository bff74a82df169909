/*
 * Gathers order-flow analytics values as nullable strings and turns them into an Android Bundle
 * for logging. Callers fill fields directly or through setters and property aliases, then call
 * build or toBundle, which copies each non-empty field into a fresh Bundle under its snake_case
 * key. A few setters pass values through truncate, which caps them at 100 characters, while direct
 * field writes and most setters store values unchanged. The instance is mutable and keeps no link
 * to Bundles it has produced, so changes made after build do not reach an earlier result. Equality
 * and hashing compare field contents.
 */
package analytics

import android.os.Bundle

class OrderAnalyticsParams {

    /**
     * Every field starts out null, so toBundle on a new instance returns an empty Bundle.
     */
    constructor()

    /** The form some callers use for an empty builder, OrderAnalyticsParams(0): the same as the one above. */
    constructor(@Suppress("UNUSED_PARAMETER") empty: Int) : this()

    @JvmField val errorDeliverable: String? = null
    @JvmField val deliveryAddress: String? = null
    /**
     * Written by setStoreNum, setStoreNumber, setLocationNumber or directly; sent as store_num.
     */
    @JvmField var storeNum: String? = null
    @JvmField var itemId: String? = null
    @JvmField val contentType: String? = null
    @JvmField var promoCode: String? = null
    @JvmField var searchLocation: String? = null
    @JvmField var searchLatLong: String? = null
    @JvmField var pickupType: String? = null
    @JvmField var payMethod: String? = null
    /**
     * Also read and written through cartValue; parseCartValue produces a two-decimal string that
     * fits here.
     */
    @JvmField var orderSubtotal: String? = null
    @JvmField val addCardFailCode: String? = null
    @JvmField var upsellItemId: String? = null
    @JvmField val upsellQuantity: String? =null
    /**
     * Also reached through numOfItems and sent as num_of_items.
     */
    @JvmField var numberOfItems: String? = null
    @JvmField val gctpErrorCode: String? = null
    @JvmField var screenHeightWidth: String? = null
    @JvmField val orderPath: String? = null
    @JvmField var payAtStore: String? = null
    @JvmField var apiErrorCode: String? = null
    /**
     * The public field can be assigned directly, which skips the 100-character cap that
     * setApiStatusDisplay applies.
     */
    @JvmField var apiStatusDisplay: String? = null
    /**
     * Capped only when set through setAndroidErrorCode or setReason; a direct assignment keeps the
     * full length.
     */
    @JvmField var androidErrorCode: String? = null
    /**
     * The Boolean setters store the text "true" or "false" here, not a Boolean.
     */
    @JvmField var isCloudStore: String? = null
    @JvmField var numberOfStores: String? = null
    @JvmField var storeSearchType: String? = null
    @JvmField var tipSelection: String? = null
    @JvmField var storeStatus: String? = null
    /**
     * Shares storage with isNowOrder; it is sent as is_asap with no conversion.
     */
    @JvmField var isAsap: String? = null
    @JvmField var minToAsapPickup: String? = null
    @JvmField var minToAsapDelivery: String? = null
    @JvmField var selectedDeliveryAddress: String? = null
    @JvmField var deeplinkPath: String? = null
    @JvmField var apiMessageCode: String? = null
    @JvmField var messageCampaignName: String? = null
    @JvmField var fingerprintSessionType: String? = null
    @JvmField var fingerprintFailureReason: String? = null
    @JvmField var fingerprintFailureCode: String? = null
    /**
     * Sent under the key "cart", not under a name built from the field.
     */
    @JvmField var deepLinkCart: String? = null

    /**
     * A null value stays null, and a 150-character code keeps only its first 100 characters.
     */
    fun setAndroidErrorCode(androidErrorCode: String?) {
        this.androidErrorCode = truncate(androidErrorCode)
    }

    fun setApiStatusDisplay(apiStatusDisplay: String?) {
        this.apiStatusDisplay = truncate(apiStatusDisplay)
    }

    // The setter form the store lookup's analytics calls for its status fields, and the failure
    // reason the delivery check sets (the Android error code, capped as above).
    fun setApiErrorCode(apiErrorCode: String?) {
        // This setter stores the value as given with no truncate call, so the whole string reaches
        // api_error_code.
        this.apiErrorCode = apiErrorCode
    }

    /**
     * The value is stored unchanged. An empty string behaves like null in toBundle.
     */
    fun setApiMessageCode(apiMessageCode: String?) {
        this.apiMessageCode = apiMessageCode
    }

    /**
     * The value is stored unchanged, and toBundle sends it as store_status.
     */
    fun setStoreStatus(storeStatus: String?) {
        this.storeStatus = storeStatus
    }

    /**
     * This delegates to setAndroidErrorCode, so a reason is capped at 100 characters and ends up
     * under android_error_code.
     */
    fun setReason(reason: String?) = setAndroidErrorCode(reason)

    fun toBundle(): Bundle {
        // Each call builds a new Bundle from the current field values. Strings are immutable, so
        // later edits to this object leave the returned Bundle as it was.
        val bundle = Bundle()
            // Each block uses the same isNullOrEmpty test, which skips both null and "". A skipped
            // field leaves its key absent from the Bundle. A value made only of spaces is not
            // empty, so it is still sent.
            if(!fingerprintFailureCode.isNullOrEmpty()) {
                bundle.putString("fingerprint_failure_code", fingerprintFailureCode)
            }
            if(!deepLinkCart.isNullOrEmpty()) {
                bundle.putString("cart", deepLinkCart)
            }
            if(!fingerprintSessionType.isNullOrEmpty()) {
                bundle.putString("fingerprint_type", fingerprintSessionType)
            }
            if(!fingerprintFailureReason.isNullOrEmpty()) {
                bundle.putString("fingerprint_failure_reason", fingerprintFailureReason)
            }
            if(!gctpErrorCode.isNullOrEmpty()) {
                bundle.putString("gctp_error_code", gctpErrorCode)
            }
            if(!addCardFailCode.isNullOrEmpty()) {
                bundle.putString("add_card_fail", addCardFailCode)
            }
            if(!orderSubtotal.isNullOrEmpty()) {
                bundle.putString("order_subtotal", orderSubtotal)
            }
            if(!payMethod.isNullOrEmpty()) {
                bundle.putString("pay_method", payMethod)
            }
            if(!pickupType.isNullOrEmpty()) {
                bundle.putString("pickup_type", pickupType)
            }
            if(!searchLatLong.isNullOrEmpty()) {
                bundle.putString("search_latlong", searchLatLong)
            }
            if(!searchLocation.isNullOrEmpty()) {
                bundle.putString("search_location", searchLocation)
            }
            if(!contentType.isNullOrEmpty()) {
                bundle.putString("content_type", contentType)
            }
            if(!itemId.isNullOrEmpty()) {
                bundle.putString("item_id", itemId)
            }
            if(!errorDeliverable.isNullOrEmpty()) {
                bundle.putString("error_deliverable", errorDeliverable)
            }
            if(!deliveryAddress.isNullOrEmpty()) {
                bundle.putString("delivery_address", deliveryAddress)
            }
            if(!storeNum.isNullOrEmpty()) {
                bundle.putString("store_num", storeNum)
            }
            if(!storeStatus.isNullOrEmpty()) {
                bundle.putString("store_status", storeStatus)
            }
            if(!promoCode.isNullOrEmpty()) {
                bundle.putString("promo_code", promoCode)
            }
            if(!upsellItemId.isNullOrEmpty()) {
                bundle.putString("upsell_item_id", upsellItemId)
            }
            if(!upsellQuantity.isNullOrEmpty()) {
                bundle.putString("upsell_qty", upsellQuantity)
            }
            if(!numberOfItems.isNullOrEmpty()) {
                bundle.putString("num_of_items", numberOfItems)
            }
            if(!screenHeightWidth.isNullOrEmpty()) {
                bundle.putString("height_width", screenHeightWidth)
            }
            if(!orderPath.isNullOrEmpty()) {
                bundle.putString("order_path", orderPath)
            }
            if(!payAtStore.isNullOrEmpty()) {
                bundle.putString("pay_at_store", payAtStore)
            }
            if(!apiErrorCode.isNullOrEmpty()) {
                bundle.putString("api_error_code", apiErrorCode)
            }
            if(!apiStatusDisplay.isNullOrEmpty()) {
                bundle.putString("api_status_display", apiStatusDisplay)
            }
            if(!androidErrorCode.isNullOrEmpty()) {
                bundle.putString("android_error_code", androidErrorCode)
            }
            if(!isCloudStore.isNullOrEmpty()) {
                bundle.putString("is_cloud_store", isCloudStore)
            }
            if(!tipSelection.isNullOrEmpty()) {
                bundle.putString("tip_selection", tipSelection)
            }
            if(!numberOfStores.isNullOrEmpty()) {
                // numberOfStores goes out as search_num_stores, not under a name that matches the
                // field.
                bundle.putString("search_num_stores", numberOfStores)
            }
            if(!storeSearchType.isNullOrEmpty()) {
                bundle.putString("store_search_type", storeSearchType)
            }
            if(!isAsap.isNullOrEmpty()) {
                bundle.putString("is_asap", isAsap)
            }
            if(!minToAsapPickup.isNullOrEmpty()) {
                bundle.putString("minutes_to_asap_pickup", minToAsapPickup)
            }
            if(!minToAsapDelivery.isNullOrEmpty()) {
                bundle.putString("minutes_to_asap_delivery",minToAsapDelivery)
            }
            if(!selectedDeliveryAddress.isNullOrEmpty()) {
                // selectedDeliveryAddress is sent as "address", a key separate from the
                // delivery_address key.
                bundle.putString("address", selectedDeliveryAddress)
            }
            if(!deeplinkPath.isNullOrEmpty()) {
                bundle.putString("deeplink_path", deeplinkPath)
            }
            if(!apiMessageCode.isNullOrEmpty()) {
                bundle.putString("api_message_code", apiMessageCode)
            }
            if(!messageCampaignName.isNullOrEmpty()) {
                // messageCampaignName goes out as campaign_name.
                bundle.putString("campaign_name", messageCampaignName)
            }
        return bundle
    }

    /**
     * Boolean.toString gives "true" or "false", so is_cloud_store is never empty once this setter
     * runs.
     */
    fun setIsCloudStore(isCloudStore: Boolean) {
        this.isCloudStore = isCloudStore.toString()
    }

    /**
     * The parameter is non-null, so this setter cannot clear the field. A null passed from Java
     * fails Kotlin's parameter null check before any assignment.
     */
    fun setStoreNum(storeNum: String) {
        this.storeNum = storeNum
    }

    // The names the cart footer gives two of the fields above.
    var cartValue: String?
        get() = orderSubtotal
        set(value) {
            // cartValue is only another name for orderSubtotal, with no formatting or cap. Passing
            // parseCartValue output keeps the two-decimal form.
            orderSubtotal = value
        }
    var numOfItems: String?
        get() = numberOfItems
        set(value) {
            numberOfItems = value
        }

    // The same values under the names that the cart pricing use case sets: the store, whether the
    // order is for now (isAsap) and the minutes until the pickup or delivery promise.
    fun setCloudStore(isCloudStore: Boolean) = setIsCloudStore(isCloudStore)

    /**
     * This forwards to setStoreNum and carries the same non-null parameter rule.
     */
    fun setStoreNumber(storeNumber: String) = setStoreNum(storeNumber)

    /**
     * These three properties read and write isAsap, minToAsapPickup and minToAsapDelivery
     * directly, so they share storage and Bundle keys with those fields.
     */
    var isNowOrder: String?
        get() = isAsap
        set(value) { isAsap = value }
    var carryoutPromiseMinutes: String?
        get() = minToAsapPickup
        set(value) { minToAsapPickup = value }
    var deliveryPromiseMinutes: String?
        get() = minToAsapDelivery
        set(value) { minToAsapDelivery = value }

    companion object {
        /** A cart total as the analytics value, with two decimals, e.g. 12.5 gives "12.50". */
        @JvmStatic
        fun parseCartValue(total: Double): String? = truncate(String.format(java.util.Locale.US, "%.2f", total))

        // Caps the value at 100 characters
        @JvmStatic
        fun truncate(value: String?): String? {
            // take(100) returns the whole string when it is 100 characters or shorter, so "abc"
            // stays "abc". It counts UTF-16 code units, so a surrogate pair that sits at position
            // 100 can be split.
            return if (value != null) value.take(100) else null
        }
    }

    /**
     * The identity check returns early. After that, each field is compared with ==, which for
     * String? is null-safe content equality. Two new instances are therefore equal, and so are two
     * instances whose fields hold equal text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderAnalyticsParams) return false
        return errorDeliverable == other.errorDeliverable &&
                deliveryAddress == other.deliveryAddress &&
                storeNum == other.storeNum &&
                itemId == other.itemId &&
                contentType == other.contentType &&
                promoCode == other.promoCode &&
                searchLocation == other.searchLocation &&
                searchLatLong == other.searchLatLong &&
                pickupType == other.pickupType &&
                payMethod == other.payMethod &&
                orderSubtotal == other.orderSubtotal &&
                addCardFailCode == other.addCardFailCode &&
                upsellItemId == other.upsellItemId &&
                upsellQuantity == other.upsellQuantity &&
                numberOfItems == other.numberOfItems &&
                gctpErrorCode == other.gctpErrorCode &&
                screenHeightWidth == other.screenHeightWidth &&
                orderPath == other.orderPath &&
                payAtStore == other.payAtStore &&
                apiErrorCode == other.apiErrorCode &&
                apiStatusDisplay == other.apiStatusDisplay &&
                androidErrorCode == other.androidErrorCode &&
                isCloudStore == other.isCloudStore &&
                numberOfStores == other.numberOfStores &&
                storeSearchType == other.storeSearchType &&
                tipSelection == other.tipSelection &&
                storeStatus == other.storeStatus &&
                isAsap == other.isAsap &&
                minToAsapPickup == other.minToAsapPickup &&
                minToAsapDelivery == other.minToAsapDelivery &&
                selectedDeliveryAddress == other.selectedDeliveryAddress &&
                deeplinkPath == other.deeplinkPath &&
                apiMessageCode == other.apiMessageCode &&
                messageCampaignName == other.messageCampaignName &&
                fingerprintSessionType == other.fingerprintSessionType &&
                fingerprintFailureReason == other.fingerprintFailureReason &&
                fingerprintFailureCode == other.fingerprintFailureCode
    }

    /**
     * Fields are folded in the same order as equals, each multiplied by 31, and null adds 0. Equal
     * objects therefore hash alike. Because every field can change, an instance stored as a
     * HashMap key or in a HashSet must not be modified while it is stored.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (errorDeliverable?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (storeNum?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (searchLocation?.hashCode() ?: 0)
        result = 31 * result + (searchLatLong?.hashCode() ?: 0)
        result = 31 * result + (pickupType?.hashCode() ?: 0)
        result = 31 * result + (payMethod?.hashCode() ?: 0)
        result = 31 * result + (orderSubtotal?.hashCode() ?: 0)
        result = 31 * result + (addCardFailCode?.hashCode() ?: 0)
        result = 31 * result + (upsellItemId?.hashCode() ?: 0)
        result = 31 * result + (upsellQuantity?.hashCode() ?: 0)
        result = 31 * result + (numberOfItems?.hashCode() ?: 0)
        result = 31 * result + (gctpErrorCode?.hashCode() ?: 0)
        result = 31 * result + (screenHeightWidth?.hashCode() ?: 0)
        result = 31 * result + (orderPath?.hashCode() ?: 0)
        result = 31 * result + (payAtStore?.hashCode() ?: 0)
        result = 31 * result + (apiErrorCode?.hashCode() ?: 0)
        result = 31 * result + (apiStatusDisplay?.hashCode() ?: 0)
        result = 31 * result + (androidErrorCode?.hashCode() ?: 0)
        result = 31 * result + (isCloudStore?.hashCode() ?: 0)
        result = 31 * result + (numberOfStores?.hashCode() ?: 0)
        result = 31 * result + (storeSearchType?.hashCode() ?: 0)
        result = 31 * result + (tipSelection?.hashCode() ?: 0)
        result = 31 * result + (storeStatus?.hashCode() ?: 0)
        result = 31 * result + (isAsap?.hashCode() ?: 0)
        result = 31 * result + (minToAsapPickup?.hashCode() ?: 0)
        result = 31 * result + (minToAsapDelivery?.hashCode() ?: 0)
        result = 31 * result + (selectedDeliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (deeplinkPath?.hashCode() ?: 0)
        result = 31 * result + (apiMessageCode?.hashCode() ?: 0)
        result = 31 * result + (messageCampaignName?.hashCode() ?: 0)
        result = 31 * result + (fingerprintSessionType?.hashCode() ?: 0)
        result = 31 * result + (fingerprintFailureReason?.hashCode() ?: 0)
        result = 31 * result + (fingerprintFailureCode?.hashCode() ?: 0)
        return result
    }

   /**
    * This prints each listed field as name=value, and null fields appear as the text "null".
    */
   override fun toString(): String {
        return "Builder(errorDeliverable=$errorDeliverable, deliveryAddress=$deliveryAddress, storeNum=$storeNum, itemId=$itemId, contentType=$contentType, promoCode=$promoCode, searchLocation=$searchLocation, searchLatLong=$searchLatLong, pickupType=$pickupType, payMethod=$payMethod, orderSubtotal=$orderSubtotal, addCardFailCode=$addCardFailCode, upsellItemId=$upsellItemId, upsellQuantity=$upsellQuantity, numberOfItems=$numberOfItems, gctpErrorCode=$gctpErrorCode, screenHeightWidth=$screenHeightWidth, orderPath=$orderPath, payAtStore=$payAtStore, apiErrorCode=$apiErrorCode, apiStatusDisplay=$apiStatusDisplay, androidErrorCode=$androidErrorCode, isCloudStore=$isCloudStore, numberOfStores=$numberOfStores, storeSearchType=$storeSearchType, tipSelection=$tipSelection, storeStatus=$storeStatus, isAsap=$isAsap, minToAsapPickup=$minToAsapPickup, minToAsapDelivery=$minToAsapDelivery, selectedDeliveryAddress=$selectedDeliveryAddress, deeplinkPath=$deeplinkPath, apiMessageCode=$apiMessageCode, messageCampaignName=$messageCampaignName, fingerprintSessionType=$fingerprintSessionType, fingerprintFailureReason=$fingerprintFailureReason, fingerprintFailureCode=$fingerprintFailureCode)"
    }

    /** The store's location number, sent as the store number. */
    fun setLocationNumber(locationNumber: String) = setStoreNum(locationNumber)

    /**
     * build is another name for toBundle, so each call returns a separate Bundle with the same
     * content until a field changes.
     */
    fun build(): Bundle = toBundle()
}
