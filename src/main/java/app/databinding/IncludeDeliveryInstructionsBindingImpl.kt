/*
 * Binds the delivery instructions form to a DeliveryInstructionsViewModel, taking texts and hints
 * from its resources and radio states from its deliveryAddress. setViewModel and invalidateAll set
 * bits in pendingFlags, and executeBindings consumes them under the lock. On either bit it
 * recomputes every view-model value, and on the setup bit alone it wires click handlers and ASCII
 * input filters. Taps on the two radios and the save button go through three ClickHandler
 * instances with source ids 1 to 3. onClick dispatches on those ids to flip the address's
 * no-contact flag or to call save.
 */
package app.databinding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import app.delivery2.DeliveryInstructionsViewModel
import app.ui.helpers.toStringOrEmpty
/**
 * The os array from mapBindings supplies views at fixed indices, which the superclass call
 * reorders into its own parameter order.
 */
class IncludeDeliveryInstructionsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
):IncludeDeliveryInstructionsBinding(component, view, os[8] as TextInputEditText?, os[5] as RadioButton?, os[6] as RadioButton?, os[2] as TextView?, os[0] as CoordinatorLayout?, os[1] as TextView?, os[7] as TextInputLayout?, os[9] as MaterialButton?, os[4] as TextInputEditText?, os[3] as TextInputLayout?), ClickHandler.Listener {
    // Bit 1: view model, bit 2: one-time setup.
    var pendingFlags:Long = -1L
    /**
     * Source ids are 1 for contact me, 2 for no contact and 3 for submit, and onClick branches on
     * exactly these values.
     */
    val noContactCallback:ClickHandler?
    val submitCallback:ClickHandler?
    val contactMeCallback:ClickHandler?

    init {
        // Clears the layout tags that data binding used to locate these views.
        nameInput.setTag(null)
        homeRadio.setTag(null)
        workRadio.setTag(null)
        addressLabel.setTag(null)
        rootLayout.setTag(null)
        errorText.setTag(null)
        zipLayout.setTag(null)
        saveButton.setTag(null)
        zipInput.setTag(null)
        nameLayout.setTag(null)
        setRootTag(view)
        noContactCallback = ClickHandler(this, 2)
        submitCallback = ClickHandler(this, 3)
        contactMeCallback = ClickHandler(this, 1)
        // invalidateAll sets only the setup bit 2. Mask 3 in executeBindings still includes that
        // bit, so the first pass binds both the values and the listeners.
        invalidateAll()
    }

    /**
     * mapBindings fills a 20-slot array, and slots 10 to 19 hold the views listed in viewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 20, null, viewsWithIds)
    )

    public override fun setViewModel(viewModel:DeliveryInstructionsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // The lock keeps a concurrent executeBindings from clearing the flags between the read
            // and the write of this bit.
            pendingFlags = pendingFlags or 1L
        }
        // Variable id of the view model.
        notifyPropertyChanged(31)
        // The view update is deferred to executeBindings instead of happening here.
        super.requestRebind()
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            // Any set bit, including the setup bit, counts as pending.
            return pendingFlags != 0L
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L
        }
        requestRebind()
    }


    override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int):Boolean {
                // No observable fields are tracked, so a field change never triggers a rebind.
                return false
    }


    /**
     * Only id 31 is accepted, and every other id returns false.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet = true
        if (31 == variableId) {
            setViewModel(variable as DeliveryInstructionsViewModel?)
        }

        else {
            variableSet = false
        }

        return variableSet
    }



    /**
     * Id 1 clears isNoContact, id 2 sets it and id 3 calls save. A null view model or a null
     * deliveryAddress makes the tap a no-op. No dirty bit is set here, so the bound texts are not
     * recomputed by a tap.
     */
    override fun onClick(sourceId:Int, callbackArg:View?) {
        val viewModel = this.viewModel
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    if (viewModel != null) {
                        viewModel.save()
                    }
                }
            }

            else {
                if (viewModel != null) {
                    viewModel.deliveryAddress?.isNoContact = true
                }

            }

        }

        else if (viewModel != null) {
            viewModel.deliveryAddress?.isNoContact = false
        }

    }

    override fun executeBindings() {
        // Reading and resetting the flags in one locked step means that a set call arriving
        // mid-bind leaves its bit for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = this.pendingFlags
            this.pendingFlags = 0L
            flags
        }
        val deliveryInstructionsViewModel = this.viewModel
        // Mask 3 matches either view model bit 1 or setup bit 2. For example, setViewModel alone
        // gives dirty 1, and 1 and 3 gives 1, so every value is recomputed.
        val viewModelFlags = dirtyFlags and 3L
        var instructionsText: String? = null
        val deliveryInstructionsTitle: String?
        val unitText: String?
        val aptHint: String?
        val saveText: String?
        val additionalInstructionsHint: String?
        val handItToMeText: String?
        val formattedAddress: String?
        val isContactMe: Boolean
        val noContactText: SpannableString?
        val isNoContact: Boolean
        // A null view model leaves every value null or false, so both radios end up unchecked.
        if (viewModelFlags != 0L && deliveryInstructionsViewModel != null) {
            deliveryInstructionsTitle = deliveryInstructionsViewModel.resources.getContextString(R.string.dldets_delivery_instructions)
            val address = deliveryInstructionsViewModel.deliveryAddress
            unitText = toStringOrEmpty(address?.unit)
            aptHint = deliveryInstructionsViewModel.resources.getContextString(R.string.dldets_apt)
            val fromCheckout = deliveryInstructionsViewModel.fromCheckout
            val resources = deliveryInstructionsViewModel.resources
            // The save button reads the update string when the form was opened from checkout and
            // the generic save string otherwise.
            saveText = if (fromCheckout) resources.getContextString(R.string.dldets_update) else resources.getContextString(R.string.generic_save)
            additionalInstructionsHint = deliveryInstructionsViewModel.resources.getContextString(R.string.dldets_additional_instructions)
            handItToMeText = deliveryInstructionsViewModel.resources.getContextString(R.string.dldets_hand_it_to_me)
            val instructionsAddress = deliveryInstructionsViewModel.deliveryAddress
            // instructionsText stays null when there is no address, and toStringOrEmpty then
            // receives null.
            if (instructionsAddress != null) {
                instructionsText = instructionsAddress.instructions
            }
            instructionsText = toStringOrEmpty(instructionsText)
            val formattedSource = deliveryInstructionsViewModel.deliveryAddress
            // With no address the label gets an empty string.
            formattedAddress = if (formattedSource != null) deliveryInstructionsViewModel.addressUtil.formatAddress(formattedSource) else ""
            val noContactAddress = deliveryInstructionsViewModel.deliveryAddress
            // With an address, isNoContact and isContactMe are opposites. With no address, contact
            // me is checked and no contact is unchecked.
            isNoContact = if (noContactAddress != null) {
                noContactAddress.isNoContact
            } else {
                false
            }
            val contactAddress = deliveryInstructionsViewModel.deliveryAddress
            isContactMe = if (contactAddress != null) {
                !contactAddress.isNoContact
            } else {
                true
            }
            val stringResources = deliveryInstructionsViewModel.resources
            val noContactTitle = stringResources.getContextString(R.string.dldets_no_contact)
            val noContactSubtext = stringResources.getContextString(R.string.dldets_no_contact_subtext)
            // stringUtils combines the title and subtext into one spannable label for the
            // no-contact radio.
            noContactText = deliveryInstructionsViewModel.stringUtils.buildSpannable(noContactTitle, noContactSubtext)
        }

        else {
            handItToMeText = null
            noContactText = null
            formattedAddress = null
            deliveryInstructionsTitle = null
            unitText = null
            aptHint = null
            saveText = null
            additionalInstructionsHint = null
            isNoContact = false
            isContactMe = false
        }

        if (viewModelFlags != 0L) {
            // nameInput shows the instructions, zipInput the unit and errorText the title.
            // zipLayout takes the additional-instructions hint and nameLayout the apt hint.
            TextViewBindingAdapter.setText(this.nameInput, instructionsText)
            CompoundButtonBindingAdapter.setChecked(this.homeRadio, isContactMe)
            TextViewBindingAdapter.setText(this.homeRadio, handItToMeText)
            CompoundButtonBindingAdapter.setChecked(this.workRadio, isNoContact)
            TextViewBindingAdapter.setText(this.workRadio, noContactText)
            TextViewBindingAdapter.setText(this.addressLabel, formattedAddress)
            TextViewBindingAdapter.setText(this.errorText, deliveryInstructionsTitle)
            this.zipLayout.setHint(additionalInstructionsHint)
            TextViewBindingAdapter.setText(this.saveButton, saveText)
            TextViewBindingAdapter.setText(this.zipInput, unitText)
            this.nameLayout.setHint(aptHint)
        }

        // The ASCII filters on both inputs and the three click handlers are applied only on the
        // setup bit, once per invalidateAll. setViewModel alone, with dirty 1, skips this block.
        if ((dirtyFlags and 2L) != 0L) {
            BindingAdapters.setAsciiFilter(this.nameInput, true)
            this.homeRadio.setOnClickListener(this.contactMeCallback)
            this.workRadio.setOnClickListener(this.noContactCallback)
            this.saveButton.setOnClickListener(this.submitCallback)
            BindingAdapters.setAsciiFilter(this.zipInput, true)
        }

    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Lists layout views that have ids but no binding expressions, mapped to array slots 10 to
         * 19 for mapBindings.
         */
        init {
            viewsWithIds.put(R.id.deliveryAddressFiller, 10)
            viewsWithIds.put(R.id.guidelineTop, 11)
            viewsWithIds.put(R.id.deliveryInstructionsLayout, 12)
            viewsWithIds.put(R.id.deliveryInstructionsBodyLayout, 13)
            viewsWithIds.put(R.id.contact_radio_group, 14)
            viewsWithIds.put(R.id.left_guideline, 15)
            viewsWithIds.put(R.id.left_guideline_buttons, 16)
            viewsWithIds.put(R.id.right_guideline, 17)
            viewsWithIds.put(R.id.right_guideline_buttons, 18)
            viewsWithIds.put(R.id.guidelineBottom, 19)
        }
    }

}
