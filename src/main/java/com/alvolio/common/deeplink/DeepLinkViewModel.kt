/*
 * Holds the state of one incoming deep link and answers the questions the launching screen asks
 * before it routes the user. Callers store the link in deepLinkUri, then parseDeepLinkParams (also
 * reached through prepareOrder) copies its query parameters into deeplinkParams. The mismatch and
 * flow checks then compare those parameters with the current store, order repository and cart.
 * Navigation outcomes go out as ConsumableEvent values through result, whose backing
 * MutableLiveData is also exposed as mutableNavigationEvent so callers can post to it.
 * clearDeepLinkState resets the parsed parameters and the launch preference once the link has been
 * handled.
 */
package com.alvolio.common.deeplink

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.CartState
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.DeliveryAddress
import deeplink.DeepLinkDataHandler
import deeplink.DeepLinkDependencies
import deeplink.reset
import app.ui.helpers.isNumeric
import app.ui.helpers.toStringOrEmpty
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.device.PromoCodeManager
import app.remoteconfig.RemoteConfigHelper
import timber.log.Timber

@Suppress("LongParameterList", "TooManyFunctions")
class DeepLinkViewModel(
    private val cart: CartState,
    private val store: Store,
    private val orderRepository: OrderRepository,
    private val promoCodeRetainerHelper: PromoCodeManager,
    private val sharedPreferencesHelper: PreferenceStore,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private var paramBuilder: OrderAnalyticsParams,
    private val cartUtil: CartCacheHelper,
    private val deeplinkMessaging: DeepLinkDependencies,
    private val accountUtil: AccountManager,
) : ViewModel() {
    var isLaunched = false
    /**
     * While false, a link with order type "select" sends isSelectDeliveryFlow down the
     * select-delivery path; once true, it no longer does.
     */
    var isMenuLoaded = false
    var pendingPromo: String? = null
    /**
     * Backing stream for result and, under other names, for navigationEvent and
     * mutableNavigationEvent; all of them return this same object.
     */
    private val mutableResult = MutableLiveData<ConsumableEvent<DeepLinkAction>>()
    val result: LiveData<ConsumableEvent<DeepLinkAction>> = mutableResult
    var deeplinkParams = DeepLinkDataHandler()
    var deepLinkUri: Uri? = null

    /**
     * Looks up a message keyed by the whole link string, gated per country by a boolean flag named
     * "<countryCode>_enable_deep_link_messages". With country code "us" the flag read is
     * "us_enable_deep_link_messages". It returns an empty string when the flag is off, the map is
     * null or has no entry, or any exception is thrown. It reads the remote config helper held by
     * deeplinkMessaging, not the one passed to this constructor.
     */
    fun getDeepLinkMessage(): String {
        val deepLink = deepLinkUri.toStringOrEmpty()
        val remoteConfigHelper = deeplinkMessaging.firebaseRemoteConfigHelper
        try {
            val enabledKey = remoteConfigHelper.getCountryCode() + "_enable_deep_link_messages"
            if (remoteConfigHelper.firebaseRemoteConfig.getBoolean(enabledKey)) {
                val messages = remoteConfigHelper.getDeepLinkMessaging()
                if (messages != null && messages.containsKey(deepLink)) {
                    return messages.getValue(deepLink).toStringOrEmpty()
                }
            }
        } catch (e: Exception) {
            Timber.tag("Deals").e(e)
        }
        return ""
    }

    fun isCartEmpty(): Boolean = cart.cartItems.isEmpty()

    fun isSelectDeliveryFlow(): Boolean {
        return deeplinkParams.orderType == "select" && !isMenuLoaded
    }

    /**
     * True only when the link names an order type and the repository's order type, as a lowercased
     * name, differs. For example DELIVERY becomes "delivery", which against "pickup" gives true. A
     * null repository order type also counts as a mismatch when the link has a type.
     */
    fun isOrderTypeMismatch(): Boolean {
        return !(deeplinkParams.orderType == null) &&
            (orderRepository.orderType?.name?.lowercase() != deeplinkParams.orderType)
    }

    /**
     * A non-positive franchiseStoreId or a link without storeId never counts as a mismatch.
     */
    fun isFranchiseStoreMismatch(): Boolean {
        return store.franchiseStoreId > 0 &&
            deeplinkParams.storeId != null &&
            store.franchiseStoreId != deeplinkParams.storeId
    }

    /**
     * deepLinkUri must be set first; otherwise every parameter reads as null and the copied fields
     * are cleared.
     */
    fun parseDeepLinkParams() {
        val cart1 = deepLinkUri?.getQueryParameter("cart")
        // Entries that fail isNumeric are dropped, so "12,abc,7" gives [12, 7]. With no cart
        // parameter the list is null rather than empty.
        val processedCart = cart1?.split(",")?.filter { it.isNumeric() }?.map { it.toInt() }?.toMutableList()

        val constSearch = deepLinkUri?.getQueryParameter("itemType")
        val loginID = deepLinkUri?.getQueryParameter("loginId")
        val password = deepLinkUri?.getQueryParameter("password")
        // An address is built only when a street parameter exists; its other fields may still be
        // null. isNoContact is true only for the exact value "yes".
        val deliveryAddress: DeliveryAddress? =
            if (deepLinkUri?.getQueryParameter("street") != null) {
                @Suppress("KotlinConstantConditions")
                DeliveryAddress(
                    deepLinkUri?.getQueryParameter("city"),
                    deepLinkUri?.getQueryParameter("state"),
                    deepLinkUri?.getQueryParameter("street"),
                    deepLinkUri?.getQueryParameter("unit"),
                    deepLinkUri?.getQueryParameter("zip"),
                    deepLinkUri?.getQueryParameter("instructions"),
                    isNoContact = deepLinkUri?.getQueryParameter("no-contact") == "yes",
                )
            } else {
                null
            }

        val orderDateTime = deepLinkUri?.getQueryParameter("time")
        val crust = deepLinkUri?.getQueryParameter("crust")
        // Codes are lowercased one by one, so "ABC,Def" gives ["abc", "def"].
        val menuCodes =
            deepLinkUri?.getQueryParameter("code")?.split(",")?.map { it.lowercase() }
                ?.toMutableList()

        // copy replaces only the fields listed here. Order type, store id, navigation destination
        // and tracker id set earlier on deeplinkParams are kept.
        deeplinkParams =
            deeplinkParams.copy(
                cartItems = processedCart,
                menuItemType = constSearch,
                loginId = loginID,
                password = password,
                futureOrderTime = orderDateTime,
                crust = crust,
                menuItemCodes = menuCodes,
                deliveryAddress = deliveryAddress,
            )

        // Null when the link has no promo parameter, and passed on as null in that case.
        val promoCode = deepLinkUri?.getQueryParameter("promo")
        promoCodeRetainerHelper.savePromoCode(promoCode, true)
    }

    /**
     * Removes the launched-by-deep-link preference and resets the order repository's coupon info
     * when there is one.
     */
    fun trackDeepLinkLaunch() {
        sharedPreferencesHelper.remove("app_launched_by_deep_link")
        val couponInfo = orderRepository.couponInfo
        if (couponInfo != null) {
            couponInfo.reset()
        }
    }

    /**
     * Requires the "chlng" destination and both remote-config switches; any one missing gives
     * false.
     */
    fun shouldShowChallenge(): Boolean =
        deeplinkParams.navDestination == "chlng" &&
            firebaseRemoteConfigHelper.isBrazeChallengesEnabled() &&
            firebaseRemoteConfigHelper.isBrazeEnabled()

    var isTaskRoot = false
    var intentFrom: String? = null
    var isCountryMismatch = false
    /**
     * These getters expose the constructor dependencies under other names; each one returns the
     * same instance it wraps.
     */
    val preferences get() = sharedPreferencesHelper
    val analytics get() = firebaseAnalyticsUtil
    val userSession get() = accountUtil
    val appConfig get() = firebaseRemoteConfigHelper
    val cartRepository get() = cartUtil
    val deepLinkRepository get() = orderRepository
    val mutableNavigationEvent get() = mutableResult
    val navigationEvent get() = result
    /**
     * The setter replaces paramBuilder, so later reads through either name see the new object.
     */
    var analyticsParams: OrderAnalyticsParams
        get() = paramBuilder
        set(value) { paramBuilder = value }

    /** The link's parameters; the activity sets order type, store and page on it before prepareOrder. */
    var deepLinkData: DeepLinkDataHandler
        get() = deeplinkParams
        set(value) { deeplinkParams = value }

    fun deepLinkMessage(): String = getDeepLinkMessage()

    /**
     * Only parses the link; it depends on deepLinkUri and on the fields the caller set on
     * deepLinkData beforehand.
     */
    fun prepareOrder() = parseDeepLinkParams()

    fun hasCartId(): Boolean = cartUtil.storedCart != null

    fun isDeliveryOrder(): Boolean = deeplinkParams.orderType == "delivery"

    fun isPickupOrder(): Boolean = deeplinkParams.orderType == "pickup"

    fun hasOrderTrackerId(): Boolean = !deeplinkParams.orderTrackerId.isNullOrEmpty()

    /**
     * Calls reset on the current parameters, then clears the launch preference and coupon info.
     */
    fun clearDeepLinkState() {
        deeplinkParams.reset()
        trackDeepLinkLaunch()
    }
}
