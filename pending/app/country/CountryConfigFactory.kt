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
            // Example: country code "US" reads key "US_country_config".
            val key = firebaseRemoteConfigHelper.getCountryCode() + "_country_config"
            gson.e(
                CountryConfig::class.java,
                firebaseRemoteConfigHelper.firebaseRemoteConfig.f(key),
            )!! as CountryConfig
        } catch (ex: Exception) {
            Timber.tag("CountryConfigFactory").e(ex)
            CountryConfig()
        }
}
