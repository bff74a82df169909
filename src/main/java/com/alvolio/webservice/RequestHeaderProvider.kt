/*
 * Builds the header-name-to-value map sent with web requests. It combines the stored session ID,
 * device model and manufacturer, app version, the current clock time in milliseconds, the device
 * UUID, the culture code, and two fixed channel and app-name values. A fingerprint session header
 * is added only under an extra condition. Each call reads preferences and the clock again, so the
 * map reflects state at call time.
 */
package com.alvolio.webservice

import app.config.ConfigStub
import app.config.DeviceInfo
import app.device.DeviceInfoProvider
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.TimeProvider

class RequestHeaderProvider(private val clock: TimeProvider,
                            private val buildWrapper: DeviceInfo,
                            private val deviceHelper: DeviceInfoProvider,
                            private val localeManager: LocaleManager,
                            private val buildConfigWrapper: ConfigStub,
                            private val sharedPreferencesHelper: PreferenceStore,
                            private val remoteConfigHelper: RemoteConfigHelper) {

    fun getRequestHeader(): Map<String, String> {
        // A missing session ID is sent as an empty string rather than leaving the header out.
        val sessionID = sharedPreferencesHelper.readString(
            "session_id",
            ""
        )
        val headers = mutableMapOf(
            "SessionID" to sessionID,
            "DeviceModel" to buildWrapper.model,
            "DeviceManufacturer" to buildWrapper.manufacturer,
            "LceChannel" to "lcemobile",
            "AppVersion" to buildConfigWrapper.versionName,
            "ClientTimestamp" to clock.getCurrentTimeMillis().toString(),
            "AppName" to "lceandroid",
            "DeviceId" to deviceHelper.getDeviceUuid(),
            "CultureCode" to localeManager.cultureCode,
        )

        val fingerPrintSessionId =
            sharedPreferencesHelper.readString("finger_print_session_id", "")
        // The fingerprint session header is only sent when the remote setting is enabled
        if (remoteConfigHelper.getGuaranteedPaymentSettings()?.isEnabled == true && fingerPrintSessionId.isNotEmpty()) {
            // A null settings object counts as disabled, and an empty stored ID also keeps the
            // header out.
            headers["FINGERPRINTSESSIONID"] = fingerPrintSessionId
        }

        return headers
    }
}
