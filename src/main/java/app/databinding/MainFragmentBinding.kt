/*
 * Binds the main screen's header logo, action button, container and pager to a MainViewModel, and
 * forwards rebinds to two included bindings. Setting the view model, a change in any of three
 * observed LiveData values, and invalidateAll each set one bit in dirtyFlags. executeBindings then
 * takes those bits, re-registers the LiveData it reads, and updates each view only when a bit it
 * depends on is set. The action button reports taps through clickHandler to onClick, which logs an
 * analytics event and posts a deals navigation event on the view model. The included bindings are
 * rebound, invalidated and given the lifecycle owner along with this one.
 */
package app.databinding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import app.customization.CustomizationManager
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent

class MainFragmentBinding private constructor(dataBindingComponent: DataBindingComponent?, view: View, objArr: Array<Any?>) : MainTabsBinding(dataBindingComponent, view, objArr[7] as ComposeView, objArr[3] as MaterialButton, objArr[2] as ImageView, objArr[1] as FrameLayout, objArr[6] as MainPagerBinding, objArr[4] as ViewPager, objArr[5] as ToolbarTitleBinding), ClickHandler.Listener {
    /**
     * Bits: 1 order-in-progress LiveData, 2 toolbar include, 4 guest LiveData, 8 deals LiveData,
     * 16 pager include, 32 view model, 64 full refresh.
     */
    var dirtyFlags: Long = -1
    val clickHandler: ClickHandler

    companion object {
        /**
         * include_main_toolbar and include_landing_buttons are included under the root (index 0),
         * and their bindings land in slots 5 and 6 of the mapped array.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(9).apply {
            setIncludes(
                0,
                arrayOf("include_main_toolbar", "include_landing_buttons"),
                intArrayOf(5, 6),
                intArrayOf(com.alvolio.R.layout.include_main_toolbar,
                    com.alvolio.R.layout.include_landing_buttons)
            )
        }
        /**
         * bottom_navigation fills slot 7, which is passed as the ComposeView. fragment_container
         * fills slot 8, which is not handed to the parent.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.bottom_navigation, 7)
            put(R.id.fragment_container, 8)
        }
    }

    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, sViewsWithIds))

    init {
        actionButton.tag = null
        headerImage.tag = null
        frameContainer.tag = null
        setContainedBinding(tabsInclude)
        (objArr[0] as ConstraintLayout).tag = null
        pager.tag = null
        setContainedBinding(bottomNavInclude)
        setRootTag(view)
        // Source id 1 is the value onClick receives. Because this is the only handler, onClick
        // ignores the id.
        clickHandler = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * Does nothing while no view model is set. Otherwise it logs the tap and posts a one-time
     * Deals action to observers of reorderNavigation.
     */
    override fun onClick(sourceId: Int, view: View?) {
        this.viewModel?.let {
            it.firebaseAnalyticsUtil.logEvent("tap_HOME_deals")
            it.reorderNavigation.value = ConsumableEvent(TopMenuAction.Deals)
        }
    }

    override fun executeBindings() {
        val j: Long
        val hasDealsFeature: Boolean
        val isGuest: Boolean
        val noOrderInProgress: Boolean
        val hasOrderInProgress: Boolean
        var hasDeals = false
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val mainViewModel = viewModel
        val customizationHelper: CustomizationManager?
        if ((j and 109L) != 0L) {
            // Mask 101 = order 1 + guest 4 + view model 32 + refresh 64, the bits behind the logo,
            // container and pager. Registering each LiveData under a local id makes a later change
            // come back through onFieldChange with that id.
            if ((j and 101L) != 0L) {
                val hasOrderInProgressData = mainViewModel?.hasOrderInProgressData
                val isGuestData = mainViewModel?.isGuestData
                hasDealsFeature = mainViewModel?.hasDealsFeature() ?: false
                customizationHelper = mainViewModel?.customizationHelper
                updateLiveDataRegistration(0, hasOrderInProgressData)
                updateLiveDataRegistration(2, isGuestData)
                // safeUnbox turns a null or missing value into false, so an unset LiveData counts
                // as no order in progress and not a guest.
                hasOrderInProgress = ViewDataBinding.safeUnbox(hasOrderInProgressData?.value)
                isGuest = ViewDataBinding.safeUnbox(isGuestData?.value)
                // 97 leaves out the guest bit, since noOrderInProgress depends only on order in
                // progress.
                noOrderInProgress = if ((j and 97L) != 0L) ViewDataBinding.safeUnbox(!hasOrderInProgress) else false
            } else {
                hasDealsFeature = false
                isGuest = false
                hasOrderInProgress = false
                noOrderInProgress = false
                customizationHelper = null
            }
            // Mask 104 = deals 8 + view model 32 + refresh 64. hasDeals stays false when there is
            // no view model or no value, which hides the action button.
            if ((j and 104L) != 0L) {
                val hasDealsData = mainViewModel?.hasDealsData
                updateLiveDataRegistration(3, hasDealsData)
                hasDeals = ViewDataBinding.safeUnbox(hasDealsData?.value)
            }
        } else {
            customizationHelper = null
            hasDealsFeature = false
            isGuest = false
            hasOrderInProgress = false
            noOrderInProgress = false
        }
        if ((j and 104) != 0L) {
            BindingAdapters.setVisibilityFromBoolean(actionButton, hasDeals)
        }
        // Only a full refresh (bit 64) sets the listener, so it is installed after invalidateAll
        // rather than on every change.
        if ((j and 64) != 0L) {
            actionButton.setOnClickListener(clickHandler)
        }
        if ((j and 101) != 0L) {
            // The logo shows only when a view model is set, there is no order in progress, the
            // user is not a guest and the deals feature is off.
            if (hasOrderInProgress || isGuest || hasDealsFeature || customizationHelper == null) {
                hideView(headerImage)
            } else {
                showView(headerImage)
                // Tint the logo with the customized color, falling back to white
                val wrapped = DrawableCompat.wrap(headerImage.drawable)
                val homeLogoColor = customizationHelper!!.customizationData?.homeLogoColor.toStringOrEmpty()
                // Color.parseColor needs a color string such as "#RRGGBB". The customized color is
                // used only when customization data exists and the string is non-empty; otherwise
                // the white color resource string is used.
                DrawableCompat.setTint(wrapped, Color.parseColor(if ((customizationHelper!!.hasCustomizationData() && (homeLogoColor.isNotEmpty()))) homeLogoColor else customizationHelper!!.utilDeps.getColorString(com.alvolio.R.color.white)))
            }
        }
        // Example: hasOrderInProgress true gives noOrderInProgress false, so the frame container
        // is hidden and the pager is shown. The container background is applied only when a
        // customization helper exists.
        if ((j and 97) != 0L) {
            BindingAdapters.setVisibilityFromBoolean(frameContainer, noOrderInProgress)
            customizationHelper?.let { BindingAdapters.setBackgroundFromCustomization(frameContainer, hasOrderInProgress, it) }
            BindingAdapters.setVisibilityFromBoolean(pager, hasOrderInProgress)
        }
        // The included bindings run on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(bottomNavInclude)
        ViewDataBinding.executeBindingsOn(tabsInclude)
    }

    override fun setViewModel(viewModel: MainViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either included binding also counts, since executeBindings forwards to
        // both of them.
        return if (bottomNavInclude.hasPendingBindings() || tabsInclude.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the current bits instead of adding to them. Bit 64 alone passes every mask
            // in executeBindings, because each mask includes it.
            dirtyFlags = 64
        }
        bottomNavInclude.invalidateAll()
        tabsInclude.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        index: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Each local id maps to one dirty bit: 0→1, 1→2, 2→4, 3→8, 4→16. Only field id 0 (the
        // whole object) is handled, and returning true reports that a rebind is needed.
        return when (index) {
            0 -> {
                val liveData = `object` as LiveData<*>?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    true
                }
            }
            1 -> {
                val toolbarTitleBinding = `object` as ToolbarTitleBinding?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    true
                }
            }
            2 -> {
                val liveData = `object` as LiveData<*>?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4
                    }
                    true
                }
            }
            3 -> {
                val liveData = `object` as LiveData<*>?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8
                    }
                    true
                }
            }
            4 -> {
                val mainPagerBinding = `object` as MainPagerBinding?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16
                    }
                    true
                }
            }
            else -> false
        }
    }

    /**
     * The included bindings get the same owner, so the LiveData they observe follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        bottomNavInclude.setLifecycleOwner(lifecycleOwner)
        tabsInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 83, the view model, is accepted; any other id returns false.
     */
    override fun setVariable(variable: Int, value: Any?): Boolean {
        return if (83 != variable) {
            false
        } else {
            setViewModel(value as MainViewModel?)
            true
        }
    }
}
