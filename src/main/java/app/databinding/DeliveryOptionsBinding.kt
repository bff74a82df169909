/*
 * Shows or hides three delivery-provider logos depending on which providers a GaldeRaViewModel's
 * providerList contains. Taps on those logos and on two buttons become ConsumableEvents posted to
 * that view model. The inflated views arrive as one slot array from mapBindings: slots 0 to 6 go
 * to the parent binding, and the id-only slots are cast and dropped. Changes are kept as bits in
 * _dirtyFlags (0x1 toolbar field change, 0x2 view model set, 0x4 full invalidation), and
 * executeBindings reads and clears them to pick which views to update before it rebinds the
 * included toolbar. Each tap reads the view model at click time, so it acts on whichever one was
 * set last.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.galdera.GaldeRaViewModel
import callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.BindingAdapters
import com.alvolio.util.ConsumableEvent

/**
 * Binds a GaldeRaViewModel to the provider logos and the two buttons, and drives the
 * included toolbar binding.
 */
class DeliveryOptionsBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  `_all`: Array<out Any?>,
) : FragmentGaldeRaBinding(
  bindingComponent, view, `_all`.get(5) as MaterialButton?,
  `_all`.get(4) as MaterialButton?, `_all`.get(0) as ConstraintLayout?,
  `_all`.get(2) as ImageView?, `_all`.get(1) as ImageView?, `_all`.get(3) as ImageView?,
  `_all`.get(6) as ToolbarBinding?), ClickHandler.Listener {
  /**
   * Starts with every bit set, but the init block replaces it through invalidateAll before any
   * binding pass runs.
   */
  var _dirtyFlags: Long = -1
  /**
   * Each ClickHandler holds this binding and an index that onClick switches on: 5 posts
   * closeEvent, 4 posts doneEvent, and 1 to 3 post a provider URL. The handlers are built once and
   * attached only on a full invalidation.
   */
  val mOldDeliveryProviderClickListenerlistener: ClickHandler = ClickHandler(this, 5)
  val mOldDoneClickListenerlistener: ClickHandler = ClickHandler(this, 4)
  val mOldHugoClickListenerlistener: ClickHandler = ClickHandler(this, 2)
  val mOldPedidosyaClickListenerlistener: ClickHandler = ClickHandler(this, 1)
  val mOldUberEatsClickListenerlistener: ClickHandler = ClickHandler(this, 3)
  /**
   * mapBindings fills 12 slots from the view tree, using sIncludes for the toolbar slot and
   * sViewsWithIds for views that only have ids.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) :
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12,
      sIncludes, sViewsWithIds))
  /**
   * Clears the tags of the six bound views, registers the toolbar as a contained binding so its
   * changes reach onFieldChange, tags the root and queues the first full pass.
   */
  init {
    // views mapped by id that are not kept as fields
    `_all`.get(8) as ConstraintLayout?
    `_all`.get(10) as TextView?
    `_all`.get(9) as TextView?
    `_all`.get(11) as TextView?
    `_all`.get(7) as NestedScrollView?
    firstButton.setTag(null)
    secondButton.setTag(null)
    container.setTag(null)
    hugoLogo.setTag(null)
    pedidosYaLogo.setTag(null)
    uberEatsLogo.setTag(null)
    setContainedBinding(includedToolbar)
    setRootTag(view)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so earlier 0x1 or 0x2 bits are replaced by 0x4. executeBindings
      // still recomputes everything because its 0x6 mask covers 0x4.
      _dirtyFlags = 0x4
    }
    // The included toolbar keeps its own flags, so it has to be invalidated separately.
    includedToolbar.invalidateAll()
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (_dirtyFlags != 0L) {
        return true
      }
    }
    // Also counts the toolbar's pending work, because executeBindings rebinds it too.
    if (includedToolbar.hasPendingBindings()) {
      return true
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when (variableId) {
      // Only variable id 83 is applied; any other id returns false.
      83 -> {
        setViewModel(variable as GaldeRaViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun setViewModel(viewModel: GaldeRaViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      // Bit 0x2 makes the next pass recompute logo visibility without reattaching click listeners.
      _dirtyFlags = _dirtyFlags or 0x2L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
    includedToolbar.setLifecycleOwner(lifecycleOwner)
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local field 0 is the included toolbar, the only observed field. Returning true marks this
    // binding as changed.
    when (localFieldId) {
      0 -> {
        return onChangeIncludedToolbar(`object` as ToolbarBinding?, fieldId)
      }
    }
    return false
  }

  private fun onChangeIncludedToolbar(toolbarBinding: ToolbarBinding?, fieldId: Int): Boolean {
    // Only field id 0 from the toolbar sets bit 0x1; any other id reports no change.
    if (fieldId == 0) {
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Copies and resets the flags under the lock, so a variable set during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = _dirtyFlags
      _dirtyFlags = 0
    }
    // All three default to false, so a null view model passes false for every logo.
    var viewModelGaldeRaContainsModelIsPpBoolean: Boolean = false
    var viewModelGaldeRaContainsModelIsHugoBoolean: Boolean = false
    var viewModelGaldeRaContainsModelIsUberBoolean: Boolean = false
    val viewModel: GaldeRaViewModel? = this.viewModel
    // Mask 0x6 matches a new view model (0x2) or a full invalidation (0x4). Example: after only
    // setViewModel, dirtyFlags is 0x2, so this block runs but the 0x4 listener block does not.
    if ((dirtyFlags and 0x6L) != 0L) {
      if (viewModel != null) {
        // Each flag is true when at least one providerList entry has the matching provider key; an
        // empty list gives false for all three.
        viewModelGaldeRaContainsModelIsPpBoolean = viewModel.providerList.any { it.provider == "pedidos_ya" }
        viewModelGaldeRaContainsModelIsUberBoolean = viewModel.providerList.any { it.provider == "uber_eats" }
        viewModelGaldeRaContainsModelIsHugoBoolean = viewModel.providerList.any { it.provider == "hugo" }
      }
    }
    // Listeners are attached only on a full invalidation, because the handler objects never change
    // and read the view model when clicked.
    if ((dirtyFlags and 0x4L) != 0L) {
      this.firstButton.setOnClickListener(mOldDeliveryProviderClickListenerlistener)
      this.secondButton.setOnClickListener(mOldDoneClickListenerlistener)
      this.hugoLogo.setOnClickListener(mOldHugoClickListenerlistener)
      this.pedidosYaLogo.setOnClickListener(mOldPedidosyaClickListenerlistener)
      this.uberEatsLogo.setOnClickListener(mOldUberEatsClickListenerlistener)
    }
    if ((dirtyFlags and 0x6L) != 0L) {
      BindingAdapters.setVisibilityFromBoolean(this.hugoLogo, viewModelGaldeRaContainsModelIsHugoBoolean)
      BindingAdapters.setVisibilityFromBoolean(this.pedidosYaLogo, viewModelGaldeRaContainsModelIsPpBoolean)
      BindingAdapters.setVisibilityFromBoolean(this.uberEatsLogo, viewModelGaldeRaContainsModelIsUberBoolean)
    }
    // The toolbar is rebound on every pass, whatever bits were set.
    executeBindingsOn(includedToolbar)
  }

  override fun onClick(index: Int, view: View?) {
    val livedatavalueGaldeRaViewModel: GaldeRaViewModel? = viewModel
    // Every branch does nothing while no view model is set.
    when(index) {
      1 -> {
        if (livedatavalueGaldeRaViewModel != null) {
          // first throws NoSuchElementException if no entry has this key; the logo's visibility
          // flag is true only when such an entry exists.
          val provider = livedatavalueGaldeRaViewModel.providerList.first { it.provider == "pedidos_ya" }
          livedatavalueGaldeRaViewModel.providerUrlEvent.setValue(ConsumableEvent(provider.providerUrl))
        }
      }
      2 -> {
        if (livedatavalueGaldeRaViewModel != null) {
          val provider = livedatavalueGaldeRaViewModel.providerList.first { it.provider == "hugo" }
          livedatavalueGaldeRaViewModel.providerUrlEvent.setValue(ConsumableEvent(provider.providerUrl))
        }
      }
      3 -> {
        if (livedatavalueGaldeRaViewModel != null) {
          val provider = livedatavalueGaldeRaViewModel.providerList.first { it.provider == "uber_eats" }
          livedatavalueGaldeRaViewModel.providerUrlEvent.setValue(ConsumableEvent(provider.providerUrl))
        }
      }
      4 -> {
        if (livedatavalueGaldeRaViewModel != null) {
          // doneEvent and closeEvent each receive a new ConsumableEvent carrying true.
          livedatavalueGaldeRaViewModel.doneEvent.setValue(ConsumableEvent(true))
        }
      }
      5 -> {
        if (livedatavalueGaldeRaViewModel != null) {
          livedatavalueGaldeRaViewModel.closeEvent.setValue(ConsumableEvent(true))
        }
      }
    }
  }
  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts?
    val sViewsWithIds: SparseIntArray?
    init {
      // Sized to the 12 slots. Slot 0, the root, includes include_transparent_toolbar, and its
      // binding lands in slot 6, the ToolbarBinding handed to the parent constructor.
      sIncludes = ViewDataBinding.IncludedLayouts(12)
      sIncludes!!.setIncludes(0,
            arrayOf("include_transparent_toolbar"),
            intArrayOf(6),
            intArrayOf(R.layout.include_transparent_toolbar))
      // Views with ids but no bindings map to slots 7 to 11, matching the casts in init.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds!!.put(R.id.scrollview, 7)
      sViewsWithIds!!.put(R.id.galdeRaLayout, 8)
      sViewsWithIds!!.put(R.id.galdeRaTitle, 9)
      sViewsWithIds!!.put(R.id.galdeRaSubTitle, 10)
      sViewsWithIds!!.put(R.id.redirectDisclaimerTextView, 11)
    }
  }
}
