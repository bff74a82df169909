/*
 * Builds the add-card form, wiring a data-bound layout to a tokenization view model and setting up
 * each field. onCreateView reads saved payment tokens and the checkout flag from the arguments and
 * passes them to the view model and the card number field. It then registers observers on the view
 * model's live data and sets each field's optionality, masking and keyboard to match the country
 * config. The fragment then handles its widgets' callbacks: it validates card numbers and resets
 * the security code on a type change, opens a month-year picker whose choice returns through
 * onDateSelected, and takes autofilled states through onValue.
 */
package app.creditcard

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.CreditCardFormBinding
import app.device.CardTypeList
import app.injection3.PaymentTokenizationViewModel
import app.lifecycle.ScreenTracked
import draritia.ViewCommandAction
import monthyearpicker.MonthYearPickerDialog
import throbber.ThrobberController
import app.ui.IntPairListener
import app.ui.StringListener
import app.ui.helpers.isNumeric
import com.alvolio.R
import com.alvolio.util.AccessibilityUtil
import com.alvolio.util.CardType
import com.alvolio.util.EventObserver
import com.alvolio.views.CreditCardEditText
import com.alvolio.webservice.json.PaymentToken as PaymentTokenEntity
import javax.inject.Inject

/**
 * One object serves as the listener for the card number, expiration and state fields as well as
 * the picker dialog, so each callback below can reach the shared binding and card.
 */
class AddCardFragment :
    Fragment(),
    IntPairListener,
    StringListener,
    CreditCardEditText.OnCardTypeChangedListener,
    ScreenTracked,
    MonthYearPickerDialog.DateSelectedCallback {
    /**
     * Must be injected before paymentTokenizationViewModel is first read, because the viewModels
     * factory lambda reads this field at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cardTypeHelper: CardTypeList

    /**
     * Created anew in each onCreateView; reading card or binding before then throws, since both
     * are lateinit.
     */
    lateinit var card: CreditCard
    lateinit var binding: CreditCardFormBinding
    /**
     * Assigned only in onIntPair, so it is uninitialized until the picker has been requested once.
     */
    private lateinit var monthYearPickerBottomSheetDialog: MonthYearPickerDialog

    val cardState: ThrobberController by lazy { ThrobberController() }

    val paymentTokenizationViewModel: PaymentTokenizationViewModel by viewModels { viewModelFactory }
    private var paymentTokens: ArrayList<PaymentTokenEntity>? = null
    var addingFromCheckout = false

    /** A card added for one checkout may go unsaved, and a guest's can't be saved. */
    val isSaveCardOptional: Boolean
        get() = addingFromCheckout || paymentTokenizationViewModel.account?.isGuestUser == true

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreditCardFormBinding.inflate(inflater, container, false)
        binding.paymentMethod = this
        // Tying bindings to the view's lifecycle stops layout LiveData updates once the view is
        // destroyed, even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addressModel = paymentTokenizationViewModel
        card = CreditCard()

        // API 33 and later use the typed getParcelableArrayList overload; older versions fall back
        // to the untyped one. With no arguments, tokens stay null and the checkout flag stays
        // false.
        arguments?.let {
            paymentTokens = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("com.alvolio.payment_tokens", PaymentTokenEntity::class.java)
            } else {
                it.getParcelableArrayList<PaymentTokenEntity>("com.alvolio.payment_tokens")
            }
            addingFromCheckout = requireArguments().getBoolean("com.alvolio.adding_card_from_checkout")
        }

        paymentTokenizationViewModel.isAddingFromCheckout = addingFromCheckout
        paymentTokenizationViewModel.setupViewModel()
        paymentTokenizationViewModel.sendAddCardScreenEvents()

        // All observers use viewLifecycleOwner, so they are removed with the view and a recreated
        // view does not stack duplicate observers.
        paymentTokenizationViewModel.error.observe(viewLifecycleOwner, ShowStatusErrorLambda(this))

        paymentTokenizationViewModel.throbber.observe(viewLifecycleOwner, ToggleProgressLambda(this))

        paymentTokenizationViewModel.tempUserCardData.observe(viewLifecycleOwner, BindCardUserLambda(this))

        paymentTokenizationViewModel.cardAddedSuccessFully.observe(viewLifecycleOwner, CardSavedObserver(this))

        paymentTokenizationViewModel.tokenizationFailureMessage.observe(viewLifecycleOwner, ShowToastLambda(this))

        paymentTokenizationViewModel.showSecurityInfo.observe(viewLifecycleOwner, EventObserver(OnPermissionResultLambda(this)))

        paymentTokenizationViewModel.cityStateAutoFill.observe(viewLifecycleOwner, EventObserver(CreditCardDateObserver(this)))

        binding.creditCardHolderName.setOnlyAlphaCharacters(true)
        binding.creditCardHolderFirstName.setOnlyAlphaCharacters(true)
        binding.creditCardHolderLastName.setOnlyAlphaCharacters(true)

        binding.creditCardNumber.setPaymentTokens(paymentTokens)
        binding.creditCardNumber.setOnCardTypeChangedListener(this)
        binding.creditCardExpr.cardExpirationYearLength = paymentTokenizationViewModel.cardExpirationYearLength
        binding.creditCardExpr.exprMonthYearPickerListener = this

        // A non-numeric postal code gets a capitalized text keyboard; a numeric one gets a number
        // pad. The configured length applies in both cases.
        if (!paymentTokenizationViewModel.countryConfig.postalCodeNumeric) {
            binding.creditCardBillingPostalCode.setKeyboardInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            )
        } else {
            binding.creditCardBillingPostalCode.setKeyboardInputType(
                InputType.TYPE_CLASS_NUMBER
            )
        }
        binding.creditCardBillingPostalCode.setInputLength(paymentTokenizationViewModel.countryConfig.postalCodeLength)

        // In this branch, holder name, security code and addressInput become optional, and
        // addressInput turns into a 10-character phone field prefilled from the account.
        // Otherwise, first and last names are optional and the security code is masked.
        if (paymentTokenizationViewModel.isMxOrGT()) {
            binding.creditCardHolderName.setOptional(true)
            binding.creditCardSecurityCode.setOptional(true)
            binding.addressInput.setOptional(true)
            binding.addressInput.setKeyboardInputType(InputType.TYPE_CLASS_PHONE)
            binding.addressInput.setInputLength(10)
            binding.addressInput.setText(paymentTokenizationViewModel.account?.phoneNumber)
            binding.expirationLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.creditCardHolderFirstName.setOptional(true)
            binding.creditCardHolderLastName.setOptional(true)
            binding.creditCardSecurityCode.setMask(true)
        }

        binding.saveCardText.movementMethod = ScrollingMovementMethod()
        binding.saveCardText.setOnTouchListener(MovementTouchListener())
        binding.creditCardBillingPostalCode.setOnKeyListener(ZipEnterKeyListener(this))
        binding.creditCardBillingPostalCode.addTextChangedListener(PostalCodeWatcher(this))

        // setupStatePicker reads countryStates, so it runs after the view model has been set up
        // above.
        paymentTokenizationViewModel.setupNewGuestCard()
        setupStatePicker()

        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardHolderName, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardHolderFirstName, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardHolderLastName, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardNumber, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardExpr, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardSecurityCode, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardBillingStreet, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardBillingPostalCode, context)
        AccessibilityUtil.setAccessibilityDelegate(binding.creditCardBillingCity, context)

        // Besides its delegate, the state field gets a custom accessibility action labeled with
        // the open-state-menu string.
        ViewCompat.setAccessibilityDelegate(binding.stateInput, StateAccessibilityDelegate(this))
        ViewCompat.addAccessibilityAction(
            binding.stateInput,
            getString(R.string.addcrd_ada_open_state_selection_menu_android),
            ViewCommandAction(this, 1)
        )

        binding.creditCardNumber.setCardTypeHelper(cardTypeHelper)
        // The keyboard stays hidden on the expiration field because its value arrives through the
        // month-year picker listener wired up above.
        binding.expirationLayout.editText?.showSoftInputOnFocus = false
        binding.creditCardExpr.showSoftInputOnFocus = false
        return binding.root
    }

    /**
     * Called when the state field autofills a value; it stores the value on the card and clears
     * any error shown under the state field.
     */
    override fun onValue(stateProvince: String) {
        card.ccState = stateProvince
        binding.stateLayout.isErrorEnabled = false
    }

    fun setupStatePicker() {
        val ctx = requireContext()

        val stateAdapter = StateSpinnerAdapter(ctx, paymentTokenizationViewModel.countryStates)

        val input = binding.stateInput
        // With a threshold this high, typing never reaches the character count that would open
        // suggestions.
        input.threshold = Integer.MAX_VALUE
        input.setStateProvinceAutofillListener(this)
        input.setAdapter(stateAdapter)
        input.onItemClickListener = object : AdapterView.OnItemClickListener {
            // Writes the chosen option's name into the field and puts the cursor after it, e.g.
            // choosing a five-letter name leaves the selection at index 5.
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val item = stateAdapter.getItem(position)
                val name = item.name
                binding.stateInput.apply {
                    setText(name)
                    setSelection(name.length)
                }
            }
        }
    }

    override fun isValidCardNumber(cardType: CardType?, text: String?): Boolean {
        // Both reads make sure the view model and the binding are ready before validating.
        paymentTokenizationViewModel.addCardSettings
        binding
        // Passes only when the type is among the accepted types, the text is non-empty and all
        // digits, and its length lies within the type's range; e.g. a type allowing 15 to 16
        // digits rejects a 14-digit number.
        return cardType != null && cardType in cardTypeHelper.acceptedCardTypes && !text.isNullOrEmpty() &&
            text.isNumeric() && text.length >= cardType.minCardLength && text.length <= cardType.maxCardLength
    }

    override fun getCardTypeForNumber(number: String?): CardType {
        return CardTypeList.detectCardType(number)
    }

    /**
     * Any typed security code is cleared on every card type change. A null type leaves the field's
     * previous type in place.
     */
    override fun updateSecurityCodeForCardType(cardType: CardType?) {
        binding.creditCardSecurityCode.apply {
            if (editableText?.isNotEmpty() == true) editableText.clear()
            cardType?.let {
                this.setCardType(it)
            }
        }
    }

    /**
     * The month is zero-padded, e.g. 3 becomes "03", and the year is shortened through the
     * expiration field before the view model formats the text. The raw values are stored and
     * validated, and focus then moves to the security code.
     */
    override fun onDateSelected(month: Int, year: Int) {
        val formattedDate = paymentTokenizationViewModel.getFormattedExprDate(
            month = String.format("%02d", month),
            year = binding.creditCardExpr.toTwoDigitYear(year)
        )
        val cardExpirationEditText = binding.creditCardExpr
        cardExpirationEditText.setText(formattedDate)
        cardExpirationEditText.selectedMonth = month
        cardExpirationEditText.selectedYear = year
        cardExpirationEditText.validate()
        binding.creditCardSecurityCode.requestFocus()
    }

    override fun onIntPair(month: Int, year: Int) {
        monthYearPickerBottomSheetDialog = MonthYearPickerDialog.newInstance(
            month = month.toString(),
            year = year.toString(),
            listener = this
        )
        // The tag check prevents a second picker from opening while one is already showing, e.g.
        // after a double tap.
        activity?.supportFragmentManager?.let {
            if (it.findFragmentByTag("MonthYearPickerDialog") == null) {
                monthYearPickerBottomSheetDialog.show(it, "MonthYearPickerDialog")
            }
        }
    }
}
