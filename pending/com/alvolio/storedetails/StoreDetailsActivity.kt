/*
 * Shows one store's details with a map and a choice between pickup now and later. onCreate
 * configures the view model, sets the order to pickup now, asks for the map asynchronously and
 * connects view-model events to observers. onMapReady reads the useLocation flag set in onCreate.
 * When location is allowed, it restores the user's position from preferences and moves the camera.
 * Up navigation opens SearchActivity. Back returns RESULT_OK with the distant-store flag. When the
 * store menu returns RESULT_OK, this screen also finishes. Date-time picker callbacks either go
 * back to pickup now or hand the update to the view model.
 */
package com.alvolio.storedetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.base.BaseActivity
import callbacks.DateTimePickerObserver
import callbacks.ErrorMessageObserver
import com.google.android.gms.maps.UiSettings as q6_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.alvolio.R
import com.alvolio.search.SearchActivity
import com.alvolio.storemenu.StoreMenuActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityStoreDetailsBinding
import app.ordering.DateTimePickerListener
import dagger.android.HasAndroidInjector as HasInjector
import extensions.ViewExtensions
import javax.inject.Inject
import logging.Logger as CrashLogger
import com.google.android.gms.maps.GoogleMap as MapHandle
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import mapsinternal.UiSettingsDelegate
import observers.DateTimeObserver
import observers.LoadingObserver
import com.alvolio.common.OrderStep as OrderScreen
import app.order.OrderTime as OrderStatus
import org.joda.time.LocalDateTime
import permissions.PermissionChecker as PermissionHelper
import throbber.ThrobberController as PopupHelper
import stores.MapCameraAction
import stores.OpenCouponAppliedHandler
import stores.OpenHolidayScheduleHandler
import storedetails.StoreDetailsViewModel
import com.alvolio.util.EventObserver

class StoreDetailsActivity :
	BaseActivity(),
	MapReadyCallback,
	HasInjector,
	DateTimePickerListener {
	@Inject
	lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	internal val viewModel: StoreDetailsViewModel by viewModels { viewModelFactory }
	internal lateinit var map: MapHandle
	lateinit var mapView: View
	lateinit var mapFragment: SupportMapFragment

	lateinit var binding: ActivityStoreDetailsBinding

	val helper: PopupHelper by lazy { PopupHelper() }

	companion object {
		const val ACTIVITY_REQUEST_CODE = 0
	}

	override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

	override fun onMapReady(mapInstance: MapHandle) {
		// requireView throws if the map fragment has no view.
		val view = mapFragment.requireView()
		mapView = view
		map = mapInstance
		if (viewModel.useLocation) {
			// Restore the last known location stored as raw double bits
			val storeViewModel = viewModel
			val preferences = storeViewModel.preferences
			// The preferences hold each coordinate as the Long bit pattern of a Double, and
			// fromBits turns it back. A missing key makes !! throw.
			val latitude = Double.fromBits(preferences.getLong("lat")!!)
			val longitude = Double.fromBits(preferences.getLong("lon")!!)
			storeViewModel.userLatLng = LatLng(latitude, longitude)
			try {
				// A RemoteException from the map is rethrown as the unchecked
				// RuntimeRemoteException, so it is not swallowed.
				map.clear()
			} catch (e: RemoteException) {
				throw RuntimeRemoteException(e)
			}
			val cameraAction = MapCameraAction(this)
			if (::map.isInitialized && ::mapView.isInitialized) {
				cameraAction.invoke()
			}
		}
		// The UI settings are applied whether or not location is used.
		val uiSettings: q6_2 = map.uiSettings
		try {
			(uiSettings.a as UiSettingsDelegate).applySettings()
		} catch (e: RemoteException) {
			throw RuntimeRemoteException(e)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		binding = ViewExtensions.bindContentView(this, R.layout.activity_store_details) as ActivityStoreDetailsBinding

		// When the caller did not set the extra, it counts as not coming from search.
		val loadingFromSearch = intent.getBooleanExtra("intent_extra_from_search", false)
		val storeViewModel = viewModel
		// This has to be set before getMapAsync below, because onMapReady reads useLocation.
		storeViewModel.useLocation = PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
		storeViewModel.fromSearchActivity = loadingFromSearch
		storeViewModel.mutableStoreNumber.value = storeViewModel.resourceUtil.getString(R.string.stdets_pickup_store)
		storeViewModel.storeState.reset()
		storeViewModel.launchDataLoad { storeViewModel.loadData() }
		val remoteSettings = storeViewModel.remoteConfigHelper
		// The key is built per country, so a country code of "GB" reads
		// "GB_store_warning_distance".
		val warningDistanceKey = remoteSettings.getCountryCode() + "_store_warning_distance"
		storeViewModel.storeWarningDistance = remoteSettings.firebaseRemoteConfig.getDouble(warningDistanceKey)

		binding.setViewModel(viewModel)

		// Pickup now is selected when the screen opens
		findViewById<RadioButton>(R.id.order_now_radio_button)!!.isChecked = true
		val orderRepository = viewModel.orderRepository
		orderRepository.scheduledDateTime = LocalDateTime.now()
		orderRepository.orderTime = OrderStatus.NOW

		val currentFragment = supportFragmentManager.findFragmentById(R.id.store_location_map)
		// The cast throws if the container holds no fragment or a different fragment type.
		mapFragment = currentFragment as SupportMapFragment
		// The map calls onMapReady on this activity once it is ready.
		mapFragment.getMapAsync(this)

		// Each observer is bound to this activity's lifecycle, so it only receives events while
		// the activity is started.
		viewModel.openHolidaySchedule.observe(this, EventObserver(OpenHolidayScheduleHandler(this)))
		viewModel.throbber.observe(this, LoadingObserver(2, this))
		viewModel.openDateTimePickerFragmentEvent.observe(this, DateTimePickerObserver(3, this))
		viewModel.updateDateAndTime.observe(this, DateTimeObserver(2, this))
		viewModel.errorMessage.observe(this, ErrorMessageObserver(6, this))
		viewModel.openCouponAppliedEvent.observe(this, EventObserver(OpenCouponAppliedHandler(this)))

		getDeviceWidth()
		getDeviceHeight()
	}

	/**
	 * Handle toolbar back button.
	 */
	override fun onSupportNavigateUp(): Boolean {
		// Up explicitly opens SearchActivity and finishes this screen, so unlike back it sets no
		// result.
		val upIntent: Intent = Intent(this, SearchActivity::class.java)
		startActivity(upIntent)
		finish()
		return true
	}

	@Suppress("OVERRIDE_DEPRECATION")
	override fun onBackPressed() {
		val intent = Intent()
		// The result code is always RESULT_OK, so the caller has to read the flag to tell whether
		// the distant-store confirmation was cancelled.
		intent.putExtra("intent_distant_store_cancelled", viewModel.distantStoreConfirmationCancelled)
		setResult(Activity.RESULT_OK, intent)
		super.onBackPressed()
	}

	/**
	 * Registration happens in a property initializer, during construction, because the Activity
	 * Result API rejects registration after the activity has started.
	 */
	private val storeMenuLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == Activity.RESULT_OK) {
				finish()
			}
		}

	fun openStoreMenu(
		previousOrder: List<*>? = null,
		isOrder: Boolean = true,
		hasPreviousOrder: Boolean = false,
	) {
		val intent = Intent(this, StoreMenuActivity::class.java)
		intent.putExtra("intent_extra_order", isOrder)
		intent.putExtra("intent_has_previous_order", hasPreviousOrder)
		// A list that is not an ArrayList becomes null through the safe cast, so StoreMenuActivity
		// receives no previous order.
		intent.putExtra("intent_previous_order", previousOrder as? ArrayList<*>)
		storeMenuLauncher.launch(intent)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// The saved flag is not read back in onCreate here, which checks the permission again
		// instead.
		outState.putBoolean("PERMISSIONS_GRANTED", viewModel.useLocation)

		// Always call the superclass so it can save the view hierarchy state
		super.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		val storeViewModel = viewModel
		// onStart runs each time the screen becomes visible, so logging, screen tracking and the
		// order-step update repeat on every return.
		CrashLogger.log(StoreDetailsViewModel.TAG)
		storeViewModel.analyticsHelper.tracker.trackScreen("SCR_STDETS")
		storeViewModel.orderRepository.updateOrderStep(OrderScreen.STORE_DETAILS)
	}

	lateinit var popupWindow: PopupWindow

	/**
	 * Besides the initial default, this also undoes a later-pickup choice when the picker is
	 * cancelled.
	 */
	internal fun selectPickupNow() {
		binding.orderNowRadioButton.isChecked = true
		binding.orderLaterRadioButton.isChecked = false
		val orderRepository = viewModel.orderRepository
		orderRepository.scheduledDateTime = LocalDateTime.now()
		orderRepository.orderTime = OrderStatus.NOW
	}

	override fun onDateTimePickerCancel() {
		selectPickupNow()
	}

	override fun onDateTimePickerStartOrUpdateOrderDateTime() {
		viewModel.startOrUpdateOrderDateTime(true)
	}
}
