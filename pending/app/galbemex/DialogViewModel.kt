package app.galbemex

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.confirmorder.ConfirmOrderModel
import com.alvolio.util.ConsumableEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The post-order prize, shared by the three prize dialogs (message, offer, error) of the
 * confirmation screen: it reveals the prize of the placed order through [PrizeRepository] and posts
 * which dialog comes next.
 */
class DialogViewModel(
    val prizeRepository: PrizeRepository,
    val prizeEligibility: PrizeMessageChecker,
    val preferences: PreferenceStore,
    val remoteConfigHelper: RemoteConfigHelper,
    val analyticsHelper: GalbeMexTracker,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {

    val remoteConfig: FirebaseRemoteConfig get() = remoteConfigHelper.firebaseRemoteConfig
    val preferenceHelper: PreferenceStore get() = preferences

    var confirmOrderModel: ConfirmOrderModel? = null
    var galbeMex: GalbeMex? = null

    val openUrlEvent = MutableLiveData<ConsumableEvent<String>>()
    val loadImageEvent = MutableLiveData<ConsumableEvent<String>>()
    val prizeTextEvent = MutableLiveData<ConsumableEvent<String>>()
    val showPrizeOfferEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val showPrizeErrorEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val dismissEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val dismissMessageEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val errorDismissEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val stopPrizeEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val prizeImageUri = MutableLiveData<Boolean>()

    /** Fetches the order's prize: an offer when there is one, the error dialog otherwise. */
    fun revealPrize() {
        val orderNumber = confirmOrderModel?.uniqueOrderNumber.orEmpty()
        launchDataLoad {
            val response = prizeRepository.getPrizeDetails(
                orderNumber,
                remoteConfig.getLong("nfl_prize_request_delay_millis"),
            )
            if (response != null && response.responseStatus.statusCode == 200) {
                galbeMex = response.galbeMex
                response.galbeMex.imageUrl?.let { loadImageEvent.value = ConsumableEvent(it) }
                showPrizeOfferEvent.value = ConsumableEvent(true)
            } else {
                analyticsHelper.logGetPrizeDetailsFailure(response?.responseStatus)
                showPrizeErrorEvent.value = ConsumableEvent(true)
            }
        }
    }

    /** Shows the image configured for [imageKey] when there is one, else the placeholder. */
    fun checkPrizeImage(imageKey: String) {
        prizeImageUri.value = getImageUrl(imageKey).isNotEmpty()
    }

    fun getImageUrl(imageKey: String): String =
        remoteConfigHelper.getDynamicImageDisplay()?.get(imageKey)?.imageUrl.orEmpty()

    fun dismiss() {
        dismissEvent.value = ConsumableEvent(true)
        analyticsHelper.firebaseAnalyticsUtil.logAnalyticEvent("tap_NFLPRZ_Close", Bundle())
    }

    /** The error dialog's binding stores the stop flag and closes it under these names. */
    @JvmField
    val sharedPreferencesHelper: PreferenceStore = preferences
    @JvmField
    val closeEvent: MutableLiveData<ConsumableEvent<Boolean>> = errorDismissEvent

    /** The prize's terms link; its URL comes from remote config. */
    fun onTermsClicked() {
        openUrlEvent.value = ConsumableEvent(remoteConfig.getString("frc_nflprz_terms_conditions_url"))
    }

    fun onTermsConditions() = onTermsClicked()

    companion object {
        /** Headers are shown in capitals. */
        @JvmStatic
        fun formatHeader(header: String): String = header.uppercase()
    }
}
