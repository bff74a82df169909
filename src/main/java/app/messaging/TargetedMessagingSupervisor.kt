/*
 * Loads location-targeted messaging campaigns from remote config and runs them through
 * CampaignProcessingJob on the IO dispatcher. Construction already primes location state: when
 * location is enabled and permitted, it sets the saver as listener and asks the fused location
 * client for the last known location, so a saved position may exist before loadCampaigns runs. Its
 * helpers are internal so the job can read them through the supervisor.
 */
package app.messaging

import com.google.android.gms.location.LocationServices
import com.alvolio.targetedmessaging.TargetedMessagingCampaign
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.LocationPreferenceSaver
import app.delivery.CoroutinesDispatcherProvider
import app.device.LocationHelper
import app.remoteconfig.RemoteConfigHelper
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import kotlinx.coroutines.withContext
import logging.Logger

class TargetedMessagingSupervisor(
    internal val distanceUtil: LocationPreferenceSaver,
    internal val dateCompareUtil: DateRangeChecker,
    internal val remoteConfigHelper: RemoteConfigHelper,
    internal val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    internal val analyticParamBuilder: OrderAnalyticsParams,
    internal val locationServiceHelper: LocationHelper,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) {

    init {
        if (locationServiceHelper.isLocationEnabled()) {
            val helper = distanceUtil.locationHelper
            if (helper.hasLocationPermission()) {
                distanceUtil.locationPermissionHandler.onPermissionGranted()
                // request the last known location and hand it to the helper
                helper.locationListener = distanceUtil
                val client = LocationServices.getFusedLocationProviderClient(helper.context)
                helper.fusedLocationClient = client
                // The success listener runs asynchronously, so the saved location may not yet be
                // updated when campaigns are checked.
                client.lastLocation.addOnSuccessListener { location ->
                    helper.onLocationReceived(location)
                }
            }
        }
    }

    private fun fetchCampaignTargetMessages(): Array<TargetedMessagingCampaign>? {
        return try {
            val campaignsInString: String =
                remoteConfigHelper.firebaseRemoteConfig.getString("message_target_by_location")

            // The remote value is parsed as a JSON array of campaigns; any read or parse exception
            // is logged and gives null.
            remoteConfigHelper.gson.fromJson(
                campaignsInString, Array<TargetedMessagingCampaign>::class.java
            )
        } catch (ex: Exception) {
            Logger.d(ex)
            null
        }
    }

    internal suspend fun loadCampaigns() {
        val campaigns: List<TargetedMessagingCampaign>? = fetchCampaignTargetMessages()
            ?.toList()

        // Nothing runs when there are no campaigns or location is off; the job itself checks
        // location again per campaign.
        if (campaigns != null  && locationServiceHelper.isLocationEnabled()) {
            withContext(dispatcherProvider.io) {

                CampaignProcessingJob(
                    campaigns = campaigns,
                    supervisor = this@TargetedMessagingSupervisor
                ).run()

            }
        }
    }

}
