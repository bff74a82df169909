/*
 * Hosts the store-search screen: a map, a query box with autocomplete suggestions, and a store
 * list, all driven by the injected SearchViewModel. onCreate seeds the view model with
 * remote-config, country and permission state, subscribes this activity to the model's LiveData
 * events, and asks for the map asynchronously, so map-dependent code waits for onMapReady.
 * Queries, suggestion taps, the use-location button and the search-this-area chip all set location
 * or query state on the view model and then call getClosestStores. The view model's flags
 * cameraSearchPending, dropdownSelected and searchAroundRequested are shared with the camera
 * callbacks, which use them to decide whether to offer a search of the visible area.
 */
package com.alvolio.search

import activityresults.ResultHandler
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autocomplete.AutocompleteSource
import com.alvolio.base.BaseActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.storedetails.StoreDetailsActivity
import com.alvolio.webservice.azuremaps.Result
import com.alvolio.webservice.gcp.StoreAddress
import com.alvolio.webservice.json.StoreInfo
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import common.Resolver
import consumers.LocationConsumer
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivitySearchBinding
import app.ui.helpers.setContentViewBinding as bindContentView
import extensions.formatPhoneNumber
import app.ui.helpers.hideView as hide
import app.ui.helpers.hideKeyboard
import app.ui.helpers.isVisible
import extensions.requestLocationPermission
import app.ui.helpers.showView as show
import app.ui.helpers.showKeyboard
import app.location.GeoPoint as Coordinates
import history.SearchHistory
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import liveobservers.MessageObserver
import liveobservers.ResultObserver
import app.device.LocationHelper
import location.LocationService
import logging.Logger
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import observers.ThrobberObserver
import observers.ThrobberStateObserver
import permissions.PermissionUtils
import reporting.CrashReporter
import storesearch.AutocompleteScrollListener
import storesearch.ErrorObserver
import storesearch.LocationObserver
import storesearch.MapReadyAction
import storesearch.SearchFocusChangeListener
import app.storesearch.StoreSearchViewModel as SearchViewModel
import storesearch.StoreActionListener
import storesearch.StoreFragment
import storesearch.StoreListObserver

class SearchActivity : BaseActivity(),
    OnMapReadyCallback,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    PermissionUtils.PermissionListener,
    HasAndroidInjector {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var locationService: LocationService

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var scopeProvider: Resolver

    /**
     * Created lazily through the injected factory, so it must not be touched before
     * AndroidInjection.inject has run in onCreate; the same instance survives configuration
     * changes.
     */
    val viewModel: SearchViewModel by viewModels { viewModelFactory }

    lateinit var binding: ActivitySearchBinding
    /**
     * Assigned only in onMapReady; camera callbacks and enableMyLocation read it and assume the
     * map is already ready.
     */
    lateinit var map: GoogleMap
    /**
     * The map fragment's root view, searched in enableMyLocation for the tagged my-location
     * button.
     */
    lateinit var mapView: View
    lateinit var searchHistory: SearchHistory
    lateinit var autocompleteSource: AutocompleteSource
    /**
     * Latest device position; onUseLocation does nothing while it is null.
     */
    var currentLocation: LatLng? = null

    /**
     * Point the last search was centred on; onCameraIdle measures how far the camera has moved
     * from it.
     */
    var cameraTarget: LatLng? = null
    /**
     * Camera centre from the latest idle event; it is non-null once onCameraIdle has run, and
     * search() recentres on it.
     */
    var baseLocation: LatLng? = null
    val results: ArrayList<Any?> = ArrayList()
    var storeFragment: StoreFragment? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires.
     */
    val storeDetailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(3, this))

    companion object {
        const val NO_VALUE = 0
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Injection runs before super.onCreate so the injected factory is available when viewModel is
     * first read, and child fragments can be injected during restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = bindContentView(R.layout.activity_search) as ActivitySearchBinding
        searchHistory = SearchHistory()

        with(viewModel) {
            // A saved bundle means the activity is being recreated; the surviving view model then
            // keeps its earlier permission flag instead of re-reading it.
            val isNewInstance = savedInstanceState == null
            queryPrefix = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString("store_search_pattern_starts_with")
            availableCountries = configProvider.getAvailableCountries() ?: emptyList()
            if (isNewInstance) {
                hasLocationPermission = PermissionUtils.hasPermissions(
                    appContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            // Country detection runs only with location permission. If the first geocoded address
            // is in a supported country other than the selected one, a true event offers a change;
            // an empty address list emits false, and a matching country emits nothing.
            if (hasLocationPermission) {
                val addresses: List<Address>? = addressProvider.getAddresses()
                if (!addresses.isNullOrEmpty()) {
                    // Offer a country change when the device is in another supported country
                    val countryCode = addresses[0].countryCode
                    if (countryCode != null && selectedCountry.isoCountryCode != countryCode) {
                        if (availableCountries.any { it.countryCode == countryCode }) {
                            changeCountryEvent.value = ConsumableEvent(true)
                        }
                    }
                } else {
                    changeCountryEvent.value = ConsumableEvent(false)
                }
            }
            toolbarTitle.value = resourceUtil.getString(R.string.stsrch_select_pickup_store)
        }

        binding.apply {
            lifecycleOwner = this@SearchActivity
            clickHandler = this@SearchActivity
            vm = viewModel
        }

        // Each observer is bound to this activity as lifecycle owner, so events are delivered only
        // while the screen is active. Events wrapped in EventObserver are consumed once, so a
        // rotation does not replay them.
        with(viewModel) {
            searchResultsEvent.observe(
                this@SearchActivity,
                EventObserver(StoreListObserver(this@SearchActivity))
            )
            locationEvent.observe(
                this@SearchActivity,
                EventObserver(LocationObserver(this@SearchActivity))
            )
            throbberEvent.observe(
                this@SearchActivity,
                ThrobberObserver(6, this@SearchActivity)
            )
            resultEvent.observe(
                this@SearchActivity,
                ResultObserver(6, this@SearchActivity)
            )
            errorEvent.observe(
                this@SearchActivity,
                EventObserver(ErrorObserver(this@SearchActivity))
            )
            throbber.observe(
                this@SearchActivity,
                ThrobberStateObserver(1, this@SearchActivity)
            )
            messageEvent.observe(
                this@SearchActivity,
                MessageObserver(2, this@SearchActivity)
            )
        }

        // The map, list setup, query listeners and initial load share one try block, so a failure
        // at any step is logged and every later step is skipped.
        try {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.store_locations_map) as SupportMapFragment
            mapView = mapFragment.requireView()
            // The callback arrives later in onMapReady; nothing here may use map yet.
            mapFragment.getMapAsync(this)

            binding.apply {
                storeList.layoutManager =
                    LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
                autocompleteSearchList.layoutManager =
                    LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
                autocompleteSearchList.addOnScrollListener(AutocompleteScrollListener(this@SearchActivity))
            }
            initStoreSearchByQuery()
            viewModel.loadInitial()
        } catch (ex: Exception) {
            Logger.log(ex)
        }
    }

    /**
     * Stores the permission flag and the current store list under fixed keys alongside the default
     * state.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean("PERMISSIONS_GRANTED", viewModel.hasLocationPermission)
        savedInstanceState.putParcelableArrayList("intent_extra_stores", viewModel.stores)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Re-read on every start so signing in or out on another screen is reflected.
     * isLocationChecked is true only for a signed-in, non-guest account, which makes onMapReady
     * skip MapReadyAction.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel) {
            val currentAccount = accountUtil.account
            account = currentAccount
            isLocationChecked = currentAccount != null && !currentAccount.isGuestUser
        }
        viewModel.firebaseAnalyticsUtil.logEvent("SCR_STSRCH")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Clearing the other two flags and setting searchAroundRequested stops onCameraIdle from
     * offering the search-area chip while the resulting camera move settles.
     */
    fun searchAround(location: Coordinates) {
        with(viewModel) {
            cameraSearchPending = false
            dropdownSelected = false
            searchAroundRequested = true
            this.location = location
            getClosestStores()
        }
    }

    /**
     * Without permission the user is steered to typing a location instead of being prompted again.
     */
    fun requestCurrentLocation() {
        if (viewModel.hasLocationPermission) {
            locationService.location().subscribe(LocationConsumer(4, this))
        } else {
            binding.inputSearch.showKeyboard()
        }
    }

    fun initStoreSearchByQuery() {
        binding.inputSearch.setOnQueryTextFocusChangeListener(
            SearchFocusChangeListener(this)
        )
        binding.inputSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Only queries accepted by isQueryMatched start a search. Returning false lets the
            // SearchView run its default submit action as well.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    if (viewModel.isQueryMatched(query)) {
                        binding.inputSearch.clearFocus()
                        with(viewModel) {
                            // Strip the store-number prefix pattern from the normalized query
                            pendingQuery = query.lowercase(Locale.ROOT).trim().replace(queryPrefix, "")
                            getClosestStores()
                        }
                    }
                }
                return false
            }

            // Each keystroke hides the search-area chip. Empty text hides the suggestion list, and
            // text that isQueryMatched accepts hides a visible suggestion list and returns early
            // instead of feeding autocomplete.
            override fun onQueryTextChange(newText: String): Boolean {
                with(viewModel) {
                    // Logs the begin-typing event once per view-model lifetime.
                    if(isFirstTyping) {
                        firebaseAnalyticsUtil.logEvent("tap_STSRCH_BeginTyping")
                        isFirstTyping = false
                    }
                }
                if (binding.searchArea.isVisible) {
                    binding.searchArea.hide()
                }
                if (newText.isEmpty() && binding.autocompleteSearchList.isVisible) {
                    binding.autocompleteSearchList.hide()
                }
                if (newText.isNotEmpty()) {
                    if (viewModel.isQueryMatched(newText)) {
                        if (binding.autocompleteSearchList.isVisible) {
                            binding.autocompleteSearchList.hide()
                            return false
                        }
                    }
                    // Deferred until the lifecycle is at least CREATED. Writing to queryFlow feeds
                    // the autocomplete pipeline with the latest text.
                    lifecycleScope.launchWhenCreated {
                        binding.autocompleteSearchList.show()
                        viewModel.queryFlow.value = newText
                    }
                }
                return false
            }
        })
    }

    /**
     * Clears the reorderVisited preference when a reorder exists, then opens details flagged as
     * launched from search; the result returns through storeDetailsLauncher.
     */
    fun openStoreDetails() {
        val reorderHelper = viewModel.reorderHelper
        if (reorderHelper.hasReorder()) {
            reorderHelper.preferences.putBoolean("reorderVisited", false)
        }

        val storeDetailsIntent = Intent(this, StoreDetailsActivity::class.java)
        storeDetailsIntent.putExtra("intent_extra_from_search", true)
        storeDetailsLauncher.launch(storeDetailsIntent)
    }

    /**
     * When the field is null, for instance after the activity was recreated, the fragment is
     * looked up by its class-name tag so a restored instance is still removed.
     */
    fun removeSearchFragment() {
        storeFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(it)
                commit()
            }
            storeFragment = null
        } ?: run {
            val storeFragment =
                supportFragmentManager.findFragmentByTag(StoreFragment::class.java.name)
            storeFragment?.let {
                supportFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val density = resources.displayMetrics.widthPixels
        val widthScreen = 0.15 * density
        with(map) {
            setOnCameraMoveStartedListener(this@SearchActivity)
            setOnCameraIdleListener(this@SearchActivity)
            setOnInfoWindowClickListener(this@SearchActivity)
            uiSettings.isMapToolbarEnabled = true
            setPadding(
                NO_VALUE, NO_VALUE, NO_VALUE,
                binding.inputSearch.height + widthScreen.toInt()
            )
        }

        // With permission the my-location layer is enabled straight away. Otherwise, for users who
        // are not signed-in members, MapReadyAction runs.
        if (viewModel.hasLocationPermission) {
            enableMyLocation()
        } else if (!viewModel.isLocationChecked) {
            val mapReadyAction = MapReadyAction(this)
            if (::map.isInitialized) {
                mapReadyAction()
            }
        }
    }

    /**
     * Gestures and API animations reset all three search flags, so a later idle event may offer
     * the chip again. Developer-initiated camera moves leave the flags as they are.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
            || reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        ) {
            viewModel.cameraSearchPending = false
            viewModel.dropdownSelected = false
            viewModel.searchAroundRequested = false
        }
        if (binding.searchArea.visibility == View.VISIBLE) {
            binding.searchArea.hide()
        }
    }

    /**
     * Before the branches, cameraTarget may still be null; after them, baseLocation is always
     * non-null, so the later non-null assertions hold. On the first idle event both points become
     * the camera centre, giving a distance of zero.
     */
    override fun onCameraIdle() {
        val markerLatLng = map.cameraPosition.target
        if (cameraTarget == null && baseLocation == null) {
            cameraTarget = markerLatLng
            baseLocation = markerLatLng
        } else if (baseLocation == null) {
            baseLocation = cameraTarget
        } else baseLocation = markerLatLng

        // After a suggestion tap the camera centre becomes the new reference point, so moving to
        // that place does not count as distance travelled.
        if (viewModel.dropdownSelected) {
            cameraTarget = markerLatLng
        }

        val storeLocation = Location("User_Location")
        storeLocation.latitude = cameraTarget?.latitude ?: 0.0
        storeLocation.longitude = cameraTarget?.longitude ?: 0.0

        val baseLocation = Location("Current_Location")
        baseLocation.latitude = this.baseLocation!!.latitude
        baseLocation.longitude = this.baseLocation!!.longitude

        // Offer "search this area" once the camera is at least 10 miles away
        val distance = storeLocation.distanceTo(baseLocation)
        // Metres are converted to whole miles with rounding, so about 15,289 m (9.5 miles) already
        // counts as 10 and shows the chip.
        val miles = (distance.toDouble() / 1609.34f).roundToInt()
        // The chip appears only when no search or dropdown selection is in progress.
        if (miles >= 10
            && !viewModel.cameraSearchPending
            && !viewModel.dropdownSelected
            && !viewModel.searchAroundRequested
        ) {
            binding.searchArea.show()
        }
    }

    /**
     * Map markers must carry a StoreInfo tag; any other tag makes the cast throw.
     */
    override fun onInfoWindowClick(marker: Marker) {
        viewModel.firebaseAnalyticsUtil.logAnalyticEvent("tap_STSRCH_SelectStoreFromMap", null)
        val tagStore = marker.tag as StoreInfo
        val store = Store(tagStore)
        viewModel.selectStore(tagStore)
        openStoreDetails()
    }

    /**
     * Without the permission flag, enableMyLocation either turns on the layer, if the system
     * already grants it, or prompts for permission; no search happens in this call.
     */
    fun onUseLocation(view: View) {
        if (!viewModel.hasLocationPermission) {
            enableMyLocation()
            return
        }

        clearSearchQuery()

        try {
            val latLng = currentLocation
            latLng?.let {
                val currentLocation = Coordinates(
                    latLng.latitude,
                    latLng.longitude
                )
                searchAround(currentLocation)
            }
        } catch (e: Exception) {
            CrashReporter.report(e, this)
        }
    }

    /**
     * Opens the settings destination on top of a cleared back stack and closes this screen.
     */
    fun onChangeCountry(view: View) {
        startActivity(
            Intent(this, MainNavigationActivity::class.java)
                .putExtra("startDestination", "UserSettings")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    /**
     * Resets the reference point to the current camera centre and searches there, so a later idle
     * event measures from the new spot.
     */
    fun search(view: View) {
        binding.searchArea.hide()
        clearSearchQuery()
        cameraTarget = baseLocation
        val lat = cameraTarget!!.latitude
        val lng = baseLocation!!.longitude
        searchAround(Coordinates(lat, lng))
    }

    /**
     * Passing false replaces the text without submitting it.
     */
    fun clearSearchQuery() {
        binding.inputSearch.setQuery("", false)
    }

    /**
     * Besides enabling the map layer, a location request is started so currentLocation and the map
     * can follow the device.
     */
    override fun onPermissionsGranted(perms: ArrayList<String>) {
        viewModel.hasLocationPermission = true
        enableMyLocation()
        locationService.location().subscribe(LocationConsumer(4, this))
    }

    /**
     * A pending camera search falls back to requestCurrentLocation, which now finds no permission
     * and shows the keyboard.
     */
    override fun onPermissionsDenied(perms: List<String>) {
        viewModel.hasLocationPermission = false
        if (viewModel.cameraSearchPending) {
            requestCurrentLocation()
        }
    }

    /**
     * Forwards results to PermissionUtils, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    private fun selectStore(currentStore: StoreInfo) {
        val store = Store(currentStore)
        viewModel.selectStore(currentStore)
    }

    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map.isMyLocationEnabled = true
            // The button is found by the tag the map fragment gives it. Passing 0 removes the
            // top-alignment rule so the bottom rule takes effect.
            val locationButton =
                mapView.findViewWithTag<View>("GoogleMapMyLocationButton")
            val layoutParams =
                locationButton.layoutParams as RelativeLayout.LayoutParams

            // Move the my-location button to the bottom of the map
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        } else {
            requestLocationPermission(this)
        }
    }

    /**
     * Passed to the store list; both actions log an analytics event.
     */
    val storeActionListener = object : StoreActionListener {
        override fun onCallStore(storeInfo: StoreInfo) {
            val phoneNumber = formatPhoneNumber(storeInfo.phoneNumber)
            viewModel.phoneCaller.dial(phoneNumber)
            val params = viewModel.analyticsParams
            params.setStoreNumber(storeInfo.locationNumber.toString())
            params.orderType = "pickup"
            val bundle = params.toBundle()
            // The value returned by logEvent replaces the view model's analyticsParams.
            viewModel.analyticsParams = viewModel.firebaseAnalyticsUtil.logEvent("tap_STSRCH_CallStore", bundle)
        }
        override fun onSelectStore(storeInfo: StoreInfo) {
            viewModel.firebaseAnalyticsUtil.logAnalyticEvent("tap_STSRCH_SelectStoreFromList", null)
            selectStore(storeInfo)
            openStoreDetails()
        }
    }

    /**
     * A suggestion tap acts like a search. dropdownSelected is set and the other flags cleared so
     * onCameraIdle moves its reference point instead of offering the chip.
     */
    val autocompleteListener = object : AutocompleteSource.SuggestionListener {
        override fun onSuggestionClick(result: Result) {
            try {
                viewModel.firebaseAnalyticsUtil.logAnalyticEvent("tap_STSRCH_SelectFromDropdown", null)
                binding.inputSearch.setQuery(result.address.freeformAddress, false)
                viewModel.dropdownSelected = true
                viewModel.cameraSearchPending = false
                viewModel.searchAroundRequested = false

                val searchLocation = Coordinates(result.position.lat, result.position.lon)
                viewModel.location = searchLocation

                val street = result.address.streetName
                val city = result.address.localName
                val zip = result.address.postalCode

                // The address is kept on the view model next to the coordinates before the search
                // starts.
                val storeAddress = StoreAddress(
                    state = result.address.countrySubdivision,
                    city = city,
                    zip = zip,
                    address1 = street
                )
                viewModel.storeAddress = storeAddress

                // Runs before the list and keyboard are hidden; if any step throws, the rest is
                // skipped and the exception is only logged.
                viewModel.getClosestStores()
                binding.autocompleteSearchList.hide()
                binding.inputSearch.hideKeyboard()
            } catch (ex: Exception) {
                Logger.log(ex)
            }
        }
    }
}
