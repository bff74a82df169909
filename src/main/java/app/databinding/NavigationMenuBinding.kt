/*
 * Binds a MainViewModel to a navigation menu of five text rows. It shows or hides the feedback,
 * jobs and nutrition-info rows from remote config and turns taps into TopMenuAction events.
 * Construction maps six views, clears their tags and creates five ClickHandlers whose ids route
 * back to onClick, then invalidateAll sets flag 0x2. setMainViewModel sets 0x1 and requests a
 * rebind. executeBindings clears the flags, attaches listeners when 0x2 is set, and recomputes the
 * row visibilities when either flag is set.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import com.alvolio.main.MainViewModel
import com.alvolio.main.TopMenuAction
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent
import app.factory.LocaleManager

/**
 * Slots 1–5 fill the NavSubmenuBinding text views. Slot 0 is the root LinearLayout, which has no
 * field and is only untagged in init.
 */
class NavigationMenuBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NavSubmenuBinding(
    bindingComponent,
    root,
    bindings[5] as TextView,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView
), ClickHandler.ActionListener {

    /**
     * 0x1 marks a new MainViewModel and 0x2 a full invalidation that also attaches listeners. The
     * initial -1 is overwritten with 0x2 by the init block.
     */
    var mDirtyFlags = -1L

    /**
     * Source ids for onClick: feedback 1, jobs 2, nutrition section 3, legal 4, about 5.
     */
    @JvmField
    val legalCallback: ClickHandler?

    @JvmField
    val aboutCallback: ClickHandler?

    @JvmField
    val jobsCallback: ClickHandler?

    @JvmField
    val sectionCallback: ClickHandler?

    @JvmField
    val feedbackCallback: ClickHandler?

    init {
        this.aboutView.tag = null
        this.feedbackView.tag = null
        this.jobsView.tag = null
        this.legalView.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.sectionView.tag = null
        setRootTag(root)
        // listeners
        legalCallback = ClickHandler(this, 4)
        aboutCallback = ClickHandler(this, 5)
        jobsCallback = ClickHandler(this, 2)
        sectionCallback = ClickHandler(this, 3)
        feedbackCallback = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * This layout has no included layouts and no id-only views, so both lookup tables are null.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * Each branch is skipped while mMainViewModel is null.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val mainViewModel = mMainViewModel
                if (mainViewModel != null) {
                    mainViewModel.analyticsUtil.logEvent("tap_HMENU_FeedbackHelp")
                    // The feedback tap picks its action from the remote UI config:
                    // hasFeedbackScreen true posts FeedbackScreen, false posts Feedback.
                    val hasFeedbackScreen = mainViewModel.firebaseRemoteConfigHelper.getUiConfig().hasFeedbackScreen
                    val menuActionEvent = mainViewModel.topMenuActionEvent
                    if (hasFeedbackScreen) {
                        menuActionEvent.value = ConsumableEvent(TopMenuAction.FeedbackScreen)
                    } else {
                        menuActionEvent.value = ConsumableEvent(TopMenuAction.Feedback)
                    }
                }
            }
            2 -> {
                val mainViewModel = mMainViewModel
                if (mainViewModel != null) {
                    mainViewModel.analyticsUtil.logEvent("tap_HMENU_Jobs")
                    mainViewModel.topMenuActionEvent.value = ConsumableEvent(TopMenuAction.Jobs)
                }
            }
            // Unlike the other rows, the nutrition tap logs no analytics event.
            3 -> {
                val mainViewModel = mMainViewModel
                if (mainViewModel != null) {
                    mainViewModel.topMenuActionEvent.value = ConsumableEvent(TopMenuAction.NutritionalInfo)
                }
            }
            4 -> {
                val mainViewModel = mMainViewModel
                if (mainViewModel != null) {
                    mainViewModel.analyticsUtil.logEvent("tap_HMENU_Legal")
                    mainViewModel.topMenuActionEvent.value = ConsumableEvent(TopMenuAction.Legal)
                }
            }
            5 -> {
                val mainViewModel = mMainViewModel
                if (mainViewModel != null) {
                    mainViewModel.analyticsUtil.logEvent("tap_HMENU_About")
                    mainViewModel.topMenuActionEvent.value = ConsumableEvent(TopMenuAction.About)
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mainViewModel = mMainViewModel
        // The 0x3 mask covers both flags, so either a new view model or invalidateAll recomputes
        // the row visibilities.
        val viewModelFlags = dirtyFlags and 0x3L
        // With a null view model, all three optional rows get false.
        var hasFeedbackFeature = false
        var hasJobsFeature = false
        var nutritionInfoVisible = false
        if (viewModelFlags != 0L && mainViewModel != null) {
            val nutritionInfoUrl = mainViewModel.firebaseRemoteConfigHelper.getUrlConfig().nutritionInfoUrl
            // The row needs both a non-empty URL and a matching country. For example, countryCode
            // CA with a null URL stays hidden.
            if (!nutritionInfoUrl.isNullOrEmpty()) {
                // Nutrition info is only offered in the US and Canada
                if (LocaleManager.countryCode == "US" || LocaleManager.countryCode == "CA") {
                    nutritionInfoVisible = true
                }
            }
            hasFeedbackFeature = mainViewModel.firebaseRemoteConfigHelper.getUiConfig().hasFeedbackFeature
            hasJobsFeature = mainViewModel.firebaseRemoteConfigHelper.getUiConfig().hasJobsFeature
        }
        // Listeners are attached only when 0x2 is set, and each row gets the callback whose id
        // matches its action in onClick.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.aboutView.setOnClickListener(aboutCallback)
            this.feedbackView.setOnClickListener(feedbackCallback)
            this.jobsView.setOnClickListener(jobsCallback)
            this.legalView.setOnClickListener(legalCallback)
            this.sectionView.setOnClickListener(sectionCallback)
        }
        if (viewModelFlags != 0L) {
            BindingAdapters.setVisibilityFromBoolean(this.feedbackView, hasFeedbackFeature)
            BindingAdapters.setVisibilityFromBoolean(this.jobsView, hasJobsFeature)
            BindingAdapters.setVisibilityFromBoolean(this.sectionView, nutritionInfoVisible)
        }
    }

    /**
     * There are no included bindings, so pending work depends only on this binding's flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags with 0x2. Since 0x2 lies inside the 0x3 mask, the next pass both attaches
     * listeners and refreshes the visibilities.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 83 is accepted, and it is passed to setMainViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setMainViewModel(variable as MainViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The views change only on the next executeBindings after the rebind request, not during this
     * call.
     */
    override fun setMainViewModel(mainViewModel: MainViewModel?) {
        mMainViewModel = mainViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }
}
