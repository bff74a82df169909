/*
 * Drives an add-card and CVV-verification screen: it turns entered card details into a processor
 * token, registers that token with the backend, and exposes the results to the UI through
 * LiveData. Callers set up state first: setupViewModel loads the account, and setCreditCardDetails
 * stores the card and builds the bill-to address. Then getPaymentTokenFromProcessor picks a
 * processor from remote payment settings and launches one token request on the IO dispatcher.
 * Every successful processor path funnels into onTokenizationSuccess, then registerToken, which
 * rebuilds paymentToken and posts cardAddedSuccessFully. Processor rejections feed the shared
 * backoff counters read by tokenizationDelay, while verifyCreditCard separately rebuilds the card
 * from an existing paymentToken and asks the backend to authorize a CVV.
 */
package app.injection3

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DataLoadViewModel
import app.cardinal.CardInfoBuilder
import app.cart.CartState
import app.config.ConfigStub
import app.config.ErrorLogger
import app.country.CountryConfig
import app.country.LocaleOption
import app.creditcard.AddCardFragment
import app.creditcard.CreditCard
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.payment.AddCardScreenSettings
import com.alvolio.payment.CreditCardUser
import com.alvolio.tokenization.bambora.BamboraRequest
import com.alvolio.tokenization.bambora.BamboraResponse
import com.alvolio.tokenization.common.AppLogRequest
import com.alvolio.tokenization.common.CvvAuthorizationStatus
import com.alvolio.tokenization.common.CvvCheckoutAuthorizationRequest
import com.alvolio.tokenization.common.RegisterTokenRequest
import com.alvolio.tokenization.common.RegisterTokenResponse
import com.alvolio.tokenization.common.TokenizationRequest
import com.alvolio.tokenization.common.TokenizationResponse
import com.alvolio.tokenization.cybersource.CybersourceResponse
import com.alvolio.tokenization.cybersource.CybersourceTokenRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyResponse
import com.alvolio.tokenization.vantiv.VantivRequest
import com.alvolio.tokenization.vantiv.VantivResponse
import com.alvolio.util.AccountManager
import com.alvolio.util.AppLogger
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.CountryCodes
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResult
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.azuremaps.AzureMapsResponse
import com.alvolio.webservice.azuremaps.AzureRepository
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.BillToAddress
import com.alvolio.webservice.json.LogTokenizationCall
import com.alvolio.webservice.json.PaymentToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import java.io.IOException
import kotlin.math.pow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds per-screen card state in lateinit fields, so callers must follow the setup order described
 * above before using them. The remote config helper supplies every feature switch read here.
 */
class PaymentTokenizationViewModel(
    private val cart: CartState,
    private val store: Store,
    private val cartUtil: CartCacheHelper,
    val countryConfig: CountryConfig,
    private val accountUtil: AccountManager,
    private val resourceUtil: ResourceUtil,
    private val localeManager: LocaleManager,
    private val cybersourceHelper: CardInfoBuilder,
    private val buildConfigWrapper: ConfigStub,
    private val crashlyticsWrapper: ErrorLogger,
    private val azureRepository: AzureRepository,
    private val paymentTokenRepository: PaymentTokenRepository,
    private val sharedPreferencesHelper: PreferenceStore,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val tokenizationAnalytics: CreditCardAnalytics,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Starts as null, so observers only see a message once a processor path calls
     * onTokenizationFailure.
     */
    private val tokenizationFailed: MutableLiveData<String?> = MutableLiveData(null)
    val tokenizationFailureMessage: LiveData<String?> = tokenizationFailed

    /**
     * Set to true only by registerToken after a 200 status; nothing in this class sets it back to
     * false.
     */
    private val success = MutableLiveData(false)
    val cardAddedSuccessFully: LiveData<Boolean> = success

    /**
     * Receives non-200 statuses from both registerToken and the app-log call, so one observer sees
     * failures from both.
     */
    private val _error = MutableLiveData<ResponseStatus?>()
    val error: LiveData<ResponseStatus?> = _error

    private val _cvvAuthStatus = MutableLiveData<CvvAuthorizationStatus>()
    val cvvAuthStatus: LiveData<CvvAuthorizationStatus> = _cvvAuthStatus

    /**
     * Filled only by setupNewGuestCard from a stored object; otherwise it keeps no value.
     */
    private val _tempUserCardData = MutableLiveData<CreditCardUser?>()
    val tempUserCardData: LiveData<CreditCardUser?> = _tempUserCardData

    /**
     * Wrapped in ConsumableEvent so a city and state suggestion is applied once, not again when an
     * observer re-subscribes.
     */
    private val _cityStateAutoFill = MutableLiveData<ConsumableEvent<CreditCardUser>>()
    val cityStateAutoFill: LiveData<ConsumableEvent<CreditCardUser>> = _cityStateAutoFill

    private val _addCardSettings = MutableLiveData<AddCardScreenSettings>()
    val addCardSettings: LiveData<AddCardScreenSettings> = _addCardSettings

    private val _showSecurityInfo = MutableLiveData<ConsumableEvent<Boolean>>()
    val showSecurityInfo: LiveData<ConsumableEvent<Boolean>> = _showSecurityInfo

    /**
     * Backoff exponent; it only grows from the second failure on, because the first failure just
     * sets hasTokenizationAttemptFailed.
     */
    private var tokenizationAttempts = 0
    /**
     * Cached at the start of getPaymentTokenFromProcessor, so a remote config change takes effect
     * on the next tokenization run.
     */
    private var logTokenizationAppLogCall = false

    /**
     * The property's default JVM setter would be named setAddingFromCheckout and clash with the
     * explicit function of that name, so the setter is renamed.
     */
    @set:JvmName("setIsAddingFromCheckout")
    var isAddingFromCheckout: Boolean = false

    /**
     * Must be set through setCreditCardDetails or paymentTokenToCreditCard before any request
     * builder reads it, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var creditCard: CreditCard

    /**
     * Rebuilt by createBillToAddress from the current creditCard and account. It is shared by the
     * register-token and CVV requests.
     */
    private lateinit var billToAddress: BillToAddress

    /**
     * Null until setupViewModel runs; request builders then fall back to empty email, null
     * password and account id zero.
     */
    var account: Account? = null
        private set

    /**
     * Must be assigned before verifyCreditCard. After a successful registration,
     * responseToPaymentToken replaces it.
     */
    lateinit var paymentToken: PaymentToken

    /**
     * Read from remote config on every access, so parseState may query it up to three times per
     * call.
     */
    val countryStates: List<LocaleOption>
        get() = firebaseRemoteConfigHelper.getStates()

    val cardExpirationYearLength: Int
        get() = firebaseRemoteConfigHelper.getPaymentSettings().cardExpirationYearLength

    /**
     * Returns zero until a failure is recorded, then 2^attempts seconds. Trace: first failure
     * gives 2^0*1000 = 1000 ms, second 2000 ms, third 4000 ms. Nothing in this class resets the
     * counters, so every later token or register call in this view model waits too.
     */
    @VisibleForTesting
    internal val tokenizationDelay: Long
        get() {
            var delayTime = 0L
            if (hasTokenizationAttemptFailed) {
                // Exponential Backoff
                delayTime = (2.0.pow(tokenizationAttempts) * 1000).toLong()
            }

            return delayTime
        }

    /**
     * Fire-and-forget upload of a tokenization log; a non-200 result is surfaced through error and
     * clears the throbber.
     */
    private fun appLogTokenData(request: AppLogRequest) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val response = paymentTokenRepository.appLog(request)
                if (response != null && response.statusCode != 200) {
                    _error.postValue(response)
                    _throbber.postValue(false)
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and the failure does not reach the caller.
                Logger.error("ERROR logTokenData")
                _throbber.postValue(false)
            }
        }
    }

    /**
     * Builds the log payload from the already-masked request and response plus device, account and
     * store context.
     */
    private fun createAppLogRequest(
        tokenizationService: String,
        tokenizationRequest: TokenizationRequest,
        tokenizationResponse: TokenizationResponse,
    ): AppLogRequest {
        // Coordinates are stored as raw double bits in a Long preference. A missing key reads as
        // 0L, which decodes to 0.0 and logs as "0.0".
        val latitude =
            Double.fromBits(sharedPreferencesHelper.sharedPreferences.getLong("lat", 0L))
                .toString()
        val longitude =
            Double.fromBits(sharedPreferencesHelper.sharedPreferences.getLong("lon", 0L))
                .toString()
        return AppLogRequest(
            request = tokenizationRequest,
            response = tokenizationResponse,
            tokenizationService = tokenizationService,
            deviceIdentifier = deviceUUId,
            accountEmail = account?.emailAddress.toStringOrEmpty(),
            storeId = getFranchiseStoreId(),
            ccZip = creditCard.ccZip,
            latitudeString = latitude,
            longitudeString = longitude,
        )
    }

    /**
     * Reads account as well as creditCard, so setupViewModel should run first or email and phone
     * end up null.
     */
    private fun createBillToAddress() {
        billToAddress = BillToAddress()

        billToAddress.apply {
            name = creditCard.ccName
            addressLine1 = creditCard.ccStreet
            city = creditCard.ccCity
            state = creditCard.ccState
            zipCode = creditCard.ccZip
            country = localeManager.country
            email = account?.emailAddress

            // For Mexico, a card with no phone number sends a null phone; every other case sends
            // the account's phone, not the card's.
            phone = if ("MX" == localeManager.country &&
                creditCard.ccPhoneNumber.isNullOrEmpty()
            ) {
                null
            } else {
                account?.phoneNumber
            }
        }
    }

    /**
     * Used only by the CVV verification paths, so it expects paymentToken, creditCard and
     * billToAddress to be ready.
     */
    private fun createCvvAuthRequest(
        creditCardCvv: String,
        checkoutId: String,
    ): CvvCheckoutAuthorizationRequest {
        // A token without a value is sent as an empty string rather than null.
        val paymentToken = paymentToken.paymentToken ?: ""

        val cvvCheckoutAuthorizationRequest =
            CvvCheckoutAuthorizationRequest(
                checkoutId = checkoutId,
                paymentToken = paymentToken,
                creditCardFourLastCC = creditCard.ccLastFour,
                creditCardName = creditCard.ccName,
                creditCardExpirationDate = creditCard.fullExprDate,
                cardNetworkType = creditCard.cardNetworkType,
                cvv = creditCardCvv,
                billToAddress = billToAddress,
                accountId = account?.aId.orZeroInt(),
                emailAddress = account?.emailAddress.toStringOrEmpty(),
                password = account?.password,
                franchiseStoreId = getFranchiseStoreId(),
                locationNumber = store.locationNumber,
                creditCardFirstSix = creditCard.ccFirstSix,
                deviceIdentifier = deviceUUId,
            )

        // The app id is attached only when the account flag is on, matching the flag passed to
        // verifyCreditCardCvv.
        if (firebaseRemoteConfigHelper.isRaftForAccountEnabled()) {
            cvvCheckoutAuthorizationRequest.appId = "YOUR_RAFT_ACCOUNT_APP_ID"
        }
        return cvvCheckoutAuthorizationRequest
    }

    /**
     * Maps a processor token plus the stored card and bill-to address into the backend
     * registration body; the processor token goes into litleToken whichever processor produced it.
     */
    private fun createRegisterTokenRequest(response: TokenizationResponse): RegisterTokenRequest {
        val tokenizationRequest =
            RegisterTokenRequest(
                litleToken = response.token,
                saveCard = creditCard.saveCardOnFile,
                lastCC = creditCard.ccLastFour,
                creditCardName = creditCard.ccName,
                creditCardExpirationDate = creditCard.fullExprDate,
                creditCardType = creditCard.cardNetworkType,
                billToAddress = billToAddress,
                accountEmail = account?.emailAddress.toStringOrEmpty(),
                password = account?.password,
                franchiseStoreId = getFranchiseStoreId(),
                litleFirstSix = creditCard.ccFirstSix,
                cardholderFirstName = creditCard.ccFirstName,
                cardholderLastName = creditCard.ccLastName,
                deviceIdentifier = deviceUUId,
                locationNumber = store.locationNumber,
            )

        // Either the guest or the account flag turns this on, the same test registerToken passes
        // to the repository.
        if (utilizeV6Apis()) {
            tokenizationRequest.appId = "YOUR_RAFT_APP_ID"
        }

        return tokenizationRequest
    }

    /**
     * First step of the cybersource path: fetch a key, hand the card and key response to
     * cybersourceHelper, then call getCybersourceToken, which reads keyId and cardInfo back from
     * that helper.
     */
    private fun generateCybersourceKey() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val generateKeyRequest =
                    GenerateCybersourceKeyRequest(
                        emailAddress = account?.emailAddress,
                        password = account?.password,
                        franchiseStoreId = getFranchiseStoreId(),
                        deviceIdentifier = deviceUUId,
                    )

                val response: GenerateCybersourceKeyResponse? =
                    paymentTokenRepository.generateCybersourceKey(generateKeyRequest)
                val responseStatus = response?.responseStatus

                // Only a non-null response with status 200 continues; any other outcome ends the
                // path here without touching the backoff counters.
                if (response != null && (responseStatus?.statusCode == 200)) {
                    cybersourceHelper.creditCard = creditCard
                    cybersourceHelper.generateKeyResponse = response.generateKeyResponse

                    tokenizationAnalytics.sendGenerateKeySuccessfulEvent()
                    // Chains to a second coroutine instead of awaiting it, so this launch finishes
                    // before tokenization completes.
                    getCybersourceToken()
                } else {
                    tokenizationAnalytics.sendGenerateKeyFailureEvent(
                        errorStatus = response?.responseStatus?.statusCode.toString(),
                        errorMessage = response?.responseStatus?.statusDisplay!!,
                        errorCode = response.responseStatus.messageCode,
                    )
                    _throbber.postValue(false)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so viewModelScope can cancel normally instead of
                // counting it as a key failure.
                throw e
            } catch (e: Exception) {
                Logger.error("ERROR generateCybersourceKey")
                _throbber.postValue(false)
                tokenizationAnalytics.sendGenerateKeyFailureEvent(
                    errorDescription = e.message,
                )
            }
        }
    }

    /**
     * A blank store pay page id falls back to the generic id from remote config key
     * "vantiv_generic_paypageid".
     */
    @VisibleForTesting
    val vantivPayPageId: String
        get() {
            val payPageId = store.payPageId
            return if (payPageId.isBlank()) {
                firebaseRemoteConfigHelper.firebaseRemoteConfig
                    .getString("vantiv_generic_paypageid")
            } else {
                payPageId
            }
        }

    /**
     * Appends each brand enabled in the add-card settings with a trailing space, then trims. With
     * only the first two flags on, the trailing space after the second name is removed. With none
     * on, the result is empty.
     */
    private fun getAcceptedCreditCardTypesText(): String {
        val builder = StringBuilder()

        val addCardScreenSettings = firebaseRemoteConfigHelper.getAddCardScreenSettings()
        if (addCardScreenSettings.showAmex) {
            builder.append("American Express ")
        }
        if (addCardScreenSettings.showMastercard) {
            builder.append("Mastercard ")
        }
        if (addCardScreenSettings.showVisa) {
            builder.append("Visa ")
        }
        if (addCardScreenSettings.showDiscover) {
            builder.append("Discover")
        }

        return builder.toString().trim()
    }

    /**
     * Bambora path: raw card fields go out after any backoff delay. An empty or null message means
     * success, and the response goes straight to registration.
     */
    private fun getBamboraToken() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val bamboraRequest =
                    BamboraRequest(
                        creditCard.ccNumber,
                        creditCard.exprMonth,
                        creditCard.exprYear,
                        creditCard.ccCsc,
                    )

                val delayMs = tokenizationDelay
                if (delayMs > 0) {
                    delay(delayMs)
                }
                val response = paymentTokenRepository.getBamboraToken(bamboraRequest)
                if (response != null) {
                    // The response code is not checked; success depends only on the message being
                    // empty.
                    if (response.message.isNullOrEmpty()) {
                        logTokenizationResponse("bambora", bamboraRequest, response)
                        this@PaymentTokenizationViewModel.onTokenizationSuccess(response)
                        tokenizationAnalytics.sendBamboraSuccessfulEvent()
                    } else {
                        updateTokenizationAttemptsOnFailure()
                        this@PaymentTokenizationViewModel.onTokenizationFailure(response.message)
                        tokenizationAnalytics.sendBamboraFailureEvent(
                            errorStatus = response.code.toString(),
                            errorMessage = response.message,
                            errorCode = response.message,
                        )
                    }
                } else {
                    // A null response posts a failure but does not count as a failed attempt, so
                    // the backoff delay does not grow.
                    this@PaymentTokenizationViewModel.onTokenizationFailure(
                        "Tokenization was null",
                    )
                    tokenizationAnalytics.sendBamboraFailureEvent(
                        errorDescription = "Tokenization was null",
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Exceptions clear the throbber and report analytics but post no failure message
                // to the UI.
                Logger.error("ERROR getBamboraToken")
                _throbber.postValue(false)
                tokenizationAnalytics.sendBamboraFailureEvent(
                    errorDescription = e.message,
                )
            }
        }
    }

    /**
     * Second cybersource step. The request wraps whatever keyId and cardInfo cybersourceHelper
     * holds after generateCybersourceKey stored the card and key response.
     */
    private fun getCybersourceToken() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val cybersourceTokenRequest =
                    CybersourceTokenRequest(
                        keyId = cybersourceHelper.keyId,
                        cardInfo = cybersourceHelper.cardInfo,
                    )

                // Same shared backoff as the other processors, applied before the network call.
                val delayMs = tokenizationDelay
                if (delayMs > 0) {
                    delay(delayMs)
                }

                val response = paymentTokenRepository.getCybersourceToken(cybersourceTokenRequest)
                // Success and Error are handled only when their data is a non-null
                // CybersourceResponse. Errors show a fixed localized message instead of the
                // processor text.
                if (response is ApiResult.Success) {
                    (response.data as CybersourceResponse?)?.let { cybersourceResponse ->
                        this@PaymentTokenizationViewModel.onTokenizationSuccess(cybersourceResponse)
                        logTokenizationResponse(
                            "cybersource",
                            cybersourceTokenRequest,
                            cybersourceResponse,
                        )
                        tokenizationAnalytics.sendCyberSourceSuccessfulEvent()
                    }
                } else if (response is ApiResult.Error) {
                    (response.data as CybersourceResponse?)?.let { cybersourceResponse ->
                        updateTokenizationAttemptsOnFailure()
                        // Logged after the attempt counter moves, so the upload reflects the
                        // failed call.
                        logTokenizationResponse(
                            "cybersource",
                            cybersourceTokenRequest,
                            cybersourceResponse,
                        )
                        this@PaymentTokenizationViewModel.onTokenizationFailure(
                            resourceUtil.getContextString(R.string.cybersource_tokenization_error),
                        )
                        _throbber.postValue(false)
                        tokenizationAnalytics.sendCyberSourceFailureEvent(
                            errorStatus =
                                cybersourceResponse.errorResult?.responseStatus?.status.toString(),
                            errorMessage =
                                cybersourceResponse.errorResult?.responseStatus?.message!!,
                            errorCode = cybersourceResponse.errorResult.responseStatus.message,
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error("ERROR generateCybersourceKey")
                _throbber.postValue(false)
                tokenizationAnalytics.sendCyberSourceFailureEvent(
                    errorDescription = e.message,
                )
            }
        }
    }

    /**
     * Falls back to the locale manager's release store id when store reports isNull(); the id
     * string must parse as an Int.
     */
    private fun getFranchiseStoreId(): Int = if (store.isNull()) {
        localeManager.releaseStoreId.toInt()
    } else {
        store.franchiseStoreId
    }

    /**
     * Two network steps in one launchDataLoad block: a checkout-id request with no account number
     * and only the CVV, then CVV authorization using the returned checkoutId. A null response at
     * either step silently ends the chain.
     */
    private fun getVantivCheckoutId(creditCardCvv: String) {
        launchDataLoad({
            val vantivRequest =
                VantivRequest(
                    paypageId = vantivPayPageId,
                    accountNumber = null,
                    cvv = creditCardCvv,
                    checkoutIdMode = true,
                )
            // checkoutIdMode = true asks for a checkout id instead of a card token;
            // createCvvAuthRequest gets the id as checkoutId.
            paymentTokenRepository.getVantivToken(vantivRequest)?.let { vantivCheckoutIdRespons ->
                val request =
                    createCvvAuthRequest(
                        creditCardCvv,
                        vantivCheckoutIdRespons.checkoutId,
                    )
                paymentTokenRepository.verifyCreditCardCvv(
                    firebaseRemoteConfigHelper.isRaftForAccountEnabled(),
                    request,
                )?.let {
                    _cvvAuthStatus.value = it
                }
            }
        })
    }

    /**
     * Default processor path. It tokenizes number and CSC, logs, and uses verifyResponse to decide
     * between registration and failure.
     */
    private fun getVantivToken() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val request =
                    VantivRequest(
                        paypageId = vantivPayPageId,
                        accountNumber = creditCard.ccNumber,
                        cvv = creditCard.ccCsc,
                    )
                val delayMs = tokenizationDelay
                if (delayMs > 0) {
                    delay(delayMs)
                }
                // A null response ends the path with no UI update.
                paymentTokenRepository.getVantivToken(request)?.let { vantivWorkFlowVResponse ->
                    logTokenizationResponse("eProtect", request, vantivWorkFlowVResponse)
                    // verifyResponse returns null for success and an error message otherwise, so a
                    // null or empty message drives the success branch below.
                    val errorMessage = verifyResponse(vantivWorkFlowVResponse)

                    if (errorMessage.isNullOrEmpty()) {
                        cart.paymentMethodId = creditCard.ccCsc
                        this@PaymentTokenizationViewModel.onTokenizationSuccess(
                            vantivWorkFlowVResponse,
                        )
                        tokenizationAnalytics.sendVantivSuccessfulEvent()
                    } else {
                        updateTokenizationAttemptsOnFailure()
                        this@PaymentTokenizationViewModel.onTokenizationFailure(errorMessage)
                        tokenizationAnalytics.sendVantivFailureEvent(
                            errorStatus = vantivWorkFlowVResponse.response,
                            errorMessage = errorMessage,
                            errorCode = vantivWorkFlowVResponse.message,
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error("ERROR getVantivToken")
                _throbber.postValue(false)
                tokenizationAnalytics.sendVantivFailureEvent(
                    errorDescription = e.message,
                )
            }
        }
    }

    /**
     * Flips to true on the first recorded failure and stays true; tokenizationDelay reads it.
     */
    internal var hasTokenizationAttemptFailed: Boolean = false
        private set

    private fun isCityOrStateBlank(
        city: String,
        state: String,
    ): Boolean = city.isNullOrEmpty() || state.isNullOrEmpty()

    /**
     * Masks card data in place before uploading: card number and CVV are cleared on the request,
     * and bin and first six on a Vantiv response. It must run after the request has been sent,
     * because the same objects are mutated. The casts assume each response type comes with its
     * matching request type.
     */
    private fun logTokenizationResponse(
        tokenizationService: String,
        tokenizationRequest: TokenizationRequest,
        tokenizationResponse: TokenizationResponse,
    ) {
        // When the remote switch is off, nothing is masked or uploaded.
        if (logTokenizationAppLogCall) {
            tokenizationResponse.request = tokenizationRequest

            if (tokenizationResponse is VantivResponse) {
                tokenizationResponse.bin = null
                tokenizationResponse.firstSix = null
                (tokenizationRequest as VantivRequest).accountNumber = null
                tokenizationRequest.cvv = null
            } else if (tokenizationResponse is BamboraResponse) {
                (tokenizationRequest as BamboraRequest).number = null
                tokenizationRequest.cvd = null
            } else if (tokenizationResponse is CybersourceResponse) {
                (tokenizationRequest as CybersourceTokenRequest).cardInfo.cardNumber = null
            }

            // appLogTokenData launches its own coroutine, so this returns before the upload
            // completes.
            appLogTokenData(
                createAppLogRequest(
                    tokenizationService,
                    tokenizationRequest,
                    tokenizationResponse,
                ),
            )

            // Detaches the request again so the response no longer carries it once registration
            // uses the response.
            tokenizationResponse.request = null
        }
    }

    /**
     * Posts rather than sets, because callers run on the IO dispatcher.
     */
    private fun onTokenizationFailure(errorMessage: String?) {
        tokenizationFailed.postValue(errorMessage)
        _throbber.postValue(false)
    }

    /**
     * Shared success step for all processor paths, called with the processor's response.
     */
    private fun onTokenizationSuccess(tokenizationResponse: TokenizationResponse) {
        val registerTokenRequest = createRegisterTokenRequest(tokenizationResponse)
        registerToken(registerTokenRequest)
    }

    /**
     * Uses the first Azure Maps result, preferring a non-empty postal name over the municipality.
     * A value containing a comma, such as "A, B", splits into two parts and is dropped as "".
     */
    private fun parseCity(response: AzureMapsResponse?): String {
        val city =
            (
                response?.results?.get(0)?.address?.postalName?.takeIf { it.isNotEmpty() }
                    ?: response?.results?.get(0)?.address?.municipality
                ).toStringOrEmpty()

        return if (city.split(",").size > 1) {
            ""
        } else {
            city
        }
    }

    /**
     * Tries three matches against the country's states in order: exact name, abbreviation, then a
     * subdivision string containing a state name. For example, a subdivision equal to a state's
     * abbreviation is found by the second pass and returned unchanged.
     */
    private fun parseState(response: AzureMapsResponse?): String {
        val countrySubdivision =
            response?.results?.get(0)?.address?.countrySubdivision.toString()

        val state =
            countryStates.find { it.name == countrySubdivision }
                ?: countryStates.find { it.abbreviation == countrySubdivision }
                ?: countryStates.find { countrySubdivision.contains(it.name) }

        return state?.abbreviation.toStringOrEmpty()
    }

    /**
     * Rebuilds creditCard from a stored token for CVV verification; number and CSC are not set,
     * since the token carries none.
     */
    private fun paymentTokenToCreditCard() {
        creditCard =
            CreditCard().apply {
                ccName = paymentToken.nameOnCard
                ccFirstName = paymentToken.cardholderFirstName
                ccLastName = paymentToken.cardholderLastName
                ccStreet = paymentToken.billingAddress1.toStringOrEmpty()
                ccCity = paymentToken.city.toStringOrEmpty()
                ccState = paymentToken.state.toStringOrEmpty()
                ccZip = paymentToken.zipCode
                ccLastFour = paymentToken.lastFour.toStringOrEmpty()
                ccFirstSix = paymentToken.firstSix.toStringOrEmpty()
                fullExprDate = paymentToken.expirationDate.toStringOrEmpty()
                cardNetworkType = paymentToken.formattedCardNetworkType
            }
    }

    /**
     * Final network step of tokenization; it also waits through the backoff delay, so a retry
     * after a failure is slowed here too.
     */
    private fun registerToken(request: RegisterTokenRequest) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val delayMs = tokenizationDelay
                if (delayMs > 0) {
                    delay(delayMs)
                }
                val response: RegisterTokenResponse? =
                    paymentTokenRepository.registerPaymentToken(request, utilizeV6Apis())
                // Cleared before the status check, so the spinner stops on success, on non-200
                // status and on a null response.
                _throbber.postValue(false)
                // A null response reports analytics only; the UI gets neither success nor error.
                if (response != null) {
                    if (response.responseStatus.statusCode == 200) {
                        responseToPaymentToken(response)
                        success.postValue(true)
                        tokenizationAnalytics.sendRegisterTokenSuccessfulEvent()
                    } else {
                        updateTokenizationAttemptsOnFailure()
                        _error.postValue(response.responseStatus)
                        tokenizationAnalytics.sendRegisterTokenFailureEvent(
                            errorStatus = response.responseStatus,
                            errorCode = response.responseStatus.messageCode,
                        )
                    }
                } else {
                    tokenizationAnalytics.sendRegisterTokenFailureEvent(
                        errorDescription = "Tokenization was null",
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error("ERROR registerToken")
                _throbber.postValue(false)
                tokenizationAnalytics.sendRegisterTokenFailureEvent(
                    errorDescription = e.message,
                )
            }
        }
    }

    /**
     * Rebuilds paymentToken from the card fields plus the backend's token and registration id.
     * That is the token verifyCreditCard later reads.
     */
    private fun responseToPaymentToken(response: RegisterTokenResponse) {
        paymentToken =
            PaymentToken(
                billingAddress1 = creditCard.ccStreet,
                cardNetworkType = creditCard.cardNetworkType,
                cardholderFirstName = creditCard.ccFirstName,
                cardholderLastName = creditCard.ccLastName,
                city = creditCard.ccCity,
                expirationDate = creditCard.fullExprDate,
                firstSix = creditCard.ccFirstSix,
                lastFour = creditCard.ccLastFour,
                nameOnCard = creditCard.ccName,
                paymentToken = response.litleToken,
                paypageRegistrationId = response.paypageRegistrationId,
                state = creditCard.ccState,
                zipCode = creditCard.ccZip,
            )
        // Only the checkout flow writes the new token into the cart; account flows leave the cart
        // unchanged.
        if (isAddingFromCheckout) {
            cart.paymentToken = paymentToken
        }
    }

    private fun shouldAutoFillCityAndState(): Boolean =
        firebaseRemoteConfigHelper.getAddCardScreenSettings().shouldAutoFillCityState

    /**
     * Run at the start of every tokenization so the cart carries a fresh payment reference built
     * from the account's names.
     */
    private fun updateCart() {
        cart.paymentReference =
            cartUtil.generateOrderNumber(account?.firstName, account?.lastName)
    }

    /**
     * Example: the first failure sets the flag with attempts at 0, and the second raises attempts
     * to 1, doubling the next delay.
     */
    private fun updateTokenizationAttemptsOnFailure() {
        if (hasTokenizationAttemptFailed) {
            tokenizationAttempts++
        }
        hasTokenizationAttemptFailed = true
    }

    /**
     * True when either the guest or the account flag is on. Registration, request app ids and
     * expiry formatting all follow it.
     */
    private fun utilizeV6Apis() =
        firebaseRemoteConfigHelper.isRaftForGuestEnabled() ||
            firebaseRemoteConfigHelper.isRaftForAccountEnabled()

    /**
     * Direct CVV authorization, used when the processor is not "vantiv"; the checkoutId defaults
     * to empty. Exceptions other than cancellation only produce analytics.
     */
    private fun verifyCreditCardCvv(
        creditCardCvv: String,
        checkoutId: String = "",
    ) {
        launchDataLoad({
            try {
                val request = createCvvAuthRequest(creditCardCvv, checkoutId)
                paymentTokenRepository.verifyCreditCardCvv(
                    firebaseRemoteConfigHelper.isRaftForAccountEnabled(),
                    request,
                )?.let {
                    _cvvAuthStatus.value = it
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                tokenizationAnalytics.sendCvvFailureAnalytics(
                    errorCode = null,
                    errorDescription = e::class.java.simpleName,
                )
            }
        })
    }

    /**
     * Returns null (success) for any non-null response unless it is a Vantiv response without a
     * paypageRegistrationId. Only those failures, or a null response, reach the code mapping
     * below.
     */
    private fun verifyResponse(tokenizationResponse: TokenizationResponse?): String? {
        if (tokenizationResponse == null ||
            tokenizationResponse is VantivResponse &&
            tokenizationResponse.paypageRegistrationId.isNullOrEmpty()
        ) {
            val defaultMessage: String? = tokenizationResponse?.message
            var errorMessage: String? = defaultMessage

            // Maps the listed response codes to one of two localized messages; 870 and unlisted
            // codes keep the processor message. Trace: a failed response with "871" yields
            // addcrd_account_info_incorrect.
            when (tokenizationResponse?.response?.toInt()) {
                870 -> {
                    errorMessage = defaultMessage
                }
                871,
                872,
                873,
                874,
                876,
                881,
                882,
                883,
                -> {
                    errorMessage =
                        resourceUtil.getContextString(R.string.addcrd_account_info_incorrect)
                }
                875,
                884,
                885,
                889,
                877,
                878,
                879,
                -> {
                    errorMessage =
                        resourceUtil.getContextString(R.string.addcrd_verification_issue)
                }
                else -> {}
            }

            // A "dev" build returns the raw code and message, for example "871 <message>", instead
            // of the mapped text.
            return if (TextUtils.equals(buildConfigWrapper.buildEnv, "dev")) {
                "${tokenizationResponse?.response} ${tokenizationResponse?.message}"
            } else {
                errorMessage
            }
        } else {
            return null
        }
    }

    /**
     * Only calls Azure Maps when the remote auto-fill switch is on and at least one of city or
     * state is blank.
     */
    fun fetchCityStateWithZip(
        postalCode: String,
        currentCity: String,
        currentState: String,
    ) {
        if (shouldAutoFillCityAndState() && isCityOrStateBlank(currentCity, currentState)) {
            launchDataLoad({
                try {
                    val response = azureRepository.getAddressFromPostalCode(postalCode)
                    processCityStateResponse(response, currentCity, currentState)
                } catch (e: Exception) {
                    Logger.exception(e)
                }
            })
        }
    }

    /**
     * Fills only the fields the user left empty and keeps typed values. The result is always
     * posted, even when both parsed values are empty.
     */
    @VisibleForTesting
    fun processCityStateResponse(
        response: AzureMapsResponse?,
        currentCity: String,
        currentState: String,
    ) {
        val city: String = if (currentCity.isEmpty()) parseCity(response) else currentCity
        val state: String = if (currentState.isEmpty()) parseState(response) else currentState
        _cityStateAutoFill.value = ConsumableEvent(CreditCardUser(city = city, state = state))
    }

    /**
     * True only for non-guest users when the remote save-card terms are non-null and non-empty.
     */
    fun showSaveCardDisclaimer(): Boolean =
        firebaseRemoteConfigHelper.getAddCardScreenSettings().saveCardTerms?.isNotEmpty() == true &&
            !accountUtil.isGuest

    companion object {
        /**
         * Screen name logged by sendAddCardScreenEvents.
         */
        private val FRAGMENT_TAG: String = AddCardFragment::class.java.name
    }

    /**
     * With the v6 flag on, inserts a slash after the first two characters, so "1225" becomes
     * "12/25". Input shorter than two characters makes insert throw.
     */
    fun formatExpDateForRaft(expDate: String): String {
        var formattedExpDate = expDate

        if (utilizeV6Apis()) {
            formattedExpDate = StringBuilder(expDate).insert(2, "/").toString()
        }
        return formattedExpDate
    }

    fun getGenericErrorText(): String = resourceUtil.getContextString(R.string.error_processing_request_android)

    /**
     * Entry point for tokenization. It expects setupViewModel and setCreditCardDetails to have
     * run, and any processor string other than "bambora" or "cybersource" takes the Vantiv path.
     */
    fun getPaymentTokenFromProcessor() {
        updateCart()
        logTokenizationAppLogCall = logTokenizationAppLogCall()
        _throbber.postValue(true)
        when (firebaseRemoteConfigHelper.getPaymentSettings().paymentProcessor) {
            "bambora" -> getBamboraToken()
            "cybersource" -> generateCybersourceKey()
            else -> getVantivToken()
        }
    }

    /**
     * Resource prefix, one space, then the brand list. With no brands enabled the text ends with
     * that space.
     */
    fun getSupportedPaymentDescription(): String {
        val builder = StringBuilder()
        builder.append(resourceUtil.getContextString(R.string.addcrd_ada_supported_cc_types))
        builder.append(" ")
        builder.append(getAcceptedCreditCardTypesText())

        return builder.toString()
    }

    /**
     * Builds a per-country key, for example the country code followed by "_allow_cvv_000".
     */
    fun isCvvAllowWithAllZeros(creditCardCvv: String): Boolean {
        val allowCvvWithAllZeroKey = firebaseRemoteConfigHelper.getCountryCode() + "_allow_cvv_000"
        // Returns true only when Remote Config reports VALUE_SOURCE_STATIC for that key, meaning
        // neither a fetched nor a default value exists, and the CVV is exactly "000" or "0000".
        return firebaseRemoteConfigHelper.firebaseRemoteConfig.getValue(allowCvvWithAllZeroKey).source == com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC && (creditCardCvv == "000" || creditCardCvv == "0000")
    }

    fun isMxOrGT(): Boolean {
        return (localeManager.country == "MX" || localeManager.country == "GT")
    }

    fun getFormattedExprDate(
        month: String,
        year: Int,
    ): String = resourceUtil.getFormattedString(R.string.addcrd_exp_date_format, month, year)

    /**
     * Reads JSON from remote key "log_tokenization_call". A parse failure, or a null result that
     * trips the !!, is logged and replaced by a default LogTokenizationCall.
     */
    @VisibleForTesting
    internal fun logTokenizationAppLogCall(): Boolean {
        var logTokenizationCall: LogTokenizationCall
        try {
            val json = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString("log_tokenization_call")
            logTokenizationCall =
                firebaseRemoteConfigHelper.gson.fromJson(json, LogTokenizationCall::class.java)!!
        } catch (ex: Exception) {
            Logger.tag("LogTokenizationCall").exception(ex)
            logTokenizationCall = LogTokenizationCall()
        }

        // Canada uses the td switch, Mexico and Guatemala the cybersource switch, and every other
        // country the vantiv switch.
        return when (localeManager.country) {
            CountryCodes.CANADA_COUNTRY_CODE -> logTokenizationCall.td
            "MX", "GT" -> logTokenizationCall.cybersource
            else -> logTokenizationCall.vantiv
        }
    }

    fun onAddCardSendAddCardEvent() {
        tokenizationAnalytics.sendAddCardEvent()
    }

    /**
     * Sends one of two remember-card events, depending on whether the screen was opened from
     * checkout.
     */
    fun onSaveCardToFile(save: Boolean) {
        if (isAddingFromCheckout) {
            tokenizationAnalytics.sendAddCardRememberAnalyticsFromCheckout(save)
        } else {
            tokenizationAnalytics.sendAddCardRememberAnalyticsFromAccount(save)
        }
    }

    fun onSecurityInfoImageClicked() {
        _showSecurityInfo.value = ConsumableEvent(true)
    }

    /**
     * Logs the screen name every time; the account-screen event is skipped for checkout.
     */
    fun sendAddCardScreenEvents() {
        AppLogger.logScreenName(FRAGMENT_TAG)
        if (!isAddingFromCheckout) {
            tokenizationAnalytics.sendAddCardAccountScreenEvent()
        }
    }

    /**
     * Status 416 sends the remove-card event, 417 and 418 the warning event, and any other code
     * generic CVV failure analytics.
     */
    fun sendCvvFailureAnalytics(cvvAuthStatus: ResponseStatus) {
        when (cvvAuthStatus.statusCode) {
            416 -> {
                tokenizationAnalytics.sendCvvAuthCheckoutRemoveCard(cvvAuthStatus)
            }
            417, 418 -> {
                tokenizationAnalytics.sendCvvAuthCheckoutWarning(cvvAuthStatus)
            }
            else -> {
                tokenizationAnalytics.sendCvvFailureAnalytics(cvvAuthStatus, "")
            }
        }
    }

    fun sendCvvSuccessAnalytics() {
        tokenizationAnalytics.sendCvvSuccessAnalytic()
    }

    fun sendShowCvvScreenAnalytics() {
        tokenizationAnalytics.sendCvvShowChallengeScreen()
    }

    /**
     * Explicit setter for Java-style callers; the property setter's JVM name was changed to avoid
     * clashing with it.
     */
    fun setAddingFromCheckout(isAddingFromCheckout: Boolean) {
        this.isAddingFromCheckout = isAddingFromCheckout
    }

    /**
     * Must run before getPaymentTokenFromProcessor. It also rebuilds billToAddress, so the account
     * should already be loaded.
     */
    fun setCreditCardDetails(creditCard: CreditCard) {
        this.creditCard = creditCard
        tokenizationAnalytics.setCreditCard(this.creditCard)
        createBillToAddress()
    }

    /**
     * Restores temporarily stored card data only for Canadian guest accounts and only when the
     * preference key exists.
     */
    fun setupNewGuestCard() {
        if (countryConfig.isCanada() && account?.isGuestUser == true) {
            if (sharedPreferencesHelper.hasKey("Temp_CardData_For_User")) {
                Logger.tag("SHAREDPREF").debug(" - setupNewGuestCard")
                _tempUserCardData.value =
                    sharedPreferencesHelper.readObject(
                        CreditCardUser::class.java,
                        "Temp_CardData_For_User",
                    ) as CreditCardUser?
            }
        }
    }

    /**
     * Loads the account used by every request builder and publishes the add-card settings; call it
     * before any tokenization or verification.
     */
    fun setupViewModel() {
        account = accountUtil.account
        if (isAddingFromCheckout) {
            tokenizationAnalytics.sendShowAddCardScreenFromCheckout()
        }
        _addCardSettings.value = firebaseRemoteConfigHelper.getAddCardScreenSettings()
    }

    /**
     * Requires paymentToken to be set. It rebuilds the card and bill-to address from that token
     * before choosing a CVV path.
     */
    fun verifyCreditCard(creditCardCvv: String) {
        paymentTokenToCreditCard()
        createBillToAddress()

        // Unlike getPaymentTokenFromProcessor, only the exact string "vantiv" selects the
        // checkout-id step; every other value verifies directly.
        if (firebaseRemoteConfigHelper.getPaymentSettings().paymentProcessor == "vantiv") {
            getVantivCheckoutId(creditCardCvv)
        } else {
            verifyCreditCardCvv(creditCardCvv)
        }
    }
}
