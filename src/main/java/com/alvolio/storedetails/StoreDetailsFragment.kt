/*
 * Runs the store details screen: it fills a StoreDetailsViewModel with launch arguments, location,
 * screen width and a remote-config warning distance, then shows the layout, a map and the
 * order-time choice. onAttach injects the view model factory, onCreate prepares the view model and
 * starts the data load, and onCreateView binds the layout and subscribes to the view model's
 * LiveData for navigation, commands, the loader and errors. The binding is set in onCreateView and
 * the map in onMapReady, so selectOrderNow and showSnackBar only work once the view exists.
 */
package com.alvolio.storedetails

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.snackbar.Snackbar
import com.alvolio.R
import com.alvolio.common.OrderStep
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.PaymentSelectionBinding
import api.call.FragmentInjector
import app.injection4.AndroidInjectorOwner
import javax.inject.Inject
import app.ui.helpers.NavDeepLinks
import app.order.OrderTime
import org.joda.time.LocalDateTime
import permissions.PermissionChecker
import storedetails.BundleResultHandler
import storedetails.StoreActionHandler
import storedetails.StoreDetailsFragmentArgs
import storedetails.StoreDetailsViewModel
import throbber.ThrobberController

/**
 * Fragment that displays the store details page.
 */
class StoreDetailsFragment
    : Fragment(),
    OnMapReadyCallback,
    AndroidInjectorOwner {
    // Set by injection in onAttach; the viewModel delegate reads it on first access, so viewModel
    // must not be touched before onAttach.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    // Created through viewModelFactory on first access and scoped to this fragment.
    val viewModel by viewModels<StoreDetailsViewModel> { viewModelFactory }
    private val navArgs by navArgs<StoreDetailsFragmentArgs>()
    // Assigned only when the map is visible; onMapReady reads it, and that callback is registered
    // only in the same branch.
    private lateinit var mapFragment: SupportMapFragment

    // Lazy, so the ThrobberController is built on the first throbber emission rather than with the
    // fragment.
    val lazyHelper = lazy { ThrobberController() }
    var popupWindow: PopupWindow? = null

    // Set together with map in onMapReady; isMapReady checks both.
    lateinit var mapView: View
    lateinit var map: GoogleMap
    // Assigned in onCreateView; selectOrderNow and showSnackBar use it.
    lateinit var binding: PaymentSelectionBinding

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /** Whether onMapReady has set the map and its view. */
    fun isMapReady(): Boolean = ::map.isInitialized && ::mapView.isInitialized

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // read viewModel.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launchedBySearch: Boolean = navArgs.isLaunchedBySearch

        val requireActivity = requireActivity()
        // useLocation becomes true whenever coarse location is granted, even if enablePosition
        // returns null and userLatLng stays unset.
        viewModel.useLocation = if (PermissionChecker.hasPermission(requireActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
            viewModel.locationHelper.enablePosition()?.let { viewModel.userLatLng = LatLng(it.latitude, it.longitude) }
            true
        } else {
            false
        }

        viewModel.apply {
            isExpressStore = launchedBySearch
            mutableStoreNumber.value = resourceUtil.getContextString(R.string.stdets_pickup_store)
        }

        // screenWidth is read before refresh(), so warningLimit gets the value held before the
        // refresh.
        viewModel.deviceHelper.run {
            val width = screenWidth
            refresh()
            viewModel.warningLimit = width
        }

        viewModel.launchDataLoad {
            viewModel.loadData()
        }

        viewModel.remoteConfigHelper.run {
            // The key is the country code plus a fixed suffix, e.g. "DE" gives
            // "DE_store_warning_distance".
            val geoKey = getCountryCode() + "_store_warning_distance"
            viewModel.storeWarningDistance = firebaseRemoteConfig.getDouble(geoKey)
        }

        // An empty result bundle means no time was chosen.
        setFragmentResultListener("timePicker") { _, bundle ->
            // No time was picked, so fall back to ordering now
            if (bundle.isEmpty) {
                selectOrderNow()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = PaymentSelectionBinding.inflate(inflater, container, false).run {
        // Gives the layout's binding expressions access to the view model.
        paymentState = viewModel
        this@StoreDetailsFragment.binding = this

        // Every new view starts on "order now", which also resets the repository's scheduled time
        // and order time.
        orderNowRadioButton.isChecked = true
        viewModel.orderRepository.scheduledDateTime = LocalDateTime.now()
        viewModel.orderRepository.orderTime = OrderTime.NOW

        // With the map hidden, mapFragment stays unassigned and onMapReady is never called.
        if (viewModel.mapVisibility != View.GONE) {
            mapFragment = childFragmentManager.findFragmentById(R.id.store_location_map) as SupportMapFragment
            mapFragment.getMapAsync(this@StoreDetailsFragment)
        }

        // Each route from the view model is turned into a deep-link navigation.
        viewModel.state.observe(viewLifecycleOwner, EventObserver<String> { route ->
            navigateTo(route)
        })

        // The screen's commands (directions, hours, distance warning, time picker, change store).
        viewModel.mutableState.observe(viewLifecycleOwner, EventObserver(StoreActionHandler(this@StoreDetailsFragment)))
        // Registering under the same "timePicker" key replaces the listener set in onCreate, so
        // from here on results go to BundleResultHandler.
        setFragmentResultListener("timePicker", BundleResultHandler(this@StoreDetailsFragment))

        // true shows the loader in the child fragment manager; false dismisses it.
        viewModel.throbber.observe(viewLifecycleOwner) { isLoaderVisible ->
            with(lazyHelper.value) {
                if (isLoaderVisible) show(childFragmentManager) else dismiss()
            }
        }

        // Observed directly, so every emitted error message opens a snackbar.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            showSnackBar(error)
        }

        // Retry messages arrive wrapped in events and use the same snackbar with its reload
        // action.
        viewModel.retryEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackBar(it)
        })

        root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("PERMISSIONS_GRANTED", viewModel.useLocation)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start: logs the screen name and an analytics event with an empty bundle,
        // then marks the order as being at the store-details step.
        AppLogger.logScreenName(StoreDetailsViewModel.TAG)
        viewModel.storeLocationAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("SCR_STDETS", Bundle())
        viewModel.orderRepository.orderStep = OrderStep.STORE_DETAILS
    }

    /* ============================================================================== */
    // UI EVENT HANDLING
    /* ============================================================================== */

    /**
     * Checks the order-now option and sets the order time to now.
     */
    fun selectOrderNow() {
        // Both buttons are set explicitly rather than relying on the radio group.
        binding.orderNowRadioButton.isChecked = true
        binding.orderLaterRadioButton.isChecked = false

        viewModel.orderRepository.scheduledDateTime = LocalDateTime.now()
        viewModel.orderRepository.orderTime = OrderTime.NOW
    }

    /**
     * Callback for the MapView when it is ready to be used.
     * Configure the map settings and place the my location button in the map view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Without a fragment view it returns early, leaving map and mapView unset, so isMapReady
        // stays false.
        val layout = mapFragment.view ?: return
        mapView = layout
        map = googleMap
        if (viewModel.useLocation) {
            // Coordinates are stored as raw Long bits and rebuilt with Double.fromBits; a missing
            // key gives 0L, which decodes to 0.0.
            val latDb = Double.fromBits(viewModel.sharedPreferencesHelper.sharedPreferences.getLong("lat", 0L))
            val lonDb = Double.fromBits(viewModel.sharedPreferencesHelper.sharedPreferences.getLong("lon", 0L))

            viewModel.storeLatLng = LatLng(latDb, lonDb)

            // Enabling the my-location layer needs location permission, which useLocation reflects
            // from the check in onCreate.
            map.isMyLocationEnabled = true
            if (::map.isInitialized && ::mapView.isInitialized) {
                // Move the my location button to the bottom of the map
                mapView.findViewWithTag<View>("GoogleMapMyLocationButton")?.let { button ->
                    (button.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        // A rule value of 0 removes the top alignment; the next rule pins the
                        // button to the bottom of the map.
                        addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                    }
                }
            }
        }

        // Set whether or not location is in use.
        map.uiSettings.isMyLocationButtonEnabled = true
    }

    /**
     * Used to handle back press button
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; true
        // makes it active at once.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With usedFallbackNumber set, back always closes the activity.
                val isVisited = viewModel.usedFallbackNumber
                if (!isVisited) {
                    val navController = if (isAdded) findNavController() else null
                    // True when this screen is the navigation graph's start destination, e.g.
                    // opened as the first screen, where popping would leave nothing to show.
                    val isAlreadyOnScreen =
                        navController?.graph?.startDestinationId == R.id.storeDetailsFragment
                    if (isAlreadyOnScreen) {
                        requireActivity().finish()
                    } else {
                        // Otherwise back returns to the previous destination in the stack.
                        findNavController().popBackStack()
                    }
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    /* ============================================================================== */
    // UI UPDATE HANDLING
    /* ============================================================================== */

    /**
     * Shows the message with an action that loads the store again.
     */
    private fun showSnackBar(message: String) {
        // The snackbar stays until its action is tapped, which reloads the store data through the
        // view model.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(android.R.string.ok) { viewModel.launchDataLoad { viewModel.loadData() } }
            .show()
    }

    /**
     * Navigates to the deep link of the given route.
     */
    fun navigateTo(route: String) {
        // The route is turned into a deep-link request and navigated with the options NavDeepLinks
        // adds to a fresh builder.
        findNavController().navigate(
            NavDeepLinks.deepLinkRequest(route),
            NavDeepLinks.navOptions(NavOptions.Builder())
        )
    }
}
