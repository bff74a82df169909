/*
 * Binds a store's hours and amenities panel to a StoreDetailsViewModel. Each rebind reads the
 * store from the view model and derives several values: visibility for the hours views, the
 * amenity icons and their flow, an accessibility description listing the amenities, and the phone
 * button's text, enabled state and visibility. setViewModel and invalidateAll set dirty bits and
 * request a rebind, and executeBindings consumes those bits. Two click callbacks come back into
 * onClick by source id. One dismisses the panel through the view model's state, and the other logs
 * a tap and dials the store.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler as OnClickListener
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import storedetails.StoreDetailsAction
import storedetails.StoreDetailsViewModel

class StoreDetailsHoursAmenitiesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : StoreDetailsHoursAmenitiesBinding(
    bindingComponent, root,
    views[4] as Flow?, views[2] as TextView?, views[3] as RecyclerView?,
    views[5] as TextView?, views[8] as TextView?, views[6] as TextView?,
    views[9] as TextView?, views[10] as TextView?,
    views[7] as TextView?
), OnClickListener.Listener {
    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means a full invalidation. Every read
     * and write happens inside synchronized(this), and init's invalidateAll replaces the initial
     * -1.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Root-level LinearLayout taken from view slot 1. Its click listener is the dismiss callback.
     */
    val mboundView1: LinearLayout

    // views
    val mCallback1: OnClickListener
    /**
     * mCallback1 and mCallback2 forward clicks to onClick with source ids 1 and 2.
     */
    val mCallback2: OnClickListener

    /**
     * Locates 12 views: tagged ones by their layout tags, and close_button by id into slot 11
     * through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    init {
        amenitiesFlow.setTag(null)
        hoursLabel.setTag(null)
        hoursList.setTag(null)
        deliveryIcon.setTag(null)
        dineInIcon.setTag(null)
        driveThruIcon.setTag(null)
        expressIcon.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        mboundView1 = views[1] as LinearLayout
        mboundView1.setTag(null)
        phoneButton.setTag(null)
        portalIcon.setTag(null)
        setRootTag(root)
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        // invalidateAll sets the flags to 0x2, so the first pass both binds values and attaches
        // the two click listeners.
        invalidateAll()
    }

    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                // With no view model set, the tap does nothing.
                if (viewModel != null) {
                    viewModel.mutableState.value =
                        ConsumableEvent(StoreDetailsAction.DismissStoreHoursAmenities)
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The analytics event is logged on every tap, even when no number is then
                    // dialed.
                    viewModel.storeDetailsAnalytics.analytics.logEvent("tap_STDETS_CallStore")
                    val store = viewModel.store
                    // Dialing happens only when hasValidPhoneNumber passes, so the number passed
                    // on is always storePhoneNumber.
                    if (store.hasValidPhoneNumber()) {
                        val number = if (store.hasValidPhoneNumber()) store.storePhoneNumber else ""
                        viewModel.phoneNumberUtilWrapper.dialNumber(number)
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock. A setViewModel arriving during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        // Either bit recomputes the values. After setViewModel the flags are 0x1: 0x1 & 0x3 = 1,
        // so the views update, but 0x1 & 0x2 = 0, so the listeners are left alone.
        val viewModelChanged = dirtyFlags and 0x3L
        var amenitiesText: String? = null
        var phoneNumber: String? = null
        // These defaults apply when the view model is null: every setVisible call gets false, and
        // the phone button stays VISIBLE but disabled, with null text.
        var phoneButtonVisibility = View.VISIBLE
        var expressStore = false
        var hasStoreHours = false
        var dineIn = false
        var hasPortal = false
        var phoneButtonEnabled = false
        var hasAmenities = false
        var driveThru = false
        var deliveryAvailable = false
        if (viewModelChanged != 0L) {
            var validPhone = false
            if (viewModel != null) {
                val store = viewModel.store
                // A store without a valid number is checked as an empty string.
                val numberToCheck = if (store.hasValidPhoneNumber()) store.storePhoneNumber else ""
                validPhone = viewModel.phoneNumberUtilWrapper.isValidPhone(numberToCheck)
                val storeForNumber = viewModel.store
                phoneNumber = if (storeForNumber.hasValidPhoneNumber()) storeForNumber.storePhoneNumber else ""

                // Accessibility text listing the store's amenities
                val builder = StringBuilder()
                val deliveryForText = viewModel.store.isDeliveryAvailable()
                val resourceUtil = viewModel.resourceUtil
                if (deliveryForText) {
                    builder.append(resourceUtil.getContextString(R.string.generic_delivery_icontext))
                    builder.append(" ")
                }
                if (viewModel.store.isDriveThru()) {
                    builder.append(resourceUtil.getContextString(R.string.generic_drive_thru_icontext))
                    builder.append(" ")
                }
                if (viewModel.store.hasPortal()) {
                    builder.append(resourceUtil.getContextString(R.string.generic_pizza_portal_icontext))
                    builder.append(" ")
                }
                if (viewModel.store.isDineIn()) {
                    builder.append(resourceUtil.getContextString(R.string.generic_dine_in_icontext))
                    builder.append(" ")
                }
                if (viewModel.store.isExpressStore()) {
                    builder.append(resourceUtil.getContextString(R.string.generic_express_store_icontext))
                    builder.append(" ")
                }
                // Amenities are added in the order delivery, drive-thru, portal, dine-in, express.
                // For example, delivery plus dine-in gives those two strings joined by one space,
                // since trim drops the trailing space. A store with no amenities gives an empty
                // description.
                amenitiesText = builder.toString().trim()

                // INVISIBLE rather than GONE keeps the button's space in the layout. The button
                // shows only when both hasValidPhoneNumber and isValidPhone pass.
                phoneButtonVisibility = if (viewModel.store.hasValidPhoneNumber()) {
                    val storeForVisibility = viewModel.store
                    val number =
                        if (storeForVisibility.hasValidPhoneNumber()) storeForVisibility.storePhoneNumber else ""
                    if (viewModel.phoneNumberUtilWrapper.isValidPhone(number)) View.VISIBLE else View.INVISIBLE
                } else {
                    View.INVISIBLE
                }
                expressStore = viewModel.store.isExpressStore()
                // The hours label and list share this flag, so an empty hours collection hides
                // both.
                hasStoreHours = !viewModel.store.storeHours.isEmpty()
                deliveryAvailable = viewModel.store.isDeliveryAvailable()
                dineIn = viewModel.store.isDineIn()
                hasPortal = viewModel.store.hasPortal()
                driveThru = viewModel.store.isDriveThru()
                // The flow is shown whenever any one of the five amenity flags is true.
                hasAmenities = viewModel.store.isDineIn() || viewModel.store.hasPortal() ||
                    viewModel.store.isDriveThru() || viewModel.store.isExpressStore() ||
                    viewModel.store.isDeliveryAvailable()
            }
            phoneButtonEnabled = validPhone
        }
        if (viewModelChanged != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                amenitiesFlow.setContentDescription(amenitiesText)
            }
            BindingAdapters.setVisible(amenitiesFlow, hasAmenities)
            BindingAdapters.setVisible(hoursLabel, hasStoreHours)
            BindingAdapters.setVisible(hoursList, hasStoreHours)
            BindingAdapters.setVisible(deliveryIcon, deliveryAvailable)
            BindingAdapters.setVisible(dineInIcon, dineIn)
            BindingAdapters.setVisible(driveThruIcon, driveThru)
            BindingAdapters.setVisible(expressIcon, expressStore)
            phoneButton.setEnabled(phoneButtonEnabled)
            TextViewBindingAdapter.setText(phoneButton, phoneNumber)
            phoneButton.setVisibility(phoneButtonVisibility)
            BindingAdapters.setVisible(portalIcon, hasPortal)
        }
        // Listeners are attached only on the 0x2 bit. They read mViewModel at click time, so a new
        // view model needs no re-attachment.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback1)
            this.phoneButton.setOnClickListener(mCallback2)
        }
    }

    override fun setViewModel(viewModel: StoreDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 69 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(69)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Any id other than 69 is reported as unhandled by returning false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (69 == variableId) {
            setViewModel(variable as StoreDetailsViewModel?)
            true
        } else {
            false
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Only close_button is found by id. It fills view slot 11 and is not passed to the
         * superclass constructor here.
         */
        init {
            sViewsWithIds.put(R.id.close_button, 11)
        }
    }
}
