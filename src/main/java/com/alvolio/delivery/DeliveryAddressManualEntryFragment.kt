/*
 * Builds the manual delivery-address form screen. It inflates a data-bound layout tied to a view
 * model from an injected factory, then sets the postal-code field's length and keyboard from the
 * view model's country settings. It also fills the state dropdown from a list the view model
 * exposes. Next it subscribes handler objects, each given this fragment, to the view model's live
 * streams for the life of the view, and records a screen-view analytics call. A back press pops
 * the navigation back stack.
 */
package com.alvolio.delivery

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.creditcard.StateSpinnerAdapter
import app.databinding.DeliveryFormBinding
import app.lifecycle.ScreenTracked
import com.alvolio.util.EventObserver
import delivery.ManualEntryAddressSelectedLambda
import delivery.ManualEntryErrorHandler
import delivery.ManualEntryErrorReference
import delivery.ManualEntryEventHandler
import delivery.ManualEntryLoadingObserver
import delivery.ManualEntrySaveHandler
import delivery.StateDropdownListener
import javax.inject.Inject
import throbber.ThrobberController

class DeliveryAddressManualEntryFragment : Fragment(), ScreenTracked {

    /**
     * Must be injected before viewModel is first read in onCreateView, because the viewModels
     * delegate calls this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reassigned on every onCreateView, so it always refers to the most recent view.
     */
    lateinit var binding: DeliveryFormBinding

    /**
     * Holds a Lazy rather than a delegated property, so the ThrobberController is created only
     * when value is first read.
     */
    val lazyHelper = lazy { ThrobberController() }
    val viewModel: DeliveryAddressEntryViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeliveryFormBinding.inflate(inflater, container, false)
        // Gives bound LiveData expressions in the layout a lifecycle, so they update the views and
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val postalCodeLength = viewModel.countryConfig.postalCodeLength
        binding.manualEntryPostalCode.setInputLength(postalCodeLength)
        // The numeric setting picks a number keypad; otherwise a text keyboard is used, with
        // capital letters and postal-address hints.
        val inputType = when (viewModel.countryConfig.postalCodeNumeric) {
            true -> InputType.TYPE_CLASS_NUMBER
            false -> {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                        InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            }
        }
        binding.manualEntryPostalCode.setKeyboardInputType(inputType)

        val stateAdapter = StateSpinnerAdapter(
            requireContext(), viewModel.firebaseRemoteConfigHelper.manualEntryStates
        )
        binding.manualEntryState.apply {
            setAdapter(stateAdapter)
            onItemClickListener =
                StateDropdownListener(this@DeliveryAddressManualEntryFragment, stateAdapter)
        }

        // Every observer is scoped to viewLifecycleOwner, so it is removed with the view and not
        // added twice when the view is recreated from the back stack.
        viewModel.searchEnabled.observe(viewLifecycleOwner, ManualEntrySaveHandler(this))
        viewModel.addressEvent.observe(
            viewLifecycleOwner, ManualEntryErrorHandler(this)
        )
        viewModel.responseStatus.observe(
            viewLifecycleOwner, EventObserver(ManualEntryErrorReference(this))
        )
        viewModel.throbber.observe(viewLifecycleOwner, ManualEntryLoadingObserver(this))

        viewModel.storeStatus.observe(
            viewLifecycleOwner, EventObserver(ManualEntryEventHandler(this))
        )
        viewModel.errorDialog.observe(
            viewLifecycleOwner, EventObserver(ManualEntryAddressSelectedLambda(this))
        )
        // Runs on every view creation, including a return from the back stack.
        viewModel.deliveryAnalytics.trackDeliveryManualEntryScreenViewed()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled from the start and tied to viewLifecycleOwner, so it intercepts back presses
        // only while this view exists.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }
}
