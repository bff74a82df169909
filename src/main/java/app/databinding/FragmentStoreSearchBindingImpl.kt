/*
 * Binds the store search screen's views to a StoreSearchFragment and a StoreSearchViewModel
 * through the data binding framework. Setting either variable ORs a dirty bit into pendingFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * then updates only the views that depend on what changed. Fragment-driven taps go through three
 * nested listener objects that are created once, kept, and pointed at the current fragment. The
 * empty-text tap goes through a ClickHandler that calls back into onClick. init calls
 * invalidateAll, so the first rebind also performs the one-time click wiring.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.search.StoreSearchFragment
import com.alvolio.util.BindingAdapters
import app.location.GeoPoint
import app.ui.helpers.hideView
import app.storesearch.StoreSearchViewModel

/**
 * The os array comes from mapBindings and holds views at fixed slot indices, which the superclass
 * call reorders into its own parameter order.
 */
class FragmentStoreSearchBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
):FragmentStoreSearchBinding(component, view, os[10] as RecyclerView?, os[6] as MaterialButton?, os[11] as LinearLayout?, os[8] as SearchView?, os[2] as TextView?, os[1] as Group?, os[4] as TextView?, os[3] as MaterialButton?, os[0] as ConstraintLayout?, os[12] as RecyclerView?, os[5] as MaterialButton?), ClickHandler.Listener {
    /**
     * These listeners are created lazily in executeBindings and then reused, so later rebinds only
     * change the fragment each one points to.
     */
    var locateListener: LocateClickListener? = null
    var searchListener: SearchClickListener? = null
    var areaSearchListener: AreaSearchClickListener? = null
    // Bit 1: fragment, bit 2: view model, bit 4: one-time setup.
    var pendingFlags:Long = -1L
    /**
     * Routes the empty-text tap back to onClick with source id 1.
     */
    val clickCallback: ClickHandler?

    init {
        // Clears the layout tags that data binding used to locate these views.
        clearButton.setTag(null)
        emptyText.setTag(null)
        resultsGroup.setTag(null)
        headerText.setTag(null)
        searchArea.setTag(null)
        rootLayout.setTag(null)
        retryButton.setTag(null)
        setRootTag(view)
        clickCallback = ClickHandler(this, 1)
        // invalidateAll replaces the all-ones starting value with only the setup bit 4, which
        // masks 5 and 6 in executeBindings both include, so every branch runs on the first pass.
        invalidateAll()
    }

    /**
     * mapBindings fills a 13-slot array, and slots 7 to 12 come from viewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds)
    )

    public override fun setFragment(fragment:StoreSearchFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            // The lock keeps a concurrent executeBindings from clearing the flags between the read
            // and the write of this bit.
            pendingFlags = pendingFlags or 1L
        }
        // Variable id of the fragment.
        notifyPropertyChanged(72)
        // The view update is deferred to executeBindings instead of happening here.
        super.requestRebind()
    }

    public override fun setViewModel(viewModel:StoreSearchViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            pendingFlags = pendingFlags or 2L
        }
        // Variable id of the view model.
        notifyPropertyChanged(83)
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
            pendingFlags = 4L
        }
        requestRebind()
    }


    override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int):Boolean {
                // No observable fields are tracked, so a field change never triggers a rebind.
                return false
    }


    /**
     * Only ids 72 and 83 are accepted, and every other id returns false.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean  {
        var variableSet = true
        if (72 == variableId) {
            setFragment(variable as StoreSearchFragment?)
        }

        else if (83 == variableId) {
            setViewModel(variable as StoreSearchViewModel?)
        }

        else {
            variableSet = false
        }

        return variableSet
    }



    /**
     * sourceId is ignored because only one callback, with id 1, exists here. With no view model
     * the tap does nothing.
     */
    override fun onClick(sourceId:Int, callbackArg:View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.firebaseAnalyticsUtil.logEvent("tap_STSRCH_jobs_link")
            viewModel.isMapReady.setValue(true)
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
        val storeSearchFragment = this.fragment
        val storeSearchViewModel = this.viewModel
        // Mask 5 is fragment bit 1 plus setup bit 4. After setViewModel alone, dirty is 2 and 2
        // and 5 gives 0, so the listeners are left as they were.
        val fragmentFlags = dirtyFlags and 5L
        var noResultsText: String? = null
        val locateClickListener: LocateClickListener?
        val searchClickListener: SearchClickListener?
        val areaSearchClickListener: AreaSearchClickListener?
        if (fragmentFlags != 0L && storeSearchFragment != null) {
            locateClickListener = this.locateListener ?: LocateClickListener().also { this.locateListener = it }
            locateClickListener.fragment = storeSearchFragment
            searchClickListener = this.searchListener ?: SearchClickListener().also { this.searchListener = it }
            searchClickListener.fragment = storeSearchFragment
            areaSearchClickListener = this.areaSearchListener ?: AreaSearchClickListener().also { this.areaSearchListener = it }
            areaSearchClickListener.fragment = storeSearchFragment
        } else {
            locateClickListener = null
            searchClickListener = null
            areaSearchClickListener = null
        }
        // Mask 6 is view model bit 2 plus setup bit 4. Dirty 2 gives 2, so the header text and the
        // results group are refreshed.
        val viewModelFlags = dirtyFlags and 6L
        var hasViewModel = false
        if (viewModelFlags != 0L) {
            val market = if (storeSearchViewModel != null) {
                // refresh() on provides runs as a side effect of every view-model rebind.
                storeSearchViewModel.provides.refresh()
                val currentMarket = storeSearchViewModel.market
                hasViewModel = true
                currentMarket
            } else {
                null
            }
            // Without a view model, market is null and the string is formatted with a null
            // country.
            noResultsText = this.headerText.resources.getString(R.string.stsrch_no_results_for_country_search_android, market?.country)
        }
        if (fragmentFlags != 0L) {
            this.clearButton.setOnClickListener(searchClickListener)
            this.searchArea.setOnClickListener(areaSearchClickListener)
            this.retryButton.setOnClickListener(locateClickListener)
        }
        // Only the setup bit wires the empty-text tap, so this runs once per invalidateAll.
        if ((dirtyFlags and 4L) != 0L) {
            this.emptyText.setOnClickListener(this.clickCallback)
        }
        if (viewModelFlags != 0L) {
            // The results group is visible only when a view model was present during this pass.
            BindingAdapters.setVisibilityFromBoolean(this.resultsGroup, hasViewModel)
            TextViewBindingAdapter.setText(this.headerText, noResultsText)
        }
    }

    class LocateClickListener : View.OnClickListener {
        var fragment: StoreSearchFragment? = null

        /**
         * fragment!! throws if a tap arrives before executeBindings assigned a fragment. Without
         * location permission the listener only requests it. Otherwise it resets the search and
         * searches at the current location, skipping the search when the location is null, and any
         * exception goes to the view model's exception handler.
         */
        override fun onClick(view: View) {
            val target = fragment!!
            if (!target.viewModel.hasLocationPermission) {
                target.requestLocationPermission()
            } else {
                target.resetSearch()
                try {
                    val location = target.currentLocation
                    if (location != null) {
                        target.searchStores(GeoPoint(location.latitude, location.longitude))
                    }
                } catch (e: Exception) {
                    target.viewModel.exceptionHandler.handle(e)
                }
            }
        }
    }

    class SearchClickListener : View.OnClickListener {
        var fragment: StoreSearchFragment? = null

        override fun onClick(view: View) {
            val target = fragment!!
            target.onSearchClicked()
        }
    }

    class AreaSearchClickListener : View.OnClickListener {
        var fragment: StoreSearchFragment? = null

        /**
         * Hides the search-area button, resets the search, records the camera position as
         * searchedPosition and then searches there. center!! throws when the camera position is
         * null.
         */
        override fun onClick(view: View) {
            val target = fragment!!
            hideView(target.binding.searchArea)
            target.resetSearch()
            val center = target.cameraPosition
            target.searchedPosition = center
            center!!
            val longitude = target.searchedPosition!!.longitude
            target.searchStores(GeoPoint(center.latitude, longitude))
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Lists views that have ids but no binding expressions, mapped to array slots 7 to 12 for
         * mapBindings.
         */
        init {
            viewsWithIds.put(R.id.search_header, 7)
            viewsWithIds.put(R.id.input_search, 8)
            viewsWithIds.put(R.id.card_view, 9)
            viewsWithIds.put(R.id.autocomplete_search_list, 10)
            viewsWithIds.put(R.id.error_layout, 11)
            viewsWithIds.put(R.id.search_results_list, 12)
        }
    }

}
