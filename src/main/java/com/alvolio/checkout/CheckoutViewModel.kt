/*
 * Drives the checkout screen: it reads and writes the shared CartState (service method, time, tip,
 * promo code, payment route) and reports to the screen through LiveData, with one-shot signals
 * wrapped in ConsumableEvent. Pricing, payment tokens, the risk check, the order and the 3-D
 * Secure steps each run inside launchDataLoad and post their outcome to their own LiveData. An
 * order goes from onPlaceOrderProcess through the risk check for card orders to getPlaceOrder,
 * which either sends it and fills confirmOrder or hands it to the SDK callbacks that fill
 * process3DSFlow. initViewModelData loads the account and card that these steps read.
 */
package com.alvolio.checkout

import analytics.OrderFailureAnalytics
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.cardinal.Cardinal3DSCallback
import app.cardinal.Cardinal3DSManager
import app.cart.CartState
import app.cart2.CartPriceUseCase
import app.checkout.CheckoutAnalyticsTracker
import app.checkout.CheckoutRepository
import app.checkout.ConfirmOrderResponse
import app.checkout.RiskType
import app.checkout.RiskyCustomerResponse
import app.config.ErrorLogger
import app.country.CountryConfig
import app.creditcard.DecisionManagerProfiler
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.AmexEnabledChecker
import app.device.DeviceInfoProvider
import app.device.PromoCodeManager
import app.factory.AppMarketplace
import app.injection3.PaymentTokenRepository
import app.melnolio.Cardinal3DSRequestBuilder
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.R
import com.alvolio.cart.cartprice.CartTotalPricesResponse
import com.alvolio.checkout.cardinal3DS.Process3DSPaymentResponse
import com.alvolio.confirmorder.ConfirmOrderModel
import com.alvolio.data.Store
import com.alvolio.tokenization.common.PaymentTokensRequest
import com.alvolio.tokenization.common.PaymentTokensResponse
import com.alvolio.util.AccountManager
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.PaymentToken
import app.account2.DeliveryContactCallback
import app.ordering.DateTimePickerListener

/**
 * Checkout: the order's service method and time, payment (saved card, wallet, pay at the store or
 * nothing for a zero-dollar meal), tip, promo code, tax ID, and placing the order with the risk
 * check, the CVV re-check and the 3-D Secure step when the server asks for them.
 */
class CheckoutViewModel(
    val store: Store,
    val cart: CartState,
    val cartUtil: CartCacheHelper,
    val cardinal3DS: Cardinal3DSManager,
    val delivery: Delivery,
    val appRepository: CustomerSessionManager,
    val checkoutRepository: CheckoutRepository,
    val paymentTokenRepository: PaymentTokenRepository,
    val orderRepository: OrderRepository,
    val countryConfig: CountryConfig,
    val accountUtil: AccountManager,
    val resourceUtil: ResourceUtil,
    val sharedPreferencesHelper: PreferenceStore,
    val checkoutAnalytics: CheckoutAnalyticsTracker,
    val remoteConfigHelper: RemoteConfigHelper,
    val checkout3DSRequestHelper: Cardinal3DSRequestBuilder,
    val orderFailureAnalytics: OrderFailureAnalytics,
    val promoCodeManager: PromoCodeManager,
    val cartPriceUseCase: CartPriceUseCase,
    val crashlyticsWrapper: ErrorLogger,
    val appMarketplace: AppMarketplace,
    val decisionManagerClient: DecisionManagerProfiler,
    val amexEnabledChecker: AmexEnabledChecker,
    val deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper),
    DateTimePickerListener,
    DeliveryContactCallback,
    Cardinal3DSCallback {

    /**
     * Read from accountUtil in initViewModelData; until then it is null, which makes
     * isLoggedInUser false, skips the risk check and stops getPaymentTokens.
     */
    var account: Account? = null
    /**
     * Kept in step with cart.paymentToken and selectedCardObserver by every method here that
     * changes it; a non-null card turns on the risk check, 3-D Secure and the CVV field.
     */
    var selectedCard: PaymentToken? = null
    var returnToCart = false
    /**
     * Each recallGetCartTotalPrices call stores its argument here, and the method uses it as its
     * default, so after a call with true the calls without an argument also pass true.
     */
    var recallGCTP = true
    var calculateNewTipAmount = false
    var hasLocationAccess = false
    /**
     * -1 means no tip column has been picked on this screen; getSelectedTipCol then falls back to
     * the order's own column.
     */
    private var selectedTipCol = -1
    /**
     * The first part goes out as the customer tax ID and the second as the customer name, in both
     * the order request and the 3-D Secure requests; while it is null, the Factura carries no
     * customer.
     */
    private var nitData: Pair<String, String>? = null
    /**
     * Chooses between the two Google Pay buttons, as the two visibility getters below read it.
     */
    private var dynamicGpayButtonEnabled = false

    val isDelivery: Boolean get() = orderRepository.isDelivery()
    /**
     * account?.isGuestUser == false is false both for a null account and for a null flag, so both
     * count as not logged in.
     */
    val isLoggedInUser: Boolean get() = accountUtil.isLoggedIn && account?.isGuestUser == false
    /**
     * Strictly less: a 5.0 tip on a 20.0 total gives true, a 20.0 tip on a 20.0 total false.
     */
    val deliveryTipIsLessThanSubtotal: Boolean
        get() = cart.tipAmount < cart.getTotalPriceAmount()

    val cartTotalPrice = MutableLiveData<ApiResource<CartTotalPricesResponse>?>()
    val paymentTokens = MutableLiveData<ApiResource<PaymentTokensResponse>?>()
    val riskyCustomer = MutableLiveData<ApiResource<RiskyCustomerResponse>?>()
    val confirmOrder = MutableLiveData<ApiResource<out Any>?>()
    val process3DSFlow = MutableLiveData<ApiResource<out Any>?>()
    val cartObserver = MutableLiveData<CartState>()
    val selectedCardObserver = MutableLiveData<PaymentToken?>()
    val showNitEntry = MutableLiveData<ConsumableEvent<Boolean>>()
    val checkoutActionState = MutableLiveData<ConsumableEvent<CheckoutState>>()
    val smallOrderFeeMessage = MutableLiveData<ConsumableEvent<String>>()
    val minimumOrderMessage = MutableLiveData<ConsumableEvent<String>>()
    val showDeepLinkPromoError = MutableLiveData<ConsumableEvent<String>>()
    val show3DSCvcHint = MutableLiveData<ConsumableEvent<Boolean>>()
    val placeOrderButtonClicked = MutableLiveData<ConsumableEvent<Boolean>>()
    val viewTodaysDeals = MutableLiveData<ConsumableEvent<String>>()
    val promoErrorMsg = MutableLiveData<ConsumableEvent<String>?>()
    var promoErrors: String? = null
    val promoCodeText = MutableLiveData<String>()

    val showFutureOrderChange = MutableLiveData(false)
    val showHidePickupOptions = MutableLiveData(false)
    val showReviewOrder = MutableLiveData(false)
    val showPaymentDisclaimer = MutableLiveData(false)
    val showCvvCollection = MutableLiveData(false)
    val showNitRadioButtons = MutableLiveData(false)
    val showHavePromo = MutableLiveData(true)
    val showNoPromo = MutableLiveData(false)
    val promoAppliedMessage = MutableLiveData<String>()
    val reviewOrderToggleState = MutableLiveData<String>()
    val reviewOrderOpenCloseLabel = MutableLiveData<String>()
    val estimatedPickupTime = MutableLiveData<String>()

    /**
     * Loads the account and the cart's card into this model before the first pricing starts, since
     * the pricing results and the payment getters read them.
     */
    fun initViewModelData(hasAccess: Boolean) {
        hasLocationAccess = hasAccess
        account = accountUtil.account
        selectedCard = cart.paymentToken
        selectedCardObserver.value = selectedCard
        // Only Guatemala's ISO country code shows the tax ID choice.
        showNitRadioButtons.value = countryConfig.isoCountryCode == "GT"
        promoCodeManager.applyStoredPromoCode()
        updatePromoViews()
        decisionManagerClient.profileSession()
        recallGetCartTotalPrices()
    }

    // ---- lifecycle hooks of the screen -------------------------------------------------------

    fun onStart() = Unit
    fun onResume() {
        selectedCardObserver.value = selectedCard
    }
    fun onRestart() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit
    /**
     * Clearing isSubmitting makes a pricing result that arrives after leaving count as plain
     * pricing, not as the verdict on a promo code.
     */
    fun onBackPressed() {
        cart.isSubmitting = false
    }

    // ---- prices ------------------------------------------------------------------------------

    /** Prices the cart again; [recallGctp] forces it even while a promo is being applied. */
    fun recallGetCartTotalPrices(recallGctp: Boolean = recallGCTP) {
        recallGCTP = recallGctp
        launchDataLoad {
            @Suppress("UNCHECKED_CAST")
            val result = cartPriceUseCase.getCartTotalPrices() as ApiResource<CartTotalPricesResponse>?
            cartTotalPrice.value = result
            // A failed pricing becomes a promo error only while a code is being submitted, with
            // the server's statusDisplay when there is one; otherwise cartTotalPrice, set just
            // before, is its only trace.
            if (result?.apiStatus == ApiResource.ApiStatus.SUCCESS) {
                onCartPriced()
            } else if (cart.isSubmitting) {
                promoFailed(result?.lceResponseStatus?.statusDisplay)
            }
        }
    }

    /**
     * A successful pricing can still reject a code: while submitting, the cart's promo failure
     * message ends the step in promoFailed, before the views, cartObserver or the zero-dollar
     * event are touched.
     */
    private fun onCartPriced() {
        val promoFailure = cart.getPromoFailureMessage()
        if (cart.isSubmitting && promoFailure != null) {
            promoFailed(promoFailure)
            return
        }
        if (cart.isSubmitting) {
            // The valid-promo event is sent only when this pricing answered a submitted code, not
            // on every repricing.
            checkoutAnalytics.sendPromoValidEvent()
        }
        updatePromoViews()
        cartObserver.value = cart
        cart.isSubmitting = false
        // The zero-dollar state is sent after every successful pricing, since a promo or tip
        // change can move the total to or from zero.
        checkoutActionState.value = ConsumableEvent(CheckoutState.ZeroDollarMeal(isZeroDollarMeal(), true))
    }

    private fun promoFailed(message: String?) {
        checkoutAnalytics.sendPromoInvalidEvent()
        // Dropping the token makes the next pricing run without the rejected code.
        cart.tokenId = null
        // promoErrors keeps the text and promoErrorMsg carries it once to the screen; a missing
        // server message falls back to the generic error string.
        promoErrors = message ?: resourceUtil.getContextString(R.string.error_processing_request_android)
        promoErrorMsg.value = promoErrors?.let { ConsumableEvent(it) }
        cart.isSubmitting = false
    }

    private fun updatePromoViews() {
        // A blank token counts as no promo: " " shows the have-promo link and an empty applied
        // message.
        val hasPromo = !cart.tokenId.isNullOrBlank()
        showHavePromo.value = !hasPromo
        showNoPromo.value = hasPromo
        promoAppliedMessage.value = cart.tokenId.orEmpty()
        promoCodeText.value = cart.tokenId.orEmpty()
    }

    /**
     * An empty cart is never zero-dollar: two free items at 0.0 give true, no items give false.
     */
    fun isZeroDollarMeal(): Boolean = cart.itemCount > 0 && cart.getTotalPriceAmount() <= 0.0

    fun checkForDeliverySmallOrder() {
        // Without the repository's delivery fees no message is shown.
        val fees = orderRepository.deliveryFees ?: return
        val total = cart.getTotalPriceAmount()
        // The minimum check wins over the fee: with a 10 minimum, a 15 cutoff and a 2 fee, a total
        // of 8 gives the minimum message, 12 the fee message and 16 none; pickup orders never get
        // either.
        if (isDelivery && total < fees.minDeliveryThreshold) {
            minimumOrderMessage.value = ConsumableEvent(
                resourceUtil.getFormattedString(
                    R.string.chkout_dlv_minimum_order_text_android,
                    CurrencyUtil.formatAmount(fees.minDeliveryThreshold),
                )
            )
        } else if (isDelivery && fees.smallOrderFee > 0 && total < fees.smallOrderFeeCutoff) {
            smallOrderFeeMessage.value = ConsumableEvent(
                resourceUtil.getFormattedString(
                    R.string.chkout_dlv_small_order_fee_text_android,
                    CurrencyUtil.formatAmount(fees.smallOrderFeeCutoff),
                    CurrencyUtil.formatAmount(fees.smallOrderFee),
                )
            )
        }
    }

    /** The promise time is there unless the cart lost it; without it ordering waits. */
    fun verifyPromiseTimeDetails(): Boolean {
        val promise = if (isDelivery) cart.deliveryPromise else cart.carryoutPromise
        // A requested time counts as well as the promise for the current service method; the
        // single event carries the enable flag and the two error flags, which are always its
        // opposite.
        val ok = promise != null || cart.requestedTime != null
        checkoutActionState.value = ConsumableEvent(
            CheckoutState.PromiseDateTimeError(enablePlaceOrder = ok, isPromiseTimeError = !ok, showErrorMessage = !ok)
        )
        return ok
    }

    // ---- service method and tip ---------------------------------------------------------------

    fun onServiceMethodSelected(serviceMethod: Int) {
        cart.orderMode = serviceMethod
        // The same pickup analytics event is sent whatever method was chosen.
        checkoutAnalytics.onPickupServiceMethodSelected()
    }

    fun showHidePickupOptions(show: Boolean) {
        showHidePickupOptions.value = show
    }

    fun getFilteredPickupTypeMethods() = store.serviceMethods.filter { it.serviceMethodId != 4 }

    fun updateCartWithTipCalculations(tipAmount: Double, percentage: Double, position: Int) {
        selectedTipCol = position
        cart.tipAmount = tipAmount
        cart.tipMoney = CurrencyUtil.toMoney(tipAmount)
        cart.deliveryFee = percentage
        // What the price request sends: a delivery's tip on its Delivery, a pickup's on the cart.
        cart.discountAmount = tipAmount
        // isPercentageAmountTip follows the percentage: 15.0 marks a percentage tip, 0.0 a fixed
        // amount.
        if (isDelivery) delivery.apply { tipAmountValue = tipAmount; tipPercentage = percentage; isPercentageAmountTip = percentage > 0 }
        calculateNewTipAmount = true
        if (isDelivery) checkoutAnalytics.sendDeliveryTipAnalytics(percentage.toString())
        else checkoutAnalytics.sendPickupTipAnalytics(percentage.toString())
        // The cart is priced again with the new tip right away, so the totals and the zero-dollar
        // state follow it.
        recallGetCartTotalPrices(true)
    }

    fun initSelectedTipCol() {
        // Only fills an unset column; once it is set, getSelectedTipCol returns it instead of the
        // order's column.
        if (selectedTipCol < 0) selectedTipCol = 0
    }

    /** The picked column, else the one of the tip the order carries (as the tip dialog reads it). */
    fun getSelectedTipCol(): Int = if (selectedTipCol >= 0) selectedTipCol else if (isDelivery) delivery.tipSelectColumn else cart.pointsEarned

    // ---- payment -------------------------------------------------------------------------------

    fun inStorePaymentSelected(): Boolean = cart.isInStorePayment

    fun isGooglePaySelected(): Boolean = cart.isGooglePay

    fun countryHasGooglePay(): Boolean = countryConfig.hasGooglePay

    fun hasGooglePayPageId(): Boolean = store.googlePayPageId.isNotBlank()

    /**
     * All three must hold: a logged-in user, a country without Google Pay or a store without a
     * page id never defaults to it.
     */
    fun shouldDefaultToGooglePay(): Boolean = !isLoggedInUser && countryHasGooglePay() && hasGooglePayPageId()

    fun isDynamicGpayButtonEnabledFirebase(): Boolean =
        remoteConfigHelper.firebaseRemoteConfig.getBoolean("dynamic_gpay_button_enabled")

    fun setDynamicGpayButtonEnabled(enabled: Boolean) {
        dynamicGpayButtonEnabled = enabled
    }

    /**
     * The dynamic button shows whenever its flag is set, and the old one only when the flag is off
     * and Google Pay is selected, so the two are never shown together.
     */
    fun getDynamicGpayButtonVisibility(): Int = if (dynamicGpayButtonEnabled) View.VISIBLE else View.GONE

    fun getOldGpayButtonVisibility(): Int =
        if (!dynamicGpayButtonEnabled && isGooglePaySelected()) View.VISIBLE else View.GONE

    fun getMaxInStorePayment(): Double = remoteConfigHelper.getMaxInStorePaymentValue()

    /**
     * formatAmount's result can be null, which becomes an empty string here.
     */
    fun getFormattedMaxInStorePaymentValue(): String = CurrencyUtil.formatAmount(getMaxInStorePayment()).orEmpty()

    /**
     * Strictly greater: a total equal to the remote-config maximum is still allowed in store.
     */
    fun showMaximumInStorePaymentError(): Boolean = cart.getTotalPriceAmount() > getMaxInStorePayment()

    /**
     * The two flags are also written to preferences, so the choice outlasts this model; called
     * with no arguments it clears all three payment choices.
     */
    fun resetPaymentSelection(
        googlePayEnabled: Boolean = false,
        isInStorePaymentSelected: Boolean = false,
        defaultCard: PaymentToken? = null,
    ) {
        cart.isInStorePayment = isInStorePaymentSelected
        cart.isGooglePay = googlePayEnabled
        sharedPreferencesHelper.writeBoolean("inStorePaymentSelected", isInStorePaymentSelected)
        sharedPreferencesHelper.writeBoolean("gpayEnabled", googlePayEnabled)
        selectedCard = defaultCard
        cart.paymentToken = defaultCard
        selectedCardObserver.value = defaultCard
    }

    fun resetSelectedCard() {
        selectedCard = null
        cart.paymentToken = null
        cart.paymentMethodId = null
        selectedCardObserver.value = null
    }

    fun resetDeletedCardFlag() {
        // The flag is cleared before the card, so one deletion resets the selection only once.
        if (sharedPreferencesHelper.readBoolean("cardDeleted", false)) {
            sharedPreferencesHelper.writeBoolean("cardDeleted", false)
            resetSelectedCard()
        }
    }

    /**
     * A null account or a null guest flag counts as a guest here, unlike in isLoggedInUser.
     */
    fun clearPaymentForCAGuestUser(): Boolean =
        account?.isGuestUser != false && countryConfig.currencyCode == "CAD"

    fun showCreatePayment(): Boolean = selectedCard == null && !inStorePaymentSelected() && !isGooglePaySelected()

    fun showPaymentDisclaimer() {
        showPaymentDisclaimer.value = inStorePaymentSelected()
    }

    /**
     * Needs both a selected card and the remote-config switch.
     */
    fun showCvvCheckoutCollection(): Boolean =
        selectedCard != null && remoteConfigHelper.firebaseRemoteConfig.getBoolean("cvv_checkout_collection")

    fun showCvvCollectionField() {
        showCvvCollection.value = showCvvCheckoutCollection()
    }

    fun is3dsEnabled(): Boolean = remoteConfigHelper.firebaseRemoteConfig.getBoolean("is_3ds_enabled")

    /**
     * Any one payment route is enough, and a zero-dollar meal needs none.
     */
    fun enablePlaceOrderButton(): Boolean =
        isZeroDollarMeal() || inStorePaymentSelected() || isGooglePaySelected() || selectedCard != null

    fun getNoPaymentNeededText(): String = resourceUtil.getContextString(R.string.ordrip_no_payment_needed)

    fun getPaymentTokens() {
        // Without an account email nothing is loaded and paymentTokens keeps its value.
        val email = account?.emailAddress ?: return
        launchDataLoad {
            val response = paymentTokenRepository.getPaymentTokens(
                remoteConfigHelper.isRaftForAccountEnabled(),
                PaymentTokensRequest(email, account?.password, deviceHelper.getDeviceUuid(), account?.aId),
            )
            if (response != null && response.responseStatus.statusCode == 200) {
                // On success the first token replaces whatever card was selected; an empty or
                // missing list leaves no card selected.
                selectedCard = response.paymentTokens?.firstOrNull()
                cart.paymentToken = selectedCard
                selectedCardObserver.value = selectedCard
                paymentTokens.value = ApiResource.success(response)
            } else {
                // Any status but 200, or no response at all, is an error carrying whatever status
                // there was.
                paymentTokens.value = ApiResource.error(responseStatus = response?.responseStatus)
            }
        }
    }

    // ---- tax ID ---------------------------------------------------------------------------------

    fun setNitData(nit: String, nitType: String) {
        nitData = nit to nitType
    }

    fun onNitClick() {
        showNitEntry.value = ConsumableEvent(true)
    }

    // ---- placing the order ----------------------------------------------------------------------

    fun onPlaceOrderClick() {
        // Sends nothing to the server; the order itself goes through onPlaceOrderProcess.
        placeOrderButtonClicked.value = ConsumableEvent(true)
        checkoutActionState.value = ConsumableEvent(CheckoutState.Expired)
    }

    /** Card orders pass the risk check first; the others are placed right away. */
    fun onPlaceOrderProcess() {
        checkoutAnalytics.sendPlaceOrderAnalytics()
        val currentAccount = account
        // The risk check runs only for a selected card with a loaded account on a non-zero total;
        // every other order goes straight to getPlaceOrder with no CVV.
        if (selectedCard != null && currentAccount != null && !isZeroDollarMeal()) {
            riskyCustomer.value = ApiResource.loading()
            launchDataLoad {
                val response = checkoutRepository.getRiskyCustomer(
                    RiskyCustomerRequest(
                        currentAccount,
                        null,
                        selectedCard?.paymentToken,
                        cart.orderMode,
                        cart.getTotalPriceAmount(),
                        store.franchiseStoreId,
                        store.locationNumber,
                        inStorePaymentSelected(),
                        deviceHelper.getDeviceUuid(),
                    ),
                    false,
                )
                // A failed check stops here: riskyCustomer shows the error and no order is sent.
                if (response == null || response.responseStatus.statusCode != 200) {
                    riskyCustomer.value = ApiResource.error(responseStatus = response?.responseStatus)
                    return@launchDataLoad
                }
                riskyCustomer.value = ApiResource.success(response)
                checkoutAnalytics.sendRiskyCustomerApiAnalytics(response.isRiskyCustomer)
                // When the answer equals RiskType.VERIFY_CCV's risk type, nothing here places the
                // order; riskyCustomer carries that answer to the screen.
                if (response.isRiskyCustomer != RiskType.VERIFY_CCV.riskType) {
                    getPlaceOrder(cart.paymentMethodId)
                }
            }
        } else {
            getPlaceOrder(null)
        }
    }

    /** Sends the order; a success keeps it for the confirmation screen. A card order goes through 3-D Secure when it is on. */
    fun getPlaceOrder(cvv: String?) {
        // Card orders with 3-D Secure on leave here before confirmOrder is touched, so their
        // outcome arrives on process3DSFlow instead.
        if (is3dsEnabled() && selectedCard != null && !inStorePaymentSelected() && !isZeroDollarMeal()) return start3DS(cvv)
        confirmOrder.value = ApiResource.loading()
        launchDataLoad {
            // In-store and zero-dollar orders send no card even when one is selected; the tax ID
            // pair, when set, goes in the Factura.
            val request = ConfirmOrderRequest(
                account,
                if (inStorePaymentSelected() || isZeroDollarMeal()) null else selectedCard,
                cart,
                store.franchiseStoreId,
                store.locationNumber,
                cardCvv = cvv,
                deviceId = deviceHelper.getDeviceUuid(),
                factura = Factura(facturaCustomer = nitData?.let { FacturaCustomer(customerTaxID = it.first, customerName = it.second) }),
            )
            val response: ConfirmOrderResponse? = checkoutRepository.placeOrder(request, false)
            // The model is saved before confirmOrder turns to success, so whatever reacts to the
            // success finds it stored.
            if (response != null && response.responseStatus.statusCode == 200) {
                saveConfirmOrder(response)
                checkoutAnalytics.sendConfirmOrderAnalyticsSuccess()
                checkoutAnalytics.sendOrderCompletionAnalytics()
                confirmOrder.value = ApiResource.success(response)
            } else {
                response?.responseStatus?.let { checkoutAnalytics.sendConfirmOrderAnalyticsFailure(it) }
                // The failure completion event is sent even without a response, when no failure
                // status can be reported.
                checkoutAnalytics.sendOrderCompletionAnalytics(isFailure = true)
                confirmOrder.value = ApiResource.error<Any>(responseStatus = response?.responseStatus)
            }
        }
    }

    // ---- 3-D Secure: the SDK's device check, the order's validation, the payment and its step-up ----

    private var threeDSCvv: String? = null
    /**
     * Filled from each successful 3-D Secure payment response and sent back when a step-up is
     * validated.
     */
    private var threeDSTransactionId: String? = null

    private fun start3DS(cvv: String?) {
        // The CVV is kept because the SDK answers later through the callbacks, which rebuild the
        // request from it.
        threeDSCvv = cvv
        process3DSFlow.value = ApiResource.loading(resourceUtil.getContextString(R.string.chkout_processing_payment))
        // This model is registered as the SDK's callback before the token is fetched, so the
        // callback methods below have their target.
        cardinal3DS.configureCardinal(this)
        launchDataLoad {
            val response = checkoutRepository.generateJwtToken(checkout3DSRequestHelper.generateJWTRequest())
            if (response != null && response.responseStatus.statusCode == 200) {
                cardinal3DS.initCardinal(response.jwtToken)
            } else {
                // A failed token request ends the flow on process3DSFlow, and the SDK is never
                // started.
                process3DSFlow.value = ApiResource.error<Any>(responseStatus = response?.responseStatus)
            }
        }
    }

    /**
     * Each call builds a fresh request from the stored CVV, the current card and the tax ID; only
     * the step-up validation passes a transaction id.
     */
    private fun threeDSRequest(transactionId: String? = null) =
        checkout3DSRequestHelper.getOrderValidationOrProcess3DSPaymentRequest(
            threeDSCvv, transactionId, null, selectedCard,
            Factura(facturaCustomer = nitData?.let { FacturaCustomer(customerTaxID = it.first, customerName = it.second) }),
            "", "YOUR_APP_ID", // the app id the order request sends
        )

    /** The SDK has its session: the order is validated, then the payment is sent (placed, or asked to step up). */
    override fun on3dsFingerprintSuccess(cid: String) {
        launchDataLoad {
            val validation = checkoutRepository.orderValidation(threeDSRequest())
            // 200 goes on to the payment; 208 stops, with the validation posted as success and no
            // payment sent; anything else, including no response, is an error.
            when (validation?.responseStatus?.statusCode) {
                200 -> post3DSPayment(checkoutRepository.process3DSPayment(threeDSRequest()))
                208 -> process3DSFlow.value = ApiResource.success(validation)
                else -> process3DSFlow.value = ApiResource.error<Any>(responseStatus = validation?.responseStatus)
            }
        }
    }

    override fun on3dsFingerprintFailure(response: m2.e) {
        process3DSFlow.value = ApiResource.error<Any>(data = response.e)
    }

    /** The customer passed the bank's challenge: the payment is validated with its transaction. */
    override fun on3dsStepUpSuccess(response: m2.e) {
        // Uses the transaction id kept from the last successful payment response.
        launchDataLoad { post3DSPayment(checkoutRepository.validate3DSPayment(threeDSRequest(threeDSTransactionId))) }
    }

    override fun on3dsStepUpFailure(response: m2.e) {
        process3DSFlow.value = ApiResource.error<Any>(data = response.e)
    }

    private fun post3DSPayment(response: Process3DSPaymentResponse?) {
        if (response == null || response.responseStatus.statusCode != 200) {
            process3DSFlow.value = ApiResource.error<Any>(responseStatus = response?.responseStatus)
            return
        }
        // Stored before anything else so that a later step-up validation can send it; null when
        // the response has no payment part.
        threeDSTransactionId = response.threeDSPayment?.authenticationTransactionId
        // Only a response with an order is saved and counted as complete; one without an order
        // still ends as success, with nothing saved.
        response.threeDSOrder?.let {
            saveConfirmOrder(ConfirmOrderResponse(cvOrderNumber = it.cvOrderNumber, uniqueOrderNumber = it.uniqueOrderNumber,
                appOrderNumber = it.appOrderNumber, orderTrackerAvailable = it.orderTrackerAvailable, promiseTimeDetails = it.promiseTimeDetails, delivery = it.delivery))
            checkoutAnalytics.sendOrderCompletionAnalytics()
        }
        process3DSFlow.value = ApiResource.success(response)
    }

    private fun saveConfirmOrder(response: ConfirmOrderResponse) {
        // Built from this model's state at save time (card, account, payment route, cart totals),
        // so it has to run before any of them change.
        val model = ConfirmOrderModel(
            paymentCard = selectedCard,
            actualOrderTime = response.pickupDateTime,
            account = account,
            delivery = response.delivery,
            orderId = response.cvOrderNumber,
            orderTrackerAvailable = response.orderTrackerAvailable,
            uniqueOrderNumber = response.uniqueOrderNumber,
            accountExists = response.accountExists,
            emailAddress = account?.emailAddress,
            promiseTimeDetails = response.promiseTimeDetails?.firstOrNull(),
            isPregameOrder = response.isPregameOrder,
            appOrderNumber = response.appOrderNumber,
            serviceMethod = cart.orderMode,
            inStorePayment = inStorePaymentSelected(),
            zeroDollarMeal = isZeroDollarMeal(),
            totalAsString = cart.getTotalPriceText(),
            storeAddress = store.fullStoreAddress,
        )
        // The same model is written under both keys.
        sharedPreferencesHelper.writeObject(model, "PREF_CONFIRM_ORDER_MODEL")
        sharedPreferencesHelper.writeObject(model, "PreviousOrder")
    }

    /**
     * A null server message falls back to the generic placing-order error.
     */
    fun getConfirmOrderErrorMessage(statusDisplay: String?): String =
        statusDisplay ?: resourceUtil.getContextString(R.string.error_placing_order_android)

    // ---- promo code -----------------------------------------------------------------------------

    fun onHavePromotionCode() {
        checkoutAnalytics.sendOnHavePromoClickedAnalytics()
        checkoutActionState.value = ConsumableEvent(CheckoutState.Declined)
    }

    fun onRemoveAppliedPromotion() {
        // isSubmitting isn't set here, so this repricing counts as a promo verdict only if a
        // submission was already pending.
        checkoutAnalytics.sendOnRemovePromoClickedAnalytics()
        cart.tokenId = null
        updatePromoViews()
        recallGetCartTotalPrices(true)
    }

    fun cachePromoCode(promoCode: String) {
        promoCodeManager.savePromoCode(promoCode, false)
    }

    fun onApplyPromoCode(promoCode: String) {
        // The order matters: old errors go, the code is put on the cart, and isSubmitting is
        // raised before pricing so that the result is judged as this code's verdict; a rejected
        // code ends in promoFailed, which takes it off the cart again.
        clearPromoErrorMessages()
        cart.tokenId = promoCode
        cart.isSubmitting = true
        recallGetCartTotalPrices(true)
    }

    fun clearPromoErrorMessages() {
        promoErrors = null
        promoErrorMsg.value = null
    }

    fun isPromoCodeAnimationEnabled(): Boolean = getPromoCodeAnimationUrl().isNotEmpty()

    fun getPromoCodeAnimationUrl(): String =
        remoteConfigHelper.firebaseRemoteConfig.getString("promo_code_animation_url")

    /**
     * True only for a stored promo that came from a deep link, while the cart has items.
     */
    fun isDeepLinkHasCartItems(): Boolean = promoCodeManager.getStoredPromoCode()?.isDeepLinkPromo == true && cart.itemCount > 0

    fun sendShowPromoScreenAnalytics() = checkoutAnalytics.sendOnHavePromoClickedAnalytics()

    // ---- other screen actions -------------------------------------------------------------------

    fun onChangeLocation() {
        checkoutActionState.value = ConsumableEvent(CheckoutState.Success)
    }

    fun onChangePickupTime() {
        checkoutAnalytics.sendOnChangePickupTimeAnalytics()
        checkoutActionState.value = ConsumableEvent(CheckoutState.Cancelled)
    }

    fun onChangePayment() {
        checkoutActionState.value = ConsumableEvent(CheckoutState.Loading)
    }

    fun onChangeDeliveryContactInfoClick() {
        checkoutActionState.value = ConsumableEvent(CheckoutState.Idle)
    }

    fun onDeliveryAddressChanged() = recallGetCartTotalPrices(true)

    fun onChangeStoreConfirmed() {
        returnToCart = true
    }

    fun sendChangeStoreAnalytics() = checkoutAnalytics.sendChangeStoreAnalytics()
    fun sendCreatePaymentAnalytics() = checkoutAnalytics.sendCreatePaymentAnalytics()
    fun sendEditPaymentAnalytics() = checkoutAnalytics.sendEditPaymentAnalytics()
    fun sendChoosePickupTypeAnalytics() = checkoutAnalytics.sendMustChoosePickupTypeAnalytics()

    fun showCcpaFinancialLink(): Boolean = getCcpaLink().isNotEmpty()

    fun getCcpaLink(): String = remoteConfigHelper.getCountryConfigUrls().ccpaFinancialIncentive.orEmpty()

    fun getChangeLocationContentDescription(): String = store.fullStoreAddress

    /**
     * Missing names are left out, so a first name alone gives no trailing space and no names give
     * an empty string.
     */
    fun getDeliveryContactName(): String =
        listOfNotNull(cart.deliveryCustomer?.firstName, cart.deliveryCustomer?.lastName).joinToString(" ")

    fun getDeliveryPhoneNumber(): String = cart.deliveryCustomer?.phoneNumber.orEmpty()

    fun getDeliveryInstructionsData(): String = cart.storeNote.orEmpty()

    fun getDeliveryInstructionsVisibility(): Int = if (isDelivery) View.VISIBLE else View.GONE

    fun getPickupDeliveryDetailsLabel(): String =
        resourceUtil.getContextString(if (isDelivery) R.string.confrm_delivery_location else R.string.confrm_pickup_location)

    fun getEstimatedTimeLabel(): String = estimatedPickupTime.value.orEmpty()

    fun logExceptionWithAccountDetails(exception: Exception) {
        crashlyticsWrapper.reportException(exception)
    }

    val reviewOrderLabel: LiveData<String> get() = reviewOrderOpenCloseLabel

    // ---- the date-time picker and the delivery contact sheet the screen opens -------------------

    /** The picker stored the chosen time in the order; the cart takes it and is priced again. */
    override fun onDateTimePickerStartOrUpdateOrderDateTime() {
        // The cart takes the time the picker left in the order repository, and is then priced for
        // it.
        cart.requestedTime = orderRepository.scheduledDateTime
        recallGetCartTotalPrices(true)
    }

    /** A cancelled picker leaves the order's time as it was. */
    override fun onDateTimePickerCancel() = Unit

    /** The sheet saved the contact; the cart takes it and the screen binds it again. */
    override fun updateDeliveryContactInformation() {
        cart.deliveryCustomer = appRepository.getCurrentDeliveryCustomer()
        checkoutActionState.value = ConsumableEvent(CheckoutState.Retry)
    }

    // ---- the address lines the checkout binding shows: the delivery address, else the store's ----

    fun getAddressLine1(): String =
        if (isDelivery) cart.deliveryAddress?.street.orEmpty() else store.storeInfo?.storeAddress?.address1.orEmpty()

    /**
     * A delivery shows the address's unit, a pickup the store's second address line.
     */
    fun getAddressLine2(): String =
        if (isDelivery) cart.deliveryAddress?.unit.orEmpty() else store.storeInfo?.storeAddress?.address2.orEmpty()

    /** The second line is shown only when there is one (a unit or a second store line). */
    fun getAddressLine2Visibility(): Int = if (getAddressLine2().isBlank()) View.GONE else View.VISIBLE

    /**
     * Both branches fill the same format with city, state and postal code; a missing address gives
     * an empty line, and missing parts become empty strings.
     */
    fun getAddressLine3(): String = if (isDelivery) {
        cart.deliveryAddress?.let { resourceUtil.getFormattedString(R.string.format_address_bottom, it.city.orEmpty(), it.state.orEmpty(), it.zipCode.orEmpty()) }.orEmpty()
    } else {
        store.storeInfo?.storeAddress?.let { resourceUtil.getFormattedString(R.string.format_address_bottom, it.city.orEmpty(), it.state.orEmpty(), it.zip.orEmpty()) }.orEmpty()
    }

    // ---- the review list's toggle, the deals link, the promo text and the CVV hint of the forms ----

    init {
        // This block runs after the fields declared above it, so the LiveData it sets already
        // exist; the labels start in the collapsed state, matching showReviewOrder's initial
        // false.
        reviewOrderOpenCloseLabel.value = resourceUtil.getContextString(R.string.chkout_show_details)
        reviewOrderToggleState.value = resourceUtil.getContextString(R.string.chkout_ada_review_collapsed)
    }

    /** The review list opens or closes; the toggle's label and its spoken state follow. */
    fun openCloseReviewOrder() {
        // A null value counts as closed, so the first call opens the list.
        val open = showReviewOrder.value != true
        showReviewOrder.value = open
        reviewOrderOpenCloseLabel.value =
            resourceUtil.getContextString(if (open) R.string.chkout_hide_details else R.string.chkout_show_details)
        reviewOrderToggleState.value =
            resourceUtil.getContextString(if (open) R.string.chkout_ada_review_expanded else R.string.chkout_ada_review_collapsed)
    }

    /** The deals link shows only where the country has a deals page. */
    fun dealsVisibility(): Int =
        if (remoteConfigHelper.getCountryConfigUrls().deals.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun goToDeals() {
        // An empty link is sent when the country has none; dealsVisibility hides the link in that
        // case.
        viewTodaysDeals.value = ConsumableEvent(remoteConfigHelper.getCountryConfigUrls().deals.orEmpty())
    }

    fun promoCodeText(): String = promoCodeText.value.orEmpty()

    /** Set when the user accepts the small-order fee dialog. */
    var hasAgreedToSmallOrderFee = false

    fun get3DSCvcHintMessage(): String = resourceUtil.getContextString(R.string.cvvclg_3ds_cvc_hint)

    fun onCvc3dsHintClicked() {
        show3DSCvcHint.value = ConsumableEvent(true)
    }
}
