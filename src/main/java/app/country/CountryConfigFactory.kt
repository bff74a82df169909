/*
 * Turns a JSON value from remote config into a CountryConfig. The key is built from the current
 * country code. Any failure yields the default config, so callers always get a non-null object.
 */
package app.country

import timber.log.Timber

import com.google.gson.Gson
import app.remoteconfig.RemoteConfigHelper

/**
 * Builds the country configuration from the remote config setting.
 */
class CountryConfigFactory(
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
) {
    fun buildCountryConfig(): CountryConfig = loadConfigFromRemoteConfig()

    private fun loadConfigFromRemoteConfig(): CountryConfig =
        try {
            val gson = Gson()
            // For example, a country code of "US" gives the key "US_country_config".
            val key = firebaseRemoteConfigHelper.getCountryCode() + "_country_config"
            // If Gson yields null, for example for an empty value, the `!!` throws, and the catch
            // below returns defaults.
            gson.fromJson(
                firebaseRemoteConfigHelper.firebaseRemoteConfig.getString(key),
                CountryConfig::class.java,
            )!! as CountryConfig
        } catch (ex: Exception) {
            Timber.tag("CountryConfigFactory").e(ex)
            CountryConfig()
        }
}
