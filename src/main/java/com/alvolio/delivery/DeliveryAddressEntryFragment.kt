/*
 * Runs a delivery address entry screen. Typing in the search view feeds the view model's search
 * query, and handler objects built around this fragment observe the view model's LiveData for
 * results, loading and events. Picking a suggestion builds an address. Picking a saved address
 * saves it. A Canadian suggestion with a short postal code first raises a sign-in status event,
 * and showMessage later supplies the completed code and builds the address. viewModelFactory and
 * addressUtil must be assigned before onCreateView, which first reads the view model and builds
 * the adapter with the formatter.
 */
package com.alvolio.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeliveryListBinding
import com.alvolio.R
import com.alvolio.util.AddressFormatter
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.azuremaps.Result
import com.alvolio.delivery.ShowInstructionsFromDeepLink
import delivery.DeliveryCallback
import delivery.AddressListObserver
import delivery.DeliveryAddressVisibilityObserver
import delivery.DeliveryEventHandler
import delivery.ErrorDialogHandler
import delivery.PostalCodeVerifyHandler
import delivery.ProcessErrorsReference
import kotlinx.coroutines.launch
import analytics.OrderAnalyticsParams
import app.ui.AddressAdapter
import throbber.ThrobberController
import app.lifecycle.ScreenTracked
import app.ui.helpers.hideKeyboard
import app.ui.helpers.hideView
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showKeyboard
import app.ui.helpers.showView
class DeliveryAddressEntryFragment : Fragment(), ScreenTracked, DeliveryCallback,
    DeliveryAddressAdapter.AddressCallback {

    /**
     * Must be set before viewModel is first read, or the lazy lookup fails on the uninitialized
     * lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, scoped to this fragment, so its flags (such as
     * hasAutoSelectedAddress) outlive a recreated view.
     */
    val viewModel by viewModels<DeliveryAddressEntryViewModel> { viewModelFactory }

    /**
     * Handles a tapped autocomplete suggestion: it records it, clears isSignedIn and chooses how
     * the address is built. For country code "CA" the extended postal code is preferred over the
     * plain one. A 6-character code is under 7 and raises signInStatusData, while a 7-character
     * code builds immediately. Every other country builds immediately.
     */
    val resultListener =
        AddressAdapter.OnAddressSelectedListener { result ->
            with(viewModel) {
                analytics.tracker.logEvent("tap_ENTADR_SelectFromDropdown", Bundle())
                selectedDeliverAddress = result
                isSignedIn = false
                if (result.address.countryCode == "CA") {
                    val postalCode =
                        result.address.extendedPostalCode ?: result.address.postalCode
                    canadaPostalCode = postalCode
                    // With both postal codes null, neither the event nor the build happens, though
                    // canadaPostalCode is still overwritten with null.
                    if (postalCode != null) {
                        // A short postal code is completed by the user before the address is built
                        if (postalCode.length < 7) {
                            signInStatusData.value = ConsumableEvent(true)
                        } else {
                            buildDeliveryAddress()
                        }
                    }
                } else {
                    buildDeliveryAddress()
                }
                // Puts the chosen address text in the field without submitting it, then hides the
                // keyboard and the suggestion list.
                binding.deliveryAddress.run {
                    setQuery(result.address.freeformAddress, false)
                    hideKeyboard()
                }
                binding.placesAutocompleteList.hideView()
            }
        }

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // Runs on the fragment's lifecycle scope. An empty or null query re-shows the list but
            // leaves searchQuery at its previous value.
            lifecycleScope.launch {
                if (binding.placesAutocompleteList.visibility == View.GONE) {
                    binding.placesAutocompleteList.showView()
                }
                if (!newText.isNullOrEmpty()) {
                    queryText = newText.toString()
                    viewModel.searchQuery.value = queryText
                }
            }
            // Returning false lets the SearchView keep its default handling.
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting typed text does not search; it goes to the manual entry destination.
            findNavController().navigateIfPossible(
                ActionOnlyNavDirections(R.id.action_addressEntry_to_manualEntry),
            )
            return false
        }
    }

    lateinit var addressUtil: AddressFormatter

    lateinit var binding: DeliveryListBinding
    val helper by lazy { ThrobberController() }
    private var adapter: DeliveryAddressAdapter? = null
    /**
     * Holds the last non-empty text typed in the search view.
     */
    private var queryText: String = ""

    /**
     * Uses a vertical list, and hides the keyboard only on downward scrolls (dy above 0); upward
     * scrolls keep it open.
     */
    private fun setupRecyclerView() {
        with(binding.placesAutocompleteList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        hideKeyboard()
                    }
                }
            })
        }
    }

    /**
     * Receives the postal code the user completed, stores it and builds the address, resuming the
     * path that resultListener paused for short Canadian codes.
     */
    override fun showMessage(updatedPostalCode: String) {
        with(viewModel) {
            canadaPostalCode = updatedPostalCode
            buildDeliveryAddress()
        }
    }

    /**
     * Clears the search text without submitting it and hides suggestions; also used to reset the
     * field when the view is created.
     */
    override fun dismiss() {
        with(binding) {
            deliveryAddress.setQuery(null, false)
            placesAutocompleteList.hideView()
        }
    }

    /**
     * Handles a tapped saved address. Null is ignored. isSignedIn is set false here, whereas the
     * automatic selection in onCreateView sets it true.
     */
    override fun onAddressSelected(address: DeliveryAddress?) {
        address?.let {
            with(viewModel) {
                isSignedIn = false
                saveDeliveryAddress(it)
                analytics.tracker.logEvent("tap_ENTADR_SelectFromSaved", Bundle())
                analytics.eventParams = OrderAnalyticsParams(0)
            }
        }
    }

    override fun onAddressDeleted(address: DeliveryAddress?) {
        address?.let {
            // Removes the address through the repository helper, then redraws the whole
            // saved-address list.
            viewModel.appRepository.previousDeliveryAddressHelper.deletePreviousDeliveryAddress(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeliveryListBinding.inflate(
            inflater,
            container,
            false,
        )
        // Binds LiveData in the layout to the view lifecycle so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.deliveryMethod = viewModel
        viewModel.analytics.tracker.logEvent("SCR_ENTADR", Bundle())
        with(viewModel) {
            account = accountUtil.account
            // The loading flag starts as whether any saved delivery address exists.
            isLoading.value =
                appRepository.previousDeliveryAddressHelper.hasPreviousDeliveryAddress()
        }
        dismiss()
        with(binding.deliveryAddress) {
            // Both posts run after the view is attached, in order: focus first, then the keyboard.
            post {
                requestFocus()
            }
            post {
                showKeyboard()
            }
            // When the current order already has a delivery address, a
            // ShowInstructionsFromDeepLink event is posted to storeStatusData.
            viewModel.orderRepository.order?.let { order ->
                if (order.deliveryAddress != null) {
                    viewModel.storeStatusData.value =
                        ConsumableEvent(ShowInstructionsFromDeepLink)
                }
            }
        }
        setupRecyclerView()
        binding.deliveryAddress.setOnQueryTextListener(queryListener)
        // Selects the last used delivery address once, when the stored preference asks for it
        with(viewModel) {
            val addressHelper = appRepository.previousDeliveryAddressHelper
            // Runs only once per view model, because hasAutoSelectedAddress is set before
            // selecting. The preference key is prefixed by country code, e.g. "US" gives
            // "US_last_delivery_address_selection".
            if (addressHelper.hasPreviousDeliveryAddress() && !hasAutoSelectedAddress) {
                val key = sharedPrefsHelper.getCountryCode() + "_last_delivery_address_selection"
                if (sharedPrefsHelper.preferences.getBoolean(key)) {
                    hasAutoSelectedAddress = true
                    isSignedIn = true
                    // Repeats the outer check, so the saved address is always read and logged
                    // here.
                    val address = if (addressHelper.hasPreviousDeliveryAddress()) {
                        addressHelper.readPreviousDeliveryAddress().also {
                            analytics.tracker.logEvent("show_DLVTIM_AutoLastAddress", Bundle())
                            analytics.eventParams = OrderAnalyticsParams(0)
                        }
                    } else {
                        null
                    }
                    address?.let { saveDeliveryAddress(it) }
                }
            }
        }
        setupRecyclerView()

        // Shows the saved addresses, with this fragment receiving select and delete callbacks and
        // addressUtil formatting each row.
        adapter = DeliveryAddressAdapter(
            viewModel.appRepository.previousDeliveryAddressHelper.previousAddressList,
            this,
            addressUtil,
        )
        binding.addressList.adapter = adapter

        // Every observer is tied to viewLifecycleOwner, and each handler gets this fragment to act
        // on the screen.
        with(viewModel) {
            throbber.observe(
                viewLifecycleOwner,
                Observer(DeliveryAddressVisibilityObserver(this@DeliveryAddressEntryFragment)),
            )
            searchResults.observe(
                viewLifecycleOwner,
                AddressListObserver(this@DeliveryAddressEntryFragment),
            )
            responseStatus.observe(
                viewLifecycleOwner,
                EventObserver(ProcessErrorsReference(this@DeliveryAddressEntryFragment)),
            )
            storeStatus.observe(
                viewLifecycleOwner,
                EventObserver(DeliveryEventHandler(this@DeliveryAddressEntryFragment)),
            )
            signInStatus.observe(
                viewLifecycleOwner,
                EventObserver(PostalCodeVerifyHandler(this@DeliveryAddressEntryFragment)),
            )
            errorDialog.observe(
                viewLifecycleOwner,
                EventObserver(ErrorDialogHandler(this@DeliveryAddressEntryFragment)),
            )
        }
        return binding.root
    }

    /** Shows the search results in the suggestions list; the observer of the results does it. */
    fun setupAddressLookupAdapter(results: List<Result>?) {
        // Builds a new observer for each call and passes the results straight to it.
        AddressListObserver(this).onChanged(results)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled from the start and removed with the view. Back resets delivery, steps the order
        // and store back, then finishes the whole activity instead of popping this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true,
        ) {
            override fun handleOnBackPressed() {
                viewModel.delivery.resetDelivery()
                viewModel.orderRepository.previousOrder()
                viewModel.appRepository.storeHelper.previousStore()
                activity?.finish()
            }
        })
    }
}
