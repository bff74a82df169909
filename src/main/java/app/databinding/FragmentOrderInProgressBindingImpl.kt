/*
 * Binds an order-in-progress screen's views to an OrderDetailsViewModel plus three flags: a
 * subtitle string and the showProgress and showScanCode booleans. Each setter stores its value,
 * sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose inputs changed. Button clicks go through
 * ClickHandler instances whose numeric ids select a branch in onClick, which sends events and
 * view-state updates back to the view model. The included payment-details binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package app.databinding

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.PhoneUtils
import app.ui.helpers.orNA
import callback.ClickHandler
import orderhistory.OrderDetailsViewModel
import java.util.Locale
import java.util.regex.Pattern
import org.joda.time.format.DateTimeFormat

class FragmentOrderInProgressBindingImpl : FragmentOrderInProgressBinding, ClickHandler.Listener {

    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * call. Read and written only inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    /**
     * Kept in this class rather than passed to the superclass, and filled from slot 8 of the
     * mapped view array.
     */
    val trackDeliveryButton: MaterialButton

    val mCallbackDirections: ClickHandler

    val mCallbackCallStore: ClickHandler

    val mCallbackTrackPickup: ClickHandler

    val mCallbackTrackDelivery: ClickHandler

    val mCallbackToggle: ClickHandler

    val mCallbackScanCode: ClickHandler

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds))

    /**
     * The bindings array holds 30 slots, one per tagged or id'd view in the layout, so each index
     * used here must match its position in sViewsWithIds or in the layout's binding tags. Slot 0
     * is the root ConstraintLayout.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[6] as TextView, bindings[19] as View, bindings[7] as TextView, bindings[11] as TextView, bindings[4] as TextView, bindings[18] as MaterialButton,
        bindings[21] as NestedScrollView, bindings[17] as LinearLayout, bindings[29] as RecyclerView, bindings[20] as PaymentDetailsBinding, bindings[24] as LinearLayout,
        bindings[25] as ImageView, bindings[26] as TextView, bindings[9] as TextView, bindings[10] as TextView, bindings[1] as TextView, bindings[2] as TextView,
        bindings[3] as TextView, bindings[13] as TextView, bindings[12] as LinearLayout, bindings[14] as TextView, bindings[15] as LinearLayout, bindings[16] as TextView,
        bindings[5] as MaterialButton
    ) {
        this.orderNumberText.tag = null
        this.progressView.tag = null
        this.pickupLabelText.tag = null
        this.pickupTimeText.tag = null
        this.estimatedTimeText.tag = null
        this.trackMyOrderButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.trackDeliveryButton = bindings[8] as MaterialButton
        this.trackDeliveryButton.tag = null
        this.storeInfoLayout.tag = null
        // Registers the payment-details include as a child binding, so its lifecycle and
        // pending-binding state follow this one.
        setContainedBinding(this.bindingContainer)
        this.enterCodeLink.tag = null
        this.scanCodeLink.tag = null
        this.orderTimeText.tag = null
        this.promiseTimeText.tag = null
        this.subtitleText.tag = null
        this.storeAddressText.tag = null
        this.storePhoneIcon.tag = null
        this.directionsButton.tag = null
        this.callStoreButton.tag = null
        this.storeHoursText.tag = null
        this.trackPickupButton.tag = null
        setRootTag(root)
        // The second argument is the id that onClick receives, so these numbers must match its
        // when branches: 1 track pickup, 2 track delivery, 3 scan code, 4 directions, 5 call
        // store, 6 the track-my-order toggle.
        mCallbackDirections = ClickHandler(this, 4)
        mCallbackCallStore = ClickHandler(this, 5)
        mCallbackTrackPickup = ClickHandler(this, 1)
        mCallbackTrackDelivery = ClickHandler(this, 2)
        mCallbackToggle = ClickHandler(this, 6)
        mCallbackScanCode = ClickHandler(this, 3)
        // Sets the all-bindings bit, so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll()
    }

    /**
     * Each branch returns at once if no view model is set, so clicks before setViewModel have no
     * effect.
     */
    override fun onClick(index: Int, view: View?) {
        when (index) {
            1 -> {
                // isInitialized chooses which of the two events fires. The analytics event is
                // logged only for an order known to be pickup, so a null order logs nothing.
                mViewModel?.run {
                    if (isInitialized) {
                        showErrorEvent.value = ConsumableEvent(true)
                    } else {
                        showNoticeEvent.value = ConsumableEvent(true)
                    }
                    if (order?.isDelivery == false) firebaseAnalyticsUtil.logEvent("tap_ORDRIP_PU_TrackMyOrder")
                    // Posts the same view-state object again so that observers are notified even
                    // though nothing in it was replaced.
                    viewStateLiveData.postValue(viewStateLiveData.value)
                }
            }
            2 -> {
                mViewModel?.let { viewModel ->
                    if (viewModel.order?.delivery != null && viewModel.order?.delivery?.trackingUrl != null) {
                        val trackingUrl = viewModel.order?.delivery?.trackingUrl
                        viewModel.firebaseAnalyticsUtil.logEvent("tap_ORDRIP_DL_TrackMyOrder")
                        viewModel.viewStateLiveData.value?.gotoDeliveryOrderTrackingScreen = trackingUrl ?: ""
                        viewModel.viewStateLiveData.postValue(viewModel.viewStateLiveData.value)
                    }
                }
            }
            3 -> {
                // As in branch 1, isInitialized chooses between the refresh and navigate events,
                // and the scan-code tap is logged in either case.
                mViewModel?.run {
                    if (isInitialized) {
                        refreshEvent.value = ConsumableEvent(true)
                    } else {
                        navigateEvent.value = ConsumableEvent(true)
                    }
                    orderInProgressAnalytics.firebaseAnalyticsUtil.logEvent("tap_ORDRIP_ScanCode")
                }
            }
            4 -> {
                mViewModel?.run {
                    orderInProgressAnalytics.firebaseAnalyticsUtil.logEvent("tap_ORDRIP_Directions")
                    dialogEvent.postValue(ConsumableEvent(true))
                }
            }
            5 -> {
                mViewModel?.run {
                    orderInProgressAnalytics.firebaseAnalyticsUtil.logEvent("tap_ORDRIP_CallStore")
                    loadingEvent.postValue(ConsumableEvent(true))
                }
            }
            6 -> {
                // Changes the current view-state object in place and reposts it. postValue hands
                // over the same reference, so the showGooglePayIcon write after it is also seen by
                // whichever observer gets the posted value.
                mViewModel?.run {
                    val viewState = viewStateLiveData.value
                    if (viewState?.showGooglePayIcon == true) {
                        viewStateLiveData.value?.showGooglePayIcon = false
                    }
                    viewStateLiveData.value?.hideOrderDetails = true
                    viewStateLiveData.postValue(viewStateLiveData.value)
                    viewStateLiveData.value?.showGooglePayIcon = false
                }
            }
        }
    }

    public override fun executeBindings() {
        // Dirty bits: 0x2 subtitle, 0x4 showProgress, 0x8 showScanCode, 0x10 view model, 0x20 everything
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val subtitle = this.mSubtitle
        val showProgress = this.mShowProgress == true
        val showScanCode = this.mShowScanCode == true
        val orderDetailsViewModel = this.mViewModel
        var notProgressShowTrackOrderDetails = false
        // The 0x24 mask fires for a showProgress change or a full rebind. For example,
        // setShowProgress(true) leaves flags at 0x4, so only the progress view and track-my-order
        // button are updated, and both are hidden.
        if (dirtyFlags and 0x24L != 0L) {
            notProgressShowTrackOrderDetails = !showProgress
        }
        // These defaults are what the views get when the view model is null: visibility 0
        // (View.VISIBLE) and null text.
        var enterCodeString: String? = null
        var isStorePhoneValid = false
        var showPaymentDetails = false
        var pickupDate: String? = null
        var storePhoneNumber: String? = null
        var deliveryVisibility = 0
        var inStorePaymentVisibility = 0
        var scanCodeVisibility = 0
        var promiseTime: SpannableString? = null
        var enterCodeText: String? = null
        var storeAddress: String? = null
        var estimatedTimeLabel: String? = null
        var pickupVisibility = 0
        var trackPickupVisibility = 0
        // Runs on a view-model change (0x10) or a full rebind (0x20). Every view-model-derived
        // value is recomputed here from the current model state.
        if (dirtyFlags and 0x30L != 0L) {
            if (orderDetailsViewModel != null) {
                isStorePhoneValid = PhoneUtils.isValidPhoneNumber(orderDetailsViewModel.getStorePhoneNumber())
                storePhoneNumber = orderDetailsViewModel.getStorePhoneNumber()
                // Stays empty if the order has no pickup time or if formatting throws, and the
                // exception is logged instead of ending the binding.
                pickupDate = ""
                val pickupDateTime = orderDetailsViewModel.order?.pickupDateTime?.toLocalDateTime()
                if (pickupDateTime != null) {
                    try {
                        val locale = Locale.getDefault()
                        val formattedDate = pickupDateTime.toString(
                            DateTimeFormat.forPattern(if (locale == Locale.US) "EE. MMM. d, y" else "EE MMM d, y").withLocale(locale)
                        )
                        pickupDate = formattedDate.uppercase(Locale.getDefault())
                    } catch (exception: Exception) {
                        AppLogger.logMessage("DateTimeUtil exception")
                        AppLogger.logException(exception)
                    }
                }
                showPaymentDetails = !orderDetailsViewModel.paymentHelper.isPaymentHidden()
                // Visible only for a pickup order that is not paid in store and whose order is
                // marked QR-code eligible. A null order counts as not eligible.
                scanCodeVisibility = if (!orderDetailsViewModel.isDelivery() && !orderDetailsViewModel.isInStorePayment() &&
                    orderDetailsViewModel.order?.qrCodeEligible == true
                ) 0 else 8
                trackPickupVisibility = if (!orderDetailsViewModel.isDelivery()) {
                    val remoteConfigHelper = orderDetailsViewModel.remoteConfigHelper
                    // The remote-config key is prefixed with the country code, so a code of "US"
                    // reads the boolean "US_order_tracking". The button shows only when that flag
                    // is true and the order reports a tracker; delivery orders always hide it.
                    val orderTrackingKey = remoteConfigHelper.getCountryCode() + "_order_tracking"
                    if (remoteConfigHelper.firebaseRemoteConfig.getBoolean(orderTrackingKey) &&
                        (orderDetailsViewModel.order?.isOrderTrackerAvailable ?: false)
                    ) 0 else 8
                } else {
                    8
                }
                // The label reads order.isDelivery, while the visibilities below use the view
                // model's isDelivery(). A null order gets the pickup label.
                val isDeliveryOrder: Boolean = orderDetailsViewModel.order?.isDelivery == true
                estimatedTimeLabel = if (isDeliveryOrder) {
                    orderDetailsViewModel.resourceUtil.getString(R.string.ordrip_estimated_delivery_time)
                } else {
                    orderDetailsViewModel.resourceUtil.getString(R.string.ordrip_estimated_pickup_time)
                }
                pickupVisibility = if (orderDetailsViewModel.isDelivery()) 8 else 0
                storeAddress = orNA(orderDetailsViewModel.store?.formattedStoreAddress)
                inStorePaymentVisibility = if (orderDetailsViewModel.isInStorePayment() && !orderDetailsViewModel.isDelivery()) 0 else 8
                deliveryVisibility = if (orderDetailsViewModel.isDelivery()) 0 else 8
                val orderNumber = orNA(orderDetailsViewModel.order?.appOrderNumber)
                val promiseDateTimeRange = orNA(
                    orderDetailsViewModel.order?.promiseTimeDetails?.get(0)?.promiseDateTimeRange
                )
                // Shrink and raise the am/pm markers of the promise time range
                val mAPMmatcher = Pattern.compile("(am|pm)", 2).matcher(promiseDateTimeRange)
                val text = SpannableString(promiseDateTimeRange)
                while (mAPMmatcher.find()) {
                    text.setSpan(SuperscriptSpan(), mAPMmatcher.start(), mAPMmatcher.end(), 33)
                    text.setSpan(AbsoluteSizeSpan(22, true), mAPMmatcher.start(), mAPMmatcher.end(), 33)
                }
                promiseTime = text
                enterCodeString = orderNumber
            }
            // Runs even with a null view model, and then the order number argument is null.
            enterCodeText = this.enterCodeLink.getResources().getString(R.string.ordrip_enter_code_android, enterCodeString)
        }
        // Applies the values computed above under the same mask, so a view-model change touches
        // every view that depends on the model and nothing else.
        if (dirtyFlags and 0x30L != 0L) {
            this.orderNumberText.setVisibility(inStorePaymentVisibility)
            this.pickupLabelText.setVisibility(deliveryVisibility)
            this.pickupTimeText.setVisibility(deliveryVisibility)
            TextViewBindingAdapter.setText(this.estimatedTimeText, estimatedTimeLabel)
            this.trackDeliveryButton.setVisibility(deliveryVisibility)
            // The included layout's root is shown or hidden as a whole, depending on whether the
            // payment helper hides payment details.
            BindingAdapters.setVisible(this.bindingContainer.root, showPaymentDetails)
            TextViewBindingAdapter.setText(this.enterCodeLink, enterCodeText)
            this.enterCodeLink.setVisibility(scanCodeVisibility)
            this.scanCodeLink.setVisibility(scanCodeVisibility)
            TextViewBindingAdapter.setText(this.orderTimeText, pickupDate)
            TextViewBindingAdapter.setText(this.promiseTimeText, promiseTime)
            this.subtitleText.setVisibility(pickupVisibility)
            TextViewBindingAdapter.setText(this.storeAddressText, storeAddress)
            this.storePhoneIcon.setVisibility(pickupVisibility)
            // The directions button gets the same address text that is shown in storeAddressText.
            BindingAdapters.bindAddress(this.directionsButton, storeAddress)
            BindingAdapters.setVisible(this.callStoreButton, isStorePhoneValid)
            // storeHoursText receives the store phone number, not hours.
            TextViewBindingAdapter.setText(this.storeHoursText, storePhoneNumber)
            this.trackPickupButton.setVisibility(trackPickupVisibility)
        }
        if (dirtyFlags and 0x24L != 0L) {
            BindingAdapters.setVisible(this.progressView, notProgressShowTrackOrderDetails)
            BindingAdapters.setVisible(this.trackMyOrderButton, notProgressShowTrackOrderDetails)
        }
        // Listeners are attached only on a full rebind, because the ClickHandler objects never
        // change after construction.
        if (dirtyFlags and 0x20L != 0L) {
            this.trackMyOrderButton.setOnClickListener(mCallbackToggle)
            this.trackDeliveryButton.setOnClickListener(mCallbackTrackDelivery)
            this.scanCodeLink.setOnClickListener(mCallbackScanCode)
            this.directionsButton.setOnClickListener(mCallbackDirections)
            this.callStoreButton.setOnClickListener(mCallbackCallStore)
            this.trackPickupButton.setOnClickListener(mCallbackTrackPickup)
        }
        // showScanCode controls the store info layout, not the scan-code links, which follow
        // scanCodeVisibility.
        if (dirtyFlags and 0x28L != 0L) {
            BindingAdapters.setVisible(this.storeInfoLayout, showScanCode)
        }
        if (dirtyFlags and 0x22L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle)
        }
        // Runs the included payment-details binding after this one's views are set, so its pending
        // changes are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.bindingContainer)
    }

    /**
     * Sets bit 0x8 and notifies property id 62, the same id setVariable routes here.
     */
    override fun setShowScanCode(showScanCode: Boolean) {
        this.mShowScanCode = showScanCode
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    /**
     * Sets bit 0x10, so the next pass recomputes every view-model-derived value. Passing null
     * resets those views to the defaults.
     */
    override fun setViewModel(viewModel: OrderDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Also reports true while only the included payment-details binding has changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (this.bindingContainer.hasPendingBindings()) true else false
    }

    /**
     * Assigns rather than ORs, because 0x20 alone is part of every mask in executeBindings and so
     * covers all other bits.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32
        }
        this.bindingContainer.invalidateAll()
        super.requestRebind()
    }

    /**
     * Sets bit 0x4 and notifies property id 84. Only the progress-related views are rebound for
     * it.
     */
    override fun setShowProgress(showProgress: Boolean) {
        this.mShowProgress = showProgress
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        notifyPropertyChanged(84)
        super.requestRebind()
    }

    /**
     * Forwards the owner to the include so that its LiveData-backed bindings observe the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.bindingContainer.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only local field 0 with property id 0 marks anything dirty, setting bit 0x1 and returning
     * true. All other changes return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Routes a variable id to its setter: 48 subtitle, 84 showProgress, 62 showScanCode, 83
     * viewModel. Any other id returns false, and a value of the wrong type throws on its cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (48 == variableId) {
            // Stored directly rather than through a setter. Bit 0x2 makes the next pass update
            // only the subtitle text.
            this.mSubtitle = variable as String?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            notifyPropertyChanged(48)
            super.requestRebind()
        } else {
            if (84 == variableId) {
                setShowProgress(variable as Boolean)
            } else if (62 == variableId) {
                setShowScanCode(variable as Boolean)
            } else if (83 == variableId) {
                setViewModel(variable as OrderDetailsViewModel?)
            } else {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Sized to the same 30 slots that the constructor passes to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(30)

        val sViewsWithIds: SparseIntArray

        init {
            // Declares that the view in slot 17 includes the payment-details layout, whose binding
            // goes into slot 20.
            sIncludes.setIncludes(17, arrayOf("include_payment_details"), intArrayOf(20), intArrayOf(R.layout.include_payment_details))
            // Maps resource ids to binding-array slots 21 to 29. These views are looked up by id,
            // and several of them are never touched by executeBindings.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.nestedScrollView, 21)
            sViewsWithIds.put(R.id.progress_title, 22)
            sViewsWithIds.put(R.id.pickup_types_layout, 23)
            sViewsWithIds.put(R.id.pickup_type, 24)
            sViewsWithIds.put(R.id.pickup_type_icon, 25)
            sViewsWithIds.put(R.id.pickup_type_text, 26)
            sViewsWithIds.put(R.id.store_phone_icon, 27)
            sViewsWithIds.put(R.id.order_details_label, 28)
            sViewsWithIds.put(R.id.order_details_recycler_view, 29)
        }
    }
}
