package app.galbemex

import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.confirmorder.ConfirmOrderModel

class PrizeMessageChecker(
    private val preferences: PreferenceStore,
    private val remoteConfig: RemoteConfigHelper
) {
    /**
     * Returns true only when all of these hold: the order has a non-empty unique number, that
     * number differs from the stored PREF_STOP_PRIZE value, and the campaign is enabled. Any
     * exception gives false.
     */
    fun shouldShowPrizeMessage(confirmOrderModel: ConfirmOrderModel?): Boolean {
        try {
            val uniqueOrderNumber = confirmOrderModel?.uniqueOrderNumber

            if (confirmOrderModel == null ||
                uniqueOrderNumber.isNullOrEmpty()
            ) {
                wh.a_2.f("PRIZE").b("ConfirmOrderModel or uniqueOrderNumber == null")
                return false
            } else {
                if (!preferences.hasKey("PREF_STOP_PRIZE")) {
                    return isPregameCampaignEnabled(confirmOrderModel)
                } else {
                    val prefString = preferences.readString("PREF_STOP_PRIZE", "")

                    // Both sides are trimmed, but the comparison is case-sensitive.
                    val thisTimePrize =
                        confirmOrderModel.uniqueOrderNumber?.trim()

                    val similar = thisTimePrize.equals(
                        prefString.trim(),
                        false
                    )

                    wh.a_2.f("PRIZE").b("Duplicate Prize Order = %s", "$similar")

                    // An order that already showed the prize does not show it again
                    return !similar && isPregameCampaignEnabled(confirmOrderModel)
                }
            }
        } catch (e: Exception) {
            wh.a_2.f("PRIZE").b("Exception found trying to show Prize Message")
            wh.a_2.f("PRIZE").f(e)
            return false
        }
    }

    /**
     * The remote config flag is read only when the order is a pregame order.
     */
    fun isPregameCampaignEnabled(confirmOrderModel: ConfirmOrderModel?): Boolean {
        return confirmOrderModel != null &&
            confirmOrderModel.isPregameOrder &&
            remoteConfig.firebaseRemoteConfig.getBoolean("nfl_pregame_campaign")
    }
}
