/*
 * Binds a MainViewModel to the home screen's pager container, page indicator and five buttons, and
 * turns button taps into view model events. Setters and LiveData change callbacks OR bits into
 * dirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits
 * in one locked step and refreshes only the views whose inputs changed. Bit 1 tracks
 * hasOrderInProgressData, 2 orderActiveData, 4 pageCountData, 8 the view model and 16 a full
 * refresh. Each ClickHandler calls back into onClick with its own id, and that id picks the
 * action.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import callback.ClickHandler
import app.customization.CustomizationManager
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import me.relex.circleindicator.CircleIndicator

/**
 * Hands the superclass its views by index into flags; each index must match the slot mapBindings
 * filled for that view, otherwise a cast fails or two views trade roles.
 */
class MainButtonsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    flags: Array<Any?>
) : MainPagerBinding(
    component,
    view,
    flags[5] as MaterialButton,
    flags[6] as MaterialButton,
    flags[0] as ConstraintLayout,
    flags[1] as CircleIndicator,
    flags[4] as MaterialButton,
    flags[3] as MaterialButton,
    flags[2] as MaterialButton
),
    ClickHandler.Listener {

    /**
     * Asks mapBindings for 8 view slots under root; sViewsWithIds puts buttons_layout in slot 7.
     */
    constructor(
        root: View,
        component: DataBindingComponent?
    ) : this(component, root, mapBindings(component, root, 8, null, sViewsWithIds))

    companion object {

        val sViewsWithIds: SparseIntArray? =
            SparseIntArray().also({ it.put(R.id.buttons_layout, 7) })
    }

    /**
     * Starts at -1, with every bit set, until init calls invalidateAll, which replaces it with 16.
     */
    var dirtyFlags: Long = -1

    /**
     * Each handler reports its id to onClick; executeBindings attaches 4 to previousButton, 5 to
     * nextButton, 3 to startButton, 2 to skipButton and 1 to helpButton.
     */
    val mCallback4: ClickHandler = ClickHandler(this, 4)
    val mCallback2: ClickHandler = ClickHandler(this, 2)
    val mCallback5: ClickHandler = ClickHandler(this, 5)
    val mCallback3: ClickHandler = ClickHandler(this, 3)
    val mCallback1: ClickHandler = ClickHandler(this, 1)

    /**
     * Clears the tags of the bound views, tags the root and schedules a first full pass through
     * invalidateAll.
     */
    init {
        this.previousButton.setTag(null)
        this.nextButton.setTag(null)
        this.pagerContainer.setTag(null)
        this.pageIndicator.setTag(null)
        this.startButton.setTag(null)
        this.skipButton.setTag(null)
        this.helpButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    // The id is the one given to the ClickHandler of the clicked button.
    override fun onClick(button: Int, view: View) {
        // Every branch does nothing while no view model is set.
        val viewModel: MainViewModel? = this.viewModel
        when (button) {
            // Help button: emits OrderInProgressDetails and sets orderActiveData to true. When
            // that registered LiveData reports the change, onFieldChange sets bit 2, and the next
            // pass hides the help button, which shows only while no order is active.
            1 -> {
                if (viewModel != null) {
                    viewModel.reorderNavigation.value =
                        ConsumableEvent(TopMenuAction.OrderInProgressDetails)
                    viewModel.orderActiveData.value = true
                }
            }
            // Skip button: logs the tap and notifies the tracker, removes the three reorder
            // preference keys, then emits NewOrder.
            2 -> {
                if (viewModel != null) {
                    viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_StartNewOrder")
                    viewModel.kochavaTrackerWrapper.onStartNewOrder()
                    val preferences = viewModel.reorderHelper.preferences
                    preferences.remove("isReorderFlow")
                    preferences.remove("reorderCapable")
                    preferences.remove("reorderVisited")
                    viewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.NewOrder)
                }
            }
            // Start button: logs the tap with an empty Bundle and hands the flow to startReorder.
            3 -> {
                if (viewModel != null) {
                    viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Reorder", Bundle())
                    viewModel.startReorder()
                }
            }
            // Previous and next buttons both emit AccountAction, with Login here and CreateAccount
            // below, each followed by its own analytics event.
            4 -> {
                if (viewModel != null) {
                    viewModel.reorderNavigation.value =
                        ConsumableEvent(TopMenuAction.AccountAction("Login"))
                    viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Login")
                }
            }
            5 -> {
                if (viewModel != null) {
                    viewModel.reorderNavigation.value =
                        ConsumableEvent(TopMenuAction.AccountAction("CreateAccount"))
                    viewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_Join")
                }
            }
        }
    }

    public override fun executeBindings() {
        // Copies and zeroes the pending bits under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: MainViewModel? = this.viewModel
        // These defaults apply when a block is skipped or no view model is set: visibility 0 is
        // View.VISIBLE, booleans stay false and the count stays 0.
        var hasOrderInProgress: Boolean = false
        var startNewOrderVisibility: Int = 0
        var reorderVisibility: Int = 0
        var customization: CustomizationManager? = null
        var accountVisibility: Int = 0
        var orderActive: Boolean = false
        var pageCount: Int = 0
        // Runs on any dirty bit, because hasOrderInProgress feeds the background, the skip button
        // colours, the indicator and the help button.
        if ((dirtyFlags and 0x1fL) != 0L) {
            var hasOrderInProgressData: LiveData<Boolean>? = null
            if (viewModel != null) {
                hasOrderInProgressData = viewModel.hasOrderInProgressData
            }
            // Registers this LiveData in slot 0, so its changes reach onFieldChange as
            // localFieldId 0; safeUnbox turns a null value into false.
            updateLiveDataRegistration(0, hasOrderInProgressData)
            hasOrderInProgress = ViewDataBinding.safeUnbox(hasOrderInProgressData?.value)

            // Runs only when the view model was replaced or everything is invalid; 0 is VISIBLE, 4
            // INVISIBLE, 8 GONE. Account buttons show only when loggedInData is exactly false and
            // ordering is enabled. Example: logged in, ordering enabled, reorder unavailable gives
            // account 8, reorder 8, start 0.
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null) {
                val reorderAvailable: Boolean = viewModel.reorderHelper.isReorderAvailable()
                accountVisibility = 8
                reorderVisibility =
                    if (reorderAvailable && !viewModel.remoteConfigHelper.isOrderingDisabled()) 0 else 8
                if (viewModel.loggedInData.value == false &&
                    !viewModel.remoteConfigHelper.isOrderingDisabled()
                ) {
                    accountVisibility = 0
                }
                startNewOrderVisibility = if (viewModel.remoteConfigHelper.isOrderingDisabled()) {
                    4
                } else {
                    0
                }
            }

            // Mask 0x1b covers bits 1, 2, 8 and 16, which are all the inputs of the help button.
            if ((dirtyFlags and 0x1bL) != 0L) {
                var orderActiveData: LiveData<Boolean>? = null
                if (viewModel != null) {
                    orderActiveData = viewModel.orderActiveData
                }
                updateLiveDataRegistration(1, orderActiveData)
                orderActive = ViewDataBinding.safeUnbox(orderActiveData?.value)
            }

            // Mask 0x1d covers bits 1, 4, 8 and 16, the inputs of the page indicator; a null page
            // count unboxes to 0.
            if ((dirtyFlags and 0x1dL) != 0L) {
                var pageCountData: LiveData<Int>? = null
                if (viewModel != null) {
                    pageCountData = viewModel.pageCountData
                }
                updateLiveDataRegistration(2, pageCountData)
                pageCount = ViewDataBinding.safeUnbox(pageCountData?.value)
            }

            // Mask 0x19 covers bits 1, 8 and 16, the inputs of the background and the skip button
            // colours.
            if ((dirtyFlags and 0x19L) != 0L && viewModel != null) {
                customization = viewModel.customizationHelper
            }
        }

        // Listeners are attached only on a full refresh, and the same handler objects are reused
        // each time.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.previousButton.setOnClickListener(mCallback4)
            this.nextButton.setOnClickListener(mCallback5)
            this.startButton.setOnClickListener(mCallback3)
            this.skipButton.setOnClickListener(mCallback2)
            this.helpButton.setOnClickListener(mCallback1)
        }

        // Without a view model these receive the default 0, which leaves all four buttons visible.
        if ((dirtyFlags and 0x18L) != 0L) {
            this.previousButton.visibility = accountVisibility
            this.nextButton.visibility = accountVisibility
            this.startButton.visibility = reorderVisibility
            this.skipButton.visibility = startNewOrderVisibility
        }

        // Skipped while customization is null, which includes every pass without a view model.
        // Otherwise Color.parseColor reads the customization strings and throws
        // IllegalArgumentException on a value it cannot parse.
        if ((dirtyFlags and 0x19L) != 0L && customization != null) {
            BindingAdapters.setBackgroundFromCustomization(
                pagerContainer, hasOrderInProgress, customization!!
            )

            val btn: MaterialButton = skipButton
            if (hasOrderInProgress) {
                btn.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(btn.context, R.color.lce_dark_orange)
                )
                btn.setTextColor(ContextCompat.getColor(btn.context, R.color.white))
            } else {
                btn.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(customization!!.getStartOrderButtonColor()))
                btn.setTextColor(Color.parseColor(customization.getStartOrderButtonTextColor()))
            }
        }

        // Example: an order in progress with pageCount 3 shows the indicator, while pageCount 1 or
        // no order in progress hides it.
        if ((dirtyFlags and 0x1dL) != 0L) {
            val view: CircleIndicator = pageIndicator
            if (hasOrderInProgress && pageCount > 1) {
                view.showView()
            } else {
                view.hideView()
            }
        }

        // The help button shows only when an order is in progress and orderActive is still false.
        if ((dirtyFlags and 0x1bL) != 0L) {
            val view1: MaterialButton = helpButton
            if (!orderActive && hasOrderInProgress) {
                view1.showView()
            } else {
                view1.hideView()
            }
        }
    }

    /**
     * Replaces any pending bits with 16; every mask in executeBindings includes 16, so the next
     * pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * True while any bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // 83 is the binding id of the view model variable.
    override fun setVariable(
        variableId: Int,
        viewModel: Any?
    ): Boolean {
        // Any other id returns false, which leaves that variable to the caller.
        var variableSet: Boolean = true
        if (83 == variableId) {
            setViewModel(viewModel as MainViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, and slots 0, 1 and 2 map to
     * bits 1, 2 and 4. Only fieldId 0 counts; any other value returns false and leaves the flags
     * unchanged.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    true
                } else {
                    false
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Sets bit 8, announces id 83 and asks for a rebind; the views themselves change only in
     * executeBindings.
     */
    public override fun setViewModel(viewModel: MainViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }
}
