/*
 * Walks the campaigns in order and stops at the first whose start and end dates include today. For
 * that one it logs a "trg_message_location" analytics event only if location is enabled,
 * permission is held, and the last saved position lies within the campaign radius in miles. Later
 * campaigns are never checked once one is in range, even when no event is sent. All helpers are
 * read from the supervisor.
 */
package app.messaging

import app.ui.helpers.toStringOrEmpty
import com.google.android.gms.maps.model.LatLng
import com.alvolio.targetedmessaging.TargetedMessagingCampaign

class CampaignProcessingJob(
    private val campaigns: List<TargetedMessagingCampaign>,
    private val supervisor: TargetedMessagingSupervisor,
) {
    suspend fun run() {
        for (campaign: TargetedMessagingCampaign in campaigns) {
            val startDate: String = campaign.startDate.toStringOrEmpty()
            val endDate: String = campaign.endDate.toStringOrEmpty()

            if (supervisor.dateCompareUtil.isTodayInRange(startDate, endDate)) {
                // Missing coordinates default to 0.0 and a missing radius to 0.
                val lat: Double = campaign.latitude ?: 0.0
                val long: Double = campaign.longitude ?: 0.0
                val radius: Long = campaign.radius ?: 0L
                val distanceUtil = supervisor.distanceUtil
                val shouldSend: Boolean =
                    supervisor.locationServiceHelper.isLocationEnabled() &&
                        distanceUtil.locationHelper.hasLocationPermission() &&
                        run {
                            distanceUtil.locationPermissionHandler.onPermissionGranted()
                            // the last saved coordinates are stored as raw double bits
                            val prefs = distanceUtil.locationPreferences.sharedPreferences
                            val savedLat = Double.fromBits(prefs.getLong("lat", 0L))
                            val savedLon = Double.fromBits(prefs.getLong("lon", 0L))
                            // A saved pair of exactly 0.0, 0.0 counts as no saved location and
                            // blocks sending; otherwise, for example, 8046.72 m / 1000 / 1.609344
                            // = 5 miles passes a radius of 5.
                            !(savedLat == 0.0 && savedLon == 0.0) &&
                                // distance in meters converted to miles
                                app.map.DistanceCalculator.computeDistanceBetween(LatLng(savedLat, savedLon), LatLng(lat, long)) / 1000 / 1.609344 <= radius
                        }

                if (shouldSend) {
                    supervisor
                        .analyticParamBuilder
                        .apply { messageCampaignName = campaign.campaignName }
                        .toBundle()
                        .let {
                            supervisor
                                .firebaseAnalyticsUtil
                                .logAnalyticEvent(
                                    "trg_message_location",
                                    it
                                )
                        }
                }
                break
            }
        }
    }


}
