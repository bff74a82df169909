package app.config

import androidx.annotation.VisibleForTesting
import app.factory.LocaleManager
import app.remoteconfig.RemoteConfigHelper

class SiftDataChecker(private val firebaseRemoteConfigHelper: RemoteConfigHelper) {

    @VisibleForTesting
    fun shouldSendSiftData(): Boolean {
        return try {
            // The first entry for the current country decides. Both Sift keys must also be
            // non-empty, and any exception yields false.
            val siftDataForCountry = firebaseRemoteConfigHelper.siftSettings?.siftData?.firstOrNull { it.country == LocaleManager.getCountry() }
            (siftDataForCountry?.sendSiftData ?: false) && firebaseRemoteConfigHelper.siftBeaconKey.isNotEmpty() && firebaseRemoteConfigHelper.siftAccountId.isNotEmpty()
        } catch (exception: Exception) {
            false
        }
    }
}
