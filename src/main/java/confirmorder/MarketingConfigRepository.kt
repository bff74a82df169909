/*
 * Reads this country's marketing entries for the confirm order screen from remote config and picks
 * the one whose date range includes today.
 */
package confirmorder

import com.alvolio.util.DateRangeChecker
import app.ui.helpers.toStringOrEmpty
import app.config.SpannableFormatter
import app.remoteconfig.RemoteConfigHelper

class MarketingConfigRepository(
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val dateCompareUtil: DateRangeChecker,
    val stringUtilWrapper: SpannableFormatter,
) {
    // First remote config entry whose date range includes today.
    fun getActiveConfig(): ConfirmMarketingConfig? {
        val configs: Array<ConfirmMarketingConfig>? = try {
            // The key is the country code followed by "_marketing_confirmation_screen", so each
            // country has its own JSON array.
            val configJson = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString(firebaseRemoteConfigHelper.getCountryCode() + "_marketing_confirmation_screen")
            firebaseRemoteConfigHelper.gson.fromJson(configJson, Array<ConfirmMarketingConfig>::class.java)
        } catch (e: Exception) {
            // Any failure while reading or parsing yields null, and then no config is returned.
            null
        }

        // The first entry in array order whose dates pass the check wins; later overlapping
        // entries are ignored.
        return configs?.toList()?.find { config ->
            dateCompareUtil.isTodayInRange(config.startDate.toStringOrEmpty(), config.endDate.toStringOrEmpty())
        }
    }

    /**
     * Calls getActiveConfig twice, so remote config is read and parsed twice per check.
     */
    fun isConfigActive() = dateCompareUtil.isTodayInRange(getActiveConfig()?.startDate.toStringOrEmpty(), getActiveConfig()?.endDate.toStringOrEmpty())
}
