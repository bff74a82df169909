/*
 * Shows a bottom sheet, which cannot be cancelled, for editing the delivery customer's first name,
 * last name and mobile number. onCreateView inflates the binding, logs a screen event, loads the
 * current delivery customer into the view model and hands the view model to the layout. Each
 * input's text watcher sends edits through the view model's validators. The validators update the
 * per-field error LiveData observed here, and DialogAction events arrive through EventObserver.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolio.util.EventObserver
import app.databinding.ContactUpdateBaseBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked

class DeliveryContactBottomSheet : BottomSheetDialogFragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ContactUpdateBaseBinding
    lateinit var callback: DeliveryContactCallback

    /**
     * Created lazily on first access and scoped to this fragment, so viewModelFactory must already
     * be injected by then; reading the lateinit factory earlier throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: DeliveryContactViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactUpdateBaseBinding.inflate(inflater, container, false)
        isCancelable = false
        viewModel.apply {
            firebaseAnalyticsUtil.logEvent("SCR_DLCONT")
            // The customer is fetched again each time the view is created, and the text watchers
            // write valid edits straight into this object.
            customer = appRepository.getCurrentDeliveryCustomer()
        }
        binding.viewModel = viewModel

        dialog?.setOnKeyListener(CancelKeyListener(this))
        addTextWatchers()
        observeErrorFields()
        observeScreenUiState()
        return binding.root
    }

    private fun addTextWatchers() {
        binding.firstNameInput.addTextChangedListener(FirstNameWatcher(this))
        binding.lastNameInput.addTextChangedListener(LastNameWatcher(this))
        binding.mobileNumberInput.addTextChangedListener(PhoneWatcher(this))
    }

    private fun observeErrorFields() {
        viewModel.phoneErrorLive.observe(viewLifecycleOwner, Observer(FirstFieldErrorHandler(this)))
        viewModel.firstNameErrorLive.observe(viewLifecycleOwner, Observer(SecondFieldErrorHandler(this)))
        viewModel.lastNameErrorLive.observe(viewLifecycleOwner, Observer(ThirdFieldErrorHandler(this)))
    }

    private fun observeScreenUiState() {
        viewModel.uiStateLive.observe(this, EventObserver(DialogActionHandler(this)))
    }
}
