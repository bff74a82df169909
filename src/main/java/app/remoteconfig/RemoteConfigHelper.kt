package app.remoteconfig

import android.os.Bundle
import app.country.LocaleOption
import app.creditcard.GuaranteedPaymentSettings
import app.device.DeviceInfoProvider
import deeplink.DeeplinkMessage
import app.factory.AppMarketplace
import app.factory.LocaleManager
import javax.inject.Provider
import app.galbemex.DynamicImageDisplay
import app.ui.helpers.toStringOrEmpty
import analytics.FirebaseAnalyticsUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.alvolio.analytics.braze.BrazeConfigData
import com.alvolio.countryconfig.CountryConfigUrls
import com.alvolio.delivery.deliveryoptions.DeliveryProviderOptions
import com.alvolio.main.TopMenuSettings
import com.alvolio.payment.AddCardScreenSettings
import com.alvolio.payment.DecisionManagerSettings
import com.alvolio.payment.PaymentSettings
import com.alvolio.storemenu.common.MenuDisplaySettings
import com.alvolio.storemenu.common.MenuSubItem
import com.alvolio.util.AccountManager
import com.alvolio.webservice.json.SiftSettings
import draritia.AndroidMobileAnimationsSettings
import logging.Logger

/**
 * Reads feature flags and JSON settings from Firebase Remote Config. Most keys are prefixed with
 * the lowercased country code or locale string.
 */
class RemoteConfigHelper(
    val gson: Gson,
    val deviceHelper: DeviceInfoProvider,
    val appMarketplace: AppMarketplace,
    val localeManager: LocaleManager,
    val accountUtil: Provider<AccountManager>,
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val firebaseRemoteConfigSettingsHelper: RemoteConfigSettingsHelper,
) {

    var callback: ResultCallback? = null

    var isSuccess: Boolean = false

    /** True while a fetch the launch started is running. */
    var isFetchStarted: Boolean = false

    /** What the launch sets before fetching: whether risk profiling is on. */
    val fetchSettings = FetchSettings()

    class FetchSettings {
        var isEnabled: Boolean = false
    }

    /** The app context, through the device helper that holds it. */
    val contextProvider: DeviceInfoProvider get() = deviceHelper

    /** A finished fetch: a successful one is recorded and reported to the waiting callback. */
    fun onFetchComplete(task: com.google.android.gms.tasks.Task<Boolean>) {
        // Ended either way: a later start fetches again and passes the gate again.
        isFetchStarted = false
        if (task.isSuccessful) {
            isSuccess = true
            firebaseRemoteConfigSettingsHelper.settingsLoaded = true
            callback?.onSuccess()
        }
    }

    /** A failed fetch goes to the waiting callback; the defaults stay in use. */
    fun onFetchFailed(e: Exception) {
        isSuccess = false
        callback?.onError(e)
    }

    /*** Boolean flags ***/
    /** While on, the store menu request goes without the account id. */
    fun isAccountIdEnabled(): Boolean = firebaseRemoteConfig.getBoolean("${getCountryCode()}_account_id_enabled")

    fun isAccountVerificationRequired(): Boolean {
        val key = "${getCountryCode()}_must_verify_account"
        return firebaseRemoteConfig.getBoolean(key)
    }

    /**
     * This has a side effect: each call that reads true turns App Check on in the marketplace
     * helper.
     */
    fun isAppCheckEnabled(): Boolean {
        val key = "app_check_enabled"
        val enabled = firebaseRemoteConfig.getBoolean(key).also {
            if (it) {
                appMarketplace.enableAppCheck()
            }
        }
        return enabled
    }


    fun isBrazeEnabled(): Boolean {
        val key = "${getCountryCode()}_enable_braze"
        return firebaseRemoteConfig.getBoolean(key)
    }

    fun isBrazeChallengesEnabled(): Boolean {
        val key = "${getCountryCode()}_braze_challenges"
        return firebaseRemoteConfig.getBoolean(key)
    }

    fun isDragDropCpbEnabled(): Boolean {
        val key = "${getCountryCode()}_show_drag_drop_cpb"

        return firebaseRemoteConfig.getBoolean(key)
    }

    /** The builder's name for the drag-and-drop/list view toggle flag. */
    fun isCustomViewToggleEnabled(): Boolean = isDragDropCpbEnabled()

    fun isHomeBottomNavigationEnabled(): Boolean {
        val key = "${getCountryCode()}_home_bottom_navigation"
        return firebaseRemoteConfig.getBoolean(key)
    }

    fun isRaftForAccountEnabled(): Boolean {
        val key = "${getCountryCode()}_raft_for_account"
        // This pairs with isRaftForGuestEnabled. The two depend on guest status, so at most one
        // can be true for the current account.
        val enabled = firebaseRemoteConfig.getBoolean(key) && !accountUtil.get().isGuest
        return enabled
    }

    fun isRaftForGuestEnabled(): Boolean {
        val key = "${getCountryCode()}_raft_for_guest"
        val enabled = firebaseRemoteConfig.getBoolean(key) && accountUtil.get().isGuest
        return enabled
    }

    fun isAlternateCustomerContactEnabled(): Boolean {
        val key = "${getCountryCode()}_show_alternate_customer_contact"
        return firebaseRemoteConfig.getBoolean(key)
    }


    fun isAlleVexEnabled(): Boolean {
        val key = "${getCountryCode()}_favorite_orders"
        return firebaseRemoteConfig.getBoolean(key)
    }

    /** The blind and reach-restriction options of the account forms. */
    fun isPhysicalLimitationEnabled(): Boolean {
        val key = "${getCountryCode()}_physical_limitation"
        return firebaseRemoteConfig.getBoolean(key)
    }

    /** The signed-in account row (order history) of the account overview. */
    fun isAccountActionEnabled(): Boolean {
        val key = "${getCountryCode()}_account_action"
        return firebaseRemoteConfig.getBoolean(key)
    }

    /** The order confirmation redesign; while it is on, home shows no reorder button. */
    fun isConfirmRedesignEnabled(): Boolean {
        val key = "${getCountryCode()}_confirm_redesign"
        return firebaseRemoteConfig.getBoolean(key)
    }

    /**
     * This only reports. It sends the frc_fallback_used analytics event when the flag is true, and
     * logs either way.
     */
    fun logFallbackFileUsage() {
        val key = "fallback_file"
        firebaseRemoteConfig.getBoolean(key).also {
            if (it) {
                firebaseAnalyticsUtil.logAnalyticEvent("frc_fallback_used", Bundle())
                Logger.tag("RemoteConfigHelper").d("Fallback file IS being used")
            } else {
                Logger.tag("RemoteConfigHelper").d("Fallback file is NOT being used")
            }
        }
    }

    /*** Config object getters ***/
    fun getAddCardScreenSettings(): AddCardScreenSettings {
        // Malformed JSON falls back to the default. A null from Gson also fails the non-null
        // assignment and lands in the catch.
        val default = AddCardScreenSettings()
        // This is keyed by the lowercased locale string, not the country code.
        val localeTag = localeManager.locale.toString().lowercase()
        val key = "${localeTag}_add_card_screen_settings"
        var addCardScreenSettings: AddCardScreenSettings

        try {
            val json: String = firebaseRemoteConfig.getString(key)
            addCardScreenSettings = gson.fromJson(json, AddCardScreenSettings::class.java)
        } catch (e: Exception) {
            Logger.tag("AddCardScreenSettings").e(e)
            addCardScreenSettings = default
        }
        return addCardScreenSettings
    }

    /**
     * Returns null on any parse failure, without logging.
     */
    fun getAnimationSettings(): AndroidMobileAnimationsSettings? {
        return try {
            val json = firebaseRemoteConfig.getString("android_mobile_animations")
            gson.fromJson(json, AndroidMobileAnimationsSettings::class.java)
        } catch (ex: Exception) {
            null
        }
    }


    fun getBrazeSettings(): BrazeConfigData? {
        val key = "${getCountryCode()}_braze_settings"

        val json = firebaseRemoteConfig.getString(key)
        return gson.fromJson(json, BrazeConfigData::class.java)
    }

    fun getCountryConfigUrls(): CountryConfigUrls {
        // These URLs are used whenever the remote JSON cannot be read or parsed.
        val default =
            CountryConfigUrls(
                feedback = "https://pizzeria.example/en-us/contact-us/customers/",
                jobs = "https://pizzeria.example/en-us/careers/",
                privacyPolicy = "http://www.pizzeria.example/MobilePrivacyPolicy/enuspp",
                privacyPolicyCalifornia = "https://pizzeria.example/en-us/MobilePrivacyPolicy/enussl",
                termsOfService = "http://www.pizzeria.example/Mobile-Terms/enus",
                website = "http://www.pizzeria.example",
                dontSellOrShareUrl = "https://privacyportal.onetrust.com/webform/ONETRUST_TENANT_ID/ONETRUST_FORM_ID",
            )
        val localeTag = localeManager.locale.toString().lowercase()
        val key = "${localeTag}_country_config_urls"
        var countryConfigUrls: CountryConfigUrls

        try {
            val json: String = firebaseRemoteConfig.getString(key)
            countryConfigUrls = gson.fromJson(json, CountryConfigUrls::class.java)
        } catch (e: Exception) {
            Logger.tag("CountryConfigUrls").e(e)
            countryConfigUrls = default
        }
        return countryConfigUrls
    }

    fun getMenuDisplaySettings(): MenuDisplaySettings {
        val default = MenuDisplaySettings()
        var menuDisplaySettings: MenuDisplaySettings

        val key = "${getCountryCode()}_menu_display_settings"

        try {
            val json = firebaseRemoteConfig.getString(key)
            menuDisplaySettings = gson.fromJson(json, MenuDisplaySettings::class.java)
        } catch (e: Exception) {
            menuDisplaySettings = default
        }
        return menuDisplaySettings
    }

    /**
     * Recomputed on every read, so a locale change affects the next lookup. For example, country
     * "US" gives keys like "us_enable_braze".
     */
    fun getCountryCode(): String = localeManager.country.lowercase()

    /** The delivery entry screen's name for the remote config its flags are read from. */
    val preferences get() = firebaseRemoteConfig

    /** getCountryCode() under the property name the create-account screen reads. */
    @get:JvmName("countryCodeValue")
    val countryCode: String get() = getCountryCode()

    /** Every key the remote config holds (fetched or default) with its value; the create-account screen asks it for a key. */
    val remoteConfig: Map<String, com.google.firebase.remoteconfig.FirebaseRemoteConfigValue>
        get() = firebaseRemoteConfig.all

    /**
     * Returns null on any parse failure, without logging.
     */
    fun getDecisionManagerSettings(): DecisionManagerSettings? {
        return try {
            val json = firebaseRemoteConfig.getString("${getCountryCode()}_decision_manager_settings")
            gson.fromJson(json, DecisionManagerSettings::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * @return a simple map of deeplink strings to display message strings (Localized), if found,
     * else null
     */
    fun getDeepLinkMessaging(): Map<String, String>? {
        // If several entries share a deeplink, associate keeps the last one's message.
        return try {
            val lang = getLocaleTag()
            val json = firebaseRemoteConfig.getString("${lang}_deep_link_messaging")
            val mappings = gson.fromJson(json, Array<DeeplinkMessage>::class.java)
            val map = mappings.associate { it.deeplink.orEmpty() to it.message.orEmpty() }
            map
        } catch (e: Exception) {
            null
        }
    }


    fun getDeliveryCustomerServiceNumber(): String {
        val key = "${getCountryCode()}_delivery_customer_service_number"
        return firebaseRemoteConfig.getString(key)
    }

    /***
     * @return map of dynamic image display settings keyed on their image description,
     * or null if they could not be read
     */
    fun getDynamicImageDisplay(): Map<String, DynamicImageDisplay>? {
        return try {
            val json = firebaseRemoteConfig.getString("dynamic_image_display")
            val mappings = gson.fromJson(json, Array<DynamicImageDisplay>::class.java).toList()
            // Entries are keyed through toStringOrEmpty, and a later entry with the same key
            // replaces an earlier one.
            val mapArray = mappings.associateBy { it.imageDescription.toStringOrEmpty() }
            mapArray

        } catch (e: Exception) {
            null
        }
    }

    fun getGuaranteedPaymentSettings(): GuaranteedPaymentSettings? {

        return try {
            val json = firebaseRemoteConfig.getString("${getCountryCode()}_guaranteed_payment_settings")
            gson.fromJson(json, GuaranteedPaymentSettings::class.java)
        } catch (e: Exception) {
            Logger.tag("Guaranteed Payment").e(e)
            null
        }
    }

    fun getLocaleTag(): String {
        return localeManager.locale.toString().lowercase()
    }

    fun getMaxInStorePaymentValue(): Double {
        val key = "${getCountryCode()}_max_in_store_payment_value"
        // Firebase returns 0.0 when this key is unset or not numeric.
        return firebaseRemoteConfig.getDouble(key)
    }

    fun getMenuSubItems(): List<MenuSubItem> = try {
        val key = "${getCountryCode()}_menu_subitems"
        val json = firebaseRemoteConfig.getString(key)
        // A null array fails in toList and yields the empty list below.
        gson.fromJson(json, Array<MenuSubItem>::class.java).toList()
    } catch (e: Exception) {
        listOf()
    }

    /** The menu subitems that loadFlavorMenuItems last read; empty until it runs. */
    var subMenuItems: List<MenuSubItem> = listOf()

    /** Reads the menu subitems that name the flavor choices of an item and the patterns stripped from them. */
    fun loadFlavorMenuItems() {
        subMenuItems = getMenuSubItems()
    }

    /** The menu display settings and the country's web links in the property form the menu reads. */
    @get:JvmName("menuDisplaySettingsValue")
    val menuDisplaySettings: MenuDisplaySettings get() = getMenuDisplaySettings()

    val webInfo: CountryConfigUrls get() = getCountryConfigUrls()

    fun getPaymentSettings(): PaymentSettings {
        val default = PaymentSettings()
        var paymentSettings: PaymentSettings

        val key = "${getCountryCode()}_payment_settings"
        try {
            val json: String = firebaseRemoteConfig.getString(key)
            paymentSettings = gson.fromJson(json, PaymentSettings::class.java)
        } catch (e: Exception) {
            Logger.tag("PaymentSetting").e(e)
            paymentSettings = default
        }
        return paymentSettings
    }

    // Sift settings hold one entry per country; the current country's entry is used
    fun getSiftAccountId(): String {
        // The return inside the inline forEach exits the whole method with the first match. The
        // match compares the raw country, not the lowercased countryCode.
        getSiftSettings()?.siftData?.forEach { siftAccount ->
            if (siftAccount.country == localeManager.country) {
                return siftAccount.siftAccountID
            }
        }
        // An empty string means no entry matches or the settings could not be read.
        return ""
    }

    fun getSiftBeaconKey(): String {
        getSiftSettings()?.siftData?.forEach { siftAccount ->
            if (siftAccount.country == localeManager.country) {
                return siftAccount.siftBeaconKey
            }
        }
        return ""
    }

    fun getSiftSettings(): SiftSettings? {
        return try {
            val json = firebaseRemoteConfig.getString("sift_settings")
            gson.fromJson(json, SiftSettings::class.java)
        } catch (e: Exception) {
            Logger.e(e, "Error retrieving Sift settings")
            null
        }
    }

    fun getStates(): List<LocaleOption> {
        val countryCode = getCountryCode()
        val key = "${getCountryCode()}_states"
        val json = firebaseRemoteConfig.getString(key)
        return try {
            gson.fromJson(json, Array<LocaleOption>::class.java).toList()
        } catch (e: Exception) {
            Logger.tag("States").e(e)
            listOf()
        }
    }

    /** The manual address form's name for the country's states. */
    val manualEntryStates: List<LocaleOption> get() = getStates()

    fun getDeliveryProviderOptions(): DeliveryProviderOptions? {
        return try {
            val countryCode = getCountryCode()
            val json = firebaseRemoteConfig.getString("${getCountryCode()}_delivery_options")
            gson.fromJson(json, DeliveryProviderOptions::class.java)
        } catch (e: Exception) {
            Logger.tag("DeliveryProviderOptions").e(e)
            // On failure this returns an empty options object, not null, so callers always get a
            // value.
            DeliveryProviderOptions()
        }
    }

    fun getTopMenuSettings(): TopMenuSettings {
        val default = TopMenuSettings()
        var topMenuSettings: TopMenuSettings

        val key = "${getCountryCode()}_top_menu_settings"

        try {
            val json: String = firebaseRemoteConfig.getString(key)
            topMenuSettings = gson.fromJson(json, TopMenuSettings::class.java)
        } catch (e: Exception) {
            Logger.tag("TopMenuSettings").e(e)
            topMenuSettings = default
        }
        return topMenuSettings
    }

    // The names the navigation menu binding gives the settings above.
    fun getUiConfig(): TopMenuSettings = getTopMenuSettings()

    /** Whether saving a favourite asks a signed-out guest to sign in first (remote flag). */
    fun forceSignInForFavorite(): Boolean = firebaseRemoteConfig.getBoolean(getCountryCode() + "_force_sign_in_favorite")

    fun getUrlConfig(): CountryConfigUrls = getCountryConfigUrls()

    /** Whether online ordering is switched off for this country (remote flag). */
    fun isOrderingDisabled(): Boolean = firebaseRemoteConfig.getBoolean(getCountryCode() + "_ordering_disabled")

    fun countryConfigUrls(): CountryConfigUrls = getCountryConfigUrls()

    fun getSettings(): AndroidMobileAnimationsSettings? = getAnimationSettings()
}
