/*
 * Runs the checkout screen. It turns the view model's LiveData streams and one-shot events into UI
 * changes: throbbers, dialogs, stacked fragments, bottom sheets and the payment method display. It
 * also passes user actions such as pickup type, CVV entry, tip choice, Google Pay and place-order
 * back to the view model. onCreate injects dependencies, builds the Google Pay client, initialises
 * the view model, registers observers and sets up the views, and onStart then picks the payment
 * method to show. A place-order request either goes straight to the view model or first through
 * the Google Pay sheet, whose result comes back through onActivityResult. Server results return
 * through the confirmOrder and process3DSFlow observers. Several fields are shared by these paths:
 * googlePayEnabled, isPromiseTimeError and the delayed-toast handler.
 */
package com.alvolio.checkout

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.button.ButtonOptions
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.cart.cartprice.CartTotalPricesResponse
import com.alvolio.checkout.cardinal3DS.OrderValidationResponse
import com.alvolio.checkout.cardinal3DS.Process3DSPaymentResponse
import com.alvolio.common.OrderStep
import com.alvolio.common.datetimepicker.DateTimePickerBottomSheet
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.payment.PaymentActivity
import com.alvolio.tokenization.common.PaymentTokensResponse
import com.alvolio.util.AppLogger
import com.alvolio.util.CardType
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.FragmentTransactionUtil.AnimationType
import com.alvolio.util.UiUtils
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.json.PaymentToken
import com.alvolio.webservice.json.ServiceMethod
import app.checkout.CartAdapter
import app.checkout.MinimumOrderAlert
import app.checkout.PromoFragment
import app.checkout.RiskType
import app.checkout.RiskyCustomerResponse
import app.creditcard.GooglePayRequestBuilder
import app.checkout.TipAdapter
import app.checkout.TipSelectionListener
import app.databinding.CheckoutBinding
import app.delivery2.DeliveryInstructionsFragment
import app.delivery2.DeliveryInstructionsListener
import app.account2.DeliveryContactBottomSheet
import app.checkout.ui.ConfirmOrderRetryCallback
import app.checkout.ui.ContinueOrGoBackCallback
import errordata.ErrorMessageData
import app.ui.helpers.hideKeyboard
import app.ui.helpers.hideView
import app.ui.helpers.logException
import app.ui.helpers.negativeButton
import app.ui.helpers.okButton
import app.ui.helpers.positiveButton
import app.ui.helpers.setContentViewBinding
import app.ui.helpers.setTextColorRes
import app.ui.helpers.showAlertDialog
import app.ui.helpers.showBrowserErrorDialog
import app.ui.helpers.showDialog
import app.ui.helpers.showKeyboard
import app.ui.helpers.showToast
import app.ui.helpers.showView
import app.ui.helpers.suppressToolbarLongClicks
import app.ui.helpers.toStringOrEmpty
import app.injection4.AndroidInjectorOwner
import logging.Logger
import app.injection5.NitEntryFragment
import permissions.PermissionChecker as PermissionHelper
import throbber.ThrobberController
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the listener interfaces of the fragments and sheets it opens (CVV verify, delivery
 * instructions, error message, NIT entry, confirm retry), so those screens report back here. Most
 * callbacks restore the toolbar and forward the result to checkoutViewModel.
 */
class CheckoutActivity :
    BaseActivity(),
    AndroidInjectorOwner,
    CvvVerifyFragment.CvvVerifyListener,
    DeliveryInstructionsListener,
    ContinueOrGoBackCallback,
    NitEntryFragment.NitEntryCallback,
    ConfirmOrderRetryCallback {

    /**
     * Returned by androidInjector() so that fragments hosted by this activity can be injected. It
     * is filled by AndroidInjection.inject at the start of onCreate.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Builds the Google Pay JSON requests and supplies the context for the payments client. It
     * must be injected before initData runs.
     */
    @Inject
    lateinit var googlePayCheckout: GooglePayRequestBuilder

    /**
     * Used by the viewModels delegate below. That delegate resolves on first access, so
     * checkoutViewModel must not be read before AndroidInjection.inject has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created once with the activity and reused every time delivery instructions are shown.
     * Because its listener is this activity, the back and save callbacks further down dismiss this
     * same instance.
     */
    private var deliveryInstructionsBottomSheet = DeliveryInstructionsFragment().apply {
        listener = this@CheckoutActivity
        checkoutFlag = true
    }
    val checkoutViewModel: CheckoutViewModel by viewModels { viewModelFactory }
    /**
     * Copied from the latest PromiseDateTimeError state. While it is true, setOrderNowEnabled
     * ignores requests to enable the order button.
     */
    private var isPromiseTimeError = false

    lateinit var binding: CheckoutBinding
    private lateinit var paymentsClient: PaymentsClient
    /**
     * True when the current payment goes through Google Pay. onPlaceOrder reads it to choose
     * processGooglePay over placeOrder. It is written by setGooglePayLayout, resetPaymentSelection
     * and processZeroDollarMeal.
     */
    private var googlePayEnabled = false
    private val throbber by lazy { ThrobberController() }
    private var calculateNewTipAmount = false
    /**
     * handler and runnable are assigned only in the LOADING branch of processConfirmOrder, which
     * posts a delayed "still processing" toast. The SUCCESS and ERROR branches cancel it inside a
     * try, so access before LOADING has assigned them is caught and logged.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    /**
     * Set when the small-order-fee dialog is shown. It is public so code outside this class can
     * check whether that dialog already appeared.
     */
    var hasShownSmallErrorDialog = false

    /**
     * Adapter callback for the tip list. A selection hands the amount, percentage and row position
     * to the view model, and a cancel rebuilds both lists so the tip row redraws from the view
     * model's selected column.
     */
    private val tipCalculationCallback = object : TipSelectionListener {
        override fun onTipAmountSelect(
            tipAmount: Double,
            percentage: Double,
            position: Int
        ) {
            checkoutViewModel.updateCartWithTipCalculations(tipAmount, percentage, position)
        }

        override fun onCancel() {
            setupRecyclerViews()
        }
    }

    /**
     * Injection happens before super.onCreate so injected fields exist when restored fragments
     * attach. Any exception during setup is logged with account details and the activity closes
     * instead of showing a half-built screen.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The binding is assigned outside the try because every init step after it reads binding.
        binding = setContentViewBinding(R.layout.activity_checkout)
        try {
            // Runs in this order so the payments client exists before any Google Pay call, and the
            // view model data is initialised before the UI setup reads properties such as
            // isDelivery and store.
            initData()
            initCheckoutViewModel()
            initBindingComponents()
            initUiComponents()
        } catch (exception: Exception) {
            checkoutViewModel.logExceptionWithAccountDetails(exception)
            finish()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private fun initCheckoutViewModel() {
        // Reports whether the coarse location permission is currently granted. The view model
        // receives only this boolean.
        val hasAccess =
            PermissionHelper.hasPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
        checkoutViewModel.initViewModelData(hasAccess)
        observeViewModelForChanges()
    }

    /**
     * Setting lifecycleOwner lets LiveData expressions in the layout refresh while the activity is
     * active.
     */
    private fun initBindingComponents() {
        binding.checkout = checkoutViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Delivery orders select their service method directly. Pickup orders build the pickup-type
     * radio buttons from the store's methods.
     */
    private fun initUiComponents() {
        setupToolbar()
        setupRecyclerViews()
        if (checkoutViewModel.isDelivery) {
            setupDeliveryOrderDetails()
        } else {
            setupPickupOrderDetails()
        }
        setupCreditCardCvv()
        setOrderNowEnabled()
        setPromotionDetails()
        setPlaceOrderButtonPosition()
        setDynamicGooglePayButton()
        enableCcpaAccessibility()
    }

    /**
     * When the CCPA link is hidden, the header layout, which holds the order button, is pinned to
     * the bottom of its parent instead.
     */
    private fun setPlaceOrderButtonPosition() {
        if (!checkoutViewModel.showCcpaFinancialLink()) {
            val parms = binding.headerLayout.layoutParams as RelativeLayout.LayoutParams
            parms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.headerLayout.layoutParams = parms
        }
    }

    /**
     * Makes the whole label text one clickable span, covering index 0 to the text length.
     * LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick.
     */
    private fun enableCcpaAccessibility() {
        val span = SpannableString(binding.labelText.text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowserForCcpa()
            }
        }, 0, binding.labelText.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.labelText.text = span
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * UI Updates
     */
    private fun observeViewModelForChanges() {
        observeViewModelForThrobber()
        observeViewModelForPaymentTokens()
        observeViewModelForCartTotalPrice()
        observeViewModelForRiskyCustomer()
        observeViewModelForConfirmOrder()
        observeViewModelForCheckoutActionState()
        observeViewModelForNit()
        observeViewModelFor3DSFlow()
        observeViewModelForSmallOrderFeeMessage()
        observeViewModelForMinimumOrderMessage()
        observeInvalidPromoCodeDeeplink()
        observeViewModelFor3DSCvcHint()
        observeViewModelForSelectedCard()
        observeViewModelForPlaceOrderClick()
        observeViewModelForPromoAnimationEnabled()
    }

    private fun observeViewModelForSelectedCard() {
        checkoutViewModel.selectedCardObserver.observe(
            this,
            Observer { setSelectedCardType(it) }
        )
    }

    private fun observeViewModelForPaymentTokens() {
        checkoutViewModel.paymentTokens.observe(
            this,
            Observer { processPaymentTokens(it) }
        )
    }

    private fun observeViewModelForCartTotalPrice() {
        checkoutViewModel.cartTotalPrice.observe(this, Observer { processCartTotalPrices(it) })
    }

    private fun observeViewModelForThrobber() {
        // A true value shows the throbber with no message text, and false dismisses it.
        checkoutViewModel.throbber.observe(this, Observer { showThrobber ->
            if (showThrobber) {
                setUpThrobber()
            } else {
                tearDownThrobber()
            }
        })
    }

    private fun observeViewModelForRiskyCustomer() {
        checkoutViewModel.riskyCustomer.observe(
            this,
            Observer { response -> processRiskyCustomer(response) }
        )
    }

    private fun observeViewModelForConfirmOrder() {
        checkoutViewModel.confirmOrder.observe(
            this,
            Observer { response -> processConfirmOrder(response) }
        )
    }

    private fun observeViewModelForNit() {
        checkoutViewModel.showNitEntry.observe(
            this,
            EventObserver { showNitEntry ->
                showNitEntryFragment(showNitEntry)
            }
        )
    }

    private fun observeViewModelFor3DSFlow() {
        checkoutViewModel.process3DSFlow.observe(
            this,
            Observer { response -> process3DSFlow(response) }
        )
    }

    private fun observeViewModelForCheckoutActionState() {
        checkoutViewModel.checkoutActionState.observe(
            this,
            EventObserver { checkoutActionState ->
                processActionState(checkoutActionState)
            }
        )
    }

    private fun observeViewModelForSmallOrderFeeMessage() {
        checkoutViewModel.smallOrderFeeMessage.observe(
            this,
            EventObserver {
                // The flag is set before the dialog is built, so it reads true even if building
                // the dialog fails.
                hasShownSmallErrorDialog = true
                createAlertDialog(it)
            }
        )
    }

    private fun observeViewModelForMinimumOrderMessage() {
        checkoutViewModel.minimumOrderMessage.observe(
            this,
            EventObserver {
                MinimumOrderAlert().showMinimumDeliveryOrderAlert(this, it)
            }
        )
    }

    private fun observeInvalidPromoCodeDeeplink() {
        checkoutViewModel.showDeepLinkPromoError.observe(
            this,
            EventObserver { message ->
                if (message.isNotEmpty()) {
                    showDialog(false, false) {
                        setMessage(message)
                        okButton()
                    }
                }
            }
        )
    }

    private fun observeViewModelFor3DSCvcHint() {
        checkoutViewModel.show3DSCvcHint.observe(
            this,
            EventObserver {
                if (it) {
                    // Only a true event opens the CVC hint dialog. False events are dropped.
                    showDialog(false, false, CvcHintDialog(this))
                }
            }
        )
    }

    private fun observeViewModelForPlaceOrderClick() {
        checkoutViewModel.placeOrderButtonClicked.observe(
            this,
            EventObserver { isClicked ->
                if (isClicked) {
                    // Only adds haptic feedback. Placing the order is driven by the checkout
                    // action state.
                    binding.orderNowButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
        )
    }

    private fun observeViewModelForPromoAnimationEnabled() {
        checkoutViewModel.cartObserver.observe(
            this,
            Observer { cart ->
                if (cart.isSubmitting && checkoutViewModel.isPromoCodeAnimationEnabled()) {
                    playPromoCodeAnimation()
                }
            }
        )
    }

    /**
     * Routes each one-shot checkout state to a UI action. Success opens the change-store dialog,
     * Cancelled the date/time picker, Loading the payment screen, Declined the promo fragment,
     * Expired the place-order check, Retry a rebind, Submitting the delivery instructions and Idle
     * the contact sheet. The two data-carrying states go to their handlers, and any other state is
     * ignored.
     */
    private fun processActionState(checkoutState: CheckoutState) {
        when (checkoutState) {
            is CheckoutState.Success -> changeStoreDialog()
            is CheckoutState.Cancelled -> showDateTimePicker()
            is CheckoutState.Loading -> changePayment()
            is CheckoutState.Declined -> {
                addFragmentToActivity(
                    PromoFragment(),
                    AnimationType.SLIDE_UP_DOWN
                )
                // While the promo fragment covers the screen, the views underneath are hidden from
                // accessibility services. onBackPressed turns them back on.
                toggleAccessibility(false)
            }
            is CheckoutState.Expired -> onPlaceOrder()
            is CheckoutState.Retry -> updateUi()
            is CheckoutState.Submitting -> showDeliveryInstructions()
            is CheckoutState.Idle -> showDeliveryContactInfo()
            is CheckoutState.PromiseDateTimeError -> processPromiseTimeDetails(checkoutState)
            is CheckoutState.ZeroDollarMeal -> processZeroDollarMeal(checkoutState)
            else -> {}
        }
    }

    /**
     * On success with data, the cart and tip lists are rebuilt and the promise time is rechecked,
     * which can lock or unlock the order button. On error, the failure fragment shows the server
     * display text. Null responses and other statuses do nothing, and exceptions are logged but
     * not rethrown.
     */
    private fun processCartTotalPrices(response: ApiResource<CartTotalPricesResponse>?) {
        try {
            when (response?.apiStatus) {
                ApiResource.ApiStatus.SUCCESS -> {
                    if (response.data != null) {
                        setupRecyclerViews()
                        checkoutViewModel.verifyPromiseTimeDetails()
                    }
                }

                ApiResource.ApiStatus.ERROR -> {
                    val errorMsg = getString(R.string.generic_error_header_yikes)
                    showCheckoutFailureMessage(errorMsg, response.lceResponseStatus?.statusDisplay)
                    // A failed reprice after a tip change clears the pending flag and rebuilds the
                    // lists, so the tip row returns to the view model's last accepted selection.
                    if (checkoutViewModel.calculateNewTipAmount) {
                        checkoutViewModel.calculateNewTipAmount = false
                        setupRecyclerViews()
                    }
                }

                else -> {}
            }
        } catch (exception: Exception) {
            checkoutViewModel.logExceptionWithAccountDetails(exception)
        }
    }

    /**
     * On success with data, the card image, order button and CVV keyboard are updated for the
     * selected card. The lists are rebuilt after every response, including null or LOADING.
     */
    private fun processPaymentTokens(response: ApiResource<PaymentTokensResponse>?) {
        when (response?.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                if (response.data != null) {
                    setCardNetworkImage(checkoutViewModel.selectedCard?.formattedCardNetworkType)
                    setOrderNowEnabled(checkoutViewModel.enablePlaceOrderButton())
                    showKeyboardForCvvCollection()
                }
            }

            // When saved cards cannot be loaded, the screen checks whether Google Pay is available
            // as the payment method.
            ApiResource.ApiStatus.ERROR -> payWithGooglePay()
            else -> {}
        }
        setupRecyclerViews()
    }

    /**
     * LOADING shows the security-check throbber and disables ordering, and both SUCCESS and ERROR
     * re-enable it. Only a risk value equal to VERIFY_CCV opens the CVV verification fragment. Any
     * other value on success just leaves the button enabled.
     */
    private fun processRiskyCustomer(response: ApiResource<RiskyCustomerResponse>?) {
        when (response?.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                tearDownThrobber()
                setOrderNowEnabled(true)
                if (response.data != null) {
                    if (response.data?.isRiskyCustomer == RiskType.VERIFY_CCV.riskType) {
                        showVerifyCreditCardFragment()
                    }
                }
            }

            ApiResource.ApiStatus.ERROR -> {
                tearDownThrobber()
                setOrderNowEnabled(true)
                showIsRiskyCustomerFailure()
            }

            ApiResource.ApiStatus.LOADING -> {
                setUpThrobber(getString(R.string.chkout_security_check))
                setOrderNowEnabled(false)
            }

            else -> {}
        }
    }

    /**
     * Handles the confirm-order request. LOADING shows a throbber and schedules a reassurance
     * toast, SUCCESS opens order confirmation, and ERROR re-enables ordering and shows an error
     * chosen from the response. The delayed toast is cancelled on both SUCCESS and ERROR.
     */
    private fun processConfirmOrder(response: ApiResource<out Any>?) {
        when (response?.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                tearDownThrobber()
                try {
                    handler.removeCallbacks(runnable)
                    navigateToOrderConfirmation()
                } catch (exception: Exception) {
                    checkoutViewModel.logExceptionWithAccountDetails(exception)
                }
            }

            ApiResource.ApiStatus.ERROR -> {
                // The raw error object goes to the log under this class name before any UI
                // handling.
                Logger.tag(TAG).logError("CONFIRM_ORDER_ERROR: " + response.error)
                tearDownThrobber()
                setOrderNowEnabled(true)
                try {
                    handler.removeCallbacks(runnable)
                    // A response with lceResponseStatus is handled by its status code. Without
                    // one, the data is treated as an ErrorMessageData payload; that cast throws
                    // for any other type, and the catch below logs it.
                    var processStatus = false
                    response.lceResponseStatus?.let {
                        processErrors(it)
                        processStatus = true
                    }
                    if (!processStatus) {
                        processConfirmTimeoutError(response)
                    }
                    // For guest users in the region the view model checks, the payment is cleared
                    // after a failed order, as after too many CVV attempts.
                    if (checkoutViewModel.clearPaymentForCAGuestUser()) {
                        onMaxCvvAuthAttempts()
                    }
                    // Without an account, returnToCart makes closing the error fragment finish
                    // this activity instead of reloading cart totals.
                    if (checkoutViewModel.account == null) {
                        checkoutViewModel.returnToCart = true
                    }
                } catch (exception: Exception) {
                    checkoutViewModel.logExceptionWithAccountDetails(exception)
                }
            }

            ApiResource.ApiStatus.LOADING -> {
                // In-store payment and zero-dollar meals show the store message. Every other
                // payment shows the payment-processing message.
                if (checkoutViewModel.inStorePaymentSelected() ||
                    checkoutViewModel.isZeroDollarMeal()
                ) {
                    setUpThrobber(getString(R.string.chkout_placing_order_with_store))
                } else {
                    setUpThrobber(getString(R.string.chkout_processing_payment))
                }
                setOrderNowEnabled(false)
                // A new handler and runnable are made on each LOADING. The toast fires after 30000
                // ms, which is 30 seconds, unless SUCCESS or ERROR removes it first.
                handler = Handler(Looper.getMainLooper())
                runnable = Runnable {
                    this.showToast(R.string.payment_summary_order_processing, Toast.LENGTH_LONG)
                }
                handler.postDelayed(runnable, 30000L)
            }

            else -> {}
        }
    }

    /**
     * Handles the 3DS payment flow. SUCCESS data is either a Process3DSPaymentResponse or an
     * OrderValidationResponse, and the two are handled separately.
     */
    private fun process3DSFlow(apiResponse: ApiResource<out Any>?) {
        when (apiResponse?.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                tearDownThrobber()
                // The two checks on the 3DS response are independent. An order present leads to
                // confirmation, and a transaction id together with pareq starts Cardinal step-up
                // authentication, so both can run for one response.
                if (apiResponse.data != null && apiResponse.data is Process3DSPaymentResponse) {
                    if ((apiResponse.data as Process3DSPaymentResponse).threeDSOrder != null) {
                        navigateToOrderConfirmation()
                    }
                    if ((apiResponse.data as Process3DSPaymentResponse).threeDSPayment
                        ?.authenticationTransactionId != null &&
                        (apiResponse.data as Process3DSPaymentResponse).threeDSPayment?.pareq != null
                    ) {
                        checkoutViewModel.cardinal3DS.stepUpAuth(
                            this,
                            (apiResponse.data as Process3DSPaymentResponse).threeDSPayment!!.authenticationTransactionId!!,
                            (apiResponse.data as Process3DSPaymentResponse).threeDSPayment!!.pareq!!
                        )
                    }
                } else if (apiResponse.data is OrderValidationResponse &&
                    (apiResponse.data as OrderValidationResponse).responseStatus.statusCode == 208 &&
                    (apiResponse.data as OrderValidationResponse).orderInfo != null
                ) {
                    navigateToOrderConfirmation()
                }
            }

            ApiResource.ApiStatus.ERROR -> {
                tearDownThrobber()
                setOrderNowEnabled(true)
                // The CVV field is cleared on every 3DS error, so the user must type it again
                // before the button can re-enable.
                binding.tipSection.creditCardCsc.text?.clear()

                // Status 432 resets the selected card, shows the CVV field again and alerts the
                // user to remove the card. Every other code shows the failure fragment.
                if (apiResponse.lceResponseStatus?.statusCode == 432) {
                    onMaxCvvAuthAttempts()
                    checkoutViewModel.showCvvCollectionField()
                    showAlertError(
                        getString(R.string.cvvclg_max_attempts_remove)
                    )
                } else {
                    val header = getString(R.string.generic_error_header_whoops)
                    showCheckoutFailureMessage(
                        header,
                        apiResponse.lceResponseStatus?.statusDisplay ?: apiResponse.data.toString()
                    )
                }
            }

            ApiResource.ApiStatus.LOADING -> {
                // LOADING emissions must carry the throbber message as a String in data. Any other
                // type, or null, makes this cast throw.
                setUpThrobber(apiResponse.data as String)
                setOrderNowEnabled(false)
            }

            else -> {}
        }
    }

    /**
     * Called by CvvVerifyFragment once the entered CVV is accepted. The order is then placed with
     * that CVV.
     */
    override fun onCvvVerifiedSuccessfully(cvv: String?) {
        checkoutViewModel.getPlaceOrder(cvv)
    }

    /**
     * Drops the selected card and switches to the create-payment state. setupToolbar shows the
     * toolbar again in case a failure fragment hid it.
     */
    override fun onMaxCvvAuthAttempts() {
        checkoutViewModel.resetSelectedCard()
        setupNoPaymentMethodSelected()
        setupToolbar()
    }

    /**
     * A deep link that still carries cart items finishes the activity first. The view model resume
     * and the promise check run inside the try, while the deleted-card flag reset runs even if
     * they threw.
     */
    public override fun onResume() {
        try {
            isDeepLinkHasCartItems()
            checkoutViewModel.onResume()
            checkoutViewModel.verifyPromiseTimeDetails()
        } catch (exception: Exception) {
            checkoutViewModel.logExceptionWithAccountDetails(exception)
        }

        checkoutViewModel.resetDeletedCardFlag()
        super.onResume()
    }

    /**
     * The view model's onStart runs before payment setup. Zero-dollar meals skip payment method
     * setup entirely.
     */
    override fun onStart() {
        checkoutViewModel.onStart()
        try {
            if (!checkoutViewModel.isZeroDollarMeal()) {
                initPaymentMethods()
            }

            // With CVV collection on and no CVV stored yet, the field is emptied and the keyboard
            // opens so the user can type it.
            if (checkoutViewModel.showCvvCheckoutCollection() &&
                checkoutViewModel.cart.paymentMethodId == null
            ) {
                if (!binding.tipSection.creditCardCsc.editableText.isNullOrEmpty()) {
                    binding.tipSection.creditCardCsc.editableText.clear()
                }
                binding.tipSection.creditCardCsc.showKeyboard()
            }
        } catch (exception: Exception) {
            checkoutViewModel.logExceptionWithAccountDetails(exception)
        }
        super.onStart()
    }

    public override fun onRestart() {
        super.onRestart()
        checkoutViewModel.onRestart()
    }

    public override fun onStop() {
        super.onStop()
        checkoutViewModel.onStop()
    }

    public override fun onDestroy() {
        super.onDestroy()
        checkoutViewModel.onDestroy()
    }

    /**
     * The analytics event depends on whether the create button is visible, which means no payment
     * method exists yet. PaymentActivity then opens in selection mode with the current card.
     */
    private fun changePayment() {
        if (binding.createPaymentButton.visibility == View.VISIBLE) {
            checkoutViewModel.sendCreatePaymentAnalytics()
        } else {
            checkoutViewModel.sendEditPaymentAnalytics()
        }
        val paymentIntent = Intent(this, PaymentActivity::class.java)
        paymentIntent.putExtra("intent_extra_is_payment_selection", true)
        paymentIntent.putExtra("intent_extra_card", checkoutViewModel.selectedCard)
        startActivity(paymentIntent)
    }

    /**
     * Checks run in order: a pickup type must be chosen, then a delivery tip must be below the
     * subtotal, and only then does Google Pay or the plain order path run. Any exception is logged
     * and a generic alert is shown.
     */
    private fun onPlaceOrder() {
        try {
            if (isPickupTypeSelected()) {
                if (checkoutViewModel.isDelivery &&
                    !checkoutViewModel.deliveryTipIsLessThanSubtotal
                ) {
                    showAlertError(
                        getString(
                            R.string.chkout_dlv_tip_exceed_android,
                            checkoutViewModel.cart.getTotalPriceText()
                        )
                    )
                } else if (googlePayEnabled) {
                    processGooglePay()
                } else {
                    placeOrder()
                }
            }
        } catch (exception: Exception) {
            checkoutViewModel.logExceptionWithAccountDetails(exception)
            createAlertDialog(getString(R.string.error_pepperonis_out_of_alignment))
        }
    }

    /**
     * Status 431 reloads cart totals and reopens CVV verification with 431 passed through. Status
     * 432 drops the card and shows a please-choose-another message. Any other code shows a message
     * that the view model derives from statusDisplay. A null status does nothing.
     */
    private fun processErrors(response: ResponseStatus?) {
        response?.let {
            when (it.statusCode) {
                431 -> {
                    checkoutViewModel.recallGetCartTotalPrices(true)
                    showVerifyCreditCardFragment(it.statusCode)
                }

                432 -> {
                    onMaxCvvAuthAttempts()
                    showCheckoutFailureMessage(
                        getString(R.string.generic_error_header_we_are_sorry),
                        getString(R.string.cvvclg_select_another)
                    )
                }

                else -> {
                    val header = getString(R.string.generic_error_header_whoops)
                    showCheckoutFailureMessage(
                        header,
                        checkoutViewModel.getConfirmOrderErrorMessage(it.statusDisplay)
                    )
                }
            }
        }
    }

    /**
     * Maps the error payload to the failure fragment: mainMessage is the header, subMessage and
     * infoMessage the sub-headers, orderNumber the error header slot and statusCode the code. A
     * null response or other data type makes the cast throw.
     */
    private fun processConfirmTimeoutError(response: ApiResource<out Any>?) {
        val errorFields = response?.data as ErrorMessageData
        showCheckoutFailureMessage(
            errorFields.mainMessage.toStringOrEmpty(),
            errorFields.subMessage,
            errorFields.infoMessage,
            errorFields.orderNumber,
            errorFields.statusCode
        )
    }

    /**
     * A zero-dollar meal switches off Google Pay, shows the no-payment label in grey and enables
     * ordering, unless the promise-time lock is set. Otherwise, when the payment type must be
     * reset, payment methods are set up again and the change-card link that the zero-dollar
     * display hid is shown again.
     */
    private fun processZeroDollarMeal(zeroDollarMeal: CheckoutState.ZeroDollarMeal) {
        if (zeroDollarMeal.isZeroDollarMeal) {
            googlePayEnabled = false
            setCardNetworkImage("ZERO_DOLLAR_MEAL", R.color.light_grey_deactivated)
            setOrderNowEnabled(true)
        } else if (zeroDollarMeal.resetPaymentType) {
            initPaymentMethods()
            binding.changeCreditCard.showView()
        }
    }

    /**
     * Continue confirms the store change through the view model. The negative button only closes
     * the dialog.
     */
    private fun changeStoreDialog() {
        checkoutViewModel.sendChangeStoreAnalytics()
        showDialog(false, false) {
            setMessage(R.string.menu_clear_cart_prompt_text)
            positiveButton(getString(R.string.generic_continue)) {
                checkoutViewModel.onChangeStoreConfirmed()
            }
            negativeButton()
        }
    }

    private fun createAlertDialog(message: String) {
        showDialog(false, false) {
            setMessage(message)
            okButton()
        }
    }

    /**
     * The NIT entry fragment opens only on a true event. Its result comes back through
     * onNitConfirmed, onNitCancel or onNitServiceError.
     */
    private fun showNitEntryFragment(showNitEntry: Boolean) {
        if (showNitEntry) {
            addFragmentToActivity(
                NitEntryFragment.getInstance(this),
                AnimationType.SLIDE_UP_DOWN
            )
        }
    }

    /**
     * The picker cannot be dismissed by back or an outside tap, so it closes only through its
     * callback, which is the view model.
     */
    private fun showDateTimePicker() {
        val dateTimePicker = DateTimePickerBottomSheet()
        dateTimePicker.orderStep = OrderStep.CHECKOUT
        dateTimePicker.initialHour = checkoutViewModel.cart.lineCount
        dateTimePicker.dateTimePickerCallback = checkoutViewModel
        dateTimePicker.isCancelable = false
        dateTimePicker.show(supportFragmentManager, "dateTimePicker")
    }

    /**
     * The same sheet instance is reused. showNow commits at once, and showing it while it is still
     * added, or after state is saved, throws, which is logged here.
     */
    private fun showDeliveryInstructions() {
        try {
            deliveryInstructionsBottomSheet
                .showNow(supportFragmentManager, "DeliveryInstructionsBottomSheet")
        } catch (exception: Exception) {
            Logger.tag("Delivery_Flow").logException(exception)
        }
    }

    /**
     * A new contact sheet is made on each call, with the view model as its callback.
     */
    private fun showDeliveryContactInfo() {
        try {
            val deliveryContactBottomSheet = DeliveryContactBottomSheet()
            deliveryContactBottomSheet.callback = checkoutViewModel
            deliveryContactBottomSheet.showNow(
                supportFragmentManager,
                "DeliveryContactBottomSheet"
            )
        } catch (exception: Exception) {
            Logger.tag("Delivery_Flow").logException(exception)
        }
    }

    /**
     * When no readiness request can be built, nothing happens. Otherwise the readiness check runs
     * asynchronously, and the Google Pay layout is shown only if the task succeeded and the
     * country supports Google Pay.
     */
    private fun payWithGooglePay() {
        val isReadyToPayJson = googlePayCheckout.getIsReadyToPayRequest() ?: return
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener {
            setGooglePayLayout(it.isSuccessful && checkoutViewModel.countryHasGooglePay())
        }
    }

    /**
     * Does nothing when the store has no blank-free pay page id. Both Google Pay tap targets are
     * made unclickable so repeated taps cannot start a second request; they become clickable again
     * on a JSON failure here or in onActivityResult.
     */
    private fun processGooglePay() {
        if (!checkoutViewModel.store.payPageId.isBlank()) {
            binding.dynamicGooglePayButton.isClickable = false
            binding.divider.isClickable = false
            val paymentDataRequestJson: JSONObject? = try {
                // The customer name on the Google Pay cart comes from the account's first and last
                // name. The account may be null, in which case null names are passed to the
                // formatter.
                val account = googlePayCheckout.accountHolder.account
                googlePayCheckout.cart.customerName = googlePayCheckout.nameFormatter.formatFullName(
                    account?.firstName,
                    account?.lastName
                )
                val paymentDataRequest = googlePayCheckout.paymentDataRequest
                paymentDataRequest.put(
                    "allowedPaymentMethods",
                    JSONArray().put(googlePayCheckout.getTokenizedCardPaymentMethod())
                )
                paymentDataRequest.put("transactionInfo", googlePayCheckout.getTransactionInfo())
                paymentDataRequest.toString()
                paymentDataRequest
            } catch (exception: JSONException) {
                Logger.tag("GOOGLE_PAY").logException(exception)
                AppLogger.logException(exception)
                null
            }
            if (paymentDataRequestJson == null) {
                Logger.tag("GOOGLE_PAY")
                    .logDebug("Can't fetch Google payment data request")
                binding.divider.isClickable = true
                binding.dynamicGooglePayButton.isClickable = true
                return
            }
            val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
            // resolveTask shows the Google Pay sheet, and its result arrives in onActivityResult
            // under the same request code, 991.
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                this,
                991
            )
        }
    }

    private fun showIsRiskyCustomerFailure() {
        val header = getString(R.string.generic_error_header_whoops)
        showCheckoutFailureMessage(header, getString(R.string.error_placing_order_android))
    }

    /**
     * Called with no argument, this disables the button. For example, setOrderNowEnabled(true)
     * while isPromiseTimeError is true returns early and the button stays as it was, while
     * setOrderNowEnabled(false) always applies.
     */
    private fun setOrderNowEnabled(enabled: Boolean = false) {
        if (enabled && isPromiseTimeError) return
        binding.orderNowButton.isEnabled = enabled
    }

    /**
     * Without a Google Pay page id, only the flag is cleared and the views are left alone. When
     * Google Pay is available, the Google Pay button replaces the order button, the view model's
     * selection is reset to Google Pay and the lists are rebuilt. When it is not, the plain order
     * button is shown.
     */
    private fun setGooglePayLayout(googlePayEnabled: Boolean) {
        if (!checkoutViewModel.hasGooglePayPageId()) {
            this.googlePayEnabled = false
        } else {
            if (googlePayEnabled) {
                setCardNetworkImage("GPAY")
                shouldShowGooglePayOrderNowButton(true)
                checkoutViewModel.resetPaymentSelection(true)
                setupRecyclerViews()
            } else {
                shouldShowGooglePayOrderNowButton(false)
            }
            this.googlePayEnabled = googlePayEnabled
        }
    }

    /**
     * Builds a PaymentToken from Google Pay's paymentMethodData: the token, card network, last
     * card digits and billing address. A missing key throws JSONException, which is logged and
     * leaves selectedCard null.
     */
    private fun handleGooglePaySuccess(paymentData: PaymentData?) {
        val paymentDataJson = paymentData?.toJson()
        checkoutViewModel.selectedCard = if (paymentDataJson != null) {
            try {
                val paymentMethodData = JSONObject(paymentDataJson).getJSONObject("paymentMethodData")
                val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
                val info = paymentMethodData.getJSONObject("info")
                val cardNetwork = info.getString("cardNetwork")
                // Mastercard is sent on as "MC"
                val cardType = if (cardNetwork == "MASTERCARD") "MC" else cardNetwork
                val cardDetails = info.getString("cardDetails")
                val billingAddress = info.getJSONObject("billingAddress")
                val name = billingAddress.getString("name")
                val address1 = billingAddress.getString("address1")
                // When address1 is blank, address2 is used as the street line.
                val address = if (address1.isNullOrBlank()) {
                    billingAddress.getString("address2")
                } else {
                    billingAddress.getString("address1")
                }
                val locality = billingAddress.getString("locality")
                val postalCode = billingAddress.getString("postalCode")
                val administrativeArea = billingAddress.getString("administrativeArea")
                PaymentToken(
                    address, null, null, cardType, null, null, null, locality, "", "",
                    cardDetails, name, null, token, administrativeArea, "GooglePay", postalCode
                )
            } catch (exception: JSONException) {
                Logger.tag("GOOGLE_PAY").logException(exception)
                AppLogger.logException(exception)
                null
            }
        } else {
            null
        }
        // The card is stored on the cart and the order is attempted even when parsing failed and
        // the card is null.
        checkoutViewModel.cart.paymentToken = checkoutViewModel.selectedCard
        placeOrder()
    }

    /**
     * Nothing is sent while the promise time check fails. That check may also update the
     * promise-time state.
     */
    private fun placeOrder() {
        if (!checkoutViewModel.verifyPromiseTimeDetails()) return
        checkoutViewModel.onPlaceOrderProcess()
    }

    /**
     * Opens the confirmation screen but does not finish this activity.
     */
    private fun navigateToOrderConfirmation() {
        try {
            startActivity(Intent(this, OrderConfirmationActivity::class.java))
        } catch (exception: Exception) {
            checkoutViewModel.logExceptionWithAccountDetails(exception)
        }
    }

    /**
     * The choice order is in-store payment, then Google Pay, then card. After that, either the
     * create-payment state is shown or the order button follows the view model's enable rule.
     */
    private fun initPaymentMethods() {
        checkoutViewModel.showPaymentDisclaimer()
        if (checkoutViewModel.inStorePaymentSelected()) {
            processInStorePaymentSelection()
        } else if (checkoutViewModel.isGooglePaySelected()) {
            processGooglePaySelection()
        } else {
            processCreditCardSelection()
        }
        checkoutViewModel.resetDeletedCardFlag()
        if (checkoutViewModel.showCreatePayment()) {
            setupNoPaymentMethodSelected()
        } else {
            setOrderNowEnabled(checkoutViewModel.enablePlaceOrderButton())
        }
    }

    /**
     * The wallet client always targets the production environment. Its context comes from the
     * injected request builder, so initData must run after injection.
     */
    private fun initData() {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        paymentsClient = Wallet.getPaymentsClient(googlePayCheckout.context, walletOptions)
    }

    /**
     * Clears every payment choice back to defaults, then tells the user the maximum amount allowed
     * for paying at the store.
     */
    private fun showInStorePaymentAlert() {
        resetPaymentSelection()
        showAlertError(
            getString(
                R.string.chkout_max_cash_amount_error_android,
                checkoutViewModel.getFormattedMaxInStorePaymentValue()
            )
        )
    }

    /**
     * An order over the in-store limit is rejected with an alert. Otherwise in-store payment is
     * selected and shown.
     */
    private fun processInStorePaymentSelection() {
        if (checkoutViewModel.showMaximumInStorePaymentError()) {
            showInStorePaymentAlert()
        } else {
            resetPaymentSelection(isInStorePaymentSelected = true)
            setCardNetworkImage("IN_STORE_PAYMENT")
        }
    }

    /**
     * A null message is shown as an empty dialog text.
     */
    private fun showAlertError(message: String?) {
        this.showAlertDialog(message.orEmpty(), false, null)
    }

    private fun processGooglePaySelection() {
        resetPaymentSelection(googlePayEnabled = true)
        payWithGooglePay()
        setCardNetworkImage("GPAY")
    }

    /**
     * With the defaults, Google Pay, in-store payment and the default card are all cleared. The
     * local googlePayEnabled mirrors the value passed in, and the lists are rebuilt.
     */
    private fun resetPaymentSelection(
        googlePayEnabled: Boolean = false,
        isInStorePaymentSelected: Boolean = false,
        defaultCard: PaymentToken? = null
    ) {
        checkoutViewModel.resetPaymentSelection(
            googlePayEnabled, isInStorePaymentSelected,
            defaultCard
        )
        this.googlePayEnabled = googlePayEnabled
        setupRecyclerViews()
    }

    /**
     * The checks run in order: default to Google Pay if the view model says so, then logged-in
     * users either fetch their saved tokens or show the chosen card. Guests show the chosen card,
     * or fall back to the Google Pay readiness check when no card is chosen.
     */
    private fun processCreditCardSelection() {
        when {
            checkoutViewModel.shouldDefaultToGooglePay() -> payWithGooglePay()

            checkoutViewModel.isLoggedInUser -> {
                if (checkoutViewModel.selectedCard == null) {
                    checkoutViewModel.getPaymentTokens()
                } else {
                    setCardNetworkImage(checkoutViewModel.selectedCard?.formattedCardNetworkType)
                    setGooglePayLayout(false)
                    resetPaymentSelection(defaultCard = checkoutViewModel.selectedCard)
                }
            }

            else -> {
                if (checkoutViewModel.selectedCard != null) {
                    setCardNetworkImage(checkoutViewModel.selectedCard?.formattedCardNetworkType)
                    setGooglePayLayout(false)
                    resetPaymentSelection(defaultCard = checkoutViewModel.selectedCard)
                } else {
                    payWithGooglePay()
                }
            }
        }
    }

    /**
     * The same value is passed to the view model as the service method and to tipGroup.check. The
     * small-order check runs after the method is set.
     */
    private fun setupDeliveryOrderDetails() {
        checkoutViewModel.onServiceMethodSelected(4)
        binding.tipGroup.check(4)
        checkoutViewModel.checkForDeliverySmallOrder()
    }

    private fun setupPickupOrderDetails() {
        setPickupTypes()
    }

    /**
     * A store with no service methods hides the pickup options and selects service method 1.
     * Otherwise one radio button is added for each available filtered method.
     */
    private fun setPickupTypes() {
        if (checkoutViewModel.store.serviceMethods.isEmpty()) {
            checkoutViewModel.showHidePickupOptions(false)
            binding.tipGroup.check(0)
            checkoutViewModel.onServiceMethodSelected(1)
        } else {
            val pickupMethods = checkoutViewModel.getFilteredPickupTypeMethods()
            if (pickupMethods.isNotEmpty()) {
                addPickupTypesToRadioGroup(pickupMethods)
            }
            checkoutViewModel.showHidePickupOptions(true)
            // For example, if the filtered list holds only curbside (id 5), its button is the
            // first child, so it is checked, the options are hidden and 5 is selected.
            if (pickupMethods.isNotEmpty() && pickupMethods.size <= 1) {
                val pickupId = binding.tipGroup.getChildAt(0).id
                checkoutViewModel.showHidePickupOptions(false)
                binding.tipGroup.check(pickupId)
                checkoutViewModel.onServiceMethodSelected(pickupMethods[0].serviceMethodId)
            }
        }
        // The listener is attached after the checks above, so those calls to check() do not
        // trigger it.
        addOnCheckedChangeListeners()
    }

    /**
     * Each service method id gets a fixed resource id so the change listener can map it back. Ids
     * other than 1, 2, 3 and 5 get no resource id here, and unavailable methods are never added.
     */
    private fun addPickupTypesToRadioGroup(pickupMethods: List<ServiceMethod>) {
        for (serviceMethod in pickupMethods) {
            val rb = RadioButton(this)
            setTypefaceAndColor(rb)
            rb.text = serviceMethod.methodName
            when (serviceMethod.serviceMethodId) {
                1 -> {
                    rb.id = R.id.pickup_type_in_store
                }

                2 -> {
                    rb.id = R.id.pickup_type_drive_thru
                }

                3 -> {
                    rb.id = R.id.pickup_type_dine_in
                }

                5 -> {
                    rb.id = R.id.pickup_type_curb_side
                }
            }
            if (serviceMethod.availability) {
                binding.tipGroup.addView(rb)
            }
        }
    }

    /**
     * Converts the checked resource id back to the service method number that
     * addPickupTypesToRadioGroup used. Any other id is ignored.
     */
    private fun addOnCheckedChangeListeners() {
        binding.tipGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.pickup_type_curb_side -> {
                    checkoutViewModel.onServiceMethodSelected(5)
                }

                R.id.pickup_type_dine_in -> {
                    checkoutViewModel.onServiceMethodSelected(3)
                }

                R.id.pickup_type_drive_thru -> {
                    checkoutViewModel.onServiceMethodSelected(2)
                }

                R.id.pickup_type_in_store -> {
                    checkoutViewModel.onServiceMethodSelected(1)
                }
            }
        }
    }

    /**
     * Only set up when CVV collection is on. The field is masked, focus does not move to another
     * field, and the keyboard opens at once.
     */
    private fun setupCreditCardCvv() {
        if (checkoutViewModel.showCvvCheckoutCollection()) {
            binding.tipSection.setCvvViewModel(checkoutViewModel)
            binding.tipSection.creditCardCsc.apply {
                setMask(true)
                setFocusNextField(false)
                showKeyboard()
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Each edit stores the trimmed text as the cart's paymentMethodId. For
                        // example, with a securityCodeLength of 3, typing "12" leaves the button
                        // alone, and "123" enables it and hides the keyboard. Deleting digits
                        // later does not disable it here.
                        val cvv = s.toString().trim()
                        checkoutViewModel.cart.paymentMethodId = cvv
                        if (cvv.length == this@apply.securityCodeLength) {
                            setOrderNowEnabled(true)
                            this@apply.hideKeyboard()
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the create-payment prompt with a generic card icon. Both order buttons are hidden
     * until a method is chosen.
     */
    private fun setupNoPaymentMethodSelected() {
        binding.creditCardType.text = getString(R.string.chkout_create_payment_method)
        binding.ccImage.setImageResource(R.drawable.ic_default_credit_card)
        binding.createPaymentButton.isEnabled = true
        checkoutViewModel.showCvvCollectionField()
        binding.orderNowButton.hideView()
        binding.googlePayButtonLayout.hideView()
        binding.ccImage.showView()
        binding.createPaymentButton.showView()
    }

    /**
     * Leaves the no-payment state first, then sets the label and icon separately. For example,
     * "AMEX" shows the text "AMEX" with the Amex icon, and an unknown network shows its own name
     * with the default card icon. A null network returns to the create-payment state.
     */
    private fun setCardNetworkImage(cardNetwork: String?, color: Int = R.color.custom_black) {
        teardownNoPaymentMethodSelected()

        binding.creditCardType.setTextColorRes(color)
        if (cardNetwork != null) {
            when (cardNetwork) {
                "ZERO_DOLLAR_MEAL" -> {
                    binding.creditCardType.text = checkoutViewModel.getNoPaymentNeededText()
                    binding.changeCreditCard.hideView()
                }

                "IN_STORE_PAYMENT" -> {
                    binding.creditCardType.text = getString(R.string.generic_pay_at_store)
                }

                "GPAY" -> {
                    binding.creditCardType.text = getString(R.string.google_pay)
                }

                else -> binding.creditCardType.text = cardNetwork
            }
            binding.ccImage.showView()
            when (cardNetwork) {
                "MC" ->
                    binding.ccImage.setImageResource(R.drawable.ic_mastercard)

                "AMEX" ->
                    binding.ccImage.setImageResource(R.drawable.ic_amex)

                "DISC" ->
                    binding.ccImage.setImageResource(R.drawable.ic_discover)

                "GPAY" ->
                    binding.ccImage.setImageResource(R.drawable.ic_google_pay)

                "VISA" ->
                    binding.ccImage.setImageResource(R.drawable.ic_visa)

                "IN_STORE_PAYMENT" ->
                    binding.ccImage.setImageResource(R.drawable.ic_in_store_payment)

                "ZERO_DOLLAR_MEAL" ->
                    binding.ccImage.setImageResource(R.drawable.ic_nopayment)

                else -> binding.ccImage.setImageResource(R.drawable.ic_default_credit_card)
            }
        } else {
            setupNoPaymentMethodSelected()
        }
    }

    /**
     * Assigning the view model again makes the binding re-evaluate every expression that uses it.
     */
    private fun updateUi() {
        binding.checkout = checkoutViewModel
    }

    /**
     * Shows the plain order button and hides the Google Pay one. setGooglePayLayout may then swap
     * them.
     */
    private fun teardownNoPaymentMethodSelected() {
        binding.createPaymentButton.hideView()
        binding.googlePayButtonLayout.hideView()
        binding.orderNowButton.showView()
        binding.ccImage.showView()
        checkoutViewModel.showCvvCollectionField()
    }

    private fun shouldShowGooglePayOrderNowButton(showGooglePayButton: Boolean) {
        if (showGooglePayButton) {
            binding.googlePayButtonLayout.showView()
            binding.orderNowButton.hideView()
        } else {
            binding.googlePayButtonLayout.hideView()
            binding.orderNowButton.showView()
        }
    }

    /**
     * New adapters are made on every call from the current cart and tip column. Callers use it as
     * a full refresh after the cart, the tip or the payment changes.
     */
    private fun setupRecyclerViews() {
        val cartAdapter = CartAdapter(checkoutViewModel.cart)
        binding.extrasList.apply {
            setHasFixedSize(true)
            adapter = cartAdapter
        }

        val tipAdapter = TipAdapter(
            checkoutViewModel.getSelectedTipCol(),
            tipCalculationCallback
        )
        tipAdapter.setHasStableIds(true)
        binding.itemsList.apply {
            setHasFixedSize(true)
            adapter = tipAdapter
        }
    }

    /**
     * The summary section has its own binding, so it needs the view model and lifecycle owner set
     * separately.
     */
    private fun setPromotionDetails() {
        binding.summarySection.checkoutViewModel = checkoutViewModel
        binding.summarySection.lifecycleOwner = this
    }

    /**
     * Shows the toolbar and sets the checkout title and back arrow again. Many paths call this
     * after a full-screen fragment has hidden or changed the toolbar.
     */
    private fun setupToolbar() {
        binding.toolbarSection.mainToolbar.showView()
        val titleText = getString(R.string.chkout_checkout)
        setupToolbarTitle(titleText)

        setSupportActionBar(binding.toolbarSection.mainToolbar)
        supportActionBar?.let {
            UiUtils.configureActionBar(it)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
        }
        binding.toolbarSection.mainToolbar.suppressToolbarLongClicks()
    }

    /**
     * Hides the toolbar and pushes ErrorMessageFragment onto the back stack with this activity as
     * its callback. errorHeader defaults to the generic go-back text, and onBackPressed shows the
     * toolbar again when this fragment is popped.
     */
    private fun showCheckoutFailureMessage(
        header: String?,
        subHeader: String? = null,
        infoSubHeader: String? = null,
        errorHeader: String? = getString(R.string.generic_go_back_error),
        statusCode: String? = null
    ) {
        binding.toolbarSection.mainToolbar.hideView()
        addFragmentToActivity(
            ErrorMessageFragment.newInstance(
                true,
                header,
                subHeader,
                infoSubHeader,
                errorHeader,
                statusCode,
                null,
                this
            ),
            AnimationType.SLIDE_LEFT_RIGHT
        )
    }

    /**
     * Requires a selected card, because the !! throws if selectedCard is null. The default -1 is
     * used by the risky-customer path and 431 by processErrors.
     */
    private fun showVerifyCreditCardFragment(statusCode: Int = -1) {
        addFragmentToActivity(
            CvvVerifyFragment.getInstance(checkoutViewModel.selectedCard!!, statusCode),
            AnimationType.SLIDE_UP_DOWN
        )
    }

    /**
     * Every fragment goes into checkout_layout and onto the back stack, so onBackPressed sees a
     * non-zero count while one is open.
     */
    private fun addFragmentToActivity(
        fragment: Fragment,
        animationType: AnimationType
    ) {
        FragmentTransactionUtil.showFragment(
            this,
            R.id.checkout_layout,
            fragment,
            addToBackStack = true,
            animation = animationType
        )
    }

    private fun playPromoCodeAnimation() {
        // The failure listener hides the animation view whenever loading fails, and the animation
        // URL comes from the view model.
        try {
            // Hide the view when Lottie fails, so no blank placeholder stays on screen
            binding.promoCodeAnimationView.setFailureListener { throwable ->
                binding.promoCodeAnimationView.hideView()
                val error = throwable.message ?: "Lottie CheckoutActivity on Failure Listener"
                AppLogger.logMessage(error)
            }

            binding.promoCodeAnimationView.apply {
                val listener = object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Once the animation ends, a preference records that it played, and the
                        // view is hidden.
                        sharedPreferencesHelper.putBoolean("promo_code_animation_played", true)
                        hideView()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                }

                addAnimatorListener(listener)
                setAnimationFromUrl(checkoutViewModel.getPromoCodeAnimationUrl())
                showView()
                playAnimation()
            }
        } catch (exception: Exception) {
            binding.promoCodeAnimationView.hideView()
            Logger.reportException(exception)
        }
    }

    /**
     * With fragments on the back stack, accessibility is restored, and each visible fragment is
     * popped with its own follow-up: the promo fragment clears promo errors, CVV verify is
     * notified, and the error fragment either finishes the screen or reloads totals. With an empty
     * back stack, the view model is told before the activity closes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            toggleAccessibility(true)

            supportFragmentManager.fragments.forEach {
                if (it.isVisible) {
                    super.onBackPressed()
                    when (it) {
                        is PromoFragment -> {
                            checkoutViewModel.clearPromoErrorMessages()
                            setupToolbar()
                        }

                        is CvvVerifyFragment -> {
                            it.onBackPressed()
                            setupToolbar()
                        }

                        is ErrorMessageFragment -> {
                            binding.toolbarSection.mainToolbar.showView()
                            if (checkoutViewModel.returnToCart) {
                                finish()
                            } else {
                                checkoutViewModel.recallGetCartTotalPrices()
                            }
                        }
                    }
                }
            }
        } else {
            checkoutViewModel.onBackPressed()
            super.onBackPressed()
        }
    }

    /**
     * The error fragment's continue/back action behaves the same as the back key.
     */
    override fun onContinueOrGoBack() {
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow is treated as a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the CVV verify listener every time the fragment attaches, including after the activity
     * is recreated.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is CvvVerifyFragment) {
            fragment.setCvvAuthVerifyListener(this)
        }
    }

    override fun onBackClickDeliveryInstructions() {
        deliveryInstructionsBottomSheet.dismiss()
    }

    /**
     * Saving dismisses the sheet and tells the view model the delivery address may have changed.
     */
    override fun onSaveDeliveryInstructions() {
        deliveryInstructionsBottomSheet.dismiss()
        checkoutViewModel.onDeliveryAddressChanged()
    }

    /**
     * A confirmed NIT selects the card radio and stores the NIT. Null values are stored as empty
     * strings.
     */
    override fun onNitConfirmed(
        nit: String?,
        nitType: String?
    ) {
        setupToolbar()
        binding.cardRadio.isChecked = true
        checkoutViewModel.setNitData(nit.orEmpty(), nitType.orEmpty())
    }

    /**
     * Cancelling NIT entry switches the selection back to cash.
     */
    override fun onNitCancel() {
        setupToolbar()
        binding.cashRadio.isChecked = true
    }

    /**
     * The NIT service failure is shown with the offline header and text in the failure fragment.
     */
    override fun onNitServiceError() {
        showCheckoutFailureMessage(
            getString(R.string.nitvfy_offline_error_header),
            getString(R.string.nitvfy_offline_error_text)
        )
    }

    /**
     * Public so hosted fragments can set the toolbar title.
     */
    fun setupToolbarTitle(title: String) {
        binding.toolbarSection.setTitle(title)
    }

    /**
     * The dynamic Google Pay button is disabled and the method returns early when the country
     * lacks Google Pay, when the remote flag is off, or on Android 10 (API 29) and lower.
     * Otherwise the button is set up with the card payment method and a tap starts the normal
     * place-order click.
     */
    private fun setDynamicGooglePayButton() {
        if (!checkoutViewModel.countryHasGooglePay()) {
            checkoutViewModel.setDynamicGpayButtonEnabled(false)
            return
        }
        if (!checkoutViewModel.isDynamicGpayButtonEnabledFirebase()) {
            checkoutViewModel.setDynamicGpayButtonEnabled(false)
            return
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Logger.logError("Dynamic Google Pay button not supported on Android 10 or lower")
            AppLogger.logMessage("Dynamic Google Pay button not supported on Android 10 or lower")
            checkoutViewModel.setDynamicGpayButtonEnabled(false)
            return
        }
        try {
            binding.dynamicGooglePayButton.apply {
                val allowedPaymentMethods = JSONArray().put(googlePayCheckout.getCardPaymentMethod())
                initialize(
                    ButtonOptions.newBuilder()
                        .setButtonType(2)
                        .setCornerRadius(10)
                        .setAllowedPaymentMethods(allowedPaymentMethods.toString())
                        .build()
                )
                // A tap goes through the view model's place-order click, so it follows the same
                // checks as the plain order button.
                setOnClickListener { checkoutViewModel.onPlaceOrderClick() }
                checkoutViewModel.setDynamicGpayButtonEnabled(true)
            }
        } catch (logException: Exception) {
            // Any failure during button setup is logged and the dynamic button is marked disabled
            // in the view model.
            logException.logException()
            checkoutViewModel.setDynamicGpayButtonEnabled(false)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 991, the one used by processGooglePay, is handled here. RESULT_OK with
        // payment data places the order, an error status is logged, and a cancel does nothing.
        if (requestCode == 991) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        val paymentData = PaymentData.getFromIntent(data)
                        if (paymentData != null) {
                            handleGooglePaySuccess(paymentData)
                        }
                    }
                }

                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    status?.let { Logger.tag("GOOGLE_PAY").logDebug("status = %s", it) }
                }
            }
            // Both Google Pay tap targets become clickable again after any result for 991,
            // including cancel and error.
            binding.divider.isClickable = true
            binding.dynamicGooglePayButton.isClickable = true
        }
    }

    /**
     * Refreshes the screen after a promo code is applied. The small-order check and tip column are
     * recomputed before the lists are rebuilt from them.
     */
    fun updateCartAfterPromoApplied() {
        setupToolbar()
        checkoutViewModel.checkForDeliverySmallOrder()
        checkoutViewModel.initSelectedTipCol()
        setupRecyclerViews()
    }

    /**
     * Closes checkout when the view model reports that a deep link still carries cart items.
     */
    private fun isDeepLinkHasCartItems() {
        if (checkoutViewModel.isDeepLinkHasCartItems()) {
            finish()
        }
    }

    /**
     * RadioGroup reports -1 when no button is checked. For pickup this blocks the order with an
     * alert, while delivery always passes.
     */
    private fun isPickupTypeSelected(): Boolean {
        if (binding.tipGroup.checkedRadioButtonId == -1 && !checkoutViewModel.isDelivery) {
            checkoutViewModel.sendChoosePickupTypeAnalytics()
            showAlertError(getString(R.string.chkout_choose_pickup_type_error))
            return false
        }
        return true
    }

    /**
     * true makes the scroll view, header and label important for accessibility. false hides them
     * and their descendants.
     */
    fun toggleAccessibility(showView: Boolean) {
        val importantForAccessibility = when (showView) {
            true -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            false -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        binding.scrollView.importantForAccessibility = importantForAccessibility
        binding.headerLayout.importantForAccessibility = importantForAccessibility
        binding.labelText.importantForAccessibility = importantForAccessibility
    }

    /**
     * Opens the CCPA link in a browser. If no app can handle it or the link cannot be opened, a
     * warning is reported and a browser error dialog is shown.
     */
    private fun openBrowserForCcpa() {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(checkoutViewModel.getCcpaLink()))
            )
        } catch (exception: Exception) {
            Logger.reportWarning(exception)
            showBrowserErrorDialog(this)
        }
    }

    /**
     * The CVV field is refilled from the cart's stored value, or cleared when there is none. A
     * known card network sets the field's card type, and any other network leaves the previous
     * type in place.
     */
    private fun setSelectedCardType(paymentToken: PaymentToken?) {
        if (checkoutViewModel.cart.paymentMethodId != null) {
            binding.tipSection.creditCardCsc.setText(checkoutViewModel.cart.paymentMethodId)
        } else {
            binding.tipSection.creditCardCsc.setText(null)
        }
        setOrderNowEnabled(checkoutViewModel.enablePlaceOrderButton())
        if (paymentToken != null) {
            when (paymentToken.formattedCardNetworkType) {
                CardType.AMEX.cardTypeAlias ->
                    binding.tipSection.creditCardCsc.setCardType(CardType.AMEX)

                CardType.DISCOVER.cardTypeAlias ->
                    binding.tipSection.creditCardCsc.setCardType(CardType.DISCOVER)

                CardType.MASTERCARD.cardTypeAlias ->
                    binding.tipSection.creditCardCsc.setCardType(CardType.MASTERCARD)

                CardType.VISA.cardTypeAlias ->
                    binding.tipSection.creditCardCsc.setCardType(CardType.VISA)
            }
            showKeyboardForCvvCollection()
        }
    }

    /**
     * The keyboard opens only when 3DS is enabled and no CVV is stored yet.
     */
    private fun showKeyboardForCvvCollection() {
        if (checkoutViewModel.is3dsEnabled() &&
            checkoutViewModel.cart.paymentMethodId.isNullOrBlank()
        ) {
            binding.tipSection.creditCardCsc.showKeyboard()
        }
    }

    /**
     * On API 28 and above the font weight is 500. Older versions fall back to bold. The text size
     * is 14sp in both cases.
     */
    private fun setTypefaceAndColor(button: RadioButton) {
        button.typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface.create(Typeface.SANS_SERIF, 500, false)
            } else {
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    private fun showPromiseTimeMessage() {
        showDialog(false, false) {
            val cart = checkoutViewModel.cart
            // Order mode 4 reads the delivery promise message. Every other mode reads the carryout
            // one, and a missing promise shows an empty message.
            val message = if (cart.orderMode == 4) {
                cart.deliveryPromise?.promisedDateTimeMessage.toStringOrEmpty()
            } else {
                cart.carryoutPromise?.promisedDateTimeMessage.toStringOrEmpty()
            }
            setMessage(message)
            okButton()
        }
    }

    /**
     * The back press pops the error fragment first, then the place-order click is fired again.
     */
    override fun tryAgainConfirmOrder() {
        onBackPressed()
        checkoutViewModel.onPlaceOrderClick()
    }

    /**
     * Sets all three order controls directly, bypassing the guard in setOrderNowEnabled. The
     * stored flag then blocks later attempts to enable them until a state arrives with the flag
     * false.
     */
    private fun processPromiseTimeDetails(promiseTimeError: CheckoutState.PromiseDateTimeError) {
        binding.orderNowButton.isEnabled = promiseTimeError.enablePlaceOrder
        binding.divider.isEnabled = promiseTimeError.enablePlaceOrder
        binding.dynamicGooglePayButton.isEnabled = promiseTimeError.enablePlaceOrder
        isPromiseTimeError = promiseTimeError.isPromiseTimeError
        if (promiseTimeError.showErrorMessage) {
            showPromiseTimeMessage()
        }
    }

    /**
     * The throbber is shown with the given message, or with none when the message is null.
     */
    private fun setUpThrobber(messageText: String? = null) {
        throbber.showWithMessage(supportFragmentManager, messageText, false)
    }

    private fun tearDownThrobber() {
        throbber.dismiss()
    }

    companion object {
        /**
         * Log tag used for confirm-order errors.
         */
        private val TAG = CheckoutActivity::class.java.name
    }
}
