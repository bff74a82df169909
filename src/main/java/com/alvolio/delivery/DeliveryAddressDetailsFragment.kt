/*
 * Runs the delivery address details screen, which shows an address form and a map of the delivery
 * location. onCreateView inflates the binding, attaches the text watchers and connects the
 * LiveData of two view models to handler objects; onStart then syncs both view models with the
 * stored delivery address and posts the opening events. Each global layout of the map view calls
 * onGlobalLayout, which asks for the map when refreshAppMarketplace returns true. onMapReady keeps
 * the map and posts a camera event, and buildMarkerAndBounds can only run after that because it
 * needs the map.
 */
package com.alvolio.delivery

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.alvolio.common.OrderStep
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import app.databinding.FragmentDeliveryAddressDetailsBinding
import deeplink.hasFutureOrderTime
import delivery.AddressErrorToastLambda
import delivery.ConfirmAddressDialogLauncher
import delivery.DeliveryAddressDetailsFragmentArgs
import deliverydetails.DeliveryEventHandler
import delivery.DetailsAddressSelectedLambda
import delivery.DetailsDialogObserver
import delivery.DetailsLoadingHandler
import delivery.DetailsMessageHandler
import delivery.DetailsNavigationHandler
import delivery.InstructionsTextWatcher
import delivery.OrderResultHandler
import delivery.UnitTextWatcher
import app.delivery2.DeliveryInstructionsListener
import app.delivery2.DeliveryInstructionsViewModel
import app.ui.helpers.getScreenWidth
import app.ui.helpers.hideView
import app.ui.helpers.showView
import javax.inject.Inject
import throbber.ThrobberController
import app.lifecycle.ScreenTracked

/**
 * Shows the details of the delivery address together with a map of the delivery location.
 */
class DeliveryAddressDetailsFragment : Fragment(), ScreenTracked, OnMapReadyCallback,
    DeliveryInstructionsListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Must be injected before either view model is first read, which happens in observeEvents
     * during onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Looked up again in each onStart from the child fragment manager.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set only in onMapReady, so it stays null until the map has loaded.
     */
    var mapFragmentView: View? = null

    /**
     * Taken from the navigation arguments and handed to the view model when the screen starts.
     */
    var initialFlag = false

    /**
     * Assigned in onMapReady. Reading it earlier, for example through buildMarkerAndBounds, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    /**
     * Inflated in onCreateView, which runs before onStart and the map callbacks that use it.
     */
    lateinit var binding: FragmentDeliveryAddressDetailsBinding

    private val navArgs: DeliveryAddressDetailsFragmentArgs by navArgs()

    /**
     * The controller is created the first time this property is read, not when the fragment is
     * built.
     */
    val cacheHelper by lazy {
        ThrobberController()
    }

    /**
     * Scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    val deliveryAddressViewModel: DeliveryViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this instance
     * and its state.
     */
    val checkoutViewModel: DeliveryInstructionsViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so results sent under the "timePicker"
        // key still reach OrderResultHandler after the view is recreated.
        setFragmentResultListener("timePicker", OrderResultHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeliveryAddressDetailsBinding.inflate(inflater, container, false)

        binding.addressForm.additionalInstructionsEditText.addTextChangedListener(InstructionsTextWatcher(this))
        binding.addressForm.unitNumberEditText.addTextChangedListener(UnitTextWatcher(this))
        observeEvents()
        // Hides the instructions section and shows the bottom layout and start button before the
        // view is returned.
        showDeliveryDetails()

        val args = navArgs
        // Applied to the view model later, in onStart, as its isSmartAddressSelected value.
        initialFlag = args.isSmartAddressSelected

        return binding.root
    }

    private fun observeEvents() {
        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on each onCreateView.
        checkoutViewModel.deliveryResults.observe(viewLifecycleOwner, EventObserver(DetailsNavigationHandler(this)))

        // Handle map camera events
        deliveryAddressViewModel.mapCameraEvents.observe(viewLifecycleOwner, EventObserver(MapCameraEventHandler(this)))

        // Handle delivery events
        deliveryAddressViewModel.deliveryEvents.observe(viewLifecycleOwner, EventObserver(DeliveryEventHandler(this)))

        // Streams observed without EventObserver pass every emitted value to their handler.
        deliveryAddressViewModel.throbber.observe(viewLifecycleOwner, DetailsLoadingHandler(this))
        deliveryAddressViewModel.addressText.observe(viewLifecycleOwner, DetailsMessageHandler(this))
        deliveryAddressViewModel.storeLocation.observe(viewLifecycleOwner, AddressErrorToastLambda(this))

        deliveryAddressViewModel.loading.observe(viewLifecycleOwner, DetailsDialogObserver(this))
        deliveryAddressViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver(DetailsAddressSelectedLambda(this)))
        deliveryAddressViewModel.deliveryResponse.observe(viewLifecycleOwner, EventObserver(ConfirmAddressDialogLauncher(this)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle and created enabled, so while the view exists
        // a back press pops the navigation back stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    override fun onStart() {
        super.onStart()

        checkoutViewModel.run {
            val logEventName = if (orderRepository.orderStep == OrderStep.CHECKOUT) {
                "SCR_DLDETS_CHK"
            } else {
                "SCR_DLDETS"
            }
            analytics.logEvent(logEventName)
        }

        // The hosting activity has to be an OrderFlowActivity
        (activity as OrderFlowActivity).deviceWidth
        (activity as OrderFlowActivity).deviceHeight

        // The cast is not null-safe, so onStart throws if the layout has no SupportMapFragment
        // with this id.
        mapFragment = childFragmentManager.findFragmentById(com.alvolio.R.id.deliveryAddressLocationMap) as SupportMapFragment
        deliveryAddressViewModel.refreshAppMarketplace()
        // Makes onGlobalLayout run on each layout pass of the map view until onMapReady removes
        // the listener.
        mapFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(this)

        checkoutViewModel.run {
            fromCheckout = false
            deliveryAddress = addressRepository.getDeliveryAddress()
            // Binds the address form to the shared activity view model after its address has been
            // refreshed from the repository.
            binding.addressForm.viewModel = this
        }

        deliveryAddressViewModel.run {
            deliveryAddressDetailsAnalytics.analytics.logEvent("SCR_DLVTIM")
            isSmartAddressSelected = initialFlag
            deliveryAddress = addressRepository.getDeliveryAddress()
            orderRepository.updateOrderStep(OrderStep.DELIVERY_DETAILS)
            // ShowDetails is posted first. NewAddress follows only for a non-null address whose
            // hasBeenShown() is false.
            _deliveryEvents.value = ConsumableEvent(DeliveryDetailsEvent.ShowDetails)
            val address = deliveryAddress
            if (address != null && !address.hasBeenShown()) {
                _deliveryEvents.value = ConsumableEvent(DeliveryDetailsEvent.NewAddress)
            }
            // Future order times are loaded only when a current order exists and
            // hasFutureOrderTime() returns true. A null order skips the load.
            if (orderRepository.currentOrder?.hasFutureOrderTime() == true) {
                launchDataLoad { loadFutureOrderTimes() }
            }

            // Init View
            binding.viewModel = this
            // The fully qualified class name is logged as the screen name.
            appLogger.logScreen(DeliveryAddressDetailsFragment::class.java.name)
        }
    }

    override fun onBackClickDeliveryInstructions() {
        // Goes through the activity's back dispatcher, so the callback registered in onViewCreated
        // runs while the view is active.
        requireActivity().onBackPressed()
    }

    override fun onSaveDeliveryInstructions() {
        deliveryAddressViewModel.run {
            deliveryAddressDetailsAnalytics.analytics.logEvent("tap_DLDETS_Save")
            // Reloads the saved address and binds the view model again so the layout shows the
            // saved instructions.
            deliveryAddress = addressRepository.getDeliveryAddress()
            binding.viewModel = this
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        deliveryAddressViewModel.refreshAppMarketplace()
        this.map = googleMap
        // Once the map is ready, later layout passes no longer trigger getMapAsync.
        mapFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        mapFragmentView = mapFragment?.view
        map.uiSettings.isMapToolbarEnabled = false

        deliveryAddressViewModel.run {
            refreshAppMarketplace()
            if (locationHelper.hasCoarseLocationPermission()) {
                showUserLocation.value = true
            }
            val hasLocationPermission = locationHelper.hasCoarseLocationPermission()
            if (hasLocationPermission) {
                // The size bits of screenLayout are masked and compared. LARGE (3) or XLARGE (4)
                // counts as a tablet, while NORMAL (2) does not.
                val isTablet = (resourceProvider.context.resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                if (isTablet) {
                    _mapCameraEvents.value = ConsumableEvent(DeliveryViewModel.MapCameraEvent.UserAndDeliveryLocationTablet)
                } else {
                    _mapCameraEvents.value = ConsumableEvent(DeliveryViewModel.MapCameraEvent.UserAndDeliveryLocation)
                }
            } else {
                // Without coarse location permission, the camera event frames only the delivery
                // location.
                _mapCameraEvents.value = ConsumableEvent(DeliveryViewModel.MapCameraEvent.DeliveryLocationOnly)
            }
        }
    }

    /**
     * Adds the delivery address marker to the map and returns the marker width together with the
     * bounds that the camera has to show.
     */
    fun buildMarkerAndBounds() = run {
        // For example, a 1080-pixel-wide screen gives 1080 × 0.14 = 151.2, which toInt truncates
        // to 151. The marker icon is drawn from the drawable as is, and the width is only returned
        // to the caller.
        val deliveryAddressMarkerWidth = (requireActivity().getScreenWidth() * MAP_ICON_SCREEN_WIDTH_PERCENTAGE).toInt()
        map.addMarker(
            MarkerOptions().position(deliveryAddressViewModel.getDeliveryLatLng()).icon(
                BitmapDescriptorFactory.fromResource(com.alvolio.R.drawable.delivery_address_marker)
            )
        )

        // The bounds always contain the delivery point. They gain the user's last known point only
        // when permission is granted and both keys are stored.
        val cameraLatLngBoundsBuilder = LatLngBounds.builder().include(deliveryAddressViewModel.getDeliveryLatLng())
        val locationHelper = deliveryAddressViewModel.locationHelper
        if (locationHelper.hasCoarseLocationPermission()) {
            // The last known location is stored as raw double bits
            val locationPreferences = locationHelper.locationPreferences.sharedPreferences
            // It is included in the bounds only when both keys are stored.
            if (locationPreferences.contains("lat") && locationPreferences.contains("lon")) {
                // Double.fromBits turns the stored Long bits back into the coordinate. The 0L
                // defaults are never used because both keys are checked first.
                cameraLatLngBoundsBuilder.include(
                    LatLng(
                        Double.fromBits(locationPreferences.getLong("lat", 0L)),
                        Double.fromBits(locationPreferences.getLong("lon", 0L))
                    )
                )
            }
        }

        // The first value is the marker width in pixels and the second is the bounds builder, not
        // yet built, so the caller must call build().
        Pair(deliveryAddressMarkerWidth, cameraLatLngBoundsBuilder)
    }

    fun updateDeliveryType() {
        binding.run {
            // Selects the pickup radio and clears the delivery radio.
            pickupRadio.isChecked = true
            deliveryRadio.isChecked = false
            // Re-assign the current view model so the layout is bound again
            viewModel = viewModel
        }
    }

    fun showDeliveryDetails() {
        binding.addressForm.deliveryInstructionsDetailsParentLayout.hideView()
        binding.deliveryDetailsBottomLayout.showView()
        binding.startOrderButton.showView()
    }

    override fun onGlobalLayout() {
        // The map is requested only when refreshAppMarketplace returns true. Otherwise the
        // listener stays in place and the request is tried again on the next layout pass.
        if (deliveryAddressViewModel.refreshAppMarketplace()) mapFragment?.getMapAsync(this)
    }

    companion object {
        /**
         * The fraction of the screen width used as the delivery marker width in
         * buildMarkerAndBounds.
         */
        const val MAP_ICON_SCREEN_WIDTH_PERCENTAGE = 0.14
    }
}
