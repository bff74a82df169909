/*
 * Binds the add-card form layout to an AddCardFragment and a PaymentTokenizationViewModel, then
 * validates and submits the card that was entered. The setters for the fragment and the view
 * model, and changes to the settings LiveData, each set a bit in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits and updates only the views whose inputs changed; the
 * first pass also applies hints, input filters and listeners. The submit button's
 * AddCardClickHandler checks the fields, copies their values into the fragment's card, refuses a
 * card that matches one of the number field's payment tokens, and otherwise asks the view model
 * for a processor token. The security-info icon and the save-card checkbox forward to the view
 * model through numbered callbacks.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.alvolio.R
import com.alvolio.payment.AddCardScreenSettings
import com.alvolio.util.BindingAdapters
import com.alvolio.views.CreditCardEditText
import com.alvolio.views.CustomEditText
import com.alvolio.views.CustomStateProvincePicker
import com.alvolio.views.CvvEditText
import com.alvolio.views.ExpirationDateEditText
import com.alvolio.webservice.json.Account
import callback.CheckedCallback as OnCheckedCallback
import callback.ClickHandler as OnClickListener
import app.creditcard.AddCardFragment
import app.injection3.PaymentTokenizationViewModel
import app.ui.helpers.hideKeyboard
import app.ui.helpers.prefixWithAsterisk
import app.ui.helpers.showAlertDialog
import app.ui.helpers.toStringOrEmpty

/**
 * Receives the 35-slot view array filled by mapBindings and passes the typed views to
 * CreditCardFormBinding. The casts must match the slot numbers in VIEW_ID_INDEXES and the layout.
 * Slot 0 is the root ScrollView, which is only touched in init. The class also implements both
 * callback interfaces, so the callbacks created in init call back into onClick and
 * onSaveCardToFileChanged.
 */
class FragmentAddCardBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>,
) : CreditCardFormBinding(
    bindingComponent, root, bindings[27] as MaterialButton, bindings[2] as ImageView,
    bindings[1] as LinearLayout, bindings[23] as CustomEditText, bindings[22] as
        TextInputLayout, bindings[32] as CustomEditText, bindings[20] as
        TextInputLayout, bindings[33] as CustomStateProvincePicker, bindings[21] as
        TextInputLayout, bindings[19] as CustomEditText, bindings[18] as
        TextInputLayout, bindings[15] as ExpirationDateEditText, bindings[14] as
        TextInputLayout, bindings[10] as CustomEditText, bindings[9] as
        TextInputLayout, bindings[12] as CustomEditText, bindings[11] as
        TextInputLayout, bindings[8] as CustomEditText, bindings[7] as
        TextInputLayout, bindings[34] as CustomEditText, bindings[24] as
        TextInputLayout, bindings[29] as CreditCardEditText, bindings[13] as
        TextInputLayout, bindings[30] as CvvEditText, bindings[16] as
        TextInputLayout, bindings[17] as ImageView, bindings[5] as ImageView,
    bindings[6] as TextView, bindings[3] as ImageView, bindings[28] as Group,
    bindings[25] as CheckBox, bindings[26] as TextView, bindings[4] as ImageView
),
    OnClickListener.ActionListener, OnCheckedCallback.ClickHandler {
    /**
     * Submit listener, created on the first bind that has a fragment and reused after that. Later
     * binds only replace its fragment, so the button keeps this one listener instance until a null
     * fragment clears it.
     */
    @JvmField
    var mSubmitClickListener: AddCardClickHandler? = null

    // 0x1: add card settings, 0x2: fragment, 0x4: view model, 0x8: initial bind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Both callbacks are built once in init, with ids 1 and 2. executeBindings attaches them only
     * on the initial pass, so they must exist before invalidateAll is called.
     */
    @JvmField
    val mSecurityInfoCallback: OnClickListener?

    @JvmField
    val mSaveCardCheckedCallback: OnCheckedCallback?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 35, null, VIEW_ID_INDEXES),
    )

    /**
     * Clears the tags that mapBindings used to find the views and marks the root. It then creates
     * the callbacks and calls invalidateAll. That call replaces the -1 starting value of
     * mDirtyFlags with 8, and the first executeBindings takes every branch because 8 lies inside
     * each mask it tests.
     */
    init {
        submitButton.tag = null
        amexIcon.tag = null
        formContainer.tag = null
        creditCardBillingCity.tag = null
        cityLayout.tag = null
        zipLayout.tag = null
        stateLayout.tag = null
        creditCardBillingStreet.tag = null
        streetLayout.tag = null
        creditCardExpr.tag = null
        expirationLayout.tag = null
        creditCardHolderFirstName.tag = null
        firstNameLayout.tag = null
        creditCardHolderLastName.tag = null
        lastNameLayout.tag = null
        creditCardHolderName.tag = null
        nameOnCardLayout.tag = null
        addressLayout.tag = null
        cardNumberLayout.tag = null
        cvvLayout.tag = null
        securityInfoIcon.tag = null
        discoverIcon.tag = null
        informativeText.tag = null
        mastercardIcon.tag = null
        (bindings[0] as ScrollView).tag = null
        nameFieldsGroup.tag = null
        saveCardCheckBox.tag = null
        saveCardText.tag = null
        visaIcon.tag = null
        setRootTag(root)
        mSecurityInfoCallback = OnClickListener(this, 1)
        mSaveCardCheckedCallback = OnCheckedCallback(this, 2)
        invalidateAll()
    }

    /**
     * Any set bit, including the initial-bind bit, means executeBindings still has work to do. The
     * read uses the same lock as the setters.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets only the initial-bind bit and drops any other pending bits. Nothing is skipped by this,
     * because 8 is part of every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only local field 0 is observed. That slot holds the addCardSettings LiveData registered in
     * executeBindings. A change there with field id 0 sets bit 0x1 and returns true, so a rebind
     * follows; any other id returns false and schedules nothing.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        observable as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Routes variable id 43 to setFragment and id 83 to setViewModel, the same ids those setters
     * notify. Any other id returns false. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            43 -> {
                setFragment(variable as AddCardFragment?)
            }
            83 -> {
                setViewModel(variable as PaymentTokenizationViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Stores the fragment and sets bit 0x2. executeBindings tests that bit through mask 0xa to
     * attach or rebuild the submit listener. A null fragment leaves the button with no listener.
     */
    override fun setFragment(fragment: AddCardFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    /**
     * Sets bit 0x4. This bit falls inside mask 0xd, which re-reads the settings LiveData, and mask
     * 0xc, which re-reads the description, the account and the disclaimer. It falls outside 0xa,
     * so the submit listener is left as it is.
     */
    override fun setViewModel(viewModel: PaymentTokenizationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Keeps paymentMethod and fragment pointing at the same object, then goes through setFragment
     * so the dirty bit, the notification and the rebind still happen.
     */
    override fun setPaymentMethod(addCardFragment: AddCardFragment?) {
        this.paymentMethod = addCardFragment
        setFragment(addCardFragment)
    }

    /**
     * Keeps addressModel and viewModel pointing at the same object, then delegates to setViewModel
     * for the dirty bit and the rebind.
     */
    override fun setAddressModel(paymentTokenizationViewModel: PaymentTokenizationViewModel?) {
        this.addressModel = paymentTokenizationViewModel
        setViewModel(paymentTokenizationViewModel)
    }

    /**
     * Takes the flags and clears them under the lock, so a setter that runs while binding is in
     * progress sets a fresh bit and causes another pass. The masks are: 0xa for fragment or
     * initial, 0xd for settings, view model or initial, 0xc for view model or initial, and 0x8 for
     * the initial pass only. For example, after setViewModel alone the flags are 0x4. Then 0x4 and
     * 0xa is 0, so the submit listener is left alone, while 0x4 and 0xd is 4, so all visibility is
     * recomputed.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val addCardFragment = fragment
        val tokenizationViewModel = viewModel
        val fragmentFlags = dirtyFlags and 0xaL
        var submitClickHandler: AddCardClickHandler? = null
        // The handler is updated only when a fragment exists. Otherwise submitClickHandler stays
        // null and the later setOnClickListener call removes the button's listener.
        if (fragmentFlags != 0L && addCardFragment != null) {
            submitClickHandler = mSubmitClickListener
            if (submitClickHandler == null) {
                submitClickHandler = AddCardClickHandler()
                mSubmitClickListener = submitClickHandler
            }
            submitClickHandler.fragment = addCardFragment
        }
        val settingsFlags = dirtyFlags and 0xdL
        var showVisa = false
        var showDiscover = false
        var showFirstAndLastName = false
        var showTelephone = false
        var showSecurityCode = false
        var showAmex = false
        var showMastercard = false
        var showNameOnCard = false
        var showSaveCardCheckBox = false
        var showSaveCardDisclaimer = false
        var addressModelAddCardSettingsInformativeCardText: String? = null
        var addressModelAddCardSettingsSaveCardTerms: String? = null
        var addressModelSupportedPaymentDescription: String? = null
        if (settingsFlags != 0L) {
            // Registering at slot 0 ties this LiveData to onFieldChange; with no view model, null
            // is registered. If the value is null, every show flag stays false. The brand icons,
            // the CVV row and the first/last name fields are then hidden, and showNameOnCard
            // becomes true.
            val addCardSettings: LiveData<AddCardScreenSettings>? = tokenizationViewModel?.addCardSettings
            updateLiveDataRegistration(0, addCardSettings)
            val addCardScreenSettings = addCardSettings?.value
            if (addCardScreenSettings != null) {
                showVisa = addCardScreenSettings.showVisa
                showFirstAndLastName = addCardScreenSettings.showFirstAndLastName
                showTelephone = addCardScreenSettings.showTelephone
                showSecurityCode = addCardScreenSettings.showSecurityCode
                showAmex = addCardScreenSettings.showAmex
                addressModelAddCardSettingsInformativeCardText = addCardScreenSettings.informativeCardText
                addressModelAddCardSettingsSaveCardTerms = addCardScreenSettings.saveCardTerms
                showMastercard = addCardScreenSettings.showMastercard
                showDiscover = addCardScreenSettings.showDiscover
            }
            // The name-on-card field and the first/last name fields exclude each other: whichever
            // one the settings turn on, the other is set to gone.
            showNameOnCard = !showFirstAndLastName
            // Runs only when the view model bit or the initial bit is set. The step that applies
            // these values uses the same 0xc mask, so a settings-only change (0x1) leaves the
            // description, checkbox and disclaimer from the previous pass in place.
            if ((dirtyFlags and 0xcL) != 0L) {
                // With no view model, or no account, isGuestUser falls back to false, so the save
                // checkbox is shown.
                var addressModelAccount: Account? = null
                if (tokenizationViewModel != null) {
                    addressModelSupportedPaymentDescription = tokenizationViewModel.getSupportedPaymentDescription()
                    addressModelAccount = tokenizationViewModel.account
                    showSaveCardDisclaimer = tokenizationViewModel.showSaveCardDisclaimer()
                }
                // guests can't keep a card on file
                showSaveCardCheckBox = !(addressModelAccount?.isGuestUser ?: false)
            }
        }
        if (fragmentFlags != 0L) {
            submitButton.setOnClickListener(submitClickHandler)
        }
        if (settingsFlags != 0L) {
            BindingAdapters.setVisibleOrGone(amexIcon, showAmex)
            BindingAdapters.setVisibleOrGone(creditCardHolderFirstName, showFirstAndLastName)
            BindingAdapters.setVisibleOrGone(nameOnCardLayout, showNameOnCard)
            // addressLayout visibility follows the showTelephone setting.
            BindingAdapters.setVisibleOrGone(addressLayout, showTelephone)
            BindingAdapters.setVisibleOrGone(cvvLayout, showSecurityCode)
            BindingAdapters.setVisibleOrGone(securityInfoIcon, showSecurityCode)
            BindingAdapters.setVisibleOrGone(discoverIcon, showDiscover)
            // The informative text is set first, and then setTextHideIfEmpty is applied with the
            // same value.
            TextViewBindingAdapter.setText(informativeText, addressModelAddCardSettingsInformativeCardText)
            BindingAdapters.setTextHideIfEmpty(informativeText, addressModelAddCardSettingsInformativeCardText)
            BindingAdapters.setVisibleOrGone(mastercardIcon, showMastercard)
            BindingAdapters.setVisibleOrGone(nameFieldsGroup, showFirstAndLastName)
            TextViewBindingAdapter.setText(saveCardText, addressModelAddCardSettingsSaveCardTerms)
            BindingAdapters.setVisibleOrGone(visaIcon, showVisa)
        }
        // With no view model, the content description becomes null and both save-card views are
        // hidden, since both flags stay false.
        if ((dirtyFlags and 0xcL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                formContainer.contentDescription = addressModelSupportedPaymentDescription
            }
            BindingAdapters.setVisibleOrGone(saveCardCheckBox, showSaveCardCheckBox)
            BindingAdapters.setVisibleOrGone(saveCardText, showSaveCardDisclaimer)
        }
        // First pass only. It sets the input filters and the asterisk-prefixed hints.
        // setAsciiFilter gets true for the street and expiration fields and false for the city and
        // name fields. It also attaches the two callbacks built in init.
        if ((dirtyFlags and 0x8L) != 0L) {
            BindingAdapters.setAsciiFilter(creditCardBillingCity, false)
            cityLayout.setHint(prefixWithAsterisk(
                cityLayout.resources.getString(R.string.generic_city)))
            zipLayout.setHint(prefixWithAsterisk(
                zipLayout.resources.getString(R.string.generic_zip)))
            stateLayout.setHint(prefixWithAsterisk(
                stateLayout.resources.getString(R.string.generic_state)))
            BindingAdapters.setAsciiFilter(creditCardBillingStreet, true)
            streetLayout.setHint(prefixWithAsterisk(
                streetLayout.resources.getString(R.string.generic_street)))
            BindingAdapters.setAsciiFilter(creditCardExpr, true)
            expirationLayout.setHint(prefixWithAsterisk(
                expirationLayout.resources.getString(R.string.addcrd_exp_date)))
            BindingAdapters.setAsciiFilter(creditCardHolderFirstName, false)
            firstNameLayout.setHint(prefixWithAsterisk(
                firstNameLayout.resources.getString(R.string.generic_first_name)))
            BindingAdapters.setAsciiFilter(creditCardHolderLastName, false)
            lastNameLayout.setHint(prefixWithAsterisk(
                lastNameLayout.resources.getString(R.string.generic_last_name)))
            BindingAdapters.setAsciiFilter(creditCardHolderName, false)
            nameOnCardLayout.setHint(prefixWithAsterisk(
                nameOnCardLayout.resources.getString(R.string.addcrd_name_on_card)))
            cardNumberLayout.setHint(prefixWithAsterisk(
                cardNumberLayout.resources.getString(R.string.addcrd_card_number)))
            cvvLayout.setHint(prefixWithAsterisk(
                cvvLayout.resources.getString(R.string.addcrd_cvv)))
            securityInfoIcon.setOnClickListener(mSecurityInfoCallback)
            CompoundButtonBindingAdapter.setListeners(saveCardCheckBox, mSaveCardCheckedCallback, null)
        }
    }

    /**
     * viewId is not read: the security-info icon is the only view wired to this callback. With no
     * view model set, the click does nothing.
     */
    override fun onClick(viewId: Int, view: View?) {
        // localize variables for thread safety
        val tokenizationViewModel = viewModel
        if (tokenizationViewModel != null) {
            tokenizationViewModel.onSecurityInfoImageClicked()
        }
    }

    /**
     * The callback id in `object` is ignored. The checked state goes straight to onSaveCardToFile,
     * or is dropped when no view model is set.
     */
    override fun onSaveCardToFileChanged(`object`: Int, value: Boolean) {
        // localize variables for thread safety
        var callbackValue = value
        val tokenizationViewModel = viewModel
        if (tokenizationViewModel != null) {
            tokenizationViewModel.onSaveCardToFile(callbackValue)
        }
    }

    /**
     * Handles the submit button. Its fragment is assigned in executeBindings and must be non-null
     * when the button is clicked, because the !! throws otherwise.
     */
    class AddCardClickHandler : View.OnClickListener {
        @JvmField
        var fragment: AddCardFragment? = null

        /**
         * Error display is switched off on every layout first, so messages from an earlier attempt
         * do not stay on screen.
         */
        override fun onClick(view: View) {
            val addCardFragment = fragment!!
            hideKeyboard(view)
            val binding = addCardFragment.binding
            binding.nameOnCardLayout.isErrorEnabled = false
            binding.firstNameLayout.isErrorEnabled = false
            binding.lastNameLayout.isErrorEnabled = false
            binding.cardNumberLayout.isErrorEnabled = false
            binding.expirationLayout.isErrorEnabled = false
            binding.cvvLayout.isErrorEnabled = false
            binding.streetLayout.isErrorEnabled = false
            binding.cityLayout.isErrorEnabled = false
            binding.stateLayout.isErrorEnabled = false
            binding.zipLayout.isErrorEnabled = false
            // The && chain stops at the first false result, so the fields after it are not
            // validated. The state has no validate call; it only has to be non-blank on the card.
            var isValid = binding.creditCardHolderName.validate() &&
                binding.creditCardHolderFirstName.validate() &&
                binding.creditCardHolderLastName.validate() &&
                binding.creditCardNumber.validate() &&
                binding.creditCardExpr.validate() &&
                binding.creditCardSecurityCode.validate() &&
                binding.creditCardBillingStreet.validate() &&
                binding.creditCardBillingCity.validate() &&
                binding.creditCardBillingPostalCode.validate() &&
                !addCardFragment.card.state.isBlank()
            // unless saving is optional, the card is only accepted when it is saved
            if (!addCardFragment.isSaveCardOptional && !binding.saveCardCheckBox.isChecked) {
                // Only reached when saving is required and the box is unchecked, so isValid
                // becomes false even if every field passed.
                isValid = isValid && binding.saveCardCheckBox.isChecked
            }
            if (isValid) {
                val card = addCardFragment.card
                // When isMxOrGT() is true, first name, last name and phone are stored. Otherwise
                // name on card and security code are stored instead.
                if (addCardFragment.paymentTokenizationViewModel.isMxOrGT()) {
                    card.firstName = binding.creditCardHolderFirstName.text.toString().trim()
                    card.lastName = binding.creditCardHolderLastName.text.toString().trim()
                    card.phone = binding.addressInput.text.toString()
                } else {
                    card.nameOnCard = binding.creditCardHolderName.text.toString().trim()
                    card.securityCode = binding.creditCardSecurityCode.text.toString().trim()
                    // The length is taken from the untrimmed text, while securityCode itself is
                    // trimmed.
                    card.securityCodeLength = binding.creditCardSecurityCode.text.toString().length
                }
                card.street = binding.creditCardBillingStreet.text.toString().trim()
                card.city = binding.creditCardBillingCity.text.toString().trim()
                // The card number is stored as typed, without trim. The last four digits, the
                // first six digits and the type alias come from the number field itself.
                card.cardNumber = binding.creditCardNumber.text.toString()
                card.lastFourDigits = binding.creditCardNumber.creditCardLastFourDigits
                card.firstSixDigits = binding.creditCardNumber.creditCardFirstSixDigits
                card.cardType = toStringOrEmpty(binding.creditCardNumber.cardType?.cardTypeAlias)
                // Both the numeric and the text form of the month and year are kept. The
                // expiration date handed on is whatever formatExpDateForRaft returns for month
                // plus year.
                card.expirationMonth = binding.creditCardExpr.getMonth().toInt()
                card.expirationMonthText = binding.creditCardExpr.getMonth()
                card.expirationYear = binding.creditCardExpr.getYear().toInt()
                card.expirationYearText = binding.creditCardExpr.getYear()
                card.expirationDate = addCardFragment.paymentTokenizationViewModel.formatExpDateForRaft(
                    binding.creditCardExpr.getMonth() + binding.creditCardExpr.getYear())
                card.zipCode = binding.creditCardBillingPostalCode.text.toString()
                card.saveToFile = binding.saveCardCheckBox.isChecked
                val account = addCardFragment.paymentTokenizationViewModel.account
                // isGuestUser is only ever set to true here, never cleared.
                if (account != null && account.isGuestUser) {
                    card.isGuestUser = true
                }
                // The details are given to the view model before the duplicate check. A duplicate
                // card is therefore still stored there; only the token request is skipped.
                addCardFragment.paymentTokenizationViewModel.setCreditCardDetails(addCardFragment.card)
                val savedCard = addCardFragment.card
                val creditCardNumber = binding.creditCardNumber
                val paymentTokens = creditCardNumber.paymentTokens
                // a card already on file must not be added again
                var isDuplicate = false
                // A null token list means no duplicate check. A token matches when its last four
                // digits, network type and expiration date all equal the card's. The first match
                // puts the duplicate error on the number field and ends the loop.
                if (paymentTokens != null) {
                    for (token in paymentTokens) {
                        if (token.lastFour == savedCard.lastFourDigits &&
                            token.cardNetworkType == savedCard.cardType &&
                            token.expirationDate == savedCard.expirationDate
                        ) {
                            creditCardNumber.error =
                                creditCardNumber.context.getString(R.string.addcrd_cc_duplicate_error_android)
                            isDuplicate = true
                            break
                        }
                    }
                }
                if (!isDuplicate) {
                    // A processor token is requested only for a valid card that matched no token.
                    addCardFragment.paymentTokenizationViewModel.getPaymentTokenFromProcessor()
                }
            } else {
                // On any failure, every field gets its message set and showError called, whichever
                // check actually failed. The state error is set only when the state is blank. The
                // alert is shown only when saving is required and the box is unchecked.
                val nameOnCardError = addCardFragment.getString(R.string.addcrd_cc_blank_name_error_android)
                val creditCardHolderName = binding.creditCardHolderName
                creditCardHolderName.setErrorMessage(nameOnCardError)
                creditCardHolderName.showError()
                val firstNameError = addCardFragment.getString(R.string.generic_first_name_blank_error_android)
                val creditCardHolderFirstName = binding.creditCardHolderFirstName
                creditCardHolderFirstName.setErrorMessage(firstNameError)
                creditCardHolderFirstName.showError()
                val lastNameError = addCardFragment.getString(R.string.generic_last_name_blank_error_android)
                val creditCardHolderLastName = binding.creditCardHolderLastName
                creditCardHolderLastName.setErrorMessage(lastNameError)
                creditCardHolderLastName.showError()
                binding.creditCardNumber.showError()
                binding.creditCardExpr.showError()
                binding.creditCardSecurityCode.showError()
                val streetError = addCardFragment.getString(R.string.addcrd_cc_blank_street_error_android)
                val creditCardBillingStreet = binding.creditCardBillingStreet
                creditCardBillingStreet.setErrorMessage(streetError)
                creditCardBillingStreet.showError()
                val cityError = addCardFragment.getString(R.string.addcrd_cc_blank_city_error_android)
                val creditCardBillingCity = binding.creditCardBillingCity
                creditCardBillingCity.setErrorMessage(cityError)
                creditCardBillingCity.showError()
                val zipError = addCardFragment.getString(R.string.addcrd_cc_incorrect_zip_error_android)
                val creditCardBillingPostalCode = binding.creditCardBillingPostalCode
                creditCardBillingPostalCode.setErrorMessage(zipError)
                creditCardBillingPostalCode.showError()
                if (addCardFragment.card.state.isBlank()) {
                    binding.stateLayout.error = addCardFragment.getString(R.string.addcrd_cc_blank_state_error_android)
                }
                if (!addCardFragment.isSaveCardOptional && !addCardFragment.binding.saveCardCheckBox.isChecked) {
                    showAlertDialog(
                        addCardFragment.context,
                        addCardFragment.getString(R.string.addcrd_popup_error),
                        false,
                        null,
                    )
                }
            }
            // Runs after every submit attempt, whether the form was invalid, a duplicate, or sent
            // for a token.
            addCardFragment.paymentTokenizationViewModel.onAddCardSendAddCardEvent()
        }
    }

    companion object {
        @JvmField
        val VIEW_ID_INDEXES: SparseIntArray?

        init {
            // Views found by id rather than by tag, mapped to slots 29 to 34 of the 35-slot array
            // filled by mapBindings. These slots must match the casts in the primary constructor.
            val indexesMap = SparseIntArray()
            indexesMap.put(R.id.credit_card_number, 29)
            indexesMap.put(R.id.credit_card_security_code, 30)
            indexesMap.put(R.id.billing_address_label, 31)
            indexesMap.put(R.id.credit_card_billing_postal_code, 32)
            indexesMap.put(R.id.credit_card_billing_state, 33)
            indexesMap.put(R.id.credit_card_holder_phone, 34)
            VIEW_ID_INDEXES = indexesMap
        }
    }
}
