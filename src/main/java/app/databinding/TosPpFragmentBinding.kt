/*
 * Connects the tosCheck and ppCheck checkboxes to one shared click listener that tells a
 * TosPpFragment whether both are checked. Setting the fragment marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings clears both under a lock and, for either bit, reattaches the listener
 * or clears it when no fragment is set. The listener object is created once, cached in a field,
 * and only its fragment reference changes on later passes.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.alvolio.R
import com.alvolio.views.TosPpFragment

class TosPpFragmentBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  `_all`: Array<out Any?>,
) : TosPpBinding(
  bindingComponent, view, `_all`.get(2) as CheckBox?, `_all`.get(4) as
      TextView?, `_all`.get(1) as CheckBox?, `_all`.get(3) as TextView?) {
  /**
   * Starts with all bits set; init replaces it with 0x2 through invalidateAll.
   */
  var _dirtyFlags: Long = -1
  /**
   * Cached so later passes reuse the same listener instance and only update its value.
   */
  var mOldCheckboxmClickHandlerOnClickAndroidViewViewTosPpFragmentBinding: CheckboxClickListener? = null
  /**
   * Maps five slots with no included layouts; the two text views get slots 3 and 4 from
   * sViewsWithIds.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) :
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
      null, sViewsWithIds))
  init {
    (`_all`.get(0) as ConstraintLayout).setTag(null)
    tosCheck.setTag(null)
    ppCheck.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, so the next pass sees only 0x2, which the 0x3 mask still covers.
      _dirtyFlags = 0x2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (_dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when (variableId) {
      77 -> {
        setTosPpFragment(variable as TosPpFragment?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  override fun setTosPpFragment(tosPpFragment: TosPpFragment?) {
    this.mTosPpFragment = tosPpFragment
    synchronized(this) {
      _dirtyFlags = _dirtyFlags or 0x1L
    }
    notifyPropertyChanged(77)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // No observable fields are tracked, so field changes never mark this binding as changed.
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = _dirtyFlags
      _dirtyFlags = 0
    }
    var tosPpFragmentOldCheckboxListenerNewCheckboxClickListener: CheckboxClickListener? = null
    val tosPpFragment: TosPpFragment? = this.tosPpFragment
    // Either a new fragment (0x1) or a full invalidation (0x2) refreshes the listener; with a null
    // fragment the local stays null.
    if ((dirtyFlags and 0x3L) != 0L) {
      if (tosPpFragment != null) {
        var listener = mOldCheckboxmClickHandlerOnClickAndroidViewViewTosPpFragmentBinding
        if (listener == null) {
          listener = CheckboxClickListener()
          mOldCheckboxmClickHandlerOnClickAndroidViewViewTosPpFragmentBinding = listener
        }
        listener.value = tosPpFragment
        tosPpFragmentOldCheckboxListenerNewCheckboxClickListener = listener
      }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      // With no fragment, null is passed here and both checkboxes lose their click listener.
      this.tosCheck.setOnClickListener(tosPpFragmentOldCheckboxListenerNewCheckboxClickListener)
      this.ppCheck.setOnClickListener(tosPpFragmentOldCheckboxListenerNewCheckboxClickListener)
    }
  }
  class CheckboxClickListener : View.OnClickListener {
    var value: TosPpFragment? = null
    // reports whether both checkboxes are checked
    override fun onClick(arg0: View) {
      // The listener is attached only after executeBindings has assigned a non-null fragment to
      // value.
      val fragment = value!!
      // Reads both states through the fragment's own binding. Example: ppCheck checked and
      // tosCheck unchecked falls past both ifs and reports false; only both checked reports true.
      if (fragment.binding.tosPpLayout.ppCheck.isChecked) {
        if (fragment.binding.tosPpLayout.tosCheck.isChecked) {
          fragment.onCheckboxStateChanged(true)
          return
        }
      }
      fragment.onCheckboxStateChanged(false)
    }
  }
  companion object {
    val sViewsWithIds: SparseIntArray?
    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds!!.put(R.id.tos_checkbox_text, 3)
      sViewsWithIds!!.put(R.id.pp_checkbox_text, 4)
    }
  }
}
