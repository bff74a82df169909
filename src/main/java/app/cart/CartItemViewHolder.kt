/*
 * Holds one cart row's binding and lets the user pick a new quantity for that row's item.
 * showQuantityDialog inflates a number picker with a range of 1 to 100, sets it to the item's
 * current quantity, and shows it inside an AlertDialog themed with AlertDialogCustom. The OK
 * button passes this holder, the item and the picker binding to CartItemQuantityClickListener,
 * which handles the chosen value.
 */
package app.cart

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartItemBindingImpl
import app.databinding.NumberPickerBinding
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.R
import com.alvolio.cart.CartItem

class CartItemViewHolder(val binding: CartItemBindingImpl, val remoteConfigHelper: RemoteConfigHelper) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
    var selectedPosition = -1

    fun showQuantityDialog(view: View, item: CartItem) {
        val numberPickerBinding =
            NumberPickerBinding.inflate(LayoutInflater.from(view.context))
        val numberPicker = numberPickerBinding.numberPicker
        numberPicker.minValue = 1
        numberPicker.maxValue = 100
        numberPicker.value = item.quantity

        val builder =
            AlertDialog.Builder(ContextThemeWrapper(view.context, R.style.AlertDialogCustom))
        builder.apply {
            setView(numberPickerBinding.root)
            setPositiveButton(
                android.R.string.ok,
                CartItemQuantityClickListener(
                    this@CartItemViewHolder,
                    item,
                    numberPickerBinding
                )
            )
            // Cancel has no listener, so pressing it only closes the dialog and the item's
            // quantity stays as it was.
            setNegativeButton(android.R.string.cancel, null)
            show()
        }
    }
}
