/*
 * Shows a bottom sheet where the user picks an ordering day and time for the current store.
 * onCreateView reads the navigation arguments and configures the view model before it starts
 * loading ordering hours. It then fills the unavailable dates from remote config, logs a screen
 * event and connects LiveData observers that are handed this fragment. Accessibility actions for
 * stepping each picker are re-registered from the picker values. A cancel goes out as a
 * "timePicker" fragment result when sendResult is set, otherwise through listener; cancelPending
 * stops onPause from reporting a second cancel after dismissWithCancel has run.
 */
package com.alvolio.common.datetimepicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolio.R
import com.alvolio.common.OrderStep
import com.alvolio.util.EventObserver
import app.databinding.DateTimePickerBinding
import javax.inject.Inject
import app.delivery.StoreDataHelper
import app.lifecycle.ScreenTracked
import app.ordering.ButtonEnabledObserver
import app.ordering.DateTimePickerListener
import app.ordering.DateTimePickerViewModel
import app.ordering.getStoreOrderingHoursContinuation
import app.ordering.ErrorMessageObserver
import app.ordering.HourChangeListener
import app.ordering.HourValuesObserver
import app.ordering.MinuteChangeListener
import app.ordering.MinuteValuesObserver
import app.ordering.ProgressObserver
import app.ordering.ResultObserver
import throbber.ThrobberController
import timber.log.Timber

class DateTimePickerBottomSheet : BottomSheetDialogFragment(), ScreenTracked {

    var initialHour: Int? = null

    var listener: DateTimePickerListener? = null

    /**
     * The listener under the name the checkout hands it on by.
     */
    var dateTimePickerCallback: DateTimePickerListener?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Set from the navigation arguments. When true, a cancel is sent as a fragment result instead
     * of through listener.
     */
    var sendResult: Boolean = false

    lateinit var binding: DateTimePickerBinding

    /**
     * Cleared by dismissWithCancel. While it is still true, onPause treats leaving the screen as a
     * cancel.
     */
    var cancelPending = true

    val viewModel: DateTimePickerViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val throbberController by lazy { ThrobberController() }

    var orderStep = OrderStep.STORE_DETAILS

    /**
     * These hold the ids returned by addAccessibilityAction so the next update can remove the old
     * action. They stay -1 until an action has been added.
     */
    private var nextDateActionId = -1
    private var previousDateActionId = -1
    private var nextPickupActionId = -1
    private var previousPickupActionId = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DateTimePickerBinding.inflate(
            inflater,
            container,
            false,
        )
        binding.viewModel = viewModel

        binding.startPicker.setOnValueChangedListener(HourChangeListener(this))
        binding.endPicker.setOnValueChangedListener(MinuteChangeListener(this))

        // Back presses and outside taps cannot close the sheet, so it closes only through code
        // paths that report a result or a cancel.
        isCancelable = false

        // The order step comes from the arguments only when sendResult is true. Otherwise it keeps
        // the value the caller assigned, which defaults to STORE_DETAILS.
        arguments?.let {
            val args: DateTimePickerBottomSheetArgs = DateTimePickerBottomSheetArgs.fromBundle(it)
            sendResult = args.navigationArguments
            if (sendResult) {
                orderStep = args.orderStep
            }
        }

        // These fields are set before launchDataLoad so the load already sees the step, initial
        // hour and store.
        viewModel.orderStep = orderStep
        viewModel.initialHour = initialHour
        StoreDataHelper.currentStore?.let { viewModel.store = it }
        viewModel.launchDataLoad { viewModel.getStoreOrderingHoursContinuation() }

        // dates on which future ordering is disabled, as a comma separated remote config value
        viewModel.unavailableDates.clear()
        val remoteConfigHelper = viewModel.firebaseRemoteConfigHelper
        // The key is the country code followed by the fixed suffix. A value of "A, B" yields ["A",
        // "B"]. An empty value is mapped to an empty list, because splitting it would leave a
        // single blank entry.
        val disabledDateList = remoteConfigHelper.firebaseRemoteConfig.getString(
            remoteConfigHelper.getCountryCode() + "_disable_future_ordering_date_list",
        )
        viewModel.unavailableDates.addAll(
            if (disabledDateList.isNotEmpty()) {
                disabledDateList.split(",").map { it.trim() }
            } else {
                emptyList()
            },
        )

        // log the screen view for the current order step
        if (viewModel.orderStep == OrderStep.STORE_DETAILS && viewModel.orderRepository.isPickup()) {
            viewModel.firebaseAnalyticsUtil.logEvent("SCR_FOP_ST_PU")
        }
        if (viewModel.orderStep == OrderStep.CHECKOUT && viewModel.orderRepository.isPickup()) {
            viewModel.firebaseAnalyticsUtil.logEvent("SCR_FOP_CO_PU")
        }
        // Each step and order-type pair logs its own event. At most one of the three fires,
        // because each checks a different step.
        if (viewModel.orderStep == OrderStep.DELIVERY_DETAILS && viewModel.orderRepository.isDelivery()) {
            viewModel.firebaseAnalyticsUtil.logEvent("SCR_FOP_ST_DL")
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is.
        viewModel.dayLabels.observe(
            viewLifecycleOwner,
            HourValuesObserver(this),
        )

        viewModel.hourLabels.observe(
            viewLifecycleOwner,
            MinuteValuesObserver(this),
        )

        viewModel.unavailable.observe(
            viewLifecycleOwner,
            ButtonEnabledObserver(this),
        )

        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            EventObserver(ResultObserver(this)),
        )

        viewModel.messageEvents.observe(
            viewLifecycleOwner,
            EventObserver(ErrorMessageObserver(this)),
        )

        viewModel.throbber.observe(
            viewLifecycleOwner,
            ProgressObserver(this),
        )

        // Both previous-action updates also register their next action, so together these two
        // calls set up all accessibility actions for the initial picker values.
        updatePreviousDateAction()
        updatePreviousPickupAction()
        binding.endButton.setOnClickListener { viewModel.startOrder() }

        return binding.root
    }

    fun dismissWithCancel() {
        // The flag is cleared first so the onPause that follows the dismissal does not report the
        // cancel again.
        cancelPending = false
        if (sendResult) {
            // The receiver reads the "cancelled" flag under the "timePicker" request key.
            setFragmentResult(
                "timePicker",
                bundleOf(
                    "cancelled" to true,
                ),
            )
        } else {
            listener?.onDateTimePickerCancel()
        }
    }

    fun updateNextDateAction() {
        // On the first call the id is still -1. Any exception from the removal is logged and
        // swallowed, so the new action is still added.
        try {
            ViewCompat.removeAccessibilityAction(binding.startLayout, nextDateActionId)
        } catch (e: Exception) {
            Timber.d(e)
        }
        binding.startLayout.also {
            nextDateActionId = ViewCompat.addAccessibilityAction(
                it,
                getString(R.string.fop_ada_next_date),
            ) { _, _ ->
                viewModel.nextDate()
                true
            }
        }
    }

    fun updatePreviousDateAction() {
        // A value of 0 means the first entry is selected, so there is no earlier date. Any
        // previous-date action is removed and only the next-date action is refreshed.
        if (binding.startPicker.value < 1) {
            try {
                ViewCompat.removeAccessibilityAction(binding.startLayout, previousDateActionId)
            } catch (e: Exception) {
                Timber.d(e)
            }
            updateNextDateAction()
        } else {
            binding.startLayout.also {
                previousDateActionId = ViewCompat.addAccessibilityAction(
                    it,
                    getString(R.string.fop_ada_previous_date),
                ) { _, _ ->
                    viewModel.previousDate()
                    true
                }
                updateNextDateAction()
            }
        }
    }

    fun updateNextPickupAction() {
        try {
            ViewCompat.removeAccessibilityAction(binding.endLayout, nextPickupActionId)
        } catch (e: Exception) {
            Timber.d(e)
        }
        binding.endLayout.also {
            nextPickupActionId = ViewCompat.addAccessibilityAction(
                it,
                getString(R.string.fop_ada_next_pickuptime),
            ) { _, _ ->
                viewModel.nextMinute()
                true
            }
        }
    }

    fun updatePreviousPickupAction() {
        // This mirrors updatePreviousDateAction for the end picker and its previous-time and
        // next-time actions.
        if (binding.endPicker.value < 1) {
            try {
                ViewCompat.removeAccessibilityAction(binding.endLayout, previousPickupActionId)
            } catch (e: Exception) {
                Timber.d(e)
            }
            updateNextPickupAction()
        } else {
            binding.endLayout.also {
                previousPickupActionId = ViewCompat.addAccessibilityAction(
                    it,
                    getString(R.string.fop_ada_previous_pickup_time),
                ) { _, _ ->
                    viewModel.previousMinute()
                    true
                }
                updateNextPickupAction()
            }
        }
    }

    override fun onPause() {
        // The sheet is dismissed whenever the fragment pauses. If no result was sent yet, the
        // pause counts as a cancel. With sendResult it goes through dismissWithCancel, and
        // otherwise the listener is told directly.
        dismiss()
        if (cancelPending) {
            if (sendResult) {
                dismissWithCancel()
            } else {
                listener?.onDateTimePickerCancel()
            }
        }
        super.onPause()
    }
}
