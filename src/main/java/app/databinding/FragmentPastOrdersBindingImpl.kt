/*
 * Binds the past orders screen: a feedback button inside a buttons layout, plus an included order
 * status layout whose binding it owns. Flag 0x1 marks a change in the included binding, 0x2 marks
 * a new view model and 0x4 marks a full invalidation. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to orderStatus, so parent and child stay in step. The
 * button shows only when the order's store has a feedback URL, and a tap copies that URL into the
 * view model's UI state and reposts it.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import logging.Logger
import orderhistory.PastOrdersViewModel

class FragmentPastOrdersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPastOrdersBinding(
    bindingComponent,
    view,
    bindings[3] as OrderStatusBinding?,
    bindings[0] as LinearLayout?,
    bindings[2] as MaterialButton?
), ClickHandler.ActionListener {
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
            bindingComponent, view, NUM_BINDINGS, sIncludes, null))
    /**
     * Starts at -1 so every bit is set until the first executeBindings.
     */
    var mDirtyFlags: Long = -1
    val mboundView1: ClickHandler

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        orderStatus.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included layout counts as pending work for this screen.
        return if (orderStatus.hasPendingBindings()) {
            true
        } else false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as PastOrdersViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        orderStatus.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(ViewModel: PastOrdersViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the orderStatus binding registered by setContainedBinding in init.
        when (localFieldId) {
            0 -> {
                return onChangeOrderStatus(`object` as OrderStatusBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeOrderStatus(OrderStatus: OrderStatusBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // A child change sets 0x1. For that flag executeBindings only forwards to the child,
            // which rebinds itself.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // The button stays VISIBLE while no view model is set.
        var feedbackButtonVisibility = View.VISIBLE
        // The feedback button is hidden when the store has no feedback URL
        if (dirtyFlags and 0x6L != 0L && viewModel != null) {
            try {
                val viewModelGetOrderStoreInfo = viewModel.order.storeInfo
                val viewModelGetOrderStoreInfoFeedbackURL = viewModelGetOrderStoreInfo?.feedbackURL
                if (viewModelGetOrderStoreInfoFeedbackURL.isNullOrEmpty()) {
                    feedbackButtonVisibility = View.GONE
                }
            } catch (exception: NullPointerException) {
                Logger.log(exception.localizedMessage)
                feedbackButtonVisibility = View.GONE
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            this.actionButton.setOnClickListener(mboundView1)
        }
        // Visibility is recomputed when the view model changes or on full invalidation. For
        // example, a feedbackURL of "" gives GONE.
        if (dirtyFlags and 0x6L != 0L) {
            this.actionButton.setVisibility(feedbackButtonVisibility)
        }
        executeBindingsOn(orderStatus)
    }

    override fun onClick(sourceId: Int, callbackArg_0: View) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            try {
                // Without store info the tap ends with no state change.
                val viewModelGetOrderStoreInfo = viewModel.order.storeInfo ?: return
                val viewModelGetOrderStoreInfoFeedbackURL = viewModelGetOrderStoreInfo.feedbackURL
                val uiState = viewModel.uiState
                val value = uiState.value
                if (value != null) {
                    // A null URL makes this assertion throw, which is caught below, so nothing is
                    // posted.
                    value.feedbackUrl = viewModelGetOrderStoreInfoFeedbackURL!!
                }
                // Changing the value's field notifies nobody, so the same object is posted again
                // to reach observers of uiState on the main thread.
                uiState.postValue(uiState.value)
            } catch (exception: NullPointerException) {
                Logger.log(exception.localizedMessage)
            }
        }
    }
    companion object {
        private val NUM_BINDINGS = 4

        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4)

        init {
            // The include sits inside view 1, the ScrollView. Its binding takes slot 3, which the
            // superclass receives as orderStatus.
            sIncludes.setIncludes(1,
                    arrayOf("include_order_bar_details"),
                    intArrayOf(3),
                    intArrayOf(R.layout.include_order_bar_details))
        }
    }

    init {
        setContainedBinding(this.orderStatus)
        (bindings[1] as ScrollView).setTag(null)
        this.buttonsLayout.setTag(null)
        this.actionButton.setTag(null)
        setRootTag(view)
        mboundView1 = ClickHandler(this, 1)
        invalidateAll()
    }
}
