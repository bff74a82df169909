/*
 * Holds the saved-payment-method state for the payment screens. It loads the account's payment
 * tokens, tracks which one is selected, handles token removal and pushes the results to the UI
 * through LiveData, mostly wrapped in ConsumableEvent so that each event is handled once. In
 * fetchPaymentTokens, the response status decides whether the list, the load-more flag, the error
 * flag or only analytics is updated. For removal, account and paymentTokenToDelete must be set
 * before buildRemoveTokenRequest and onRemoveTokenSuccess run. Many public fields are second names
 * for the same LiveData object, so a value posted through one is seen by observers of the other.
 */
package app.creditcard

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.cart.CartState
import app.config.ErrorLogger
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.factory.AppMarketplace
import app.injection3.PaymentTokenRepository
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.tokenization.common.PaymentTokensRequest
import com.alvolio.tokenization.common.RemovePaymentTokenFromAccountRequest
import com.alvolio.util.AccountManager
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.PaymentToken

class PaymentTokenViewModel(
    val paymentTokenRepository: PaymentTokenRepository,
    val orderRepository: OrderRepository,
    val accountUtil: AccountManager,
    val sharedPreferencesHelper: PreferenceStore,
    val cartUtil: CartCacheHelper,
    val resourceUtil: ResourceUtil,
    val crashlyticsWrapper: ErrorLogger,
    val googlePayCheckout: GooglePayRequestBuilder,
    val store: Store,
    val cart: CartState,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val paymentTokenAnalytics: PaymentAnalyticsLogger,
    val appMarketplace: AppMarketplace,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(
    dispatcherProvider,
    deviceHelper,
    firebaseRemoteConfigHelper
) {
    /**
     * Supplies the email, password and id for both requests; when it is null, requests send an
     * empty email and a null or zero account id.
     */
    var account: Account? = null
    /**
     * Must be assigned before buildRemoveTokenRequest or onRemoveTokenSuccess is called, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var paymentTokenToDelete: PaymentToken
    var orderTotal = 0.0
    /**
     * Set only from a 200 response that carries a list; onRemoveTokenSuccess compares it with 10
     * to decide whether to post to loadMoreData.
     */
    private var paymentTokenCount = 0
    /**
     * When true, a removal also clears the cart's token and method id, the selection and the
     * loading indicator.
     */
    var cardDeleted = false
    var paymentTokens: MutableList<PaymentToken>? = null
    var selectedToken: PaymentToken? = null
    /**
     * Only while this is true does a 200 response reapply an earlier selection or pick the first
     * token.
     */
    var autoSelectFirst = true
    var saveCardSelected = false
    var defaultCardSelected = false

    val paymentTokensData = MutableLiveData<List<PaymentToken>?>()
    /**
     * Same object as paymentTokensData; the other *LiveData fields below are aliases in the same
     * way.
     */
    val paymentTokensLiveData = paymentTokensData

    val removeTokenData = MutableLiveData<ConsumableEvent<Boolean>>()
    val removeTokenLiveData = removeTokenData

    val toastMessageData = MutableLiveData<ConsumableEvent<String?>>()
    val toastMessageLiveData = toastMessageData


    val dialogData = MutableLiveData<ConsumableEvent<PaymentEvents>>()
    val dialogLiveData = dialogData
    /**
     * dialogLiveData, navigationEvent and paymentEvents all refer to this single object.
     */
    val navigationEvent = dialogData

    val loadingData = MutableLiveData<ConsumableEvent<Boolean?>>()
    val loadingLiveData = loadingData

    val isPaymentInProgressData = MutableLiveData(false)
    val isPaymentInProgressLiveData = isPaymentInProgressData

    val isSaveCardEnabledData = MutableLiveData(false)
    val isSaveCardEnabledLiveData = isSaveCardEnabledData

    val loadMoreData = MutableLiveData<ConsumableEvent<Boolean?>>()
    /**
     * This is separate from loadMoreData. loadMoreLiveData exposes this object, while fetching and
     * removal post to loadMoreData.
     */
    val loadMoreLiveDataSource = MutableLiveData<ConsumableEvent<Boolean?>>()
    val loadMoreLiveData = loadMoreLiveDataSource


    val saveCardCheckedData = MutableLiveData(false)
    val saveCardCheckedLiveData = saveCardCheckedData

    val defaultCardCheckedData = MutableLiveData(false)
    val defaultCardCheckedLiveData = defaultCardCheckedData

    val errorData = MutableLiveData<Boolean>()
    val errorLiveData = errorData

    // ---- the pay-at-store option of the payment list (its binding checks the limit and selects) ----

    /** The in-store limit last read from remote config; 0 or less means no limit. */
    @JvmField
    var inStorePaymentLimit: Double = 0.0
    @JvmField
    var payInStore: Boolean = false
    @JvmField
    var cardSelected: Boolean = false
    @JvmField
    val mutableInStoreChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val inStoreChecked: LiveData<Boolean> = mutableInStoreChecked
    /** The limit message goes where the payment screen reads its navigation. */
    @JvmField
    val paymentEvents: MutableLiveData<ConsumableEvent<PaymentEvents>> = dialogData
    @JvmField
    val inStorePaymentOption: String = IN_STORE_OPTION
    @JvmField
    val selectedPaymentOption: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val dismissEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    /** The list is shown again, so cards drawn as selected lose that look. */
    fun refreshPaymentOptions() {
        paymentTokensData.value = paymentTokens
    }

    companion object {
        val TAG = PaymentMethodsFragment::class.java.name
        const val IN_STORE_OPTION = "in_store"
    }

    /**
     * The token and email become empty strings and the account id becomes 0 when they are missing.
     */
    fun buildRemoveTokenRequest(): RemovePaymentTokenFromAccountRequest {
        val request =
            RemovePaymentTokenFromAccountRequest(
                paymentTokenToDelete.paymentToken.toStringOrEmpty(),
                account?.emailAddress.toStringOrEmpty(),
                account?.aId.orZeroInt(),
                deviceUUId = deviceUUId
            )

        // The app id is set only while the raft flag is on; otherwise the request keeps its own
        // default.
        if (firebaseRemoteConfigHelper.isRaftForAccountEnabled()) {
            request.appId = "REMOVE_PAYMENT_TOKEN_APP_ID"
        }

        return request
    }

    internal suspend fun fetchPaymentTokens() {
        // The flag is passed to the repository together with the request, and it is read again
        // below to set the app id.
        val isRaftForAccountEnabled = firebaseRemoteConfigHelper.isRaftForAccountEnabled()
        val request =
            PaymentTokensRequest(
                account?.emailAddress.toStringOrEmpty(),
                account?.password,
                deviceUUId = deviceUUId,
                account?.aId
            )

        if (firebaseRemoteConfigHelper.isRaftForAccountEnabled()) {
            request.appId = "GET_PAYMENT_TOKENS_APP_ID"
        }

        // A null response is only logged to analytics, with a timeout or null message; the list
        // and the error flag are left unchanged.
        val paymentTokensResponse =
            paymentTokenRepository.getPaymentTokens(
                isRaftForAccountEnabled,
                request
            )

        paymentTokensResponse?.also { response ->
            when (response.responseStatus.statusCode) {
                // Only this status replaces the stored list and may change the selection.
                200 -> {
                    paymentTokenAnalytics.firebaseAnalyticsUtil.logAnalyticEvent(
                        "api_GetPaymentTokens_Success",
                        Bundle()
                    )

                    // Stored as a new mutable list so that removal can drop entries from it.
                    paymentTokens = response.paymentTokens?.toMutableList()
                    if (this.autoSelectFirst) {
                        // An earlier selection is flagged again, matched by token value, so that
                        // the entry in the new list shows as selected.
                        selectedToken?.let { selectToken(it) }
                        // The first token is picked only when nothing is selected and neither
                        // checkbox flag is set. For example, tokens [A, B] with no selection
                        // select A.
                        if (selectedToken == null && !defaultCardSelected && !saveCardSelected) {
                            // An empty list leaves the selection empty.
                            paymentTokens?.firstOrNull()?.let {
                                selectedToken = it
                                selectToken(it)
                            }
                        }
                    }

                    paymentTokensData.value = paymentTokens

                    paymentTokens?.let {
                        paymentTokenCount = it.size
                        // Ten or more tokens post false to loadMoreData. For example, 12 tokens
                        // post false, while 9 post nothing.
                        if (paymentTokenCount >= 10) {
                            loadMoreData.value = ConsumableEvent(false)
                        }
                    }
                }

                // A 204 replaces the shown list only if the body carries one; paymentTokens and
                // the selection stay as they are.
                204 -> {
                    response.paymentTokens?.let {
                        paymentTokensData.value = it
                    }
                }

                in 200..299 -> {
                    // Other success codes need no handling
                }

                else -> {
                    // A 404 is logged but not shown as an error
                    if (response.responseStatus.statusCode != 404) {
                        errorData.value = true
                    }
                    // Every status outside 200 to 299, 404 included, is logged with its display
                    // text, code and message code.
                    paymentTokenAnalytics.logGetTokensFailure(
                        statusDisplay = response.responseStatus.statusDisplay,
                        errorCode = response.responseStatus.statusCode,
                        errorCodeMessage = response.responseStatus.messageCode
                    )
                }
            }
        } ?: run {
            paymentTokenAnalytics.logGetTokensFailure(
                errorMessage = "API timed out or response was null"
            )
        }
    }

    /**
     * Runs after the server confirms a removal and updates the local list instead of fetching it
     * again.
     */
    fun onRemoveTokenSuccess() {
        if (cardDeleted) {
            // These are CartState's own fields, not fields of the injected cart instance.
            CartState.paymentToken = null
            CartState.paymentMethodId = null
            selectedToken = null
            // Persisted in preferences, so the deletion is still recorded after this ViewModel is
            // gone.
            sharedPreferencesHelper.writeBoolean("cardDeleted", true)
            loadingData.value = ConsumableEvent(false)
        }

        // The token is removed by equality; if no element is equal, the list is unchanged while
        // the toast and repost still happen.
        paymentTokens?.remove(paymentTokenToDelete)

        toastMessageData.value =
            ConsumableEvent(resourceUtil.getContextString(R.string.paymth_card_deleted_text_android))

        paymentTokensData.value = paymentTokens

        // Uses the count from the last fetch. For example, 10 fetched and one removed gives 9 <
        // 10, so loadMoreData gets autoSelectFirst; a count of 0 posts nothing.
        if (paymentTokenCount > 0) {
            if ((paymentTokenCount - 1) < 10) {
                loadMoreData.value = ConsumableEvent(autoSelectFirst)
            }
        }
        paymentTokenAnalytics.firebaseAnalyticsUtil.logEvent(
            "api_RemovePaymentTokens_Success"
        )
    }

    /**
     * Flags both the passed object and the list entry with the same token string, because they can
     * be different objects.
     */
    fun selectToken(paymentToken: PaymentToken) {
        paymentToken.isCardSelected = true
        paymentTokens?.firstOrNull { it.paymentToken == paymentToken.paymentToken }
            ?.isCardSelected = true
    }

    /**
     * Restores both checkbox LiveData values from the saved flags and clears the selected look on
     * every loaded token; selectedToken itself is kept.
     */
    fun resetTokenSelection() {
        saveCardCheckedData.value = saveCardSelected
        defaultCardCheckedData.value = defaultCardSelected
        paymentTokens?.forEach {
            it.isCardSelected = false
        }
    }

    // What the payment options form hands to the cart when a payment is chosen, under its names.
    val isInStorePaymentSelected get() = payInStore
    var isGooglePayEnabled = false
    /** True once Google Pay answers ready to pay and the country's config enables it. */
    val googlePayButtonVisible = MutableLiveData(false)
    val nameFormatter = NameFormatter()
    /** The chosen payment goes back to checkout, as a card added from checkout does. */
    val paymentSelectedEvent = removeTokenData
    val cartState get() = cart
    val preferenceStore get() = sharedPreferencesHelper
}
