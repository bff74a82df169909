/*
 * Binds the account-editing screen's views to an UpdateAccountViewModel and sends taps and
 * checkbox changes back to it. Setting the view model, invalidating, or a change in one of three
 * error LiveData values sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and rewrites only the views whose mask matches. Click and check
 * callbacks carry small integer ids that onClick and onCheckedChanged switch on. Every handler
 * does nothing while the view model is null.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import app.account.UpdateAccountNavigation
import app.account.UpdateAccountViewModel
import callback.CheckedCallback as OnCheckedChangeCallback
import callback.ClickHandler as OnClickCallback
import kotlinx.coroutines.launch

class FragmentUpdateAccountBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentUpdateAccountBinding(bindingComponent, root, bindings[1] as TextView, bindings[9] as CheckBox, bindings[3] as TextInputEditText, bindings[2] as TextInputLayout, bindings[5] as TextInputEditText, bindings[4] as TextInputLayout, bindings[11] as CheckBox, bindings[7] as TextInputEditText, bindings[6] as TextInputLayout, bindings[10] as CheckBox, bindings[14] as MaterialButton, bindings[8] as TextView, bindings[13] as MaterialButton, bindings[12] as Button), OnCheckedChangeCallback.Listener, OnClickCallback.Listener {
    /**
     * Dirty bits: 1, 2 and 4 mark the first-name, last-name and phone error LiveData; 8 marks a
     * new view model; 16 marks a full invalidation. Starting at -1 sets every bit until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Each callback holds this binding and a fixed id; that id is the value onClick or
     * onCheckedChanged matches to choose its branch.
     */
    val mCallbackBlindChecked: OnCheckedChangeCallback?
    val mCallbackSavingsClick: OnClickCallback?
    val mCallbackReachRestrictionChecked: OnCheckedChangeCallback?
    val mCallbackSaveClick: OnClickCallback?
    val mCallbackMarketingChecked: OnCheckedChangeCallback?
    val mCallbackDeleteClick: OnClickCallback?
    val mCallbackLimitInfoClick: OnClickCallback?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(
        bindingComponent,
        root,
        21,
        null,
        sViewsWithIds,
    ))

    /**
     * Clearing the tags comes before setRootTag, and the callbacks must exist before
     * invalidateAll. The pass that invalidateAll requests reads them when it attaches the
     * listeners.
     */
    init {
        this.accountText.setTag(null)
        this.blindCheckBox.setTag(null)
        this.firstNameInput.setTag(null)
        this.firstNameLayout.setTag(null)
        this.lastNameInput.setTag(null)
        this.lastNameLayout.setTag(null)
        this.marketingCheckBox.setTag(null)
        this.phoneInput.setTag(null)
        this.phoneLayout.setTag(null)
        this.reachRestrictionCheckBox.setTag(null)
        this.deleteAccountButton.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.limitationInfoText.setTag(null)
        this.saveChangesButton.setTag(null)
        this.savingsButton.setTag(null)
        setRootTag(root)
        // Ids 2 to 4 are checkbox callbacks and ids 1 and 5 to 7 are click callbacks. The two
        // groups use separate methods, so an id must stay unique within its group.
        mCallbackBlindChecked = OnCheckedChangeCallback(this, 2)
        mCallbackSavingsClick = OnClickCallback(this, 5)
        mCallbackReachRestrictionChecked = OnCheckedChangeCallback(this, 3)
        mCallbackSaveClick = OnClickCallback(this, 6)
        mCallbackMarketingChecked = OnCheckedChangeCallback(this, 4)
        mCallbackDeleteClick = OnClickCallback(this, 7)
        mCallbackLimitInfoClick = OnClickCallback(this, 1)
        // Sets only bit 16. The first pass therefore attaches listeners and reaches the view-model
        // branches through masks 24 to 28, even before a view model is set.
        invalidateAll()
    }

    /**
     * Taps only log events and post ConsumableEvent values. The fragment observing
     * showLimitationInfo or toastEvent does the navigation.
     */
    override fun onClick(id: Int, view: View?) {
        when (id) {
            1 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.analytics.tracker.logEvent("tap_PROFIL_LimitationInfoBall")
                    viewModel.showLimitationInfo.value = ConsumableEvent(true)
                }
            }
            5 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.toastEvent.value = ConsumableEvent(UpdateAccountNavigation.ShowSavings)
                }
            }
            6 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.analytics.tracker.logEvent("tap_PROFIL_SaveChanges")
                    val resourceProvider = viewModel.resourceProvider
                    // All three checks run before isValid is read, so every failing field shows
                    // its error in one tap. The checks read the view model's own name and phone
                    // values, not the input views.
                    var isValid = true
                    if (viewModel.firstName.length == 0) {
                        viewModel.mutableFirstNameError.value = true
                        viewModel.firstNameErrorText.value = resourceProvider.getString(R.string.generic_first_name_blank_error_android)
                        isValid = false
                    }
                    if (viewModel.lastName.length == 0) {
                        viewModel.mutableLastNameError.value = true
                        viewModel.lastNameErrorText.value = resourceProvider.getString(R.string.generic_last_name_blank_error_android)
                        isValid = false
                    }
                    // A phone number must be digits only and at least 10 long
                    val phoneNumber = viewModel.phoneNumber
                    // Example: "" gets the required-field text, "12a4567890" fails isDigitsOnly,
                    // and "12345" fails the length check. Both of the last two get the
                    // invalid-phone text.
                    if (phoneNumber.length == 0 || !TextUtils.isDigitsOnly(phoneNumber) || viewModel.phoneNumber.length < 10) {
                        viewModel.mutablePhoneError.value = true
                        if (viewModel.phoneNumber.length == 0) {
                            viewModel.phoneErrorText.value = resourceProvider.getString(R.string.generic_field_required_error_android)
                        } else {
                            viewModel.phoneErrorText.value = resourceProvider.getString(R.string.generic_invalid_phone_error_android)
                        }
                        isValid = false
                    }
                    // updateAccount runs in viewModelScope, so it is cancelled when the view model
                    // is cleared. This tap does not wait for it.
                    if (isValid) {
                        viewModel.viewModelScope.launch {
                            viewModel.updateAccount()
                        }
                    }
                }
            }
            7 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.analytics.tracker.logEvent("tap_PROFIL_DeleteAccount")
                    viewModel.toastEvent.value = ConsumableEvent(UpdateAccountNavigation.DeleteAccount)
                }
            }
        }
    }

    /**
     * The checkbox values are written straight into view-model properties. Nothing here sets a
     * dirty bit, so the views are not rebound by these changes.
     */
    override fun onCheckedChanged(id: Int, isChecked: Boolean) {
        when (id) {
            2 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.blind = isChecked
                }
            }
            3 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.hasReachRestriction = isChecked
                }
            }
            // The marketing box is the only checkbox that logs an event; checking and unchecking
            // log different names.
            4 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.hasMarketingOptIn = isChecked
                    val tracker = viewModel.analytics.tracker
                    if (isChecked) {
                        tracker.logEvent("tap_PROFIL_CheckMarketing")
                    } else {
                        tracker.logEvent("tap_PROFIL_UncheckMarketing")
                    }
                }
            }
        }
    }

    /**
     * The flags are read and reset under the same lock that setViewModel, invalidateAll and
     * onFieldChange use. A change that arrives during this pass sets new bits for the next pass
     * and is not lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var bindFormatTextBlind = false
        var bindShowSavings = false
        var bindHasReachRestriction = false
        var firstName: String? = null
        var bindHasMarketingOptIn = false
        var accountText: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var firstNameErrorEnabled = false
        var lastNameErrorEnabled = false
        var phoneErrorEnabled = false
        // 31 is the OR of all five bits. Example: a last-name error change alone gives dirtyFlags
        // 2. Then 2 & 24 is 0, so no text or checkbox is rewritten, but 2 & 26 is nonzero, so only
        // lastNameLayout is updated.
        if (dirtyFlags and 31L != 0L) {
            // 24 is bits 8 and 16, set by a new view model or a full invalidation. With a null
            // view model, every local keeps its default (false or null).
            if (dirtyFlags and 24L != 0L && viewModel != null) {
                bindFormatTextBlind = viewModel.blind
                // The savings button shows only for signed-in users with the savings feature and saved money
                if (viewModel.accountUtil.isLoggedIn()) {
                    val configHelper = viewModel.configHelper
                    val savingsKey = configHelper.getCountryCode() + "_customer_savings"
                    if (configHelper.firebaseRemoteConfig.getBoolean(savingsKey)) {
                        // The preference is stored as a string. Example: "12.5" gives 12.5 > 0, so
                        // the button shows. The default "0.0" or a stored null both give 0.0, so
                        // it does not.
                        val savings = viewModel.preferencesHelper.preferences.getString("PREF_total_promo_savings_double", 0.0.toString())
                        bindShowSavings = (if (savings != null) savings.toDouble() else 0.0) > 0.0
                    }
                }
                bindHasReachRestriction = viewModel.hasReachRestriction
                // When account is null, the names and phone become null and the email argument is
                // null.
                firstName = viewModel.account?.firstName
                bindHasMarketingOptIn = viewModel.hasMarketingOptIn
                accountText = viewModel.resourceProvider.getFormattedString(R.string.profil_account_android, viewModel.account?.emailAddress)
                lastName = viewModel.account?.lastName
                phoneNumber = viewModel.account?.phoneNumber
            }
            // Registering slot 0 makes later changes to this LiveData call onFieldChange with
            // localFieldId 0, which sets bit 1. A null view model passes null here.
            if (dirtyFlags and 25L != 0L) {
                val firstNameErrorLiveData = viewModel?.mutableFirstNameError
                updateLiveDataRegistration(0, firstNameErrorLiveData)
                // safeUnbox turns a null or unset value into false, so the error stays disabled
                // until the LiveData holds true.
                firstNameErrorEnabled = ViewDataBinding.safeUnbox(firstNameErrorLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 26L != 0L) {
                val lastNameErrorLiveData = viewModel?.mutableLastNameError
                updateLiveDataRegistration(1, lastNameErrorLiveData)
                lastNameErrorEnabled = ViewDataBinding.safeUnbox(lastNameErrorLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 28L != 0L) {
                val phoneErrorLiveData = viewModel?.mutablePhoneError
                updateLiveDataRegistration(2, phoneErrorLiveData)
                phoneErrorEnabled = ViewDataBinding.safeUnbox(phoneErrorLiveData?.value as Boolean?)
            }
        }
        // The same 24 mask as above, so these views are written only from values computed in that
        // branch.
        if (dirtyFlags and 24L != 0L) {
            TextViewBindingAdapter.setText(this.accountText, accountText)
            CompoundButtonBindingAdapter.setChecked(this.blindCheckBox, bindFormatTextBlind)
            TextViewBindingAdapter.setText(this.firstNameInput, firstName)
            TextViewBindingAdapter.setText(this.lastNameInput, lastName)
            CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox, bindHasMarketingOptIn)
            TextViewBindingAdapter.setText(this.phoneInput, phoneNumber)
            CompoundButtonBindingAdapter.setChecked(this.reachRestrictionCheckBox, bindHasReachRestriction)
            BindingAdapters.setVisibleOrGone(this.savingsButton, bindShowSavings)
        }
        // Listeners and input filters are attached only on a full invalidation, not each time a
        // view model is set. The callbacks read mViewModel when they fire, so they follow a later
        // setViewModel.
        if (dirtyFlags and 16L != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.blindCheckBox, this.mCallbackBlindChecked, null)
            BindingAdapters.setAsciiFilter(this.firstNameInput, true)
            BindingAdapters.setAsciiFilter(this.lastNameInput, true)
            CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, this.mCallbackMarketingChecked, null)
            BindingAdapters.setDigitFilter(this.phoneInput)
            CompoundButtonBindingAdapter.setListeners(this.reachRestrictionCheckBox, this.mCallbackReachRestrictionChecked, null)
            this.deleteAccountButton.setOnClickListener(this.mCallbackDeleteClick)
            this.limitationInfoText.setOnClickListener(this.mCallbackLimitInfoClick)
            this.saveChangesButton.setOnClickListener(this.mCallbackSaveClick)
            this.savingsButton.setOnClickListener(this.mCallbackSavingsClick)
        }
        // Only setErrorEnabled is bound here; the error texts set during validation are not
        // applied in this method.
        if (dirtyFlags and 25L != 0L) {
            this.firstNameLayout.setErrorEnabled(firstNameErrorEnabled)
        }
        if (dirtyFlags and 26L != 0L) {
            this.lastNameLayout.setErrorEnabled(lastNameErrorEnabled)
        }
        if (dirtyFlags and 28L != 0L) {
            this.phoneLayout.setErrorEnabled(phoneErrorEnabled)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags with 16 rather than ORing. Masks 24 to 31 all contain 16, so every view
     * is still rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration (0, 1 or 2). Only fieldId 0
     * counts as a change; it sets bit 1, 2 or 4, and returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                return true
            }
            1 -> {
                observable as LiveData<*>
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            }
            2 -> {
                observable as LiveData<*>
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only variable id 83 is accepted. Any other id returns false so the caller knows this binding
     * has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (83 != variableId) {
            return false
        }
        setViewModel(variable as UpdateAccountViewModel?)
        return true
    }

    /**
     * Sets bit 8 without clearing other bits, then notifies id 83 and requests a rebind.
     */
    override fun setViewModel(viewModel: UpdateAccountViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Slots 15 to 20 are views located by id during mapBindings. No bound expression refers to
     * them.
     */
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.main_constraintLayout, 15)
            sViewsWithIds.put(R.id.account_update_scrollview, 16)
            sViewsWithIds.put(R.id.top_divider, 17)
            sViewsWithIds.put(R.id.bottom_divider, 18)
            sViewsWithIds.put(R.id.left_guideline, 19)
            sViewsWithIds.put(R.id.right_guideline, 20)
        }
    }
}
