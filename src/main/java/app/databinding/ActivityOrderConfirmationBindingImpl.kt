/*
 * Binds a ConfirmOrderViewModel to the order confirmation screen. Setters and LiveData callbacks
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits are set. The title and note come from LiveData holding
 * ConsumableEvent values, registered in slots 0 and 2. The header and footer are included bindings
 * in slots 1 and 3, and invalidation, pending-work checks and the lifecycle owner are passed down
 * to both.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.airbnb.lottie.LottieAnimationView
import com.alvolio.R
import com.alvolio.confirmorder.ConfirmOrderViewModel
import com.alvolio.util.ConsumableEvent

class ActivityOrderConfirmationBindingImpl : ActivityOrderConfirmationBinding {
  /**
   * Bits: 0x1 title LiveData, 0x2 header binding, 0x4 note LiveData, 0x8 footer binding, 0x10 view
   * model and 0x20 full invalidation. Starting at -1 sets every bit, so the first pass binds
   * everything.
   */
  var dirtyFlags: Long = -1

  /**
   * Only the view-model bit is marked, and notifyPropertyChanged uses the same id 83 that
   * setVariable accepts. requestRebind schedules executeBindings rather than updating views here.
   */
  override fun setViewModel(viewModel: ConfirmOrderViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x10L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  public override fun executeBindings() {
    // Copying and clearing under the lock means a change that arrives while views are being
    // updated sets fresh bits for another pass instead of being lost.
    var dirtyFlags: Long = 0x0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0x0
    }
    val viewModel: ConfirmOrderViewModel? = this.viewModel
    var showFavoritesReminder: Boolean = false
    var isDelivery: Boolean = false
    var successMessage: String? = null
    var title: String? = null
    var note: String? = null
    // 0x35 covers only the bits whose values are read below. A change to just the header or footer
    // (0x2 or 0x8) skips to the included bindings.
    if (dirtyFlags and 0x35L != 0L) {
      // With a null view model these stay false or null, so the success text is cleared and the
      // animation image is left unchanged.
      if (dirtyFlags and 0x30L != 0L && viewModel != null) {
        showFavoritesReminder = viewModel.shouldShowReminder()
        isDelivery = viewModel.isDelivery()
        successMessage = viewModel.resourceUtil.getString(R.string.confrm_success)
      }
      if (dirtyFlags and 0x31L != 0L) {
        val titleTextData: LiveData<*>? = viewModel?.titleTextData
        // Registering again on each view-model change moves observation to the new LiveData. Its
        // later changes arrive through onFieldChange with local id 0.
        updateLiveDataRegistration(0, titleTextData)
        val titleEvent: ConsumableEvent<*>? =
          if (titleTextData != null) titleTextData.value as ConsumableEvent<*>? else null
        title = if (titleEvent != null) titleEvent.getContentIfNotHandled() as String? else null
      }
      if (dirtyFlags and 0x34L != 0L) {
        val noteTextData: LiveData<*>? = viewModel?.noteTextData
        updateLiveDataRegistration(2, noteTextData)
        val noteEvent: ConsumableEvent<*>? =
          if (noteTextData != null) noteTextData.value as ConsumableEvent<*>? else null
        note = if (noteEvent != null) noteEvent.getContentIfNotHandled() as String? else null
      }
    }
    // For example, a new title value sets only 0x1. Since 0x1 and 0x30 is zero, the view-model
    // calls are skipped, and only titleText is rewritten.
    if (dirtyFlags and 0x31L != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title)
    }
    if (dirtyFlags and 0x30L != 0L) {
      // Delivery with the reminder shows the scooter image, and the reminder alone shows the
      // open-arms image. With no reminder, the view keeps its current image.
      if (showFavoritesReminder && isDelivery) {
        this.loadingAnimation.setImageResource(R.drawable.scooter_caesar_with_hearts)
      } else {
        if (showFavoritesReminder) {
          this.loadingAnimation.setImageResource(R.drawable.open_arms_caesar_with_hearts)
        }
      }
      TextViewBindingAdapter.setText(this.successText, successMessage)
    }
    if (dirtyFlags and 0x34L != 0L) {
      TextViewBindingAdapter.setText(this.noteText, note)
    }
    ViewDataBinding.executeBindingsOn(this.headerLayoutBinding)
    ViewDataBinding.executeBindingsOn(this.footerBinding)
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (headerLayoutBinding.hasPendingBindings()) {
      return true
    }
    if (footerBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * This assigns 0x20 rather than ORing it, and that bit alone matches every mask in
   * executeBindings.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L
    }
    headerLayoutBinding.invalidateAll()
    footerBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Local ids follow the registration slots: 0 is the title LiveData, 1 the header, 2 the note
   * LiveData and 3 the footer. Any other id returns false.
   */
  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?, fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelTitleTextData(
          `object` as LiveData<*>?, fieldId
      )
      1 -> return onChangeHeaderLayoutBinding(
          `object` as SaveFavoriteOrderBinding?, fieldId
      )
      2 -> return onChangeViewModelNoteTextData(
          `object` as LiveData<*>?, fieldId
      )
      3 -> return onChangeFooterBinding(
          `object` as ConfirmOrderBinding?, fieldId
      )
    }
    return false
  }

  private fun onChangeViewModelTitleTextData(
    ViewModelTitleTextData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeHeaderLayoutBinding(
    HeaderLayoutBinding: SaveFavoriteOrderBinding?,
    fieldId: Int
  ): Boolean {
    // Bit 0x2 matches none of the value masks in executeBindings. It only schedules a pass in
    // which the header binding runs its own work.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelNoteTextData(
    ViewModelNoteTextData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeFooterBinding(
    FooterBinding: ConfirmOrderBinding?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  /**
   * The owner is passed on so LiveData inside the included layouts observes the same lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    headerLayoutBinding.setLifecycleOwner(lifecycleOwner)
    footerBinding.setLifecycleOwner(lifecycleOwner)
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (83 == variableId) {
      setViewModel(variable as ConfirmOrderViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  companion object {
    /**
     * The header layout goes in slot 7, inside the view at slot 1. The bottom sheet goes in slot
     * 8, inside the view at slot 6.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sIncludes.setIncludes(
          1, arrayOf("include_favorite_order_save_layout"),
          intArrayOf(7),
          intArrayOf(R.layout.include_favorite_order_save_layout)
      )
      sIncludes.setIncludes(
          6, arrayOf("confirm_order_bottom_sheet"),
          intArrayOf(8),
          intArrayOf(R.layout.confirm_order_bottom_sheet)
      )
      sViewsWithIds.put(R.id.main_success_layout, 9)
      sViewsWithIds.put(R.id.fragment_container, 10)
      sViewsWithIds.put(R.id.root_layout, 11)
      sViewsWithIds.put(R.id.sub_success_layout, 12)
      sViewsWithIds.put(R.id.amount_due, 13)
      sViewsWithIds.put(R.id.success_sub_header, 14)
    }
  }

  constructor(view: View, bindingComponent: DataBindingComponent?) : this(
    view, bindingComponent,
    ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds)
  )

  /**
   * A layout change that moves a view to another slot must update these indexes and the companion
   * tables together.
   */
  private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
  ) : super(
    bindingComponent, view,
    bindings[5] as TextView,
    bindings[8] as ConfirmOrderBinding,
    bindings[6] as LinearLayout,
    bindings[7] as SaveFavoriteOrderBinding,
    bindings[10] as FrameLayout,
    bindings[0] as CoordinatorLayout,
    bindings[9] as ConstraintLayout,
    bindings[3] as LottieAnimationView,
    bindings[1] as ConstraintLayout,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[11] as LinearLayout,
    bindings[12] as LinearLayout,
    bindings[13] as TextView,
    bindings[14] as TextView
  ) {
    // Tags are cleared after mapping, the included bindings are attached, and the root is tagged
    // with this binding. Only then does invalidateAll request the first full bind.
    this.titleText.setTag(null)
    setContainedBinding(this.footerBinding)
    this.contentLayout.setTag(null)
    setContainedBinding(this.headerLayoutBinding)
    this.coordinatorLayout.setTag(null)
    this.loadingAnimation.setTag(null)
    this.summaryLayout.setTag(null)
    this.successText.setTag(null)
    this.noteText.setTag(null)
    setRootTag(view)
    invalidateAll()
  }
}
