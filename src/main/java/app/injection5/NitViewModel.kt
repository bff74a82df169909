/*
 * Drives a screen where a NIT is entered and then verified. Each text edit stores the number and
 * clears any earlier result. Continue sends a request built by NitRequestHelper through the
 * repository. A 200 status stores the returned customer and publishes its name and number. A 204
 * publishes an entry error, and any other outcome publishes a service error. isValidNit then picks
 * the visible button and header, and confirm emits the stored customer.
 */
package app.injection5

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DataLoadViewModel
import app.checkout.CheckoutRepository
import app.checkout.ValidateNitResponse
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.R
import com.alvolio.checkout.FacturaCustomer
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import kotlinx.coroutines.launch
import timber.log.Timber

class NitViewModel(
    private val resourceUtil: ResourceUtil,
    private val checkoutRepository: CheckoutRepository,
    private val nitRequestHelper: NitRequestHelper,
    deviceHelper: DeviceInfoProvider,
    remoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {

    /**
     * Holds the customer from the last 200 response; it is null before that and after any text
     * edit.
     */
    private var facturaCustomer: FacturaCustomer? = null

    private var isValidNit: Boolean = false
    /**
     * Assigned only in showNitUserDetails, so reading it before a successful validation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userData: NitUserData

    data class NitUserData(
        var nitNumber: String? = null,
        var nitName: String? = null
    )

    private val _cancelButtonClick = MutableLiveData<ConsumableEvent<Boolean>>()
    val cancelButtonClick: LiveData<ConsumableEvent<Boolean>>
        get() = _cancelButtonClick

    private val _confirmButtonClick = MutableLiveData<ConsumableEvent<FacturaCustomer?>>()
    val confirmButtonClick: LiveData<ConsumableEvent<FacturaCustomer?>>
        get() = _confirmButtonClick

    private val _errorMessage = MutableLiveData<ConsumableEvent<String>>()
    val errorMessage: LiveData<ConsumableEvent<String>>
        get() = _errorMessage

    private val _nitServiceError = MutableLiveData<ConsumableEvent<Boolean>>()
    val nitServiceError: LiveData<ConsumableEvent<Boolean>>
        get() = _nitServiceError

    private val _reset = MutableLiveData<ConsumableEvent<Boolean>>()
    val reset: LiveData<ConsumableEvent<Boolean>>
        get() = _reset

    private val _nitDisplayData = MutableLiveData<ConsumableEvent<NitUserData>>()
    val nitDisplayData: LiveData<ConsumableEvent<NitUserData>>
        get() = _nitDisplayData

    private var nitNumberEntered = ""

    private fun fetchNitStatus() {
        // Only the typed number is sent; the customer name goes out as an empty string.
        val request = nitRequestHelper.getValidateNITRequest(FacturaCustomer(nitNumberEntered, ""))

        // Both a thrown exception and a non-200, non-204 status end in the same service error
        // event.
        viewModelScope.launch {
            try {
                val response = checkoutRepository.validateNIT(request)
                processNitResponse(response)
            } catch (e: Exception) {
                Timber.tag("NIT Support").e(e)
                showServiceErrorMessage()
            }
        }

    }

    /**
     * Confirm and continue visibilities are exact opposites, so exactly one button shows at a
     * time.
     */
    fun getConfirmButtonVisibility(): Int {
        return if (isValidNit) View.VISIBLE else View.GONE
    }
    fun getContinueButtonVisibility(): Int {
        return if (isValidNit) View.GONE else View.VISIBLE
    }

    fun getHeaderText(): String {
        return if (isValidNit) {
            resourceUtil.getContextString(R.string.nitvfy_please_verifiy)
        } else {
            resourceUtil.getContextString(R.string.nitent_entry_instructions)
        }
    }

    fun onCancelClick() {
        _cancelButtonClick.value = ConsumableEvent(true)
    }

    fun onConfirmClick() {
        _confirmButtonClick.value = ConsumableEvent(facturaCustomer)
    }

    fun onContinueClick() {
        fetchNitStatus()
    }

    /**
     * Clearing the result means confirm would emit null until the new number passes validation
     * again.
     */
    fun onTextChanged(text: String) {
        nitNumberEntered = text
        isValidNit = false
        facturaCustomer = null
        _reset.value = ConsumableEvent(true)
    }

    fun shouldEnableContinueButton(): Boolean {
        // At least two characters are needed; for example, "7" gives false and "71" gives true.
        return nitNumberEntered.length > 1
    }
    @VisibleForTesting
    fun processNitResponse(response: ValidateNitResponse?) {
        // A null response or a missing status fails this check and goes to the invalid path.
        if (isResponseSuccess(response)) {
            processValidNit(response)
        } else {
            processInvalidNit(response)
        }
    }

    private fun isResponseSuccess(response: ValidateNitResponse?): Boolean {
        return response?.responseStatus?.statusCode == 200
    }

    // 204 means the NIT was not found; any other status is a service failure
    private fun processInvalidNit(response: ValidateNitResponse?) {
        // A null response yields a null status code, which is not 204, so it is shown as a service
        // error.
        if (response?.responseStatus?.statusCode != 204) {
            showServiceErrorMessage()
        }
        else {
            showInvalidNitMessage()
        }
    }

    private fun processValidNit(response: ValidateNitResponse?) {
        // The customer comes from the service reply, not from the typed text, so it may differ
        // from nitNumberEntered.
        facturaCustomer = response?.facturaCustomer
        isValidNit = true
        showNitUserDetails()
    }

    private fun showInvalidNitMessage() {
        isValidNit = false
        _errorMessage.value = ConsumableEvent(resourceUtil.getContextString(R.string.nitent_entry_error))
    }

    private fun showNitUserDetails() {
        userData = NitUserData()
        // Each line is a localized label plus ": " plus the value, such as a label "Name" with
        // customer "Ana" giving "Name: Ana".
        userData.nitName = resourceUtil.getContextString(R.string.nitvfy_name) + ": " + facturaCustomer?.customerName
        userData.nitNumber = resourceUtil.getContextString(R.string.nitent_nit_number) + ": " + facturaCustomer?.customerTaxID
        _nitDisplayData.value = ConsumableEvent(userData)
    }

    private fun showServiceErrorMessage() {
        // The event carries only true; observers learn that a failure happened but get no detail.
        _nitServiceError.value = ConsumableEvent(true)
    }
}
