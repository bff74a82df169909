/*
 * Connects a ProfileFollowUpViewModel to a contact form of three text fields, three check boxes, a
 * submit button and a tappable text view. Construction maps the layout's views into slots, clears
 * their binding tags and creates five callbacks, each carrying a fixed source id. executeBindings
 * then attaches those callbacks along with input filters. When a box is toggled or a view is
 * clicked, onCheckedChanged or onClick picks the action by that id and writes to whatever form is
 * set at that moment, and submit starts the account update only if the name and phone checks all
 * pass.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.views.CustomEditText
import app.account.UpdateAccountCoroutine
import app.account.ProfileFollowUpViewModel
import callback.CheckedCallback
import callback.ClickHandler

/**
 * Binds ProfileFollowUpViewModel onto the contact form. Check changes reach onCheckedChanged and
 * clicks reach onAction, both by source id.
 */
class ContactInfoBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>): ContactInfoFormBinding(
  component,
  view,
  os[5] as CheckBox,
  os[8] as MaterialButton,
  os[1] as CustomEditText,
  os[9] as TextInputLayout,
  os[2] as CustomEditText,
  os[10] as TextInputLayout,
  os[7] as CheckBox,
  os[3] as TextInputEditText,
  os[11] as TextInputLayout,
  os[4] as TextView,
  os[6] as CheckBox), CheckedCallback.Listener, ClickHandler.ActionListener {

    /**
     * mapBindings fills a 15-slot array. sViewsWithIds places the views found by id in slots 9 to
     * 14, and the views the layout tags for binding take the lower slots, which the primary
     * constructor casts and passes up.
     */
    constructor(view: View, component: DataBindingComponent?):
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds))

    companion object{
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.first_name_layout, 9)
            sViewsWithIds.put(R.id.last_name_layout, 10)
            sViewsWithIds.put(R.id.mobile_number_layout, 11)
            sViewsWithIds.put(R.id.mobile_number_disclaimer, 12)
            sViewsWithIds.put(R.id.top_info_divider, 13)
            sViewsWithIds.put(R.id.bottom_info_divider, 14)
        }
    }

    /**
     * Bit 0x1 means the form variable changed and 0x2 means a full rebind. Starting at -1 sets
     * every bit, so the binding reads as pending until init calls invalidateAll, which replaces
     * the value with 0x2.
     */
    var mDirtyFlags: Long = -1

    // listeners
    val mCallback21 : CheckedCallback
    val mCallback19 : CheckedCallback
    val mCallback22 : ClickHandler
    val mCallback20 : CheckedCallback
    val mCallback18 : ClickHandler

    init {
        // Clearing the tags removes the binding markers mapBindings read, and setRootTag lets the
        // root view lead back to this binding.
        rememberCheck.setTag(null)
        submitButton.setTag(null)
        cardNumberField.setTag(null)
        cvvField.setTag(null)
        saveCheck.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        nameInput.setTag(null)
        errorText.setTag(null)
        defaultCheck.setTag(null)
        setRootTag(view)

        // Each callback forwards to this object with its own id: 1 for errorText, 2 for
        // rememberCheck, 3 for defaultCheck, 4 for saveCheck and 5 for submitButton, matching the
        // branches in onCheckedChanged and onClick.
        mCallback21 = CheckedCallback(
          this,
          4
        )
        mCallback19 = CheckedCallback(
          this,
          2
        )
        mCallback22 = ClickHandler(
          this,
          5
        )
        mCallback20 = CheckedCallback(
          this,
          3
        )
        mCallback18 = ClickHandler(
          this,
          1
        )

        // Ending with invalidateAll makes the first executeBindings take the 0x2 branch and attach
        // the listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 83 is handled here, and any other id returns false to report it was not
        // handled. A value of another type fails the cast with ClassCastException.
        when (variableId) {
            83 -> {
                setPaymentForm(variable as ProfileFollowUpViewModel?)
                return true
            }
        }
        return false
    }

    override fun setPaymentForm(paymentForm: ProfileFollowUpViewModel?) {
        this.paymentForm = paymentForm
        synchronized(this) {
            // This sets the 0x1 bit, but executeBindings here acts only on 0x2, so a new form
            // changes no view. The callbacks read the current form when events fire.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // This branch runs only after invalidateAll, so listeners and filters are attached once
        // rather than on each form change.
        if (dirtyFlags and 0x2L != 0L) {
            CompoundButtonBindingAdapter.setListeners(
              rememberCheck,
              mCallback19,
              null)
            submitButton.setOnClickListener(mCallback22)
            BindingAdapters.setAsciiFilter(
              cardNumberField,
              false)
            BindingAdapters.setAsciiFilter(
              cvvField,
              false)
            CompoundButtonBindingAdapter.setListeners(
              saveCheck,
              mCallback21,
              null)
            BindingAdapters.setDigitFilter(
              nameInput)
            errorText.setOnClickListener(mCallback18)
            CompoundButtonBindingAdapter.setListeners(
              defaultCheck,
              mCallback20,
              null)
        }
    }

    override fun onCheckedChanged(sourceId: Int, checked: Boolean) {
        // localize variables for thread safety
        val paymentForm = this.paymentForm
        when (sourceId) {
            2 -> {
                // With no form set, the toggle is dropped and the check box keeps its new state
                // with nothing recording it.
                if (paymentForm != null) {
                    paymentForm.blind = checked
                }
            }
            3 -> {
                if (paymentForm != null) {
                    paymentForm.hasMarketingOptIn = checked
                }
            }
            4 -> {
                if (paymentForm != null) {
                    paymentForm.hasReachRestriction = checked
                }
            }
        }
    }

    override fun onClick(sourceId: Int, view: View?) {
        // localize variables for thread safety
        val paymentForm = this.paymentForm
        when (sourceId) {
            1 -> {
                if (paymentForm != null) {
                    paymentForm.infoClicked.value = true
                }
            }
            5 -> {
                if (paymentForm != null) {
                    val resourceProvider = paymentForm.resourceProvider
                    var isValid: Boolean
                    // All three checks run even after one fails, so every failing field shows its
                    // error at once. isValid is first set by this first-name check, and later
                    // checks can only clear it.
                    if (paymentForm.firstName.isEmpty()) {
                        paymentForm.firstNameError.value =
                            resourceProvider.getString(R.string.generic_first_name_blank_error_android)
                        isValid = false
                    } else {
                        isValid = true
                    }
                    if (paymentForm.lastName.isEmpty()) {
                        paymentForm.lastNameError.value =
                            resourceProvider.getString(R.string.generic_last_name_blank_error_android)
                        isValid = false
                    }
                    val phoneNumberError = paymentForm.phoneNumberError
                    // a valid phone number is digits only and at least 10 long
                    if (paymentForm.phoneNumber.isNotEmpty() &&
                        TextUtils.isDigitsOnly(paymentForm.phoneNumber) &&
                        paymentForm.phoneNumber.length >= 10
                    ) {
                        phoneNumberError.value = ""
                    } else {
                        if (paymentForm.phoneNumber.isEmpty()) {
                            phoneNumberError.value =
                                resourceProvider.getString(R.string.generic_field_required_error_android)
                        } else {
                            phoneNumberError.value =
                                resourceProvider.getString(R.string.generic_invalid_phone_error_android)
                        }
                        isValid = false
                    }
                    if (isValid) {
                        // The update coroutine starts only when first name, last name and phone
                        // number all passed above.
                        paymentForm.launchDataLoad(UpdateAccountCoroutine(paymentForm, null))
                    }
                }
            }
        }
    }
}
