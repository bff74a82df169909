/*
 * Binds a DeliveryViewModel to the delivery-address details screen. mapBindings supplies the views
 * by index, the init block clears their tags, registers the included delivery-instructions
 * binding, and creates five ClickHandlers whose ids 1–5 route taps back into onClick.
 * setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, recomputes texts and visibilities from
 * the view model, and writes them to the views. Taps post DeliveryEvents, stamp the order
 * repository's time or start a data load, and all but the "now" tap log an analytics event.
 */
package app.databinding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.delivery.DeliveryEvent
import com.alvolio.delivery.DeliveryViewModel
import com.alvolio.util.ConsumableEvent
import delivery.FetchCanStoreDeliverCoroutine
import app.factory.LocaleManager
import app.order.OrderTime
import org.joda.time.LocalDateTime

/**
 * The bindings array indices decide which view fills each constructor slot: index 10 is the
 * included delivery-instructions binding, and index 13 is the bottom ConstraintLayout, which has
 * an id but no expressions.
 */
class FragmentDeliveryAddressDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentDeliveryAddressDetailsBinding(
    bindingComponent,
    root,
    bindings[5] as MaterialButton,
    bindings[0] as CoordinatorLayout,
    bindings[1] as FragmentContainerView,
    bindings[3] as TextView,
    bindings[13] as ConstraintLayout,
    bindings[2] as TextView,
    bindings[7] as RadioButton,
    bindings[10] as IncludeDeliveryInstructionsBinding,
    bindings[6] as RadioButton,
    bindings[9] as MaterialButton,
    bindings[8] as MaterialButton,
    bindings[4] as TextView
), ClickHandler.ActionListener {

    /**
     * Bit set of pending work: 0x1 means the included address form changed, 0x2 a new view model,
     * and 0x4 a full invalidation that also attaches click listeners. It starts as -1 (every bit),
     * but the init block's invalidateAll replaces it with 0x4.
     */
    var mDirtyFlags = -1L

    /**
     * Each callback wraps this binding with a fixed source id that onClick switches on: change
     * address 1, now 2, specific date/time 3, start order 4, schedule 5. Which view receives each
     * callback is set in executeBindings.
     */
    @JvmField
    val scheduleCallback: ClickHandler?
    @JvmField
    val specificDateTimeCallback: ClickHandler?
    @JvmField
    val changeAddressCallback: ClickHandler?
    @JvmField
    val startOrderCallback: ClickHandler?
    @JvmField
    val nowCallback: ClickHandler?

    init {
        // Clears the layout tags that mapBindings used to locate these views, and registers the
        // included form as contained in this binding.
        this.saveButton.tag = null
        this.rootLayout.tag = null
        this.orderFragmentContainer.tag = null
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.deliveryRadio.tag = null
        setContainedBinding(this.addressForm)
        this.pickupRadio.tag = null
        this.nextButton.tag = null
        this.backButton.tag = null
        this.errorText.tag = null
        setRootTag(root)
        // listeners
        scheduleCallback = ClickHandler(this, 5)
        specificDateTimeCallback = ClickHandler(this, 3)
        changeAddressCallback = ClickHandler(this, 1)
        startOrderCallback = ClickHandler(this, 4)
        nowCallback = ClickHandler(this, 2)
        // Sets flag 0x4 and schedules the first executeBindings, which is the pass that attaches
        // the listeners.
        invalidateAll()
    }

    /**
     * mapBindings walks root and fills a 16-slot array, using sIncludes for the included layout
     * and sViewsWithIds for the id-only views. The private constructor then casts each slot.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds))

    /**
     * Dispatches on the ClickHandler id. Every branch does nothing while mViewModel is null.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.mutableDeliveryEvents.setValue(ConsumableEvent(DeliveryEvent.CHANGE_DELIVERY_ADDRESS))
                    viewModel.deliveryAddressDetailsAnalytics.analytics.logEvent("tap_DLVTIM_ChangeDeliveryAddress")
                }
            }
            // The "now" tap stamps the repository with the current local time and OrderTime.NOW
            // and stops there, with no event and no analytics.
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val localDateTime = LocalDateTime.now()
                    val orderRepository = viewModel.orderRepository
                    orderRepository.scheduledDateTime = localDateTime
                    orderRepository.orderTime = OrderTime.NOW
                }
            }
            // Ids 3 and 5 run identical code: both open the future date/time picker and track the
            // same analytics name, so either attached view behaves the same.
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.mutableDeliveryEvents.setValue(ConsumableEvent(DeliveryEvent.SHOW_FUTURE_DATE_TIME_PICKER))
                    viewModel.deliveryAddressDetailsAnalytics.analytics.trackEvent("tap_DLVTIM_SpecificDateTime")
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val localDateTime = LocalDateTime.now()
                    val orderRepository = viewModel.orderRepository
                    orderRepository.scheduledDateTime = localDateTime
                    orderRepository.orderTime = OrderTime.NOW
                    // The start-order tap hands launchDataLoad a coroutine built from the view
                    // model, only after the repository's order time has been set to NOW.
                    viewModel.launchDataLoad(FetchCanStoreDeliverCoroutine(viewModel, null))
                    viewModel.deliveryAddressDetailsAnalytics.analytics.logEvent("tap_DLVTIM_StartDeliveryOrder")
                }
            }
            5 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.mutableDeliveryEvents.setValue(ConsumableEvent(DeliveryEvent.SHOW_FUTURE_DATE_TIME_PICKER))
                    viewModel.deliveryAddressDetailsAnalytics.analytics.trackEvent("tap_DLVTIM_SpecificDateTime")
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are snapshotted and cleared under the lock, so flags set by another thread
        // during this pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // Flags 0x2 (new view model) and 0x4 (invalidateAll) trigger recomputation. A lone 0x1
        // (address form change) recomputes nothing here; only the executeBindingsOn call at the
        // end runs.
        val viewModelFlags = dirtyFlags and 0x6L
        var scheduleDeliveryTimeText: String? = null
        var laterText: SpannableString? = null
        var startDeliveryOrderText: String? = null
        var deliverToText: String? = null
        // These defaults are written when the flags are set but viewModel is null: visibilities 0
        // (View.VISIBLE), null texts, and start order disabled.
        var addressDetailsVisibility = 0
        var asapText: SpannableString? = null
        var addressText: String? = null
        var openTimeText: String? = null
        var openTimeVisibility = 0
        var orderNowVisibility = 0
        var changeAddressText: String? = null
        var futureOrderingVisibility = 0
        var startOrderEnabled = false
        var scheduleVisibility = 0
        if (viewModelFlags != 0L && viewModel != null) {
            val deliveryAddress = viewModel.deliveryAddress
            var showAddressDetails = true
            // The schedule button shows (0) only when all these conditions hold. For example, an
            // express store that otherwise qualifies gets 8 (View.GONE).
            if (deliveryAddress != null && deliveryAddress.hasBeenShown()
                && viewModel.scheduleOrderControl.isScheduledOrderingAllowed()
                && viewModel.scheduleOrderControl.store.isOnlyFutureOrderingAvailable()
                && !viewModel.scheduleOrderControl.store.isExpressStore()
            ) {
                scheduleVisibility = 0
            } else {
                scheduleVisibility = 8
            }
            scheduleDeliveryTimeText = viewModel.resourceUtil.getContextString(R.string.dlvtim_schedule_delivery_time).uppercase(LocaleManager.locale)
            val resourceUtil = viewModel.resourceUtil
            val laterTitle = resourceUtil.getContextString(R.string.dlvtim_later)
            val laterSubtext = resourceUtil.getContextString(R.string.stdets_specific_date_time_subtext)
            laterText = viewModel.stringUtilWrapper.buildTwoLineText(laterTitle, laterSubtext)
            startDeliveryOrderText = viewModel.resourceUtil.getContextString(R.string.dlvtim_start_delivery_order).uppercase(LocaleManager.locale)
            // Enabled only when ordering is available now and not limited to the future. For
            // example, available=true with onlyFuture=true gives false.
            startOrderEnabled = viewModel.store.isOrderingAvailable() && !viewModel.store.isOnlyFutureOrderingAvailable()
            openTimeText = viewModel.resourceUtil.getFormattedString(R.string.stdets_open_time_android, viewModel.store.storeOpenTime)
            deliverToText = if (viewModel.isAddressConfirmed) {
                viewModel.resourceUtil.getContextString(R.string.dlvtim_deliver_to_last_address)
            } else {
                viewModel.resourceUtil.getContextString(R.string.dlvtim_deliver_to)
            }
            val scheduleOrderControl = viewModel.scheduleOrderControl
            orderNowVisibility = if (scheduleOrderControl.isScheduledOrderingAllowed()
                && scheduleOrderControl.store.isOrderNowAvailable()
                && !scheduleOrderControl.store.isExpressStore()
            ) 0 else 8
            changeAddressText = viewModel.resourceUtil.getContextString(R.string.dlvtim_change_delivery_address).uppercase(LocaleManager.locale)
            // Address details stay visible unless the address is invalid and there is no delivery
            // address with coordinates. For example, an invalid address that is non-null with
            // hasLatLng true is still shown.
            if (!viewModel.hasValidAddress()) {
                val hasDeliveryLocation = viewModel.deliveryAddress != null && viewModel.hasLatLng
                if (!hasDeliveryLocation) {
                    showAddressDetails = false
                }
            }
            if (showAddressDetails) {
                // The tracker is notified on every rebind that computes a visible state, not just
                // on the first one.
                viewModel.addressDetailsTracker.onAddressDetailsShown()
                addressDetailsVisibility = 0
            } else {
                addressDetailsVisibility = 8
            }
            val asapTitle = viewModel.resourceUtil.getContextString(R.string.dlvtim_asap)
            val asapSubtext = viewModel.resourceUtil.getContextString(R.string.dlvtim_asap_subtext)
            asapText = viewModel.stringUtilWrapper.buildTwoLineText(asapTitle, asapSubtext)
            // The opening-time message appears only when the store offers future ordering alone,
            // which is one of the cases where start order is disabled.
            openTimeVisibility = if (viewModel.store.isOnlyFutureOrderingAvailable()) 0 else 8
            val currentAddress = viewModel.deliveryAddress
            // A null address binds an empty string, which clears the title.
            addressText = if (currentAddress != null) viewModel.addressUtil.formatAddress(currentAddress) else ""
            futureOrderingVisibility = viewModel.scheduleOrderControl.futureOrderingVisibility
        }
        // Listeners are attached only when 0x4 is set: saveButton gets change address,
        // deliveryRadio specific date/time, pickupRadio now, nextButton schedule, and backButton
        // start order.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.saveButton.setOnClickListener(changeAddressCallback)
            this.deliveryRadio.setOnClickListener(specificDateTimeCallback)
            this.pickupRadio.setOnClickListener(nowCallback)
            this.nextButton.setOnClickListener(scheduleCallback)
            this.backButton.setOnClickListener(startOrderCallback)
        }
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.saveButton, changeAddressText)
            this.orderFragmentContainer.visibility = addressDetailsVisibility
            TextViewBindingAdapter.setText(this.titleText, addressText)
            TextViewBindingAdapter.setText(this.subtitleText, deliverToText)
            TextViewBindingAdapter.setText(this.deliveryRadio, laterText)
            this.deliveryRadio.visibility = futureOrderingVisibility
            TextViewBindingAdapter.setText(this.pickupRadio, asapText)
            this.pickupRadio.visibility = orderNowVisibility
            TextViewBindingAdapter.setText(this.nextButton, scheduleDeliveryTimeText)
            this.nextButton.visibility = scheduleVisibility
            this.backButton.isEnabled = startOrderEnabled
            TextViewBindingAdapter.setText(this.backButton, startDeliveryOrderText)
            TextViewBindingAdapter.setText(this.errorText, openTimeText)
            this.errorText.visibility = openTimeVisibility
        }
        // The included form is executed on every pass, so its own pending changes are applied even
        // when none of this binding's flags were set for the views above.
        ViewDataBinding.executeBindingsOn(this.addressForm)
    }

    /**
     * Reports pending work if either this binding or the included form has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.addressForm.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing, so the next pass both rebinds view-model
     * content and reattaches listeners. The included form is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        this.addressForm.invalidateAll()
        requestRebind()
    }

    /**
     * Only local field 0, the included address form, is observed. Any other id returns false,
     * meaning no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeAddressForm(`object` as IncludeDeliveryInstructionsBinding?, fieldId)
        }
        return false
    }

    /**
     * A change with field id 0 on the form sets 0x1 and returns true; other field ids are ignored.
     */
    private fun onChangeAddressForm(addressForm: IncludeDeliveryInstructionsBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Variable id 83 is the only one accepted. Returning false tells the caller the variable does
     * not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as DeliveryViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the model, marks 0x2, notifies observers of property 83 and requests a rebind. The
     * views change on the next executeBindings, not here.
     */
    override fun setViewModel(viewModel: DeliveryViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Forwards the owner to the included form so both bindings observe with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.addressForm.setLifecycleOwner(lifecycleOwner)
    }

    companion object {

        /**
         * sIncludes records that slot 0 (the root) holds include_delivery_instructions at slot 10.
         * sViewsWithIds maps the id-only views to slots 11–15 so mapBindings can place them.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(16)
            sIncludes!!.setIncludes(0, arrayOf("include_delivery_instructions"), intArrayOf(10), intArrayOf(R.layout.include_delivery_instructions))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.deliveryAddressDetailsLayout, 11)
            sViewsWithIds.put(R.id.guidelineTop, 12)
            sViewsWithIds.put(R.id.deliveryDetailsBottomLayout, 13)
            sViewsWithIds.put(R.id.order_time_radio_group, 14)
            sViewsWithIds.put(R.id.guidelineBottom, 15)
        }
    }
}
