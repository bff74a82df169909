/*
 * Holds the validation state for the delivery contact form: one error-message LiveData per field,
 * a one-shot DialogAction stream and the customer being edited. Each validate method either sets
 * its field's error to a required or invalid-phone string or clears it to an empty string.
 * canUpdate is true only while all three errors are empty. A second group of members exposes the
 * same objects and checks under the names the layout binding reads.
 */
package app.account2

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.DeliveryCustomer
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import delivery.FirebaseAnalyticsWrapper
import app.device.DeviceInfoProvider
import app.ui.helpers.isNumeric
import javax.inject.Inject
import app.remoteconfig.RemoteConfigHelper

class DeliveryContactViewModel @Inject constructor(
    val resourceUtil: ResourceUtil,
    val appRepository: CustomerSessionManager,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val deliveryAddressDetailsAnalytics: FirebaseAnalyticsWrapper,
    deviceHelper: DeviceInfoProvider,
    remoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {

    val uiState: MutableLiveData<ConsumableEvent<DialogAction>> = MutableLiveData()
    val uiStateLive: LiveData<ConsumableEvent<DialogAction>>
        get() = uiState

    var customer: DeliveryCustomer? = null

    /**
     * An empty string means no error; all three start empty, so canUpdate returns true before any
     * field has been validated.
     */
    private val firstNameError = MutableLiveData("")
    val firstNameErrorLive: LiveData<String>
        get() = firstNameError

    private val lastNameError = MutableLiveData("")
    val lastNameErrorLive: LiveData<String>
        get() = lastNameError

    private val phoneError = MutableLiveData("")
    val phoneErrorLive: LiveData<String>
        get() = phoneError

    // True when none of the three fields currently shows an error message.
    fun areAllFieldsEmpty() = firstNameError.value == "" && lastNameError.value == "" && phoneError.value == ""

    /**
     * Returns false and sets the required-field message for null, empty or whitespace-only input
     * such as "   "; otherwise it clears the error and returns true, as validateLastName does for
     * its own field.
     */
    fun validateFirstName(input: String?): Boolean {
        var isValid = false
        if (input.isNullOrBlank()) {
            firstNameError.value = resourceUtil.getContextString(R.string.generic_field_required_error_android)
        } else {
            firstNameError.value = ""
            isValid = true
        }
        return isValid
    }

    fun validateLastName(input: String?): Boolean {
        var isValid = false
        if (input.isNullOrBlank()) {
            lastNameError.value = resourceUtil.getContextString(R.string.generic_field_required_error_android)
        } else {
            lastNameError.value = ""
            isValid = true
        }
        return isValid
    }

    // A valid phone number is numeric and exactly 10 characters long.
    fun validatePhone(input: String?): Boolean {
        var isValid = false
        // The checks short-circuit, so null or blank input never reaches isNumeric. For example,
        // "555123456" (nine digits) sets the invalid-phone message, while "5551234567" clears it.
        if (input.isNullOrBlank() || !input.isNumeric() || input.length != 10) {
            phoneError.value = resourceUtil.getContextString(R.string.generic_invalid_phone_error_android)
        } else {
            phoneError.value = ""
            isValid = true
        }
        return isValid
    }

    // ---- the contact sheet's binding reads these names ----

    @JvmField
    val dialogAction: MutableLiveData<ConsumableEvent<DialogAction>> = uiState
    /**
     * Like dialogAction, which is the same MutableLiveData instance as uiState, this field holds
     * the same ResourceUtil object as resourceUtil.
     */
    @JvmField
    val resourceProvider: ResourceUtil = resourceUtil

    /**
     * These delegate to the validate methods, so a call from the binding also rewrites that
     * field's error LiveData rather than only reading it.
     */
    fun isFirstNameValid(input: String?): Boolean = validateFirstName(input)

    fun isLastNameValid(input: String?): Boolean = validateLastName(input)

    fun isPhoneNumberValid(input: String?): Boolean = validatePhone(input)

    /** Saving is allowed while no field shows an error. */
    fun canUpdate(): Boolean = areAllFieldsEmpty()
}
