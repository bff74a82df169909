/*
 * Binds the create-account form layout to a CreateAccountViewModel. mapBindings fills a 25-slot
 * view array, and fixed slots of it become typed superclass fields. An included password-section
 * binding is nested inside, and checkbox and click listeners route back into this class through
 * numbered callbacks. A Long of dirty bits records what changed, and executeBindings reads and
 * clears it under a lock, then updates only the views tied to those bits. Checkbox changes copy
 * their state into the view model, while the create button validates the form, publishes errors
 * and on success launches an account creation load.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.FormValidationErrors
import com.alvolio.util.PasswordUtils
import com.alvolio.views.CustomEditText
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import app.account.CreateAccountViewModel
import app.account.CreateNewUserAccountContinuation
import app.account.CreateProgressiveUserAccount
import callback.CheckedCallback
import callback.ClickHandler

class CreateAccountBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    includedViews: Array<Any?>,
) : AccountFormBinding(
    bindingComponent,
    rootView,
    includedViews[8] as CheckBox,
    includedViews[13] as MaterialButton,
    includedViews[5] as TextInputEditText,
    includedViews[19] as TextInputLayout,
    includedViews[2] as Group,
    includedViews[3] as CustomEditText,
    includedViews[17] as TextInputLayout,
    includedViews[4] as CustomEditText,
    includedViews[18] as TextInputLayout,
    includedViews[10] as CheckBox,
    includedViews[22] as TextInputEditText,
    includedViews[21] as TextInputLayout,
    includedViews[14] as PasswordInfoBaseBinding,
    includedViews[6] as TextInputEditText,
    includedViews[20] as TextInputLayout,
    includedViews[7] as TextView,
    includedViews[12] as View,
    includedViews[9] as CheckBox,
    includedViews[11] as CheckBox
), CheckedCallback.ClickHandler, ClickHandler.ActionListener {
    /**
     * Bit 0x1 marks a password-section change, 0x2 a new view model and 0x4 the one-time listener
     * and filter setup. It starts at -1, with all bits set, until init's invalidateAll replaces it
     * with 4. Every read and write shown happens inside synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * Each callback is built with this binding as handler and a number that matches a branch of
     * onCheckedChanged (2 to 5) or onClick (1 and 6); executeBindings decides which view gets
     * which callback.
     */
    @JvmField
    val callback5 = CheckedCallback(this, 5)
    @JvmField
    val callback3 = CheckedCallback(this, 3)
    @JvmField
    val callback1 = ClickHandler(this, 1)
    @JvmField
    val callback6 = ClickHandler(this, 6)
    @JvmField
    val callback4 = CheckedCallback(this, 4)
    @JvmField
    val callback2 = CheckedCallback(this, 2)

    /**
     * mapBindings walks rootView into a 25-slot array, using sIncludes for the included password
     * layout and sViewsWithIds for views found by id. The private constructor then casts fixed
     * slots to the superclass fields.
     */
    constructor(rootView: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 25, sIncludes, sViewsWithIds)
    )

    /**
     * The bound views' tags are reset to null once mapping is done. invalidateAll runs last so the
     * first pass sees every field and the nested binding already registered.
     */
    init {
        privacyCheckBox.tag = null
        createAccountButton.tag = null
        emailEditText.tag = null
        emailLayout.tag = null
        firstNameEditText.tag = null
        lastNameEditText.tag = null
        this.tosCheckBox.tag = null
        (includedViews[0] as ConstraintLayout).tag = null
        (includedViews[1] as ConstraintLayout).tag = null
        // Registers the included password binding as a child of this binding.
        setContainedBinding(passwordSection)
        passwordEditText.tag = null
        limitationInfoButton.tag = null
        progressiveRegistrationView.tag = null
        this.marketingCheckBox.tag = null
        this.extraCheckBox.tag = null
        setRootTag(rootView)
        invalidateAll()
    }

    /**
     * Pending work exists if any dirty bit is set here or the nested password binding reports its
     * own; the nested check runs outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (passwordSection.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The dirty bits are copied and zeroed inside the lock, so a change arriving during the pass
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlagsLoc: Long
        var createAccountButtonTextJava: String? = null
        var marketingCheckBoxTextJava: String? = null
        var emailLayoutVisibleJava = false
        var progressiveRegistrationEnabled = false
        synchronized(this) {
            dirtyFlagsLoc = dirtyFlags
            dirtyFlags = 0
        }
        val viewModelLoc = viewModel
        // Mask 6 covers 0x2 and 0x4, so the text and visibility block runs on a new view model and
        // on the first pass; mask 4 limits listener setup to passes after invalidateAll. Example:
        // init leaves 4, a later setViewModel ORs in 2 giving 6, and both blocks run; a second
        // setViewModel leaves only 2 and skips listener setup. Bit 0x1 is tested by neither mask.
        val dirtyFlagsViewModelInRegionJava = dirtyFlagsLoc and 6L
        val view11 = dirtyFlagsLoc and 4L
        if (dirtyFlagsViewModelInRegionJava != 0L) {
            // With a null view model the strings stay null and progressiveRegistrationEnabled
            // stays false, so the email layout gets true and the progressive view gets false.
            if (viewModelLoc != null) {
                marketingCheckBoxTextJava = viewModelLoc.resourceUtil
                    .getContextString(com.alvolio.R.string.cracct_marketing_opt_in)
                progressiveRegistrationEnabled = viewModelLoc.isProgressiveRegistrationEnabled()
                createAccountButtonTextJava = viewModelLoc.resourceUtil
                    .getContextString(com.alvolio.R.string.cracta_create_account)
            }
            emailLayoutVisibleJava = !progressiveRegistrationEnabled
        }
        // Listeners and input filters are attached only under bit 0x4, so they are not rebuilt on
        // every view model change.
        if (view11 != 0L) {
            CompoundButtonBindingAdapter.setListeners(privacyCheckBox, callback2, null)
            createAccountButton.setOnClickListener(callback6)
            BindingAdapters.setAsciiFilter(emailEditText, true)
            BindingAdapters.setAsciiFilter(firstNameEditText, false)
            BindingAdapters.setAsciiFilter(lastNameEditText, false)
            CompoundButtonBindingAdapter.setListeners(tosCheckBox, callback4, null)
            BindingAdapters.setDigitFilter(passwordEditText)
            limitationInfoButton.setOnClickListener(callback1)
            CompoundButtonBindingAdapter.setListeners(marketingCheckBox, callback3, null)
            CompoundButtonBindingAdapter.setListeners(extraCheckBox, callback5, null)
        }
        if (dirtyFlagsViewModelInRegionJava != 0L) {
            TextViewBindingAdapter.setText(createAccountButton, createAccountButtonTextJava)
            // The email layout and the progressive-registration view are driven by opposite values
            // of the same flag.
            BindingAdapters.setVisibilityFromBoolean(emailLayout, emailLayoutVisibleJava)
            TextViewBindingAdapter.setText(tosCheckBox, marketingCheckBoxTextJava)
            BindingAdapters.setVisibilityFromBoolean(
                progressiveRegistrationView,
                progressiveRegistrationEnabled
            )
        }
        // Runs on every pass whatever the local bits say; what the nested binding updates depends
        // on its own state.
        executeBindingsOn(passwordSection)
    }

    /**
     * Replaces all bits with 4 rather than ORing, then invalidates the nested binding and
     * schedules a rebind. Because 4 falls inside both masks, the next pass rebuilds listeners and
     * the view-model-driven views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        passwordSection.invalidateAll()
        requestRebind()
    }

    /**
     * Local field 0 is the nested password binding; any other id reports no change.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangePasswordSection(
                observable as PasswordInfoBaseBinding?,
                fieldId
            )
        }
        return false
    }

    /**
     * Only field id 0 from the nested binding sets bit 0x1 and returns true to report the change;
     * other ids are ignored and return false.
     */
    private fun onChangePasswordSection(
        passwordInfoBaseBinding: PasswordInfoBaseBinding?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on so the nested binding uses the same lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        passwordSection.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable id 83 is the view model; any other id returns false so the caller knows the value
     * was not taken.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            83 -> {
                setViewModel(value as CreateAccountViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * The field is stored before bit 0x2 is set and the rebind is requested, because
     * executeBindings reads the view model from that field.
     */
    override  fun setViewModel(createAccountViewModel: CreateAccountViewModel?) {
        this.mViewModel = createAccountViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Each branch does nothing while the view model is null. Ids 2 and 3 copy the state into
     * hasAgreedToPrivacy and isMarketingOptIn, and id 5 posts it to isOptInSelected. Id 4 sets
     * hasAgreedToTos and logs a check or uncheck analytics event.
     */
    override fun onCheckedChanged(viewId: Int, checked: Boolean) {
        when (viewId) {
            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.isOptInSelected.setValue(checked)
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.hasAgreedToPrivacy = checked
                }
            }
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.hasAgreedToTos = checked
                    if (checked) {
                        viewModel.createAccountAnalytics.analytics.logEvent("tap_CRACCT_CheckMarketing")
                    } else {
                        viewModel.createAccountAnalytics.analytics.logEvent("tap_CRACCT_UncheckMarketing")
                    }
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.isMarketingOptIn = checked
                }
            }
        }
    }

    /**
     * Id 6 comes from the create-account button and id 1 from the limitation info button; neither
     * does anything without a view model.
     */
    override fun onClick(viewId: Int, view: View) {
        when (viewId) {
            6 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // The loading state and a one-shot loading event are raised before any
                    // validation runs.
                    viewModel.isLoading.value = true

                    viewModel.dataLoadingEvent.value = ConsumableEvent(true)

                    val includeMiddleInitialJava = viewModel.isProgressiveRegistrationEnabled()
                    val resourceUtil = viewModel.resourceUtil

                    // Starts true and is cleared by any failing check; every check still runs, so
                    // all field errors are collected in one pass.
                    var areRequiredFieldsFilled = true

                    val firstNameFirstLoc = viewModel.firstName
                    var firstNameErrorJava: String? = null
                    // In progressive registration the first-name, last-name and phone checks are
                    // skipped, while email and password are always checked.
                    if (!includeMiddleInitialJava && firstNameFirstLoc.isEmpty()) {
                        firstNameErrorJava =
                                resourceUtil.getContextString(R.string.generic_first_name_blank_error_android)
                        areRequiredFieldsFilled = false
                    }

                    val lastNameFirstLoc = viewModel.lastName
                    var lastNameErrorJava: String? = null
                    if (!viewModel.isProgressiveRegistrationEnabled() && lastNameFirstLoc.isEmpty()) {
                        lastNameErrorJava =
                                resourceUtil.getContextString(R.string.generic_last_name_blank_error_android)
                        areRequiredFieldsFilled = false
                    }

                    val emailChangedFirstLoc = viewModel.email.orEmpty()
                    var emailErrorJava: String? = null
                    // Empty input gets the required-field message, and non-empty input that
                    // isValidEmail rejects gets the invalid-address message. An empty email shows
                    // the required message, not the invalid one.
                    if (emailChangedFirstLoc.isEmpty() or !PasswordUtils.isValidEmail(
                                emailChangedFirstLoc)) {
                        emailErrorJava = if (emailChangedFirstLoc.isEmpty())
                            resourceUtil.getContextString(R.string.generic_field_required_error_android)
                        else
                            resourceUtil.getContextString(R.string.generic_invalid_email_address_android)
                        areRequiredFieldsFilled = false
                    }

                    val phoneNumberLoc =
                        viewModel.phoneNumber
                    val phoneNumberChangedViewModelGetPhoneNumberWasInvalidatedResultsLength =
                        viewModel.phoneNumber.length
                    var phoneNumberErrorJava: String? = null
                    // A non-empty number must be exactly 10 characters. For example, "555123"
                    // (length 6) gets the invalid-phone message, and an empty number gets the
                    // required message.
                    if (!viewModel.isProgressiveRegistrationEnabled() && (phoneNumberLoc.isEmpty() ||
                                        phoneNumberChangedViewModelGetPhoneNumberWasInvalidatedResultsLength != 10)
                    ) {
                        phoneNumberErrorJava = if (phoneNumberLoc.isEmpty())
                            resourceUtil.getContextString(R.string.generic_field_required_error_android)
                        else
                            resourceUtil.getContextString(R.string.generic_invalid_phone_error_android)
                        areRequiredFieldsFilled = false
                    }

                    //if password is invalid get the error message
                    val viewModelGetPasswordErrorLocalization = PasswordUtils.getPasswordErrorRes(
                        emailChangedFirstLoc, viewModel.password.orEmpty())
                    var viewModelGetPasswordErrorLocalizationIntegerJava: String? = null
                    var hashedPassword = viewModel.password
                    // getPasswordErrorRes returns -1 when the password passes, otherwise a string
                    // resource id that is resolved to the message. On failure hashedPassword keeps
                    // the raw value and is never written back.
                    if (-1 != viewModelGetPasswordErrorLocalization) {
                        viewModelGetPasswordErrorLocalizationIntegerJava = resourceUtil
                            .getContextString(viewModelGetPasswordErrorLocalization)
                        areRequiredFieldsFilled = false
                    } else {
                        // The hash is built from email and password, and it replaces the plain
                        // password on the view model once every check passes, so later reads of
                        // viewModel.password return the hash.
                        hashedPassword = PasswordUtils.generatePasswordHash(
                            emailChangedFirstLoc, viewModel.password
                        )
                    }

                    // Published on every tap, with null for fields that passed, so errors from an
                    // earlier attempt are replaced on a valid retry.
                    viewModel.formErrors.setValue(
                        FormValidationErrors(
                            firstNameErrorJava,
                            lastNameErrorJava,
                            phoneNumberErrorJava,
                            emailErrorJava,
                            viewModelGetPasswordErrorLocalizationIntegerJava
                        ))

                    // When any check failed, the published errors are the only result.
                    if (areRequiredFieldsFilled) {
                        viewModel.password = hashedPassword
                        viewModel.kochavaTrackerWrapper.trackEvent("Create Account")
                        if (viewModel.isProgressiveRegistrationEnabled()) {
                            // This path hands the view model to CreateProgressiveUserAccount and
                            // builds no Account or CreateAccountRequest here.
                            viewModel.launchDataLoad(
                                CreateProgressiveUserAccount(viewModel, null))
                        } else {
                            val firstNameViewModelGetFirstName = viewModel.firstName
                            val lastNameViewModelGetLastName = viewModel.lastName
                            val phoneNumberViewModelGetPhoneNumber = viewModel.phoneNumber
                            val emailViewModelGetEmail = emailChangedFirstLoc
                            // By this point viewModel.password already holds the hash written just
                            // above.
                            val passwordViewModelGetPassword = viewModel.password

                            val isCanadaTOSAccepted = viewModel.hasAgreedToTos

                            val isTOSAccepted = viewModel.hasAgreedToTos
                            val isPPAccepted = viewModel.hasAgreedToPrivacy

                            val isMarketingOptIn = viewModel.isMarketingOptIn

                            // True if either flag is set: marketing false with privacy true gives
                            // true.
                            val isPPOrMarketingOptIn =
                                isMarketingOptIn || viewModel.hasAgreedToPrivacy

                            // isCanadaTOSAccepted below is true only for country code "CA" with
                            // hasAgreedToTos set. For example, "US" with agreement gives false.
                            val iso_country_code = viewModel.tosPpHelper.countryInfo.isoCountryCode

                            // Parameters not named here keep their default values.
                            val accountJava = Account(
                                email = emailViewModelGetEmail,
                                password = passwordViewModelGetPassword,
                                firstName = firstNameViewModelGetFirstName,
                                lastName = lastNameViewModelGetLastName,
                                phone = phoneNumberViewModelGetPhoneNumber,
                                isCanadaTOSAccepted = if (iso_country_code == "CA" && isCanadaTOSAccepted) isCanadaTOSAccepted else false,
                                isTOSAccepted = isTOSAccepted,
                                isPPOrMarketingOptIn = isPPOrMarketingOptIn,
                                isPPAccepted = isPPAccepted,
                                isMarketingOptIn = isMarketingOptIn)
                            // The request is stored on the view model before the load starts and
                            // pairs the account with the device id.
                            viewModel.createAccountRequest = CreateAccountRequest(
                                accountJava, viewModel.deviceUUId)
                            viewModel.launchDataLoad(
                                CreateNewUserAccountContinuation(viewModel, accountJava, null))
                        }
                    }
                }
            }
        1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Requests the limitation info display and logs the tap.
                    viewModel.showLimitationInfo.setValue(true)
                    viewModel.createAccountAnalytics.analytics.logEvent("tap_CRACCT_LimitationInfoBall")
                }
            }
        }
    }

    companion object {
        /**
         * Slot 1, the inner ConstraintLayout, hosts the included password layout, whose binding
         * lands in slot 14, the PasswordInfoBaseBinding that the constructor casts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(25)
            sIncludes.setIncludes(1,
                arrayOf("include_password_verification_layout"),
                intArrayOf(14),
                intArrayOf(com.alvolio.R.layout.include_password_verification_layout))
            // Views found only by id take slots 15 to 24. Slots 17 to 22 are passed to the
            // superclass, while 15, 16, 23 and 24 are mapped but not kept as fields.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.scrollview, 15)
            sViewsWithIds.put(R.id.account_benefits_header, 16)
            sViewsWithIds.put(R.id.first_name_layout, 17)
            sViewsWithIds.put(R.id.last_name_layout, 18)
            sViewsWithIds.put(R.id.email_address_layout, 19)
            sViewsWithIds.put(R.id.phone_number_layout, 20)
            sViewsWithIds.put(R.id.password_layout, 21)
            sViewsWithIds.put(R.id.password, 22)
            sViewsWithIds.put(R.id.top_info_divider, 23)
            sViewsWithIds.put(R.id.bottom_info_divider, 24)
        }
    }
}
