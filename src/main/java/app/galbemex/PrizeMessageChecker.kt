/*
 * Decides whether a confirmed order should show the prize message. The order needs a non-empty
 * unique order number, must be a pregame order with the remote "nfl_pregame_campaign" flag on, and
 * must not match the order number stored under "PREF_STOP_PRIZE". Any exception gives false.
 */
package app.galbemex

import timber.log.Timber

import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.confirmorder.ConfirmOrderModel

class PrizeMessageChecker(
    private val preferences: PreferenceStore,
    private val remoteConfig: RemoteConfigHelper
) {
    fun shouldShowPrizeMessage(confirmOrderModel: ConfirmOrderModel?): Boolean {
        try {
            val uniqueOrderNumber = confirmOrderModel?.uniqueOrderNumber

            if (confirmOrderModel == null ||
                uniqueOrderNumber.isNullOrEmpty()
            ) {
                Timber.tag("PRIZE").d("ConfirmOrderModel or uniqueOrderNumber == null")
                return false
            } else {
                // With no stored order number there is nothing to compare against, so only the
                // campaign check decides.
                if (!preferences.hasKey("PREF_STOP_PRIZE")) {
                    return isPregameCampaignEnabled(confirmOrderModel)
                } else {
                    val prefString = preferences.readString("PREF_STOP_PRIZE", "")

                    val thisTimePrize =
                        confirmOrderModel.uniqueOrderNumber?.trim()

                    // Case-sensitive match after trimming both sides, so a stored " A12 " and an
                    // order "A12" count as the same order.
                    val similar = thisTimePrize.equals(
                        prefString.trim(),
                        false
                    )

                    Timber.tag("PRIZE").d("Duplicate Prize Order = %s", "$similar")

                    // An order that already showed the prize does not show it again
                    return !similar && isPregameCampaignEnabled(confirmOrderModel)
                }
            }
        } catch (e: Exception) {
            Timber.tag("PRIZE").d("Exception found trying to show Prize Message")
            Timber.tag("PRIZE").e(e)
            return false
        }
    }

    /**
     * A null model gives false, and the remote flag is read only once the order is known to be a
     * pregame order.
     */
    fun isPregameCampaignEnabled(confirmOrderModel: ConfirmOrderModel?): Boolean {
        return confirmOrderModel != null &&
            confirmOrderModel.isPregameOrder &&
            remoteConfig.firebaseRemoteConfig.getBoolean("nfl_pregame_campaign")
    }
}
