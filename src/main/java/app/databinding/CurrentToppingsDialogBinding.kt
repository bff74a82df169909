/*
 * Binds a toppings dialog fragment, a title and a subtitle to the dialog's views. Each setter ORs
 * its bit into dirtyFlags and requests a rebind, and executeBindings clears the bits and updates
 * only the matching views. The confirm button dismisses the fragment through a reused
 * DismissClickListener. The price view routes clicks through a ClickHandler back to onClick, which
 * opens the clear-toppings dialog. Nothing is observed, so only the setters and invalidateAll
 * start a rebind.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.showCustomDialog
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.custom.CurrentToppingsDialogFragment
import com.alvolio.util.BindingAdapters
import custom.menu.ClearToppingsDialogBuilder
import callback.ClickHandler

class CurrentToppingsDialogBinding : CurrentToppingsDialogBaseBinding, ClickHandler.ActionListener {
  var dismissListener: DismissClickListener? = null
  /**
   * Bits: 0x1 fragment, 0x2 title, 0x4 subtitle and 0x8 full invalidation. Starting at -1 sets
   * them all.
   */
  var dirtyFlags: Long = -1
  /**
   * The handler calls back into this binding with id 1. It is attached to priceView only on a full
   * invalidation.
   */
  val callback: ClickHandler

  override fun setCurrentToppings(currentToppings: CurrentToppingsDialogFragment?) {
    this.currentToppings = currentToppings
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(14)
    super.requestRebind()
  }

  override fun setTitle(title: String?) {
    this.title_ = title
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(39)
    super.requestRebind()
  }

  override fun setSubtitle(subtitle: String?) {
    this.subtitle = subtitle
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(49)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0x0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0x0
    }
    val currentToppings: CurrentToppingsDialogFragment? = this.currentToppings
    val title_: String? = this.title_
    val subtitle: String? = this.subtitle
    // 0x9 matches the fragment bit or a full invalidation.
    val currentToppingsJavaLangObjectNotNull: Long = dirtyFlags and 0x9L
    var dismissListenerAndroidxDatabindingViewDataBindingNull: DismissClickListener? =
      null
    // One listener is created on first need and reused, with only its value swapped to the current
    // fragment. If the fragment is null, the confirm button's click listener is set to null.
    if (currentToppingsJavaLangObjectNotNull != 0L && currentToppings != null) {
      dismissListenerAndroidxDatabindingViewDataBindingNull = this.dismissListener
      if (dismissListenerAndroidxDatabindingViewDataBindingNull == null) {
        dismissListenerAndroidxDatabindingViewDataBindingNull = DismissClickListener()
        this.dismissListener = dismissListenerAndroidxDatabindingViewDataBindingNull
      }
      dismissListenerAndroidxDatabindingViewDataBindingNull.value = currentToppings
    }
    val subtitleNotifiedDirtyFlags: Long = dirtyFlags and 0xcL
    // 0xa and 0xc pair the title and subtitle bits with 0x8. Visibility follows the same string.
    if (dirtyFlags and 0xaL != 0L) {
      TextViewBindingAdapter.setText(this.title, title_)
      BindingAdapters.setVisibilityFromString(this.title, title_)
    }
    if (currentToppingsJavaLangObjectNotNull != 0L) {
      this.confirmButton.setOnClickListener(dismissListenerAndroidxDatabindingViewDataBindingNull)
    }
    if (subtitleNotifiedDirtyFlags != 0L) {
      TextViewBindingAdapter.setText(this.titleView, subtitle)
      BindingAdapters.setVisibilityFromString(this.titleView, subtitle)
    }
    if (dirtyFlags and 0x8L != 0L) {
      this.priceView.setOnClickListener(callback)
    }
  }

  /**
   * The fragment is read at click time, so a later setCurrentToppings is used. With no fragment or
   * no context, nothing is shown.
   */
  override fun onClick(viewId: Int, view: View) {
    val currentToppings: CurrentToppingsDialogFragment? = this.currentToppings
    if (currentToppings != null) {
      val callbackContext: Context? = currentToppings.context
      if (callbackContext != null) {
        showCustomDialog(callbackContext, false, false, ClearToppingsDialogBuilder(currentToppings))
      }
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L
    }
    requestRebind()
  }

  /**
   * Every id returns false, since no observables are registered.
   */
  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?, fieldId: Int
  ): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (14 == variableId) {
      setCurrentToppings(variable as CurrentToppingsDialogFragment?)
    } else if (39 == variableId) {
      setTitle(variable as String?)
    } else if (49 == variableId) {
      setSubtitle(variable as String?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  class DismissClickListener : View.OnClickListener {
    var value: CurrentToppingsDialogFragment? = null

    override fun onClick(view: View) {
      this.value!!.dismiss()
    }
  }

  constructor(view: View, bindingComponent: DataBindingComponent?) : this(
    view, bindingComponent,
    ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds)
  )

  private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
  ) : super(
    bindingComponent, view,
    bindings[2] as TextView,
    bindings[4] as MaterialButton,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[15] as RecyclerView
  ) {
    this.title.setTag(null)
    this.confirmButton.setTag(null)
    (bindings[0] as FrameLayout).setTag(null)
    this.titleView.setTag(null)
    this.priceView.setTag(null)
    setRootTag(view)
    // listeners
    callback = ClickHandler(this, 1)
    // callback is assigned before invalidateAll, so the first full bind has a listener for
    // priceView.
    invalidateAll()
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.current_toppings_title, 5)
      sViewsWithIds.put(R.id.custom_list_guide_layout, 6)
      sViewsWithIds.put(R.id.instructions, 7)
      sViewsWithIds.put(R.id.regular, 8)
      sViewsWithIds.put(R.id.extra, 9)
      sViewsWithIds.put(R.id.custom_dialog_max_layout, 10)
      sViewsWithIds.put(R.id.toppings_header_layout, 11)
      sViewsWithIds.put(R.id.whole_topping_label, 12)
      sViewsWithIds.put(R.id.left_topping_label, 13)
      sViewsWithIds.put(R.id.right_topping_label, 14)
      sViewsWithIds.put(R.id.toppings, 15)
    }
  }
}
