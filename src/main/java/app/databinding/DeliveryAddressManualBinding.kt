/*
 * Backs a manual delivery address form. It wires the submit button and four text fields, and on
 * submit it validates the view model's street, city, state and ZIP, publishes per-field errors,
 * geocodes a valid address and passes it to the view model. Dirty flags guarded by the binding's
 * own lock record what changed, and executeBindings swaps them out and applies only the matching
 * work. The view model is read only when the button is tapped, so nothing is submitted before one
 * is set. Geocoding runs on a worker thread, and its result comes back to the main looper before
 * submission.
 */
package app.databinding

import android.location.Address
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import callback.ClickHandler
import com.alvolio.R
import com.alvolio.delivery.DeliveryAddressEntryViewModel
import com.alvolio.util.AppLogger
import com.alvolio.util.BindingAdapters
import com.alvolio.webservice.json.DeliveryAddress
import delivery.DeliveryAddressManualEntryFormErrors
import java.io.IOException

class DeliveryAddressManualBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DeliveryFormBinding(
    bindingComponent,
    view,
    bindings[5] as com.google.android.material.button.MaterialButton?,
    bindings[2] as com.google.android.material.textfield.TextInputEditText?,
    bindings[3] as com.google.android.material.textfield.TextInputEditText?,
    bindings[10] as com.google.android.material.textfield.TextInputLayout?,
    bindings[12] as android.widget.AutoCompleteTextView?,
    bindings[11] as com.google.android.material.textfield.TextInputLayout?,
    bindings[1] as com.google.android.material.textfield.TextInputEditText?,
    bindings[8] as com.google.android.material.textfield.TextInputLayout?,
    bindings[4] as com.alvolio.views.CustomEditText?,
    bindings[13] as com.google.android.material.textfield.TextInputLayout?,
    bindings[0] as androidx.constraintlayout.widget.ConstraintLayout?
), ClickHandler.ActionListener {
    /**
     * mapBindings fills NUM_BINDINGS slots: slots 0 to 5 come from tagged views in the layout, and
     * slots 6 to 13 come from the ids in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
            bindingComponent, view, NUM_BINDINGS, null, sViewsWithIds))
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first executeBindings.
     */
    var mDirtyFlags: Long = -1
    /**
     * Built in init with this binding as its ActionListener and id 1, then attached to the submit
     * button.
     */
    val mboundView1: ClickHandler

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 83 is accepted. Any other id returns false, so the caller knows the
        // variable is not part of this layout.
        if (83 == variableId) {
            setViewModel(variable as DeliveryAddressEntryViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: DeliveryAddressEntryViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // This flag alone updates no view in executeBindings, because the view model is read
            // at tap time rather than bound to views.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Reading and clearing under one lock keeps a flag that another thread sets between
            // the two steps from being lost.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // The listener and the ASCII filters depend on no variable, so they are applied only on a
        // full invalidation, as requested from init.
        if (dirtyFlags and 0x2L != 0L) {
            this.submitButton.setOnClickListener(mboundView1)
            BindingAdapters.setAsciiFilter(this.firstEditText, true)
            BindingAdapters.setAsciiFilter(this.secondEditText, true)
            BindingAdapters.setAsciiFilter(this.thirdEditText, true)
            BindingAdapters.setAsciiFilter(this.customEditText, true)
        }
    }

    // Validates the entered address, geocodes it and hands it to the view model
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.analyticsUtil.analytics.logEvent("tap_ENADRM_ConfirmAddress")
            viewModel.isSubmitClicked.value = true
            val resourceProvider = viewModel.resourceProvider
            var isValid = true
            // The four checks run independently, so every empty field gets its own error in one
            // tap, not only the first one found.
            var streetError: String? = null
            if (viewModel.street.isEmpty()) {
                streetError = resourceProvider.getString(R.string.generic_field_required_error_android)
                isValid = false
            }
            var cityError: String? = null
            if (viewModel.city.isEmpty()) {
                cityError = resourceProvider.getString(R.string.generic_field_required_error_android)
                isValid = false
            }
            var stateError: String? = null
            if (viewModel.state.isEmpty()) {
                stateError = resourceProvider.getString(R.string.generic_field_required_error_android)
                isValid = false
            }
            var zipCodeError: String? = null
            // The ZIP fails when it is empty or when its length differs from the country's postal
            // code length. For example, "1234" fails when postalCodeLength is 5.
            if (viewModel.zipCode.isEmpty() or (viewModel.zipCode.length != viewModel.countryInfo.postalCodeLength)) {
                zipCodeError = resourceProvider.getString(R.string.generic_field_required_error_android)
                isValid = false
            }
            // Errors are published even when all four are null, which clears errors shown after an
            // earlier tap.
            viewModel.formErrors.value = DeliveryAddressManualEntryFormErrors(streetError, cityError, stateError, zipCodeError)
            if (isValid) {
                val address = DeliveryAddress()
                address.street = viewModel.street
                address.city = viewModel.city
                address.state = viewModel.state
                address.zipCode = viewModel.zipCode
                address.unit = viewModel.unit
                // The address is stored before geocoding. The coordinate writes below change this
                // same object, which is then submitted.
                viewModel.deliveryAddress = address
                val fullAddress = address.fullAddress
                val geocodeHelper = viewModel.geocodeHelper
                // Geocoder lookups block, so they run on a new thread rather than the UI thread.
                // Each valid tap starts one thread.
                Thread {
                    val fromLocationName: List<Address>? = try {
                        geocodeHelper.geocoder.getFromLocationName(fullAddress, 1)
                    } catch (exception: IOException) {
                        AppLogger.logException(exception)
                        null
                    }
                    // Posting to the main looper runs the coordinate update and
                    // submitDeliveryAddress on the UI thread.
                    android.os.Handler(android.os.Looper.getMainLooper()).post {
                        if (!fromLocationName.isNullOrEmpty()) {
                            val location = fromLocationName[0]
                            val deliveryAddress = address
                            deliveryAddress.latitude = location.latitude
                            deliveryAddress.longitude = location.longitude
                        }
                        viewModel.submitDeliveryAddress(viewModel.deliveryAddress)
                    }
                }.start()
            }
        }
    }
    companion object {
        private val NUM_BINDINGS = 14

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.enter_delivery_address_label, 6)
            sViewsWithIds.put(R.id.delivery_manual_entry_text, 7)
            sViewsWithIds.put(R.id.delivery_address_manual_street_address_layout, 8)
            sViewsWithIds.put(R.id.delivery_address_manual_apt_num_layout, 9)
            sViewsWithIds.put(R.id.delivery_address_manual_city_layout, 10)
            sViewsWithIds.put(R.id.delivery_address_manual_state_layout, 11)
            sViewsWithIds.put(R.id.delivery_address_manual_state, 12)
            sViewsWithIds.put(R.id.delivery_address_manual_zip_layout, 13)
        }
    }

    init {
        this.submitButton.setTag(null)
        this.firstEditText.setTag(null)
        this.secondEditText.setTag(null)
        this.thirdEditText.setTag(null)
        this.customEditText.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(view)
        // Assigned before invalidateAll, so the listener exists by the time the first
        // executeBindings attaches it.
        mboundView1 = ClickHandler(this, 1)
        invalidateAll()

    }
}
