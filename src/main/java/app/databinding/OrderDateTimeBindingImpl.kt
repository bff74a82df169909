/*
 * Binds a future date and time picker screen to a DateTimePickerViewModel. The end button's label
 * depends on the view model's order step, and both buttons route through ClickHandler objects into
 * onClick. Confirming reads the selected date and time slot, writes it into the order as a future
 * time, logs an analytics event and posts a Confirmed PickerResult. Cancelling logs an event
 * chosen by order type and step, then posts Cancelled. Results and errors leave as ConsumableEvent
 * values on the view model.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import com.alvolio.R
import com.alvolio.common.OrderStep
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.views.FutureDateTimePicker
import app.order.OrderTime
import app.order.OrderType
import app.ordering.DateTimePickerViewModel
import app.ordering.PickerResult
import org.joda.time.LocalDateTime

class OrderDateTimeBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    DateTimePickerBinding(component, root, bindings[2] as Button, bindings[5] as FutureDateTimePicker, bindings[4] as LinearLayout, bindings[0] as ConstraintLayout, bindings[1] as Button, bindings[8] as FutureDateTimePicker, bindings[7] as LinearLayout), ClickHandler.ActionListener {

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds))

    /**
     * Bits: 0x1 view model set, 0x2 full invalidation. Starts at -1 until init's invalidateAll
     * sets it to 0x2.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Fixed handlers created once in init with this listener and ids 2 and 1, the sourceId values
     * onClick branches on. They read mViewModel at click time, so replacing the view model needs
     * no new listeners.
     */
    @JvmField
    val mCallback2: ClickHandler?

    @JvmField
    val mCallback1: ClickHandler?

    init {
        this.startButton.tag = null
        this.rootLayout.tag = null
        this.endButton.tag = null
        setRootTag(root)
        // Created before invalidateAll so the first executeBindings pass has both handlers to
        // attach.
        mCallback2 = ClickHandler(this, 2)
        mCallback1 = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            83 -> {
                setViewModel(variable as DateTimePickerViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x1 refreshes only the end button label; the listeners are not reattached.
     */
    override fun setViewModel(viewModel: DateTimePickerViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        val flag = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }

        val viewModel = this.mViewModel
        var endButtonString: String? = null
        // A null view model leaves endButtonString null, which clears the label. Example: step
        // ordinal 3 picks the delivery string, and any ordinal other than 2 or 3 picks the update
        // string.
        if ((flag and 0x3L) != 0L && viewModel != null) {
            // endButton text depends on the order step the picker was opened from
            val stepOrdinal = viewModel.orderStep.ordinal
            val resourceProvider = viewModel.resourceProvider
            endButtonString = when (stepOrdinal) {
                2 -> resourceProvider.getString(R.string.fopstpu_start_pickup_order)
                3 -> resourceProvider.getString(R.string.dlvtim_start_delivery_order)
                else -> resourceProvider.getString(R.string.fop_update)
            }
        }

        // Listeners are attached only on a full invalidation, because the handler objects never
        // change.
        if ((flag and 0x2L) != 0L) {
            this.startButton.setOnClickListener(this.mCallback2)
            this.endButton.setOnClickListener(this.mCallback1)
        }

        if ((flag and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.endButton, endButtonString)
        }
    }

    /**
     * Source 1 confirms and source 2 cancels; when no view model is set, either tap does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg1: View?) {
        if (sourceId == 1) {
            val viewModel = mViewModel
            if (viewModel != null) {
                try {
                    // Looks up the hours for the selected date, then the selected time within
                    // them, and parses that entry as a LocalDateTime. An index out of range or an
                    // unparsable string jumps to the catch before the order is changed.
                    val time = LocalDateTime.parse(
                        viewModel.storeOrderingHours[viewModel.selectedDateIndex].hours[viewModel.selectedTimeIndex]
                    )
                    val order = viewModel.order
                    order.futureDateTime = time
                    order.orderTime = OrderTime.FUTURE
                    val stepOrdinal = viewModel.orderStep.ordinal
                    val analytics = viewModel.analytics
                    when (stepOrdinal) {
                        2 -> analytics.logEvent("tap_FOP_ST_PU_StartPickupOrder", Bundle())
                        3 -> analytics.logEvent("tap_FOP_ST_DL_StartDeliveryOrder", Bundle())
                        else -> analytics.logEvent("tap_FOP_CO_PU_Update", Bundle())
                    }
                    // Confirmed is posted only after the order fields are written and the
                    // analytics call returns.
                    viewModel.pickerResult.value = ConsumableEvent(PickerResult.Confirmed)
                } catch (e: Exception) {
                    viewModel.errorMessage.value =
                        ConsumableEvent(viewModel.resourceProvider.getString(R.string.error_processing_request_android))
                    AppLogger.logException(e)
                }
            }
        }
        if (sourceId == 2) {
            val viewModel = mViewModel
            if (viewModel != null) {
                val orderType = viewModel.order.orderType
                val analytics = viewModel.analytics
                // Cancel event depends on the order type and the step the picker was opened from
                if (OrderType.PICKUP == orderType) {
                    val orderStep = viewModel.orderStep
                    if (orderStep == OrderStep.STORE_DETAILS) {
                        analytics.logEvent("tap_FOP_PU_Cancel", Bundle())
                    } else if (orderStep == OrderStep.CHECKOUT) {
                        analytics.logEvent("tap_FOP_CO_Cancel", Bundle())
                    }
                } else {
                    if (viewModel.orderStep == OrderStep.DELIVERY_DETAILS) {
                        analytics.logEvent("tap_FOP_ST_DL_Cancel", Bundle())
                    }
                }
                viewModel.pickerResult.value = ConsumableEvent(PickerResult.Cancelled)
            }
        }
    }

    companion object {
        /**
         * Views without binding tags are found by id and placed in slots 3–8 of the 9-slot array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.date_picker_label, 3)
                put(R.id.date_picker_layout, 4)
                put(R.id.date_picker, 5)
                put(R.id.time_picker_label, 6)
                put(R.id.time_picker_layout, 7)
                put(R.id.time_picker, 8)
            }
    }
}
