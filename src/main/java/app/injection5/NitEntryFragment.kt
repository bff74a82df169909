/*
 * Screen for entering a tax ID number. Each text change goes to NitViewModel, and the fragment
 * renders the view model's events: error text, the validated name and number, the loading
 * indicator, confirm, cancel and service failure. It reports the outcome to the host through
 * NitEntryCallback, which must be set through getInstance before any event fires. On open it shows
 * the keyboard. Closing hides the keyboard and pops the activity back stack if it has any entry.
 */
package app.injection5

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScheduleEditBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.hideKeyboard
import app.ui.helpers.hideView
import app.ui.helpers.showKeyboard
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.checkout.FacturaCustomer
import com.alvolio.util.EventObserver
import com.alvolio.util.UiUtils
import javax.inject.Inject
import throbber.ThrobberController

class NitEntryFragment : Fragment(), ScreenTracked {

    companion object {
        /**
         * Only this factory sets nitEntryCallback; a fragment built any other way throws
         * UninitializedPropertyAccessException on its first callback.
         */
        fun getInstance(callback: NitEntryCallback): NitEntryFragment {
            val instance = NitEntryFragment()
            instance.nitEntryCallback = callback
            return instance
        }
    }

    /**
     * The viewModels delegate resolves lazily, so viewModelFactory must be injected before
     * viewModel is first read in onViewCreated.
     */
    private val viewModel: NitViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var compatActivity: AppCompatActivity
    private lateinit var binding: ScheduleEditBinding
    private val throbber by lazy {  ThrobberController() }

    private lateinit var nitEntryCallback: NitEntryCallback

    /**
     * Confirm passes the customer's tax ID and name. On a service failure the host receives
     * onNitCancel first and then onNitServiceError.
     */
    interface NitEntryCallback {
        fun onNitConfirmed(taxId: String?, name: String?)
        fun onNitCancel()
        fun onNitServiceError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AppCompatActivity or this cast throws; the reference is reused for
        // the toolbar and the device height.
        compatActivity = activity as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScheduleEditBinding.inflate(inflater, container, false)

        with(binding) {
            saveButton.isEnabled = true
            nitEditText.requestFocus()

            with(nitEditTextLayout) {
                requestFocus()
                //stretch the prefix text to the full height and center it
                with(prefixTextView) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the same params object again makes the view request a new layout,
                    // so the MATCH_PARENT height takes effect.
                    layoutParams = layoutParams
                }
                prefixTextView.gravity = Gravity.CENTER
            }
            nitNameTextView.hideView()
            nitValidatedTextView.hideView()
        }
        // A second cast, so the host must also be a BaseActivity for the height check below.
        val layoutHeightActivity = (compatActivity as BaseActivity).deviceHeight

        //on devices taller than 1040 let the window resize when the keyboard shows
        if (layoutHeightActivity > 1040) {
            requireActivity().window?.run {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        // The safe call skips showing the keyboard when the layout has no edit text attached.
        binding.nitEditTextLayout.editText?.showKeyboard()
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the binding still holds the edit text whose window token the
        // keyboard belongs to.
        binding.nitEditTextLayout.editText?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        with(binding.nitEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke forwards the whole current text, not just the change, so the
                    // view model always sees the full entry.
                    viewModel.onTextChanged(s.toString())
                    // Setting the binding variable again marks it changed, so layout expressions
                    // that read the view model are evaluated again.
                    binding.viewModel = viewModel
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
        setupToolbar()
        setupBackButtonClick()

        //Reset any pre-existing error message
        resetErrorMessage(true)
        observeViewModel()
    }

    private fun setupToolbar() {
        // The non-null assertion throws if the host activity has no action bar.
        val toolbar = compatActivity.supportActionBar!!
        // Only a CheckoutActivity host gets the NIT title; other hosts keep their current title.
        if (compatActivity is CheckoutActivity)
            (compatActivity as CheckoutActivity).setupToolbarTitle(getString(R.string.nitent_nit_number))
        UiUtils.configureActionBar(toolbar)

        //set up the x to close the screen
        toolbar.setHomeAsUpIndicator(R.drawable.ic_close_white)
    }

    private fun setupBackButtonClick() {
        //Handle system back button click
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelFragment(true)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun observeViewModel() {
        observeViewModelForThrobber()

        // Every observer uses viewLifecycleOwner, so a recreated view registers fresh observers
        // rather than stacking them on a dead view.
        viewModel.cancelButtonClick.observe(viewLifecycleOwner, EventObserver { cancel ->
            cancelFragment(cancel)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { errorMessage ->
            showErrorMessage(errorMessage)
        })
        viewModel.reset.observe(viewLifecycleOwner, EventObserver { reset ->
            resetErrorMessage(reset)
        })
        viewModel.nitServiceError.observe(viewLifecycleOwner, EventObserver { errorMessage->
            showNitServiceError(errorMessage)
        })
        viewModel.nitDisplayData.observe(viewLifecycleOwner, EventObserver { nitUserData ->
            showNitUserData(nitUserData)
        })
        viewModel.confirmButtonClick.observe(viewLifecycleOwner, EventObserver { selectedCustomer ->
            onConfirm(selectedCustomer)
        })
    }

    private fun observeViewModelForThrobber() {
        // This is a plain Boolean LiveData, not an event, so a new observer immediately receives
        // the latest loading state.
        viewModel.throbber.observe(viewLifecycleOwner) {
            when(it) {
                true -> showThrobber()
                false -> hideThrobber()
            }
        }
    }

    private fun cancelFragment(cancel: Boolean) {
        // A false cancel event is ignored and the screen stays open.
        if (cancel) {
            nitEntryCallback.onNitCancel()
            closeFragment()
        }
    }

    private fun showErrorMessage(message: String) {
        // An empty message leaves the current error state unchanged.
        if (message.isNotEmpty()) {
            with(binding) {
                // Clearing the text fires the text watcher, so the view model receives an empty
                // string before the error is shown.
                nitEditText.text = null
                nitEditTextLayout.error = message
                nitEditTextLayout.isErrorEnabled = true
            }
        }
    }

    private fun showNitUserData(userData: NitViewModel.NitUserData) {
        with(binding) {
            // The input field is replaced by read-only rows for the validated name and number.
            nitEditTextLayout.hideView()
            nitNameTextView.showView()
            nitValidatedTextView.showView()
            nitNameTextView.text = userData.nitName
            nitValidatedTextView.text = userData.nitNumber
            viewModel = viewModel
        }
        binding.nitEditTextLayout.editText?.hideKeyboard()
    }

    private fun showNitServiceError(errorMessage: Boolean) {
        if (errorMessage) {
            // Cancel runs first, so the host gets onNitCancel and the screen closes before
            // onNitServiceError is sent.
            cancelFragment(true)
            nitEntryCallback.onNitServiceError()
        }
    }

    private fun resetErrorMessage(reset: Boolean) {
        // A false reset leaves any shown error in place.
        if (reset) {
            binding.nitEditTextLayout.error = null
            binding.nitEditTextLayout.isErrorEnabled = false
        }
    }

    private fun onConfirm(customer: FacturaCustomer?) {
        // A null customer is ignored, and the screen stays open with no callback.
        customer?.let {
            nitEntryCallback.onNitConfirmed(it.customerTaxID, it.customerName)
            binding.nitEditTextLayout.editText?.hideKeyboard()
            closeFragment()
        }
    }

    private fun closeFragment() {
        binding.nitEditTextLayout.editText?.hideKeyboard()
        val fragmentManager = requireActivity().supportFragmentManager
        // With an empty back stack nothing is popped and the fragment stays shown, though the
        // keyboard is still hidden.
        if (fragmentManager.backStackEntryCount > 0) {  //close the fragment
            fragmentManager.popBackStack()
        }
    }

    // region Loading Indicator
    private fun showThrobber() { throbber.show(childFragmentManager) }
    private fun hideThrobber() { throbber.dismiss() }
    //endregion
}
