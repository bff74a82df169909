/*
 * Builds the store search screen: it inflates the layout, binds itself and StoreSearchViewModel to
 * it, and hands itself to the listener and observer classes, which act on its views and map. Typed
 * text goes to viewModel.queryFlow and opens the suggestion list. Picking a suggestion sets the
 * view model's address and asks for the closest stores, while requestLocation searches from the
 * device's position once coarse location permission is held. The map arrives asynchronously, so
 * anything that reads map must check isMapInitialized first.
 */
package com.alvolio.search

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.PhoneNumberFilter
import app.databinding.FragmentStoreSearchBinding
import app.device.LocationHelper
import app.lifecycle.ScreenTracked
import app.location.GeoPoint
import app.prefs.PreferenceStore
import app.storesearch.AddressListObserver
import app.storesearch.ErrorMessageObserver
import app.storesearch.ErrorVisibilityObserver
import app.storesearch.LocationServiceChecker
import app.storesearch.MediaLinkClickHandler
import app.storesearch.ProgressDialogObserver
import app.storesearch.SearchScrollListener
import app.storesearch.StoreListStateObserver
import app.storesearch.StoreMarkersUpdater
import app.storesearch.StoreSearchFocusListener
import app.storesearch.StoreSearchToDetailsDirections
import app.storesearch.StoreSearchViewModel
import app.storesearch.StoreSelectionListener
import app.ui.AddressAdapter
import app.ui.helpers.hideView
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.util.EventObserver
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.azuremaps.Result
import com.alvolio.webservice.json.StoreInfo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import permissions.PermissionChecker
import throbber.ThrobberController

/**
 * Finds pickup stores near the device's location, a typed address or the map's centre, shows them
 * in a list and on the map, and opens the details of the one picked.
 */
class StoreSearchFragment : Fragment(), ScreenTracked {
    /**
     * These must be assigned before onCreateView, because that is the first read of viewModel and
     * the viewModels delegate takes this factory then; an unset field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var locationServiceHelper: LocationHelper
    lateinit var prefsHelper: PreferenceStore
    lateinit var searchUtil: LocationServiceChecker

    /**
     * The default owner of viewModels is the fragment, so the view model outlives a recreated view
     * and can already hold stores when a new view is built.
     */
    val viewModel: StoreSearchViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentStoreSearchBinding
    /**
     * Assigned only in the getMapAsync callback, after onCreateView has returned.
     */
    lateinit var map: GoogleMap
    lateinit var mapView: View
    lateinit var addressAdapter: AddressAdapter
    /**
     * The ThrobberController is created on the first read of helperLazy.value, not with the
     * fragment.
     */
    val helperLazy = lazy { ThrobberController() }

    /** The markers on the map, one per store shown. */
    val stores: MutableList<Marker> = mutableListOf()

    /** The map position the last "search this area" ran from. */
    var searchedPosition: LatLng? = null

    val resourceUtil: ResourceUtil get() = viewModel.resourceUtil
    val phoneNumberUtilWrapper: PhoneNumberFilter get() = viewModel.phoneNumberUtil

    /**
     * Null until the map has arrived.
     */
    val cameraPosition: LatLng?
        get() = if (isMapInitialized()) map.cameraPosition.target else null

    /** The device's last known position, when location may be read. */
    val currentLocation: Location?
        get() = if (viewModel.hasLocationPermission) searchUtil.enablePosition() else null

    /**
     * setQuery with submit false still calls onQueryTextChange, which shows the suggestion list,
     * so the list is hidden afterwards. The address is set before getClosestStores so that the
     * search runs from it.
     */
    val dropdownListener = object : AddressAdapter.OnAddressSelectedListener {
        override fun onAddressSelected(result: Result) {
            binding.inputSearch.setQuery(result.address.freeformAddress, false)
            binding.inputSearch.clearFocus()
            binding.autocompleteSearchList.hideView()
            resetSearch()
            viewModel.setAddressFromResult(result)
            viewModel.getClosestStores()
        }
    }

    /**
     * Selecting a store opens its details with the argument true; an update only changes the
     * selection and stays on this screen.
     */
    val storeInfoListener = object : StoreSelectionListener {
        override fun onStoreSelected(storeInfo: StoreInfo) {
            viewModel.selectStore(storeInfo)
            findNavController().navigateIfPossible(StoreSearchToDetailsDirections(true))
        }

        override fun onStoreUpdated(storeInfo: StoreInfo) {
            viewModel.selectStore(storeInfo)
        }
    }

    /**
     * The launcher is registered while the fragment is being constructed, because
     * registerForActivityResult must not be called later than that. After a grant, requestLocation
     * passes its permission check and searches.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.hasLocationPermission = granted
            if (granted) requestLocation()
        }

    fun isMapInitialized(): Boolean = this::map.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_search, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        // The permission is read again each time the view is created, so a change made while the
        // view was gone is picked up.
        viewModel.hasLocationPermission =
            PermissionChecker.hasPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)

        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.autocompleteSearchList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.addOnScrollListener(SearchScrollListener(this))
        binding.inputSearch.setOnQueryTextFocusChangeListener(StoreSearchFocusListener(this))
        binding.inputSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Empty text, including the empty query set by clearSearchQuery, neither opens the
                // list nor changes queryFlow, so queryFlow keeps the last non-empty query.
                // Returning false leaves the SearchView's default handling in place.
                if (!newText.isNullOrEmpty()) {
                    binding.autocompleteSearchList.showView()
                    viewModel.queryFlow.value = newText
                }
                return false
            }

            // A submit is left to the SearchView's default handling; searches start from
            // suggestions, the location or the map instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        (childFragmentManager.findFragmentById(R.id.store_locations_map) as? SupportMapFragment)?.let { mapFragment ->
            mapFragment.getMapAsync { googleMap ->
                mapFragment.view?.let { mapView = it }
                map = googleMap
                // Stores loaded before the map arrived, for example after the view was recreated,
                // are handed to the marker updater here. With no stores, this step does nothing.
                if (viewModel.stores.isNotEmpty()) StoreMarkersUpdater(this).invoke()
            }
        }

        // The observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed. updateSearchState runs after all of them are attached.
        with(viewModel) {
            throbber.observe(viewLifecycleOwner, ProgressDialogObserver(this@StoreSearchFragment))
            errorMessageData.observe(viewLifecycleOwner, ErrorMessageObserver(this@StoreSearchFragment))
            loadingEventData.observe(viewLifecycleOwner, EventObserver(ErrorVisibilityObserver(this@StoreSearchFragment)))
            searchResultStateData.observe(viewLifecycleOwner, EventObserver(StoreListStateObserver(this@StoreSearchFragment)))
            navigationEventData.observe(viewLifecycleOwner, EventObserver(MediaLinkClickHandler(this@StoreSearchFragment)))
            resultsLiveData.observe(viewLifecycleOwner, AddressListObserver(this@StoreSearchFragment))
            updateSearchState()
        }
        return binding.root
    }

    /**
     * Searches around the device's position when location may be used; otherwise asks for the
     * permission when the location prompt led here with "use my location".
     */
    fun requestLocation() {
        // Without permission, the request is made only when the arguments carry
        // requestLocationPermission set to true; otherwise nothing happens. If no position is
        // known, no search runs.
        if (!viewModel.hasLocationPermission) {
            if (arguments?.getBoolean("requestLocationPermission") == true) requestLocationPermission()
            return
        }
        currentLocation?.let { searchStores(GeoPoint(it.latitude, it.longitude)) }
    }

    fun requestLocationPermission() {
        permissionRequest.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun searchStores(geoPoint: GeoPoint) {
        // The location must be set before getClosestStores is called, because that call searches
        // from it.
        viewModel.location = geoPoint
        viewModel.getClosestStores()
    }

    fun onSearchClicked() {
        clearSearchQuery()
    }

    fun clearSearchQuery() {
        // Setting the empty query triggers onQueryTextChange, which ignores empty text, so the
        // suggestion list is hidden here instead.
        binding.inputSearch.setQuery("", false)
        binding.autocompleteSearchList.hideView()
    }

    fun resetSearch() {
        binding.errorLayout.hideView()
        binding.searchArea.hideView()
    }

    fun openUserSettings() {
        // The destination is passed by name in the startDestination extra.
        startActivity(
            Intent(requireContext(), MainNavigationActivity::class.java)
                .putExtra("startDestination", "UserSettings"),
        )
    }
}
