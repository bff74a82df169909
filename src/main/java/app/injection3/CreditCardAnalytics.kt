/*
 * Builds credit-card analytics events and logs them through FirebaseAnalyticsUtil, using one
 * shared OrderAnalyticsParams builder. Tokenization, key-generation and token-registration
 * outcomes go through sendFailureAnalytics or sendSuccessfulAnalytics. These fill the builder, add
 * the pay method derived from the card given to setCreditCard, turn the builder into a Bundle, log
 * it and then replace the builder with a fresh one. The CVV methods fill the same builder
 * directly, with no card or store data. Screen and tap events log only a name.
 */
package app.injection3

import android.os.Bundle
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.creditcard.CreditCard
import app.device.CardTypeList
import app.ui.helpers.toStringOrEmpty
import com.alvolio.data.Store
import com.alvolio.util.CardType
import com.alvolio.webservice.ResponseStatus

/**
 * Handles credit card tracking
 */
class CreditCardAnalytics(
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private var analyticParamBuilder: OrderAnalyticsParams,
    private val store: Store,
    private val cardTypeHelper: CardTypeList
) {
    /**
     * Read only by setupCardNetworkName, so setCreditCard must run before any tokenization, key or
     * register-token event; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var creditCard: CreditCard

    fun setCreditCard(creditCard: CreditCard) {
        this.creditCard = creditCard
    }

    /**
     * The arguments are passed on in a different role each: errorStatus becomes the API error
     * code, errorMessage the status display, errorDescription the Android error code and errorCode
     * the message code; the store number is left out.
     */
    fun sendBamboraFailureEvent(
        errorStatus: String? = null,
        errorMessage: String? = null,
        errorDescription: String? = null,
        errorCode: String? = null
    ) {
        sendFailureAnalytics(
            "api_Bambora_Tokenization_Failure",
            errorStatus,
            errorMessage,
            false,
            errorDescription,
            errorCode
        )
    }

    fun sendBamboraSuccessfulEvent() {
        sendSuccessfulAnalytics("api_Bambora_Tokenization_Success", false)
    }

    fun sendCyberSourceFailureEvent(
        errorStatus: String? = null,
        errorMessage: String? = null,
        errorDescription: String? = null,
        errorCode: String? = null
    ) {
        sendFailureAnalytics(
            "api_CybersourceToken_Failure",
            errorStatus,
            errorMessage,
            false,
            errorDescription,
            errorCode
        )
    }

    fun sendCyberSourceSuccessfulEvent() {
        sendSuccessfulAnalytics("api_CybersourceToken_Success", false)
    }

    fun sendVantivFailureEvent(
        errorStatus: String? = null,
        errorMessage: String? = null,
        errorDescription: String? = null,
        errorCode: String? = null
    ) {
        sendFailureAnalytics(
            "api_Vantiv_Eprotect_Failure",
            errorStatus,
            errorMessage,
            false,
            errorDescription,
            errorCode
        )
    }

    fun sendVantivSuccessfulEvent() {
        sendSuccessfulAnalytics("api_Vantiv_Eprotect_Success", false)
    }

    fun sendAddCardAccountScreenEvent() {
        firebaseAnalyticsUtil.logEvent("SCR_ADDCRD_ACCT")
    }

    fun sendAddCardEvent() {
        firebaseAnalyticsUtil.logEvent("tap_ADDCRD_AddCard")
    }

    /**
     * Logs exactly one of two event names, chosen by the checkbox state when adding a card from
     * the account screen.
     */
    fun sendAddCardRememberAnalyticsFromAccount(checked: Boolean) {
        if (checked) {
            firebaseAnalyticsUtil.logEvent("tap_ADDCRD_ACCT_Remember")
        } else {
            firebaseAnalyticsUtil.logEvent("tap_ADDCRD_ACCT_DontRemember")
        }
    }

    fun sendAddCardRememberAnalyticsFromCheckout(checked: Boolean) {
        if (checked) {
            firebaseAnalyticsUtil.logEvent("tap_ADDCRD_CHK_Remember")
        } else {
            firebaseAnalyticsUtil.logEvent("tap_ADDCRD_CHK_DontRemember")
        }
    }

    fun sendShowAddCardScreenFromCheckout() {
        firebaseAnalyticsUtil.logEvent("SCR_ADDCRD_CHK")
    }

    /**
     * Key generation and token registration pass true so the store's location number is added to
     * the event, unlike the three tokenization providers.
     */
    fun sendGenerateKeySuccessfulEvent() {
        sendSuccessfulAnalytics("api_Generatekey_Success", true)
    }

    fun sendGenerateKeyFailureEvent(
        errorStatus: String? = null,
        errorMessage: String? = null,
        errorDescription: String? = null,
        errorCode: String? = null
    ) {
        sendFailureAnalytics(
            "api_Generatekey_Failure",
            errorStatus,
            errorMessage,
            true,
            errorDescription,
            errorCode
        )
    }

    fun sendRegisterTokenSuccessfulEvent() {
        sendSuccessfulAnalytics("api_RegisterToken_Success", true)
    }

    fun sendRegisterTokenFailureEvent(
        errorStatus: ResponseStatus? = null,
        errorDescription: String? = null,
        errorCode: String? = null
    ) {
        // The ResponseStatus is split so that its statusCode becomes the API error code and its
        // statusDisplay becomes the status display.
        sendFailureAnalytics(
            "api_RegisterToken_Failure",
            errorStatus?.statusCode.toString(),
            errorStatus?.statusDisplay,
            true,
            errorDescription,
            errorCode
        )
    }

    fun sendCvvFailureAnalytics(errorCode: ResponseStatus?, errorDescription: String) {
        // Every field is assigned here, even when absent, and setAndroidErrorCode always receives
        // the description; no store number or pay method is added.
        with(analyticParamBuilder) {
            apiErrorCode = errorCode?.statusCode.toString()
            setAndroidErrorCode(errorDescription)
            setApiStatusDisplay(errorCode?.statusDisplay ?: "")
            apiMessageCode = errorCode?.messageCode
        }

        val bundle = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent("api_CVVCheckoutAuth_Failure", bundle)
        // Replacing the builder after logging keeps these fields from leaking into the next event,
        // because every send method reuses the same property.
        analyticParamBuilder = OrderAnalyticsParams()
    }

    fun sendCvvSuccessAnalytic() {
        // Logs an empty Bundle without reading the builder, yet still resets it, discarding
        // anything set on it earlier.
        firebaseAnalyticsUtil.logAnalyticEvent("api_CVVCheckoutAuth_Success", Bundle())
        analyticParamBuilder = OrderAnalyticsParams()
    }

    fun sendCvvShowChallengeScreen() {
        firebaseAnalyticsUtil.logEvent("SCR_CVVCLG")
    }

    /**
     * Same shape as the CVV failure event but without an Android error code; a missing status
     * display becomes an empty string.
     */
    fun sendCvvAuthCheckoutWarning(responseStatus: ResponseStatus?) {
        with(analyticParamBuilder) {
            apiErrorCode = responseStatus?.statusCode.toString()
            setApiStatusDisplay(responseStatus?.statusDisplay ?: "")
            apiMessageCode = responseStatus?.messageCode
        }

        val bundle = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent("api_CVVCheckoutAuth_Warning", bundle)
        analyticParamBuilder = OrderAnalyticsParams()
    }

    /**
     * The status is non-null here, so its display text is used directly with no fallback.
     */
    fun sendCvvAuthCheckoutRemoveCard(status: ResponseStatus) {
        with(analyticParamBuilder) {
            apiErrorCode = status.statusCode.toString()
            setApiStatusDisplay(status.statusDisplay)
            apiMessageCode = status.messageCode
        }

        val bundle = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent("api_CVVCheckoutAuth_RemoveCard", bundle)
        analyticParamBuilder = OrderAnalyticsParams()
    }

    /**
     * Each optional value is written only when it is non-null and non-empty. Since the builder is
     * fresh after every send, omitted arguments leave those fields unset rather than blank.
     */
    private fun sendFailureAnalytics(
        eventName: String,
        responseStatusCode: String? = null,
        responseStatusDisplay: String? = null,
        includeStoreNumber: Boolean = false,
        errorMessage: String? = null,
        messageCode: String? = null
    ) {
        with(analyticParamBuilder) {
            if (includeStoreNumber) {
                setStoreNum(store.locationNumber.toString())
            }
            if (!errorMessage.isNullOrEmpty()) {
                setAndroidErrorCode(errorMessage)
            }
            if (!responseStatusCode.isNullOrEmpty()) {
                apiErrorCode = responseStatusCode
            }
            if (!responseStatusDisplay.isNullOrEmpty()) {
                setApiStatusDisplay(responseStatusDisplay)
            }
            if (!messageCode.isNullOrEmpty()) {
                apiMessageCode = messageCode
            }

            // Passes the builder itself, so the pay method lands on the same object that is
            // bundled below.
            setupCardNetworkName(this)
        }

        val bundle = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent(eventName, bundle)
        analyticParamBuilder = OrderAnalyticsParams()
    }

    /**
     * Adds only the optional store number and the pay method before logging and resetting the
     * builder.
     */
    private fun sendSuccessfulAnalytics(eventName: String, includeStoreNumber: Boolean = false) {
        with(analyticParamBuilder) {
            if (includeStoreNumber) {
                setStoreNum(store.locationNumber.toString())
            }
            setupCardNetworkName(this)
        }

        val bundle = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent(eventName, bundle)
        analyticParamBuilder = OrderAnalyticsParams()
    }

    private fun setupCardNetworkName(analyticParamBuilder: OrderAnalyticsParams) {
        // A null card number becomes an empty string before detection, so detection never receives
        // null.
        val cardNumber = creditCard.ccNumber.toStringOrEmpty()
        val defaultName = creditCard.cardNetworkType

        // Uses the static detectCardType on CardTypeList rather than the injected cardTypeHelper.
        // For example, a number detected as VISA sets payMethod to "visa"; any type outside the
        // four listed falls back to the card's cardNetworkType.
        analyticParamBuilder.payMethod = when (CardTypeList.detectCardType(cardNumber)) {
            CardType.MASTERCARD -> "mastercard"
            CardType.VISA -> "visa"
            CardType.AMEX -> "amex"
            CardType.DISCOVER -> "discover"
            else -> defaultName
        }
    }

    companion object
}
