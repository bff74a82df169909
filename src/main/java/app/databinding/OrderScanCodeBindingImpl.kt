/*
 * Binds the order QR screen's title and subtitle to a QrCodeViewModel. setViewModel marks bit 0x1
 * and invalidateAll marks bit 0x2. executeBindings clears both bits and, when either was set,
 * formats a title from the order's app order number and a subtitle from the account's first name
 * and last initial.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.alvolio.R
import orderhistory.QrCodeViewModel

class OrderScanCodeBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any?>,
) : IconTextBinding(
  component,
  view,
  os[2] as TextView,
  os[3] as ImageView,
  os[1] as TextView,
) {
  /**
   * Holds -1 until init's invalidateAll sets it to 2.
   */
  var dirtyFlags: Long = -1

  constructor(view: View, component: DataBindingComponent?) : this(
    component,
    view,
    ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap),
  )

  init {
    (os[0] as ScrollView).tag = null
    titleView.tag = null
    subtitleView.tag = null

    setRootTag(view)

    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    return when (variableId) {
      83 -> {
        setViewModel(variable as QrCodeViewModel?)
        true
      }
      else -> false
    }
  }

  override fun setViewModel(viewModel: QrCodeViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    notifyPropertyChanged(83)
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    var enterCodeText:String? = null
    var nameAndLastInitialForQR:String? = null
    val viewModel = this.viewModel
    var orderAppOrderNumber:String? = null
    val dirtyFlagsAnd0x3L = dirtyFlags and 0x3L

    if (dirtyFlagsAnd0x3L != 0L) {
      // Without a model, the subtitle stays null, but the title is still formatted with a null
      // order number.
      if (viewModel != null){
        val order = viewModel.order
        orderAppOrderNumber = order?.appOrderNumber

        val acct = viewModel.account
        val firstName = acct?.firstName.orEmpty()
        val lName = acct?.lastName
        val lastInitial = lName?.take(1).orEmpty()
        // Joins the first name and last initial with a space. For example, first name A and last
        // name Bc give "A B", and a missing account gives a lone space.
        val name = "$firstName $lastInitial"


        val qrText = viewModel.resourceUtil.getString(
          R.string.ordrip_scan_code_text_android,
          name
        )
        nameAndLastInitialForQR = qrText
      }
      // Formatted outside the model null check, so the title is reset on every full or model
      // refresh.
      enterCodeText = titleView.resources.getString(R.string.ordrip_enter_code_android, orderAppOrderNumber)
    }

    if (dirtyFlagsAnd0x3L != 0L) {

      TextViewBindingAdapter.setText(titleView, enterCodeText)
      TextViewBindingAdapter.setText(subtitleView, nameAndLastInitialForQR)
    }
  }

  companion object {
    val viewIdMap = SparseIntArray().apply {
      put(R.id.qr_code, 3)
      put(R.id.or_layout, 4)
      put(R.id.or_label, 5)
    }
  }
}
