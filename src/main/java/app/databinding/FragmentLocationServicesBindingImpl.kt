/*
 * Binds a LocationServicesFragment to a screen with two buttons. Whenever the fragment is set or
 * the binding is invalidated, executeBindings gives both buttons a listener holding the current
 * fragment. It reuses the listener objects it created the first time. Each listener disables the
 * other button and navigates to store search with LocationToStoreSearchDirections, passing false
 * from allowButton and true from denyButton.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.search.LocationServicesFragment
import app.storesearch.LocationToStoreSearchDirections
import app.ui.helpers.navigateIfPossible

class FragmentLocationServicesBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>)
  : FragmentLocationServicesBinding(component, view, os[2] as MaterialButton, os[1] as MaterialButton) {

    /**
     * mapBindings fills 6 slots. Slots 3 to 5 come from sViewsWithIds, and the root and the two
     * buttons take slots 0 to 2.
     */
    constructor(view: View, component: DataBindingComponent?):
        this(
            component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
        )


    companion object{
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.ls_header, 3)
            sViewsWithIds.put(R.id.caesar_man_image, 4)
            sViewsWithIds.put(R.id.ls_description, 5)
        }
    }

    /**
     * These cached listeners are created on the first bind and afterwards only re-pointed at the
     * current fragment.
     */
    var mAndroidViewViewOnClickListenerManualEntry: ManualEntryClickListener? = null
    var mAndroidViewViewOnClickListenerUseLocation: UseLocationClickListener? = null
    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidate. -1 leaves everything pending until
     * init's invalidateAll sets 2.
     */
    var mDirtyFlags: Long = -1L

    init {
        allowButton.tag = null
        denyButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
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
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            38 -> {
                setLocationFragment(variable as LocationServicesFragment?)
                return true
            }
        }
        return false
    }

    override fun setLocationFragment(locationFragment: LocationServicesFragment?) {
        this.mLocationFragment = locationFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(38)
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
        // With a null fragment these stay null, and the 0x3 block below sets null listeners,
        // leaving both buttons without click handling.
        var androidViewViewOnClickListenerManualEntryClickListener: ManualEntryClickListener? = null
        var androidViewViewOnClickListenerUseLocationClickListener: UseLocationClickListener? = null
        val locationFragment: LocationServicesFragment? = this.mLocationFragment
        if (dirtyFlags and 0x3L != 0L && locationFragment != null){
            var manualEntryListener = mAndroidViewViewOnClickListenerManualEntry
            if (manualEntryListener == null){
                manualEntryListener = ManualEntryClickListener()
                mAndroidViewViewOnClickListenerManualEntry = manualEntryListener
            }
            // Reusing the listener and only updating value lets a rebind switch fragments without
            // allocating new listeners.
            manualEntryListener.value = locationFragment
            androidViewViewOnClickListenerManualEntryClickListener = manualEntryListener
            var useLocationListener = mAndroidViewViewOnClickListenerUseLocation
            if (useLocationListener == null){
                useLocationListener = UseLocationClickListener()
                mAndroidViewViewOnClickListenerUseLocation = useLocationListener
            }
            useLocationListener.value = locationFragment
            androidViewViewOnClickListenerUseLocationClickListener = useLocationListener
        }

        if (dirtyFlags and 0x3L != 0L){
            // allowButton gets ManualEntryClickListener and denyButton gets
            // UseLocationClickListener.
            allowButton.setOnClickListener(androidViewViewOnClickListenerManualEntryClickListener)
            denyButton.setOnClickListener(androidViewViewOnClickListenerUseLocationClickListener)
        }
    }

    class ManualEntryClickListener: View.OnClickListener {

        /**
         * Reading value before it is assigned throws UninitializedPropertyAccessException.
         * executeBindings assigns it before attaching the listener.
         */
        lateinit var value: LocationServicesFragment

        override fun onClick(view: View) {
            val fragment = value
            val binding = fragment.binding
            // The other button is disabled before navigating, so taps on it are ignored while this
            // navigation runs. false is passed to the directions.
            binding.denyButton.setEnabled(false)
            val directions = LocationToStoreSearchDirections(false)
            navigateIfPossible(fragment.findNavController(),directions)
        }
    }

    class UseLocationClickListener: View.OnClickListener{

        lateinit var value: LocationServicesFragment

        override fun onClick(view: View) {
            val fragment = value
            val binding = fragment.binding
            // Mirrors ManualEntryClickListener: it disables allowButton and passes true to the
            // directions.
            binding.allowButton.setEnabled(false)
            val directions = LocationToStoreSearchDirections(true)
            navigateIfPossible(fragment.findNavController(),directions)
        }
    }

    }
