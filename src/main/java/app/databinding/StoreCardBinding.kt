/*
 * Binds one StoreInfo to a store card: name, formatted address lines, today's hours, description,
 * distance and feature icons, plus three click targets. Each setter sets one bit in dirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits and updates only the views whose
 * inputs changed, and invalidateAll's bit counts as a change for every group. Clicks go through
 * three ClickHandler instances to onClick, which reads the current listener and store at tap time.
 * No observable fields are tracked, so the card changes only through the setters or setVariable.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.webservice.gcp.StoreAddress
import com.alvolio.webservice.gcp.StoreFeatures
import com.alvolio.webservice.json.StoreInfo
import app.storesearch.StoreSelectionListener
import app.ui.helpers.hideView
import app.ui.helpers.showView
import callback.ClickHandler

class StoreCardBinding private constructor(dataBindingComponent: DataBindingComponent?, view: View, objArr: Array<Any?>) : BaseStoreCardBinding(dataBindingComponent, view,
    objArr[8] as FlexboxLayout, objArr[5] as TextView, objArr[6] as TextView,
    objArr[4] as TextView, objArr[3] as TextView, objArr[11] as TextView, objArr[12] as TextView,
    objArr[1] as TextView, objArr[10] as TextView, objArr[13] as TextView, objArr[9] as TextView,
    objArr[2] as TextView, objArr[0] as MaterialCardView, objArr[7] as ImageView,
    objArr[16] as MaterialButton, objArr[15] as TextView, objArr[14] as TextView), ClickHandler.Listener {
    /**
     * Bits: 1 listener, 2 distance text, 4 closed, 8 store info, 16 full refresh. The field starts
     * with every bit set until invalidateAll in init replaces it.
     */
    var dirtyFlags: Long = -1
    /**
     * Source ids are card 1, secondary image 2 and tertiary button 3. Each handler passes its id
     * to onClick, which branches on it.
     */
    val tertiaryClickHandler: ClickHandler
    val primaryClickHandler: ClickHandler
    val secondaryClickHandler: ClickHandler

    companion object {
        /**
         * card_layout fills slot 17, which has no binding expression and is not passed to the
         * parent.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.card_layout, 17)
        }
    }

    /**
     * Maps the inflated card into 18 slots; slots 0 to 16 are cast to the parent's view fields in
     * the order the parent constructor expects.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds))

    init {
        featuresLayout.tag = null
        cityStateZipText.tag = null
        descriptionText.tag = null
        addressMiddleText.tag = null
        addressTopText.tag = null
        deliveryIcon.tag = null
        dineInIcon.tag = null
        distanceLabel.tag = null
        driveThruIcon.tag = null
        expressIcon.tag = null
        portalIcon.tag = null
        storeNameText.tag = null
        cardView.tag = null
        secondaryImage.tag = null
        tertiaryButton.tag = null
        hoursText.tag = null
        hoursLabel.tag = null
        setRootTag(view)
        tertiaryClickHandler = ClickHandler(this, 3)
        primaryClickHandler = ClickHandler(this, 1)
        secondaryClickHandler = ClickHandler(this, 2)
        invalidateAll()
    }

    override fun onClick(sourceId: Int, view: View?) {
        // Nothing happens without a listener. The card (1) and the tertiary button (3) both call
        // onStoreUpdated, and the secondary image (2) calls onStoreSelected. The store passed is
        // whatever was last set, and it may be null.
        mStoreActionListener?.let {
            when(sourceId) {
                1 -> it.onStoreUpdated(mStoreInfo)
                2 -> it.onStoreSelected(mStoreInfo)
                3 -> it.onStoreUpdated(mStoreInfo)
            }
        }
    }

    override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = dirtyFlags
            // The bits are taken and cleared under the lock the setters use, so a setter called
            // during this pass marks bits for the next pass.
            dirtyFlags = 0
        }
        val distanceLabelText = distanceText
        val booleanValue = closed
        val storeInfo = mStoreInfo
        // Masks: 18 = distance 2 + refresh 16, 20 = closed 4 + refresh 16, 24 = store info 8 +
        // refresh 16. Listener bit 1 is in none of them, because onClick reads the listener when a
        // view is tapped.
        val distanceTextChanged = j and 18
        val closedChanged = j and 20
        val storeInfoChanged = j and 24

        val storeDescription: String?
        val d: Double
        val storeFeatures: StoreFeatures?
        val storeName: String?
        val address2: String?
        val hasDineIn: Boolean
        val hasDriveThru: Boolean
        val hasDelivery: Boolean
        val hasExpress: Boolean
        val hasPortal: Boolean
        val hoursValue: String?
        val addressMiddle: String?
        val addressTop: String?
        val addressBottom: String?
        if (storeInfoChanged != 0L) {
            val storeOpenTime: String?
            val storeAddress: StoreAddress?
            val storeCloseTime: String?
            if (storeInfo != null) {
                storeDescription = storeInfo.storeDescription
                d = storeInfo.distance
                storeOpenTime = storeInfo.storeOpenTime
                storeFeatures = storeInfo.storeFeatures
                storeAddress = storeInfo.storeAddress
                storeName = storeInfo.storeName
                storeCloseTime = storeInfo.storeCloseTime
            } else {
                storeDescription = null
                d = 0.0
                storeOpenTime = null
                storeFeatures = null
                storeAddress = null
                storeName = null
                storeCloseTime = null
            }
            if (storeFeatures != null) {
                hasDineIn = storeFeatures.hasDineIn
                hasDriveThru = storeFeatures.hasDriveThru
                hasDelivery = storeFeatures.hasDelivery
                hasExpress = storeFeatures.hasExpress
                hasPortal = storeFeatures.hasPortal
            } else {
                hasDineIn = false
                hasDriveThru = false
                hasDelivery = false
                hasExpress = false
                hasPortal = false
            }
            val address1: String?
            val city: String?
            val state: String?
            val zip: String?
            if (storeAddress != null) {
                state = storeAddress.state
                zip = storeAddress.zip
                address2 = storeAddress.address2
                address1 = storeAddress.address1
                city = storeAddress.city
            } else {
                city = null
                state = null
                zip = null
                address2 = null
                address1 = null
            }
            // Each text line is built with the view's own resources. Hours combine the open and
            // close times into one string, and the bottom line combines city, state and zip.
            hoursValue = hoursText.resources
                .getString(R.string.today_hours_value, storeOpenTime, storeCloseTime)
            addressMiddle = addressMiddleText.resources.getString(R.string.format_address_middle, address2)
            addressTop = addressTopText.resources.getString(R.string.format_address_top, address1)
            addressBottom = cityStateZipText.resources
                .getString(R.string.format_address_bottom, city, state, zip)
        } else {
            hasExpress = false
            storeName = null
            hasDineIn = false
            hoursValue = null
            addressBottom = null
            hasDriveThru = false
            hasPortal = false
            hasDelivery = false
            storeDescription = null
            addressMiddle = null
            address2 = null
            storeFeatures = null
            addressTop = null
            d = 0.0
        }
        if (storeInfoChanged != 0L) {
            // The features row is left untouched when the store has no feature data
            if (storeFeatures != null) {
                // Example: if only delivery is true, the row and the delivery icon are shown. If
                // all five flags are false, the row is hidden.
                if (storeFeatures.hasDriveThru || storeFeatures.hasDineIn || storeFeatures.hasPortal
                    || storeFeatures.hasExpress || storeFeatures.hasDelivery) {
                    featuresLayout.showView()
                } else {
                    featuresLayout.hideView()
                }
            }
            TextViewBindingAdapter.setText(cityStateZipText, addressBottom)
            TextViewBindingAdapter.setText(descriptionText, storeDescription)
            BindingAdapters.setVisibilityFromString(descriptionText, storeDescription)
            TextViewBindingAdapter.setText(addressMiddleText, addressMiddle)
            // The middle line's visibility is decided by the raw address2, not by the formatted
            // text set just above.
            BindingAdapters.setVisibilityFromString(addressMiddleText, address2)
            TextViewBindingAdapter.setText(addressTopText, addressTop)
            BindingAdapters.setVisibilityFromBoolean(deliveryIcon, hasDelivery)
            BindingAdapters.setVisibilityFromBoolean(dineInIcon, hasDineIn)
            // Distance only controls visibility here, and the label's text comes from
            // distanceText. Example: d = 0.0, or no store at all, hides the label, while d = 1.2
            // shows it.
            if (d <= 0.0) {
                distanceLabel.hideView()
            } else {
                distanceLabel.showView()
            }
            BindingAdapters.setVisibilityFromBoolean(driveThruIcon, hasDriveThru)
            BindingAdapters.setVisibilityFromBoolean(expressIcon, hasExpress)
            BindingAdapters.setVisibilityFromBoolean(portalIcon, hasPortal)
            TextViewBindingAdapter.setText(storeNameText, storeName)
            TextViewBindingAdapter.setText(hoursText, hoursValue)
            // Both hours views take their visibility from the whole StoreInfo, not from the
            // formatted hours string.
            BindingAdapters.setStoreHoursVisibility(hoursText, storeInfo)
            BindingAdapters.setStoreHoursVisibility(hoursLabel, storeInfo)
        }
        if (distanceTextChanged != 0L) {
            TextViewBindingAdapter.setText(distanceLabel, distanceLabelText)
        }
        if (closedChanged != 0L) {
            // The closed flag drives the store name's visibility, separately from the store info
            // bits.
            BindingAdapters.setVisibilityFromBoolean(storeNameText, booleanValue)
        }
        // Click listeners are attached only on a full refresh (bit 16), which init triggers
        // through invalidateAll.
        if ((j and 16) != 0L) {
            cardView.setOnClickListener(primaryClickHandler)
            secondaryImage.setOnClickListener(secondaryClickHandler)
            tertiaryButton.setOnClickListener(tertiaryClickHandler)
        }
    }

    override fun setDistanceText(distanceText: String?) {
        this.distanceText = distanceText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setClosed(closed: Boolean?) {
        this.closed = closed
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits. Bit 16 alone passes all three masks and also attaches
            // the click listeners.
            dirtyFlags = 16
        }
        requestRebind()
    }

    override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int
    ): Boolean {
        return false
    }

    override fun setStoreInfo(storeInfo: StoreInfo?) {
        mStoreInfo = storeInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    /**
     * Sets bit 1, which no mask in executeBindings checks; the new listener takes effect on the
     * next tap.
     */
    override fun setStoreActionListener(storeActionListener: StoreSelectionListener?) {
        mStoreActionListener = storeActionListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    /**
     * Variable ids: 73 listener, 20 distance text, 63 closed, 70 store info; any other id returns
     * false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        return when {
            73 == i -> {
                setStoreActionListener(obj as StoreSelectionListener?)
                true
            }
            20 == i -> {
                setDistanceText(obj as String?)
                true
            }
            63 == i -> {
                setClosed(obj as Boolean)
                true
            }
            70 != i -> false
            else -> {
                setStoreInfo(obj as StoreInfo?)
                true
            }
        }
    }
}
