/*
 * Decides from per-country remote config and the device's notification settings whether the
 * Qualtrics survey SDK may be used, then drives it. Each check re-reads and re-parses the config,
 * so a remote change applies on the next call. initQualtrics initializes the project.
 * setAppEventProperty sets targeting properties and evaluates the project with this object as
 * callback, and run then shows each intercept that passed. Timer lookups match analytics events
 * against enabled timers.
 */
package com.alvolio.analytics.qualtrics

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import app.config.ConfigStub
import app.config.ErrorLogger
import app.device.NotificationHelper
import app.factory.ForceUpdatePrompt
import app.factory.LocaleManager
import logging.Logger
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.AccountManager
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.QualtricsLogLevel
import com.qualtrics.digital.TargetingResult

@Keep
class QualtricsClient(
    private val context: Context,
    private val qualtrics: Qualtrics,
    private val buildConfigWrapper: ConfigStub,
    private val notificationHelper: NotificationHelper,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val localeManager: LocaleManager,
    private val accountUtil: AccountManager,
    private val orderRepository: OrderRepository,
    private val marketPlace: ForceUpdatePrompt,
    private val crashlyticsWrapper: ErrorLogger
) : IQualtricsProjectEvaluationCallback {

    /**
     * Posting to the main looper runs the intercept on the main thread whatever thread the
     * callback arrives on; a failure is logged rather than thrown.
     */
    private fun display(interceptId: String) {
        try {
            if (isQualtricsEnabled()) {
                Handler(Looper.getMainLooper()).post { qualtrics.displayIntercept(context, interceptId) }
            }
        } catch (e: Exception) {
            crashlyticsWrapper.logMessage(e.localizedMessage.toStringOrEmpty())
        }
    }

    /**
     * All targeting properties are set before evaluateProject, so the evaluation sees the current
     * language, country, login state and order type; results arrive through run.
     */
    private fun evaluateQualtricsProject() {
        try {
            qualtrics.properties.setString("language", getLanguageProperty())
            qualtrics.properties.setString("country", localeManager.country)
            qualtrics.properties.setString("user_state", getUserStatus())
            qualtrics.properties.setString("order_type", getOrderTypeProperty())
            qualtrics.properties.setString("VisitorType", getUserStatus())
            qualtrics.properties.setString("MobilePlatform", "android")
            qualtrics.evaluateProject(this)
        } catch (e: Exception) {
            crashlyticsWrapper.logMessage(e.localizedMessage.toStringOrEmpty())
        }
    }

    /**
     * Reads the JSON stored under the country code followed by _enable_qualtrics and parses it on
     * every call; a missing key or malformed JSON is logged and yields null.
     */
    private fun getConfigData(): QualtricsConfigData? {
        return try {
            val remoteConfigData =
                firebaseRemoteConfigHelper.firebaseRemoteConfig.getString(
                    "${firebaseRemoteConfigHelper.getCountryCode()}_enable_qualtrics"
                )
            firebaseRemoteConfigHelper.gson.fromJson(
                remoteConfigData,
                QualtricsConfigData::class.java
            )
        } catch (e: Exception) {
            Logger.tag("Qualtrics").error(e)
            null
        }
    }

    /**
     * Only Spanish and French get their own codes; French maps to FR-CA and every other language
     * falls back to EN.
     */
    private fun getLanguageProperty(): String =
        when (localeManager.language) {
            "es" -> "ES"
            "fr" -> "FR-CA"
            else -> "EN"
        }

    private fun getOrderTypeProperty() =
        orderRepository.getOrderTypeName() ?: "unknown"

    /**
     * Disabled timers are dropped here, so getTimer and isStartTimerEvent only match enabled ones;
     * no config gives an empty list.
     */
    private fun getTimerList(): List<TimerConfig> {
        return try {
            getConfigData()?.eventTimerList?.filter { it.isTimerEnabled } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun getUserStatus(): String =
        if (accountUtil.isLoggedIn) {
            "returning"
        } else {
            "guest"
        }

    // The config is unusable when any of its required fields is missing.
    private fun isConfigDataBad(): Boolean =
        getConfigData()?.isOptinRequired == null ||
            getConfigData()?.projectId == null ||
            getConfigData()?.brandId == null ||
            getConfigData()?.isEnabled == null ||
            getConfigData()?.appEventsList == null

    /**
     * Both notification checks on the helper must pass for marketing to count as approved.
     */
    private fun isMarketingNotificationsApproved() =
        notificationHelper.isNotificationChannelEnabled() && notificationHelper.areNotificationsEnabled2()

    private fun isQualtricsEnabled(): Boolean = canUtilizeQualtrics()

    private fun isQualtricsFeatureOn(): Boolean = getConfigData()?.isEnabled ?: false

    private fun isRemoteConfigAndMarketingSettingSetToUtilize(): Boolean =
        isQualtricsFeatureOn() && isQualtricsOptInRequired() && isMarketingNotificationsApproved()

    private fun isRemoteConfigSettingSetToForceUtilize(): Boolean =
        isQualtricsFeatureOn() && !isQualtricsOptInRequired()

    private fun setupLogging() {
        qualtrics.setLogLevel(QualtricsLogLevel.NONE)
    }

    /**
     * Usable when the config is complete and enabled and either opt-in is not required or
     * notifications are approved; e.g. isEnabled=true and needOptin=true with notifications off
     * gives false, while needOptin=false gives true regardless.
     */
    fun canUtilizeQualtrics(): Boolean =
        !isConfigDataBad() &&
            (isRemoteConfigSettingSetToForceUtilize() || isRemoteConfigAndMarketingSettingSetToUtilize())

    fun getAppEvents() = if (isQualtricsEnabled()) getConfigData()?.appEventsList.orEmpty() else emptyList()

    fun getTimer(analyticEvent: String): TimerConfig? = getTimerList().firstOrNull {
        it.startTimerEvents?.contains(analyticEvent) == true
    }

    fun initQualtrics() {
        try {
            if (canUtilizeQualtrics()) {
                val configData = getConfigData()
                // Logging is silenced before the project is initialized with the brand and project
                // IDs from the config.
                setupLogging()
                qualtrics.initializeProject(
                    configData?.brandId,
                    configData?.projectId,
                    context
                )
            }
        } catch (e: Exception) {
            crashlyticsWrapper.logMessage(e.localizedMessage.toStringOrEmpty())
            Logger.tag("Qualtrics").error(e)
        }
    }

    /**
     * A missing or unparsable config counts as requiring opt-in, the more restrictive case.
     */
    fun isQualtricsOptInRequired(): Boolean = getConfigData()?.isOptinRequired ?: true

    fun isStartTimerEvent(analyticEvent: String): Boolean {
        val timerList = getTimerList()
        return timerList.any { it.startTimerEvents?.contains(analyticEvent) == true }
    }

    fun isTimerFeatureEnabled(): Boolean {
        val configData = getConfigData()
        return configData?.isTimerFeatureEnabled ?: false && isQualtricsEnabled()
    }

    /**
     * Called by the SDK after evaluateProject; each intercept ID whose targeting passed is
     * displayed, while a null map or a disabled state shows nothing.
     */
    override fun run(result: MutableMap<String, TargetingResult>?) {
        try {
            if (isQualtricsEnabled() && result != null) {
                for ((key, value) in result) {
                    if (value.passed()) {
                        display(key)
                    }
                }
            }
        } catch (e: Exception) {
            crashlyticsWrapper.logMessage(e.localizedMessage.toStringOrEmpty())
        }
    }

    /**
     * The event name is stored as AppEvent before evaluation, so targeting rules can match on it.
     */
    fun setAppEventProperty(analyticEvent: String) {
        try {
            if (isQualtricsEnabled()) {
                qualtrics.properties.setString("AppEvent", analyticEvent)
                evaluateQualtricsProject()
            }
        } catch (e: Exception) {
            crashlyticsWrapper.logMessage(e.localizedMessage.toStringOrEmpty())
        }
    }
}
