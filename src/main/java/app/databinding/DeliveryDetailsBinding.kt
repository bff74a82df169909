/*
 * Binds a DeliveryInstructionsViewModel to a delivery-instructions form with two radio buttons,
 * two text fields, labels, and cancel and save buttons. Whenever the model is set or the binding
 * is invalidated, executeBindings recomputes every text, hint, check state and the cancel button's
 * visibility from the model's delivery address and resource strings. It attaches click listeners
 * and input filters only on a full invalidate. Clicks come back through onClick by source id and
 * either change the address's no-contact choice, save, or restore the address and post a cancel
 * navigation event. A dirty-flag bitmask, guarded by locking on this, decides which parts of
 * executeBindings run.
 */
package app.databinding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvolio.R
import com.alvolio.delivery.DeliveryEvent
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import app.delivery2.DeliveryInstructionsViewModel
import app.ui.helpers.toStringOrEmpty
import callback.ClickHandler

class DeliveryDetailsBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>)
  : PaymentMethodBinding(
        component,
        view,
        bindings[8] as TextInputEditText,
        bindings[5] as RadioButton,
        bindings[6] as RadioButton,
        bindings[10] as MaterialButton,
        bindings[2] as TextView,
        bindings[1] as TextView,
        bindings[0] as ConstraintLayout,
        bindings[7] as TextInputLayout,
        bindings[9] as MaterialButton,
        bindings[4] as TextInputEditText,
        bindings[3] as TextInputLayout
    ),
    ClickHandler.ActionListener {

    /**
     * mapBindings fills 12 slots. contact_radio_group is found by id into slot 11, and the other
     * slots come from the layout's binding tags, cast in the primary constructor.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.contact_radio_group, 11)
        }
    }

    /**
     * Bit 0x1 is set by setPaymentMethod and 0x2 by invalidateAll. Starting at -1 marks everything
     * pending until init replaces it with 0x2.
     */
    var mDirtyFlags = -1L
    val mCancelListener: ClickHandler
    val mNoContactListener: ClickHandler
    val mHandItListener: ClickHandler
    val mSaveListener: ClickHandler

    init {
        additionalInstructionsEditText.tag = null
        cardRadio.tag = null
        cashRadio.tag = null
        addCardButton.tag = null
        cardLabel.tag = null
        cashLabel.tag = null
        optionsLayout.tag = null
        expiryLayout.tag = null
        saveCardButton.tag = null
        unitNumberEditText.tag = null
        cvvLayout.tag = null
        setRootTag(view)
        // listeners
        mCancelListener = ClickHandler(this, 4)
        mNoContactListener = ClickHandler(this, 2)
        mHandItListener = ClickHandler(this, 1)
        mSaveListener = ClickHandler(this, 3)
        invalidateAll()
    }

    override fun onClick(sourceId: Int, view: View?) {
        val paymentMethod = this.paymentMethod
        when (sourceId) {
            1 -> {
                if (paymentMethod != null) {
                    // Radio clicks only change the model and set no dirty flag, so the radios keep
                    // the checked state the click gave them until the next rebind. A null
                    // deliveryAddress makes the click a no-op.
                    paymentMethod.deliveryAddress?.isNoContact = false
                }
            }
            2 -> {
                if (paymentMethod != null) {
                    paymentMethod.deliveryAddress?.isNoContact = true
                }
            }
            3 -> {
                paymentMethod?.saveInstructions()
            }
            4 -> {
                if (paymentMethod != null) {
                    // The address is replaced with the repository's copy before the cancel event
                    // is posted, so anything reacting to the event already sees the replaced
                    // address.
                    paymentMethod.deliveryAddress = paymentMethod.deliveryRepository.getDeliveryAddress()
                    paymentMethod.navigationEvent.value = ConsumableEvent(DeliveryEvent.Cancel)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            // Only variable id 31 is handled, and other ids return false. A value that is not a
            // DeliveryInstructionsViewModel fails the cast.
            31 -> {
                setPaymentMethod(variable as DeliveryInstructionsViewModel?)
                true
            }
            else -> false
        }
    }

    override fun setPaymentMethod(paymentMethod: DeliveryInstructionsViewModel?) {
        this.mPaymentMethod = paymentMethod
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val paymentMethod: DeliveryInstructionsViewModel? = this.paymentMethod
        // All results start as null, false or 0. If the model is null they stay that way, so the
        // 0x3 block below clears the texts and hints, leaves both radios unchecked and sets the
        // cancel button to visibility 0, which is View.VISIBLE.
        var paymentMethodDeliveryInstructionsString: String? = null
        var paymentMethodFromCheckoutViewVISIBLEViewGONE = 0
        var deliveryAddressUnitString: String? = null
        var resourcesAptString: String? = null
        var paymentMethodCancelString: String? = null
        var resourcesGeneric_SaveString: String? = null
        var paymentMethodAdditionalInstructionsString: String? = null
        var paymentMethodHandItToMeString: String? = null
        var paymentMethodDeliveryAddressInstructionsString: String? = null
        var paymentMethodAddressAddressString: String? = null
        var paymentMethodFormattedNoContactCharSequence: SpannableString? = null
        var deliveryNoContact = false
        var deliveryNoContact1 = false
        // The 0x3 mask covers both a new model and a full invalidate, so every text is refreshed
        // in either case.
        if (dirtyFlags and 0x3L != 0L && paymentMethod != null) {
            paymentMethodDeliveryInstructionsString =
                paymentMethod.resourceProvider.getString(R.string.dldets_delivery_instructions)
            paymentMethodFromCheckoutViewVISIBLEViewGONE =
                if (paymentMethod.isFromCheckout) View.VISIBLE
                else View.GONE
            val paymentMethodDeliveryAddress = paymentMethod.deliveryAddress
            deliveryAddressUnitString = toStringOrEmpty(paymentMethodDeliveryAddress?.unit)
            resourcesAptString = paymentMethod.resourceProvider.getString(R.string.dldets_apt)
            paymentMethodCancelString = paymentMethod.resourceProvider.getString(R.string.generic_cancel)

            // From checkout, the cancel button shows and the save button reads the dldets_update
            // string. Otherwise cancel is GONE and save reads generic_save.
            val paymentMethodFromCheckout: Boolean = paymentMethod.isFromCheckout
            resourcesGeneric_SaveString =
                if (paymentMethodFromCheckout) paymentMethod.resourceProvider.getString(R.string.dldets_update)
                else paymentMethod.resourceProvider.getString(R.string.generic_save)
            paymentMethodAdditionalInstructionsString =
                paymentMethod.resourceProvider.getString(R.string.dldets_additional_instructions)
            paymentMethodHandItToMeString = paymentMethod.resourceProvider.getString(R.string.dldets_hand_it_to_me)
            paymentMethodDeliveryAddressInstructionsString =
                toStringOrEmpty(paymentMethodDeliveryAddress?.instructions)
            paymentMethodAddressAddressString =
                if (paymentMethodDeliveryAddress != null) paymentMethod.addressUtil
                    .formatAddress(paymentMethodDeliveryAddress)
                else
                    ""

            // The two flags are opposites. A null address checks the hand-it-to-me radio
            // (cardRadio) and unchecks no contact, while a non-null address whose isNoContact is
            // null throws NullPointerException at the !!.
            deliveryNoContact =
                if (paymentMethodDeliveryAddress != null) paymentMethodDeliveryAddress.isNoContact!!
                else false
            deliveryNoContact1 =
                if (paymentMethodDeliveryAddress != null) !paymentMethodDeliveryAddress.isNoContact!!
                else true

            val deliveryAddressNoContactString = paymentMethod.resourceProvider.getString(R.string.dldets_no_contact)
            val noContactSubtextString = paymentMethod.resourceProvider.getString(R.string.dldets_no_contact_subtext)
            // The no-contact label joins the main text and its subtext through
            // stringUtils.formatWithSubtext, so cashRadio gets a SpannableString rather than a
            // plain string.
            paymentMethodFormattedNoContactCharSequence = paymentMethod.stringUtils.formatWithSubtext(
                deliveryAddressNoContactString,
                noContactSubtextString
            )
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(additionalInstructionsEditText, paymentMethodDeliveryAddressInstructionsString)
            // cardRadio is the hand-it-to-me option and cashRadio the no-contact option, and each
            // checked state comes from the matching flag above.
            CompoundButtonBindingAdapter.setChecked(cardRadio, deliveryNoContact1)
            TextViewBindingAdapter.setText(cardRadio, paymentMethodHandItToMeString)
            CompoundButtonBindingAdapter.setChecked(cashRadio, deliveryNoContact)
            TextViewBindingAdapter.setText(cashRadio, paymentMethodFormattedNoContactCharSequence)
            TextViewBindingAdapter.setText(addCardButton, paymentMethodCancelString)
            addCardButton.visibility = paymentMethodFromCheckoutViewVISIBLEViewGONE
            TextViewBindingAdapter.setText(cardLabel, paymentMethodAddressAddressString)
            TextViewBindingAdapter.setText(cashLabel, paymentMethodDeliveryInstructionsString)
            // These strings go to the layouts as hints: expiryLayout gets the
            // additional-instructions string and cvvLayout the dldets_apt string.
            expiryLayout.hint = paymentMethodAdditionalInstructionsString
            TextViewBindingAdapter.setText(saveCardButton, resourcesGeneric_SaveString)
            TextViewBindingAdapter.setText(unitNumberEditText, deliveryAddressUnitString)
            cvvLayout.hint = resourcesAptString
        }
        // Only a full invalidate attaches the listeners and ASCII filters, so they are set once
        // rather than on each model change.
        if (dirtyFlags and 0x2L != 0L) {
            BindingAdapters.setAsciiFilter(additionalInstructionsEditText, true)
            cardRadio.setOnClickListener(mHandItListener)
            cashRadio.setOnClickListener(mNoContactListener)
            addCardButton.setOnClickListener(mCancelListener)
            saveCardButton.setOnClickListener(mSaveListener)
            BindingAdapters.setAsciiFilter(unitNumberEditText, true)
        }
    }
}
