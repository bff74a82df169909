/*
 * Decides from remote config whether Sift data is sent for the current country.
 */
package app.config

import androidx.annotation.VisibleForTesting
import app.factory.LocaleManager
import app.remoteconfig.RemoteConfigHelper

class SiftDataChecker(val firebaseRemoteConfigHelper: RemoteConfigHelper) {

    @VisibleForTesting
    fun shouldSendSiftData(): Boolean {
        // Requires the first matching country entry to enable sending, plus a non-empty beacon key
        // and account id; any exception gives false.
        return try {
            val siftDataForCountry = firebaseRemoteConfigHelper.getSiftSettings()?.siftData?.firstOrNull { it.country == LocaleManager.country }
            (siftDataForCountry?.sendSiftData ?: false) && firebaseRemoteConfigHelper.getSiftBeaconKey().isNotEmpty() && firebaseRemoteConfigHelper.getSiftAccountId().isNotEmpty()
        } catch (exception: Exception) {
            false
        }
    }
}
