package app.reorder

import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.webservice.json.ReorderingEnabledByCountry
import com.google.gson.Gson

/**
 * Whether the user may repeat a previous order: reordering must be on for the country (remote
 * config "reordering_enabled_by_country") and in the user's settings ("allowReorderSetting"), and a
 * previous order must exist ("reorderCapable").
 */
class ReorderManager(
    val sharedPreferencesHelper: PreferenceStore,
    val remoteConfigHelper: RemoteConfigHelper,
) {
    /** The same store under the name the settings binding reads. */
    @JvmField
    val preferenceStore: PreferenceStore = sharedPreferencesHelper

    /** Reordering as the settings give it: enabled for the country, available to this user. */
    data class ReorderSettings(val isEnabled: Boolean, val isAvailable: Boolean)

    val reorderSettings: ReorderSettings?
        get() {
            val json = remoteConfigHelper.firebaseRemoteConfig.getString("reordering_enabled_by_country")
            val byCountry = try {
                Gson().fromJson(json, ReorderingEnabledByCountry::class.java)
            } catch (e: Exception) {
                null
            } ?: return null
            val enabled = when (remoteConfigHelper.getCountryCode()) {
                "CA" -> byCountry.CA
                "MX" -> byCountry.MX
                else -> byCountry.US
            }
            return ReorderSettings(enabled, isReorderCapable())
        }

    /** True while the order was started from a previous order. */
    val isReorderFlow: Boolean
        get() = sharedPreferencesHelper.sharedPreferences.getBoolean("isReorderFlow", false)

    fun isReorderEnabled(): Boolean =
        reorderSettings?.isEnabled == true &&
            sharedPreferencesHelper.sharedPreferences.getBoolean("allowReorderSetting", true)

    fun isReorderCapable(): Boolean =
        sharedPreferencesHelper.sharedPreferences.getBoolean("reorderCapable", false)

    fun shouldShowReorderButton(): Boolean = isReorderEnabled() && isReorderCapable()

    /** The main buttons binding's name for the check above. */
    fun isReorderAvailable(): Boolean = shouldShowReorderButton()

    /** The store the reorder flags live in, as home reads it. */
    val preferences: PreferenceStore get() = sharedPreferencesHelper

    /** Whether home shows its reorder button. */
    fun getReorderEnabled(): Boolean = shouldShowReorderButton()

    /** Whether a previous order exists to repeat (the bottom bar's reorder tab). */
    fun canReorder(): Boolean = isReorderCapable()

    /** Whether the launcher offers the reorder shortcut. */
    fun isReorderAllowed(): Boolean = isReorderEnabled()
}
