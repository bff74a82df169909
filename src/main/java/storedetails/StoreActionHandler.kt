/*
 * Turns each StoreDetailsAction into an effect on the fragment. These effects redraw the binding
 * and move the map camera, launch outside intents with fallbacks when nothing handles them, and
 * log analytics. They also show dialogs, open or close the hours popup, and navigate. The when has
 * a branch for every action type. The popup is kept in fragment.popupWindow, so a later
 * DismissStoreHoursAmenities can close it.
 */
package storedetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.net.toUri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreDetailsHoursAmenitiesBinding
import app.factory.ShowFutureTimePickerDirections
import app.ui.helpers.logException
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showBrowserErrorDialog
import app.ui.helpers.showCustomDialog
import app.ui.helpers.showToast
import com.alvolio.R
import com.alvolio.common.OrderStep
import com.alvolio.storedetails.StoreDetailsFragment

class StoreActionHandler(private val fragment: StoreDetailsFragment) : Function1<StoreDetailsAction, Unit> {
    override fun invoke(viewAction: StoreDetailsAction) {
        when (viewAction) {
            StoreDetailsAction.UpdateUI -> {
                // The camera moves only when the map is shown and both the map and the map view
                // exist (reading them before the map is ready would throw).
                if (fragment.viewModel.mapVisibility != View.GONE) {
                    StoreMapCameraLambda(fragment).takeIf {
                        fragment.isMapReady()
                    }?.run { invoke() }
                }

                // invalidateAll makes the data binding re-evaluate every expression against the
                // current view model, so changed store data is redrawn.
                fragment.binding.invalidateAll()
            }

            // Fills the navigation URI format with the URL-encoded store address, so spaces and
            // commas cannot break the URI. If no app handles the view intent, the exception is
            // logged and a long toast replaces the crash.
            StoreDetailsAction.LaunchStoreDirections -> {
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            fragment.getString(
                                R.string.format_navigation_uri,
                                Uri.encode(fragment.viewModel.store.formattedStoreAddress),
                            ).toUri(),
                        ),
                    )
                } catch (ex: ActivityNotFoundException) {
                    logException(ex)
                    fragment.activity?.run { showToast(R.string.error_processing_request_android, Toast.LENGTH_LONG) }
                }
            }

            StoreDetailsAction.ShowGenericToast ->
                fragment.activity?.run { showToast(R.string.error_processing_request_android, Toast.LENGTH_LONG) }

            // When nothing handles the nortaVoURL intent, the error is logged and the browser
            // error dialog is shown. requireActivity throws if the fragment is detached at that
            // moment.
            StoreDetailsAction.StartNortaVoURL -> {
                try {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, fragment.viewModel.store.nortaVoURL.toUri()),
                    )
                } catch (ex: ActivityNotFoundException) {
                    logException(ex)
                    fragment.requireActivity().showBrowserErrorDialog()
                }
            }

            // Logs the distant-location event with the current store number, then shows a dialog
            // built with two false flags and a DistanceWarningDialogLambda.
            StoreDetailsAction.DistantStoreWarning -> {
                val storeLocationAnalytics = fragment.viewModel.storeLocationAnalytics
                with(storeLocationAnalytics.analyticParamBuilder) {
                    setStoreNum(storeLocationAnalytics.store.get().locationNumber.toString())
                    // toBundle runs on the builder captured by with, so the builder returned by
                    // logEvent only affects events logged after this one.
                    storeLocationAnalytics.analyticParamBuilder =
                        storeLocationAnalytics.firebaseAnalyticsUtil.logEvent(
                            "show_STDETS_WarnDistantLocation",
                            toBundle(),
                        )
                }
                fragment.activity?.run {
                    showCustomDialog(
                        false,
                        false,
                        DistanceWarningDialogLambda(fragment),
                    )
                }
            }

            StoreDetailsAction.ChangeStore ->
                fragment.findNavController().navigateIfPossible(
                    ActionOnlyNavDirections(R.id.action_storeDetails_to_store_search),
                )

            // Inflates the hours and amenities layout, binds the view model, and fills its daily
            // hours list with one row per stored hours entry.
            StoreDetailsAction.PopUpStoreHoursAmenities -> {
                val popupBinding = StoreDetailsHoursAmenitiesBinding.inflate(fragment.layoutInflater)
                popupBinding.setViewModel(fragment.viewModel)
                val recyclerView = popupBinding.root.findViewById<RecyclerView>(R.id.daily_hours_list)
                // The !! throws if the inflated layout has no daily_hours_list view.
                recyclerView!!.adapter = DailyHoursAdapter(fragment.viewModel.store.storeHours)

                val anchor = fragment.binding.hoursAmenities
                fragment.popupWindow =
                    PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                        .apply {
                            elevation = 30.0f
                            // Measuring first is needed because measuredWidth and measuredHeight
                            // stay zero until a measure pass has run.
                            contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                            // Offsets are relative to the anchor's bottom-left corner. For
                            // example, a 400 by 200 pixel popup opens 400 pixels left of the
                            // anchor's left edge and 50 pixels above its bottom.
                            showAsDropDown(
                                anchor,
                                -this.contentView.measuredWidth,
                                -(this.contentView.measuredHeight / 4),
                            )
                        }
            }

            StoreDetailsAction.FutureDateTimePicker -> {
                // Resets to order-now before opening the picker, so the order-later state returns
                // only when a later result marks the order as future.
                fragment.selectOrderNow()
                fragment.findNavController()
                    .navigateIfPossible(ShowFutureTimePickerDirections(OrderStep.STORE_DETAILS, true))
            }

            // Does nothing when no popup has been shown yet.
            StoreDetailsAction.DismissStoreHoursAmenities -> fragment.popupWindow?.dismiss()

            // The three menu actions differ only in the deep link string passed to navigateTo.
            StoreDetailsAction.ViewOfflineStoreMenu ->
                fragment.navigateTo("lc://menu/offlineStoreMenuFragment")

            StoreDetailsAction.ViewOnlineStoreMenu ->
                fragment.navigateTo("lc://menu/onlineStoreMenuFragment")

            StoreDetailsAction.ViewReorderMenu ->
                fragment.navigateTo("lc://menu/reorderMenuFragment")
        }
    }
}
