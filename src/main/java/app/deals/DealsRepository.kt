/*
 * Downloads the deals JSON named by remote config and caches its deal pages in preferences under a
 * per-locale key, then reads them back on request. fetchInAppDealsData clears the cached entry
 * first, so a disabled feature flag or a failed download or parse leaves nothing stored rather
 * than stale deals. getInAppDeals deserializes the cached text with DealTypeToken and returns null
 * on any error. Because the key includes LocaleManager.locale, a read only finds data written
 * while the same locale was active.
 */
package app.deals

import app.delivery.CoroutinesDispatcherProvider
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.StringReader
import java.net.URL
import kotlinx.coroutines.withContext

/*
*  This repository class is used to fetch deals configurations.
 */

class DealsRepository(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val sharedPreferencesHelper: PreferenceStore,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val localeManager: LocaleManager
) {

    /**
     * Uses the static LocaleManager.locale, not the injected localeManager.
     */
    private fun getInAppDealsKey(): String = "lce_IN_APP_deals".plus(LocaleManager.locale)

    suspend fun fetchInAppDealsData() {
        sharedPreferencesHelper.remove2(getInAppDealsKey())
        // Only a flag that is exactly true triggers a fetch; false or null leaves the cache empty.
        if (firebaseRemoteConfigHelper.getTopMenuSettings().hasDealsFeature == true) {
            // Check to see if we should get and save deals from Json.
            withContext(dispatcherProvider.io) {
                try {
                    // Remove old data. If we can not download newer data just remove it.
                    val dealUrlJson =
                        URL(firebaseRemoteConfigHelper.getCountryConfigUrls().dealsJsonUrl)
                    // readText blocks on the network, which is why this work runs on the io
                    // dispatcher.
                    val aString = dealUrlJson.readText()
                    // Lenient parsing accepts loosely formed JSON; only the dealsPages list is
                    // cached, not the rest of Banners.
                    val dealBanner = GsonBuilder().disableHtmlEscaping().setLenient().serializeNulls()
                        .create().fromJson(aString, Banners::class.java)
                    sharedPreferencesHelper.writeObject(dealBanner.dealsPages, getInAppDealsKey())
                } catch (e: Exception) {
                    // On failure the key is removed again, so readers see no deals.
                    sharedPreferencesHelper.remove2(getInAppDealsKey())
                }
            }
        }
    }

    fun getInAppDeals(): ArrayList<DealsPage>? {
        return try {
            val json = sharedPreferencesHelper.readString(getInAppDealsKey(), "")
            val type = DealTypeToken().type
            // as? yields null instead of throwing when the parsed result is not an ArrayList.
            Gson().fromJson(StringReader(json), TypeToken.get(type)) as? ArrayList<DealsPage>
        } catch (e: Exception) {
            null
        }
    }
}
