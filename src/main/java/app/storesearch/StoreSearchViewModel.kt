/*
 * Drives a store search screen: it turns typed text into delayed address suggestions, sends a
 * closest-stores request built from an address or a device position, and publishes results and
 * errors to the screen through LiveData events. Typed text goes into queryFlow, which waits out a
 * remote-config delay, drops short queries and fetches suggestions on the IO dispatcher. A picked
 * suggestion goes through setAddressFromResult, which clears location, so getClosestStores then
 * searches by address. A successful response refills stores through handleStoresResult, and a
 * failure empties it through showError. Analytics fields build up in analyticsBuilder, which is
 * replaced with a fresh instance after each event is logged.
 */
package app.storesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.google.android.gms.maps.model.LatLng
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.search.ClosestStoresRequest
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.ResourceUtil
import com.alvolio.util.StabilityMarker
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.azuremaps.AzureRepository
import com.alvolio.webservice.azuremaps.Result
import com.alvolio.webservice.gcp.StoreAddress
import com.alvolio.webservice.gcp.StoreLocatorResponse
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.AvailableCountry
import com.alvolio.webservice.json.StoreInfo
import app.location.GeoPoint
import logging.Logger
import app.map.DistanceCalculator
import app.base.DataLoadViewModel
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.delivery.StoreDataHelper
import app.config.PhoneNumberFilter
import app.config.ErrorLogger
import app.country.CountryConfig
import app.country.AvailableCountriesLoader
import app.factory.AppMarketplace
import app.device.DeviceInfoProvider
import app.device.LocationHelper
import app.reorder.ReorderManager
import app.ui.helpers.toStringOrEmpty
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The opt-in is needed because debounce, used by resultsLiveData, is a preview API in
 * kotlinx.coroutines.
 */
@OptIn(FlowPreview::class)
class StoreSearchViewModel(
    reorderHelper: ReorderManager,
    private val searchRepository: StoreSearchRepository,
    val azureRepository: AzureRepository,
    private val sharedPreferencesHelper: PreferenceStore,
    val accountUtil: AccountManager,
    val resourceUtil: ResourceUtil,
    private val searchUtil: LocationServiceChecker,
    private val mapUtil: StabilityMarker,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private var analyticsBuilder: OrderAnalyticsParams,
    val phoneNumberUtil: PhoneNumberFilter,
    val countryConfig: CountryConfig,
    private val appRepository: CustomerSessionManager,
    private val crashlyticsWrapper: ErrorLogger,
    private val appMarketplace: AppMarketplace,
    private val dateCompareUtil: DateRangeChecker,
    private val countryHelper: AvailableCountriesLoader,
    private val deviceHelper: DeviceInfoProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {
    /**
     * Sent as the query field of the closest-stores request; isQueryMatched sets it to null
     * whenever a query is rejected.
     */
    var pendingQuery: String? = null
    private var isSearchInProgress = false
    private var hasPendingLocation = false
    /**
     * A query must start with this lowercase prefix to pass isQueryMatched; with the empty
     * default, every query passes while the remote flag is on.
     */
    var queryPrefix = ""

    private lateinit var deviceInfo: LocationHelper
    private var isInitialized = true
    /**
     * Reading this before refresh has set it throws, which is why market checks isInitialized
     * first.
     */
    lateinit var availableCountries: List<AvailableCountry>
    private val queryLiveData: MutableLiveData<String> = MutableLiveData("")

    private val errorMessage: MutableLiveData<String> = MutableLiveData("")
    val errorMessageData: LiveData<String> = errorMessage
    /**
     * Set to true by showError and by an empty result list, and to false when stores were found.
     */
    private val loadingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadingEventData: LiveData<ConsumableEvent<Boolean>> = loadingEvent
    private val storesFoundEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val storesFoundEventData: LiveData<ConsumableEvent<Boolean>> = storesFoundEvent
    /**
     * Tells the screen either to draw the store list (RenderUi) or to fall back to searching by
     * other conditions.
     */
    private val searchResultState: MutableLiveData<ConsumableEvent<SearchState>> = MutableLiveData()
    val searchResultStateData: LiveData<ConsumableEvent<SearchState>> = searchResultState
    private val hasResults: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasResultsData: LiveData<Boolean> = hasResults
    private val navigationEvent: MutableLiveData<ConsumableEvent<SearchEasterEgg>> = MutableLiveData()
    val navigationEventData: LiveData<ConsumableEvent<SearchEasterEgg>> = navigationEvent
    val isMapReady: MutableLiveData<Boolean> = MutableLiveData(false)
    val isMapReadyData: LiveData<Boolean> = isMapReady

    // Flows
    val queryFlow = MutableStateFlow("")

    /**
     * With, for example, a delay of 300 and a minimum of 3, typing "ma" and then "mai" quickly
     * emits only "mai", once 300 ms pass without a new keystroke.
     */
    val resultsLiveData = queryFlow
        .debounce(firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong("search_milliseconds_delay"))
        .filter {
            // Checked after the debounce, so a pause on a too-short query triggers no fetch at
            // all.
            it.length >= firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong("min_search_keystrokes").toInt()
        }
        .flowOn(dispatcherProvider.io)
        .map { query ->
            try {
                // flowOn only moves the upstream debounce and filter, so the fetch itself is moved
                // onto the IO dispatcher here.
                withContext(dispatcherProvider.io) {
                    AutocompleteAddressFetch(this@StoreSearchViewModel, query).fetch()
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the flow stops when its collector is cancelled. Any
                // other error becomes null, which filterNotNull drops, so the LiveData keeps the
                // previous suggestions.
                if (e is CancellationException) throw e
                Logger.d(e)
                null
            }
        }
        .catch { e ->
            Logger.d(e)
        }
        .filterNotNull()
        .asLiveData()
    
    /**
     * Set by setAddressFromResult; getSearchType and hasCity read its fields to choose analytics
     * labels.
     */
    var storeAddress: StoreAddress? = null

    /**
     * setAddressFromResult sets this to null, so an address search sends no coordinates.
     */
    var location: GeoPoint? = null

    var account: Account? = null

    private var hasSearched: Boolean = false
    var hasLocationPermission: Boolean = false

    /**
     * Refilled by handleStoresResult, emptied by showError and checked by updateSearchState.
     */
    val stores: ArrayList<StoreInfo> = arrayListOf()
    
    private var isFirstSearch: Boolean = true

    private fun updateStoreDistances() {
        // Distances are measured from the device position the search was made from; a search by
        // address (no location) keeps the distances the server gave from that address.
        val searched = location ?: return
        // Distances are only computed when location permission has been granted.
        if (hasLocationPermission) {
            val lat: Double = searched.latitude
            val lon: Double = searched.longitude
            val userLatLng: LatLng = LatLng(lat, lon)
            // For example, a store 16,093.44 m away gets 16093.44 / 1000 / 1.609344 = 10.0 miles.
            for (store in stores) {
                val storeExtra: Store = Store(store)
                // A position of 0/0 means no known location
                if (lat == 0.0 && lon == 0.0) {
                    // A distance of -1.0 marks "unknown" when no position is known.
                    storeExtra.distance = -1.0
                } else {
                    // Meters to miles
                    storeExtra.distance =
                        DistanceCalculator.computeDistanceBetween(
                            userLatLng,
                            LatLng(storeExtra.latitude, storeExtra.longitude)
                        ) / 1000 / 1.609344
                }
            }
        }
    }

    /**
     * Fills the failure fields on the shared builder and logs the event. The fields are null when
     * no status or message is given.
     */
    private fun reportClosestStoresFailure(status: ResponseStatus? = null, message: String? = null) {
        analyticsBuilder.apply {
            storeSearchType = getSearchType()
            apiErrorCode = status?.statusCode?.toString()
            apiStatusDisplay = status?.statusDisplay
            androidErrorCode = message
            apiMessageCode = status?.messageCode
        }.let { builder ->
            firebaseAnalyticsUtil.logAnalyticEvent(
                "api_GetClosestStores_Failure",
                builder.toBundle(),
            )
            // The builder is replaced so these error fields do not carry over into the next event.
            analyticsBuilder = OrderAnalyticsParams()
        }
    }

    /**
     * Latitude and longitude are sent as strings, and both are null when no location is set. The
     * request runs inside launchDataLoad.
     */
    fun getClosestStores() {
        val deviceUUId = this.deviceUUId

        ClosestStoresRequest(
            account?.emailAddress,
            account?.password,
            storeAddress,
            if (location == null) null else location!!.latitude.toString(),
            if (location == null) null else location!!.longitude.toString(),
            pendingQuery,
            deviceUUId
        ).also { request ->
            launchDataLoad {
                try {
                    val response: StoreLocatorResponse? = searchRepository.getClosestStores(request)
                    // A null response is treated as a timeout: the error is shown and a fixed
                    // message is logged.
                    if (response == null) {
                        showError()
                        reportClosestStoresFailure(
                            status = null,
                            message = "API timed out or response was null"
                        )
                    } else if (response.responseStatus.statusCode == 200) {
                        handleStoresResult(response.stores)
                        updateStoreDistances()
                        searchResultState.value = ConsumableEvent(SearchState.RenderUi)
                    } else {
                        showError()
                        reportClosestStoresFailure(status = response.responseStatus)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Only the exception's class name goes into analytics.
                    reportClosestStoresFailure(status = null, message = e.javaClass.simpleName)
                    Logger.e("ERROR getStoreSearch")
                    showError()
                }
            }
        }
    }

    /**
     * Checks run in priority order: a non-empty street line wins even when a zip is present. A
     * non-null but empty zip still counts as "postal-code".
     */
    fun getSearchType(): String = when {
        storeAddress?.address1.isNullOrEmpty().not() -> "address"
        storeAddress?.zip != null -> "postal-code"
        storeAddress?.state != null -> "city-state"
        else -> "loc-services"
    }

    /**
     * True only when location services are on and permission was granted; each true result also
     * notifies appMarketplace.
     */
    fun isLocationSearchAvailable(): Boolean {
        return if (searchUtil.isLocationEnabled() && hasLocationPermission) {
            appMarketplace.onLocationSearchAvailable()
            true
        } else {
            false
        }
    }

    /**
     * Decides whether found and not-found events get their manual-search or location-search names.
     */
    fun hasCity(): Boolean = storeAddress != null && storeAddress?.city.isNullOrEmpty().not()

    fun isQueryMatched(query: String): Boolean {
        if (firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean("store_search_available")){
            // For example, "  ABC " becomes "abc" before it is compared with queryPrefix.
            val queryLowerCase = query.lowercase(Locale.ROOT).trim().toString()
            if (queryLowerCase.startsWith(queryPrefix)) {
                return true
            }
        }
        pendingQuery = null
        return false
    }

    /**
     * The error text comes from string resources, and the list is cleared so the screen shows no
     * stale results.
     */
    fun showError() {
        stores.clear()
        loadingEvent.value = ConsumableEvent(true)
        errorMessage.value = resourceUtil.getContextString(R.string.error_processing_request_android)
    }

    /**
     * The old list is cleared first, so a null result leaves it empty. Inside with, value means
     * loadingEvent.value.
     */
    fun handleStoresResult(stores: List<StoreInfo>?) {
        this.stores.clear()
        with(loadingEvent) {
            stores?.apply {
                // An empty list is logged as not found and sets loadingEvent to true; a non-empty
                // list logs found and sets it to false.
                isEmpty().let { isEmptyResult ->
                    if (isEmptyResult) {
                        reportStoresNotFound()
                    } else {
                        if (hasCity()) {
                            firebaseAnalyticsUtil.logEvent("api_StoresFoundManualSearch")
                        } else {
                            firebaseAnalyticsUtil.logEvent("api_StoresFoundLocSearch")
                        }
                    }
                    value = ConsumableEvent(isEmptyResult)
                }
                // Here this is the received list; the qualifier is needed because the parameter
                // shadows the stores field.
                this@StoreSearchViewModel.stores.addAll(this)
                // The success event is logged even for an empty list, in which case it carries a
                // count of "0".
                analyticsBuilder.apply {
                    numberOfStores = this@StoreSearchViewModel.stores.size.toString()
                    storeSearchType = getSearchType()
                    firebaseAnalyticsUtil.logAnalyticEvent(
                        "api_GetClosestStores_Success",
                        toBundle()
                    )
                }
                analyticsBuilder = OrderAnalyticsParams()
            } ?: run {
                reportStoresNotFound()
                // isFirstSearch is never set to false in this class, so this posts false.
                value = ConsumableEvent(!isFirstSearch)
            }
        }
    }

    /**
     * With a city, the event carries the truncated address string. Without one, it carries
     * coordinates such as "40.7/-74.0", or "null/null" when location is null.
     */
    fun reportStoresNotFound() {
        if (hasCity()) {
            analyticsBuilder.apply {
                searchLocation = OrderAnalyticsParams.truncate(storeAddress.toString())
            }.let {
                firebaseAnalyticsUtil.logAnalyticEvent(
                    "api_StoresNotFoundManualSearch",
                    it.toBundle()
                )
            }
        } else {
            analyticsBuilder.apply {
                searchLatLong = "${location?.latitude}/${location?.longitude}"
            }.let {
                firebaseAnalyticsUtil.logAnalyticEvent(
                    "api_StoresNotFoundLocSearch",
                    it.toBundle()
                )
            }
        }
        analyticsBuilder = OrderAnalyticsParams()
    }

    
    /**
     * A null result leaves both the address and the location unchanged.
     */
    fun setAddressFromResult(result: Result?) {
        if (result != null) {
            // Cleared so getClosestStores sends no coordinates and updateStoreDistances returns
            // early.
            location = null
            storeAddress = StoreAddress(
                result.address.streetName,
                city = result.address.localName
                    .let { if (it == null) result.address.municipality.toStringOrEmpty() else it.toStringOrEmpty() },
                state = result.address.countrySubdivision,
                zip = result.address.postalCode
            )
        }
    }

    /**
     * The remote flag key is the country code followed by a fixed suffix. Because of &&, the jobs
     * URL is only checked, and onJobsShown only called, when that flag is on and the URL is
     * non-empty.
     */
    fun shouldShowJobs(): Boolean =
        firebaseRemoteConfigHelper.getCountryCode().let { code ->
            firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean(
                "${code}_show_jobs_on_search"
            )
        } &&
                firebaseRemoteConfigHelper.getCountryConfigUrls().jobs.let {
                    it.length > 0
                }.also { isEnable ->
                    if (isEnable){
                        appMarketplace.onJobsShown()
                    }
                }

    /**
     * Makes the store the one the order is placed with.
     */
    fun selectStore(storeInfo: StoreInfo) {
        val store = Store(storeInfo)
        // Saved store data is cleared before the new store is written, so the static currentStore
        // and the saved copy stay the same.
        appRepository.storeDataHelper.clear()
        StoreDataHelper.currentStore = store
        appRepository.storeDataHelper.saveStore(store)
    }

    /**
     * An empty list sends the screen to its fallback search state instead of drawing results.
     */
    fun updateSearchState() {
        if (stores.isNotEmpty()) {
            searchResultState.value = ConsumableEvent(SearchState.RenderUi)
        } else {
            searchResultState.value = ConsumableEvent(SearchState.SearchStoresByCondition)
        }
    }

    // The names the store search binding uses: it reloads the countries, then names the one
    // searched in when nothing is found.
    val provides get() = this
    /**
     * Exposes the error logger to the binding under this name.
     */
    val exceptionHandler get() = crashlyticsWrapper

    fun refresh() {
        // A null answer from the loader keeps the previously loaded list.
        countryHelper.getAvailableCountries()?.let { availableCountries = it }
    }

    /**
     * Null until refresh has loaded the countries. After that it is the first country whose code
     * matches the configured ISO code, ignoring case, so "us" matches "US".
     */
    val market: AvailableCountry?
        get() = if (::availableCountries.isInitialized) {
            availableCountries.firstOrNull { it.countryCode.equals(countryConfig.isoCountryCode, ignoreCase = true) }
        } else {
            null
        }
}
