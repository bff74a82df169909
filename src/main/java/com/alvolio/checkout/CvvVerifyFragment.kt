/*
 * Asks the user to re-enter the security code of one saved card and passes the check to a
 * tokenization view model. getInstance stores the card and an error code as arguments, which
 * onCreate reads back. onCreateView then binds the card, sets up the CVV field, toolbar and
 * initial error, and starts observing the view model's status and throbber data. Pressing continue
 * sends the typed code, and each status that comes back either shows a message, clears the field,
 * opens a max-attempts dialog, or closes the screen and reports success. setCvvAuthVerifyListener
 * must be called before a 200 status arrives or the alert is confirmed, because the listener is
 * lateinit.
 */
package com.alvolio.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.tokenization.common.CvvAuthorizationStatus
import com.alvolio.util.CardType
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.PaymentToken
import app.checkout.DialogClickListener
import app.databinding.CheckoutPaymentBinding
import app.ui.helpers.hideKeyboardFromFragment
import app.ui.helpers.showKeyboard
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import throbber.ThrobberController
import app.injection3.PaymentTokenizationViewModel

class CvvVerifyFragment : Fragment(), ScreenTracked {

    private lateinit var activity: AppCompatActivity

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to this fragment and created on first access. viewModelFactory must
     * therefore be injected before setupViewModel runs in onCreateView.
     */
    private val paymentTokenizationViewModel: PaymentTokenizationViewModel by viewModels { viewModelFactory }

    /**
     * Created lazily, on the first show or dismiss call.
     */
    private val throbber: ThrobberController by lazy { ThrobberController() }
    private lateinit var binding: CheckoutPaymentBinding

    private var selectedCard: PaymentToken? = null
    /**
     * onCreate overwrites the -1 default. Bundle.getInt yields 0 when the key is absent, and the
     * value is null when there are no arguments. Only 431 has any effect later.
     */
    private var initialError: Int? = -1

    interface CvvVerifyListener {
        /**
         * This fragment calls it with no argument, so cvv arrives as null.
         */
        fun onCvvVerifiedSuccessfully(cvv: String? = null)
        fun onMaxCvvAuthAttempts()
    }

    private lateinit var cvvAuthVerifyListener: CvvVerifyListener

    companion object {
        /**
         * The keys written here must match the ones onCreate reads.
         */
        fun getInstance(selectCard: PaymentToken, errorCode: Int): CvvVerifyFragment {
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_selected_payment_token", selectCard)
            bundle.putInt("intent_extra_initial_error_code", errorCode)
            val fragment = CvvVerifyFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the host is not an AppCompatActivity. setupToolbar depends on this
        // field.
        activity = getActivity() as AppCompatActivity
        selectedCard = arguments?.getParcelable("intent_extra_selected_payment_token")
        initialError = arguments?.getInt("intent_extra_initial_error_code")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CheckoutPaymentBinding.inflate(
            inflater,
            container,
            false,
        )
        binding.setCheckoutModel(this)
        binding.paymentToken = selectedCard
        binding.subtitleText.text =
            getString(R.string.cvvclg_enter_code_subtext_android, binding.paymentToken?.lastFour)
        // Stays disabled until the text watcher sees a valid code that the all-zero check does not
        // reject.
        binding.payButton.isEnabled = false

        // The field is configured before initData because setCardType and an initial 431 error
        // both act on it. setupViewModel runs last.
        setupCreditCardCvvField()
        setupToolbar()
        initData()
        setupViewModel()

        return binding.root
    }

    private fun setupViewModel() {
        paymentTokenizationViewModel.setupViewModel()
        // Throws if the fragment was created without a card argument.
        paymentTokenizationViewModel.paymentToken = selectedCard!!

        paymentTokenizationViewModel.sendShowCvvScreenAnalytics()

        observeViewModelForCvvAuthStatus()
        observeViewModelForThrobber()
    }

    private fun initData() {
        setCardType()
        setInitialErrorState()
    }

    private fun setupToolbar() {
        // Throws if the host activity has no support action bar.
        val supportActionBar = activity.supportActionBar!!

        (activity as? CheckoutActivity)?.setupToolbarTitle(getString(R.string.cvvclg_security_code))
        UiUtils.configureActionBar(supportActionBar)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white)
    }

    private fun setupCreditCardCvvField() {
        binding.creditCardCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Keep continue disabled for an all-zero CVV
                when {
                    // The check reads the field's current text rather than the s parameter. When
                    // it returns false, enablement follows the field's own isValid.
                    paymentTokenizationViewModel.isCvvAllowWithAllZeros(binding.creditCardCvv.text.toString()) -> {
                        binding.payButton.isEnabled = false
                    }
                    else -> {
                        binding.payButton.isEnabled = binding.creditCardCvv.isValid
                    }
                }
            }
        })

        binding.creditCardCvv.let {
            it.setMask(true)
            it.setShowHint(false)
            it.setFocusNextField(false)
            it.showKeyboard()
        }
    }

    fun onCvvContinueClick(view: View) {
        hideKeyboardFromFragment()
        // Clears the previous message so it does not stay visible while the new request runs.
        binding.cvv = null

        val cvv = binding.creditCardCvv.text.toString()
        // No result is returned here. The outcome arrives later through cvvAuthStatus and is
        // handled in processCvvAuthStatus.
        paymentTokenizationViewModel.verifyCreditCard(cvv)
    }

    private fun observeViewModelForCvvAuthStatus() {
        paymentTokenizationViewModel.cvvAuthStatus.observe(viewLifecycleOwner) { cvvAuthStatus ->
            processCvvAuthStatus(cvvAuthStatus)
        }
    }

    private fun processCvvAuthStatus(status: CvvAuthorizationStatus) {
        // Analytics run before the status is handled, for every code.
        sendCvvAnalytics(status)
        // 416 means too many attempts, 418 a wrong CVV that clears the field, and 200 closes the
        // screen and reports success. Any other code (417 among them) shows the server's message.
        when (status.status.statusCode) {
            416 -> showAlertError()
            418 -> displayCvvAuthInvalid()
            200 -> {
                // The screen is popped first, then success analytics are sent, and the listener is
                // notified last.
                closeFragment()
                paymentTokenizationViewModel.sendCvvSuccessAnalytics()
                cvvAuthVerifyListener.onCvvVerifiedSuccessfully()
            }
            else -> binding.cvv = status.status.statusDisplay
        }
    }

    private fun sendCvvAnalytics(status: CvvAuthorizationStatus) {
        // Only non-200 codes count as failures. Success analytics are sent separately on the 200
        // branch.
        if (status.status.statusCode != 200) {
            paymentTokenizationViewModel.sendCvvFailureAnalytics(status.status)
        }
    }

    private fun observeViewModelForThrobber() {
        // The view model decides when the throbber shows, normally around a verification request.
        paymentTokenizationViewModel.throbber.observe(viewLifecycleOwner) { shouldShowThrobber ->
            when (shouldShowThrobber) {
                true -> showThrobber()
                false -> hideThrobber()
            }
        }
    }

    private fun setInitialErrorState() {
        // Queue up initial error for cvv entry
        when (initialError) {
            // Any other value does nothing, including the -1 default, 0 and null.
            431 -> displayCvvAuthInvalid()
        }
    }

    private fun setCardType() {
        // If there is no card or no alias matches, the field keeps whatever card type it already
        // had.
        when (selectedCard?.formattedCardNetworkType) {
            CardType.AMEX.cardTypeAlias -> binding.creditCardCvv.setCardType(CardType.AMEX)
            CardType.DISCOVER.cardTypeAlias -> binding.creditCardCvv.setCardType(CardType.DISCOVER)
            CardType.MASTERCARD.cardTypeAlias -> binding.creditCardCvv.setCardType(CardType.MASTERCARD)
            CardType.VISA.cardTypeAlias -> binding.creditCardCvv.setCardType(CardType.VISA)
        }
    }

    private fun displayCvvAuthInvalid() {
        binding.cvv = getString(R.string.cvvclg_invalid_message)
        // Clearing the text fires the watcher, which disables the continue button again.
        binding.creditCardCvv.setText("")
        binding.creditCardCvv.showKeyboard()
    }

    private fun showAlertError() {
        // The dialog cannot be cancelled, so it stays open until the positive button is pressed.
        AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.AlertDialogCustom,
            ),
        )
            .setMessage(getString(R.string.cvvclg_max_attempts_remove))
            .setPositiveButton(getString(android.R.string.ok), DialogClickListener(this, 0))
            .setCancelable(false)
            .show()
    }

    fun onAlertConfirm(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // The screen closes first, and then the listener learns that the attempt limit was
        // reached.
        closeFragment()
        cvvAuthVerifyListener.onMaxCvvAuthAttempts()
    }

    private fun closeFragment() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Pops only when back-stack entries exist. Otherwise nothing is removed and the fragment
        // stays on screen.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Hides the keyboard that setupCreditCardCvvField and displayCvvAuthInvalid open.
        hideKeyboardFromFragment()
        super.onDestroyView()
    }

    private fun showThrobber() {
        throbber.show(childFragmentManager)
    }

    private fun hideThrobber() {
        throbber.dismiss()
    }

    fun setCvvAuthVerifyListener(cvvAuthVerifyListener: CvvVerifyListener) {
        this.cvvAuthVerifyListener = cvvAuthVerifyListener
    }
}
