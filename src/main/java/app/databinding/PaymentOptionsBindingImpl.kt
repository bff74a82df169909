/*
 * Binds a payment-options screen to a PaymentTokenViewModel. View references are looked up once
 * into a 17-slot array. The view model and three LiveData sources are watched, and each change is
 * recorded as a bit in mDirtyFlags. Setting the view model, a LiveData change or invalidateAll
 * marks bits and requests a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values whose mask matches, updates visibility and text, and then runs the three
 * included bindings. Clicks on the cart and add-card buttons come back through onClick, which
 * either writes the chosen payment state into the view model's cart state or posts an add-card
 * navigation event.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler as OnClickListener
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.PaymentToken
import app.creditcard.PaymentEvents
import app.creditcard.PaymentTokenViewModel

/**
 * The base class receives typed views by slot index, and the slots are fixed by viewIdsToIndex and
 * includedLayouts, so a slot change in the companion must match these casts.
 */
class PaymentOptionsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ScrollListBaseBinding(
    bindingComponent,
    root,
    os[14] as TextView,
    os[8] as ButtonBinding,
    os[4] as MaterialButton,
    os[5] as MaterialButton,
    os[6] as IncludeItemGooglePayBinding,
    os[7] as SingleRadioBinding,
    os[16] as Group,
    os[10] as RecyclerView,
    os[2] as TextView,
    os[0] as ConstraintLayout,
    os[9] as NestedScrollView), OnClickListener.Listener {

    /**
     * Bits 1, 4 and 8 mark changes in the included bindings, bits 2, 16 and 32 mark the three
     * LiveData values, bit 64 marks a new view model and bit 128 marks a full rebind. The field
     * starts at -1, but init replaces that with 128 through invalidateAll. Every read and write
     * happens inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Taken from slot 3 and shown or hidden from the load-more LiveData.
     */
    @JvmField
    val headerText2: TextView

    /**
     * Both callbacks are built in init with source ids 1 and 2, and executeBindings attaches them
     * to cart and addCard; onClick branches on those ids.
     */
    @JvmField
    val mCallback52: OnClickListener?

    @JvmField
    val mCallback51: OnClickListener?

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewIdsToIndex))

    init {
        // The included bindings are registered as contained, so they follow this binding's rebinds
        // and lifecycle.
        setContainedBinding(this.header)
        this.cart.setTag(null)
        this.addCard.setTag(null)
        setContainedBinding(this.radioItem)
        setContainedBinding(this.footer)
        (os[1] as LinearLayout).setTag(null)
        this.headerText2 = os[3] as TextView
        this.headerText2.setTag(null)
        this.summaryText.setTag(null)
        this.container.setTag(null)
        setRootTag(root)
        this.mCallback52 = OnClickListener(this, 1)
        this.mCallback51 = OnClickListener(this, 2)
        // Bit 128 makes the first executeBindings pass a full bind, which is the only time click
        // listeners are attached.
        this.invalidateAll()
    }

    // Source 1 is the cart button, source 2 the add-card button.
    override fun onClick(sourceId: Int, view: View) {
        // Any source id other than 1 or 2 is ignored, and nothing happens while viewModel is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Wraps AddCard in a ConsumableEvent and sets it as the navigationEvent value.
                    viewModel.navigationEvent.value = ConsumableEvent(PaymentEvents.AddCard)
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                val cartState = viewModel.cartState
                val previousToken: PaymentToken? = cartState.selectedPaymentToken
                val previousTokenValue = previousToken?.paymentToken
                val newToken: PaymentToken? = viewModel.selectedToken
                // Cached token data is dropped only when the token string changes. For example, a
                // previous "A" and a new "B" clears it, while both null or both "A" keeps it.
                if (previousTokenValue != newToken?.paymentToken) {
                    cartState.cachedTokenData = null
                }
                // Copies the view model's current selection and flags into cartState.
                cartState.selectedPaymentToken = viewModel.selectedToken
                cartState.isInStorePaymentSelected = viewModel.isInStorePaymentSelected
                val googlePayEnabled = viewModel.isGooglePayEnabled
                cartState.isGooglePayEnabled = googlePayEnabled
                val preferenceStore = viewModel.preferenceStore
                // Both flags are also persisted under these keys in the preference store.
                preferenceStore.putBoolean("gpayEnabled", googlePayEnabled)
                preferenceStore.putBoolean("inStorePaymentSelected", viewModel.isInStorePaymentSelected)
                val customerName = cartState.customerName
                // The name is filled from the account only when it is missing or empty, so an
                // existing name is never overwritten. A null account passes null first and last
                // names to formatFullName.
                if (customerName == null || customerName.length == 0) {
                    val account: Account? = viewModel.account
                    val firstName = account?.firstName
                    val lastName = viewModel.account?.lastName
                    cartState.customerName = viewModel.nameFormatter.formatFullName(firstName, lastName)
                }
                // Posted last, after cartState and the preferences are updated, so an observer of
                // this event sees the new selection.
                viewModel.paymentSelectedEvent.value = ConsumableEvent(true)
            }
        }
    }

    /**
     * Replaces the flags with 128 instead of ORing into them. Every view-updating mask in
     * executeBindings includes 0x80, so the next pass recomputes and applies everything; the
     * children are then invalidated too.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128
        }
        this.radioItem.invalidateAll()
        this.footer.invalidateAll()
        this.header.invalidateAll()
        this.requestRebind()
    }

    /**
     * Pending if any of this binding's own bits remain set, or if any included binding has pending
     * bindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false || this.radioItem.hasPendingBindings() || this.footer.hasPendingBindings() || this.header.hasPendingBindings()
    }

    /**
     * localFieldId is the id the object was registered under; ids 1, 4 and 5 come from
     * updateLiveDataRegistration in executeBindings. Unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFooter(`object` as SingleRadioBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsSaveCardEnabledLiveData(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeRadioItem(`object` as IncludeItemGooglePayBinding?, fieldId)
            }
            3 -> {
                return onChangeHeader(`object` as ButtonBinding?, fieldId)
            }
            4 -> {
                return onChangeViewModelLoadMoreLiveData(`object` as LiveData<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsPaymentInProgressLiveData(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each onChange handler ORs one distinct bit, and only for fieldId 0. Several changes before a
     * rebind therefore accumulate into a single pass.
     */
    private fun onChangeFooter(footer: SingleRadioBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSaveCardEnabledLiveData(viewModelIsSaveCardEnabledLiveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeRadioItem(radioItem: IncludeItemGooglePayBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeHeader(header: ButtonBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoadMoreLiveData(viewModelLoadMoreLiveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPaymentInProgressLiveData(viewModelIsPaymentInProgressLiveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 32
            }
            return true
        }
        return false
    }

    /**
     * Passed on to the included bindings so their observers follow the same lifecycle owner.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.radioItem.setLifecycleOwner(lifecycleOwner)
        this.footer.setLifecycleOwner(lifecycleOwner)
        this.header.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 83, the view model, is accepted. Any other id returns false and leaves the
     * state unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as PaymentTokenViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 64 is in every executeBindings mask except 0x80. The next pass therefore rereads all
     * view-model values and re-registers the three LiveData sources, but it does not reattach the
     * click listeners.
     */
    override fun setViewModel(ViewModel: PaymentTokenViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var isSaveCardEnabled: Boolean
        var loadMoreSareaVisible: Boolean
        var isAutoSelectFirst: Boolean
        var isPaymentInProgress: Boolean
        var alphaViewModelNameString: String?
        val dirtyOld: Long
        // The flags are copied and zeroed under the lock. A change that arrives mid-pass then sets
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyOld = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 0xf2 is the union of the masks below; if none of its bits is set, every value takes its
        // null or false default. Example: if only load-more changed (16), this block runs, only
        // the 0xd0 branch reads a value, and below only headerText2 is updated.
        if ((0xf2L and dirtyOld) != 0L) {
            // The disclaimer text and autoSelectFirst change only with a new view model or a full
            // rebind (0xc0). A null viewModel yields null text and false.
            if ((0xc0L and dirtyOld) != 0L && viewModel != null) {
                alphaViewModelNameString = viewModel.resourceUtil.getString(R.string.paymth_gift_card_disclaimer)
                isAutoSelectFirst = viewModel.autoSelectFirst
            }
            else {
                alphaViewModelNameString = null
                isAutoSelectFirst = false
            }
            if ((0xc2L and dirtyOld) != 0L) {
                val viewModelIsSaveCardEnabledLiveDataLiveData = viewModel?.isSaveCardEnabledLiveData
                // Re-registering under local id 1 keeps the observer on the current view model's
                // LiveData. A null value unboxes to false.
                updateLiveDataRegistration(1, viewModelIsSaveCardEnabledLiveDataLiveData)
                isSaveCardEnabled = ViewDataBinding.safeUnbox(viewModelIsSaveCardEnabledLiveDataLiveData?.value)
            }
            else {
                isSaveCardEnabled = false
            }
            if ((0xd0L and dirtyOld) != 0L) {
                val viewModelLoadMoreLiveDataLiveData = viewModel?.loadMoreLiveData
                updateLiveDataRegistration(4, viewModelLoadMoreLiveDataLiveData)
                val loadMoreEvent = viewModelLoadMoreLiveDataLiveData?.value
                // The load-more value is a ConsumableEvent whose content is read through
                // peekContent. A null event or null content gives false.
                loadMoreSareaVisible = ViewDataBinding.safeUnbox(loadMoreEvent?.peekContent())
            }
            else {
                loadMoreSareaVisible = false
            }
            if ((0xe0L and dirtyOld) != 0L) {
                val viewModelIsPaymentInProgressLiveDataLiveData = viewModel?.isPaymentInProgressLiveData
                updateLiveDataRegistration(5, viewModelIsPaymentInProgressLiveDataLiveData)
                isPaymentInProgress = ViewDataBinding.safeUnbox(viewModelIsPaymentInProgressLiveDataLiveData?.value)
            }
            else {
                isPaymentInProgress = false
            }
        }
        else {
            alphaViewModelNameString = null
            isPaymentInProgress = false
            isSaveCardEnabled = false
            loadMoreSareaVisible = false
            isAutoSelectFirst = false
        }
        if ((dirtyOld and 0xc0L) != 0L) {
            // The header root and cart both follow autoSelectFirst, and summaryText shows the
            // disclaimer string.
            BindingAdapters.visibleIfElseInvisible(header.root, isAutoSelectFirst)
            BindingAdapters.visibleIfElseInvisible(cart, isAutoSelectFirst)
            TextViewBindingAdapter.setText(summaryText, alphaViewModelNameString)
        }
        // Click listeners are bound only on a full rebind
        if ((dirtyOld and 0x80L) != 0L) {
            cart.setOnClickListener(mCallback52)
            addCard.setOnClickListener(mCallback51)
        }
        if ((dirtyOld and 0xe0L) != 0L) {
            // The radioItem root follows isPaymentInProgress, the footer root follows
            // isSaveCardEnabled, and headerText2 follows the load-more flag.
            BindingAdapters.visibleIfElseInvisible(radioItem.root, isPaymentInProgress)
        }
        if ((dirtyOld and 0xc2L) != 0L) {
            BindingAdapters.visibleIfElseInvisible(footer.root, isSaveCardEnabled)
        }
        if ((dirtyOld and 0xd0L) != 0L) {
            BindingAdapters.visibleIfElseInvisible(headerText2, loadMoreSareaVisible)
        }
        // DataBinding Executions
        ViewDataBinding.executeBindingsOn(radioItem)
        // Together with radioItem, the footer and header bindings are executed on every pass. Bits
        // 1, 4 and 8 select none of this binding's own updates; they only cause this pass to run.
        ViewDataBinding.executeBindingsOn(footer)
        ViewDataBinding.executeBindingsOn(header)
    }

    companion object {
        /**
         * Slot 1, the LinearLayout, hosts three include layouts that are placed in slots 6, 7 and
         * 8. Those slots are cast to the included binding types in the constructor.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts? =
            ViewDataBinding.IncludedLayouts(17).also { obj ->
                obj.setIncludes(1, arrayOf(
                    "include_item_google_pay",
                    "include_item_in_store_payment",
                    "include_item_add_new_credit_card"
                ),
                    intArrayOf(6, 7, 8),
                    intArrayOf(
                        R.layout.include_item_google_pay,
                        R.layout.include_item_in_store_payment,
                        R.layout.include_item_add_new_credit_card))
            }

        /**
         * Maps plain view ids to slots 9 to 16 of the 17-slot array. No expression binds these
         * views, but the constructor still casts them by slot; for example, payment_cards at 10
         * becomes the RecyclerView.
         */
        @JvmField
        val viewIdsToIndex: SparseIntArray? = SparseIntArray().apply {
            put(R.id.scrollview, 9)
            put(R.id.payment_cards, 10)
            put(R.id.no_payments_header, 11)
            put(R.id.caesarman_image, 12)
            put(R.id.gift_card_text, 13)
            put(R.id.add_card_text, 14)
            put(R.id.buttons_container, 15)
            put(R.id.no_payments_group, 16)
        }
    }
}
