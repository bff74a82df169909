/*
 * Shows a bottom sheet bound to an OrderItemModel for the menu item passed in the arguments, and
 * turns each upsell action from the model into one listener call. The model's item is set before
 * the binding gets the model, so the layout binds that item from the start.
 */
package app.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.OrderItemBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.webservice.json.MenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import upsell.OrderItemModel
import upsell.UpsellAction

/**
 * Offers one more item before checkout (the menu item in "intent_extra_menu_item"). The answer goes
 * to [listener], then the sheet closes.
 */
class UpsellDialogFragment : BottomSheetDialogFragment(), ScreenTracked {

    /**
     * Must be set before onCreateView, because the orderItem delegate reads it when the view model
     * is first created there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var listener: UpsellListener? = null

    private val orderItem: OrderItemModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both requireArguments and the !! throw when the sheet is shown without this menu item.
        val menuItem = requireArguments().getParcelable<MenuItem>("intent_extra_menu_item")!!
        orderItem.item = menuItem
        val binding: OrderItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_upsell_bottom_sheet, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setOrderItem(orderItem)
        orderItem.upsellActionEvent.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                UpsellAction.AddToOrder -> listener?.onUpsellAddToOrder(menuItem)
                UpsellAction.NoThanks -> listener?.onUpsellNoThanks()
            }
            // The sheet closes after either action, even when no listener is set.
            dismiss()
        })
        return binding.root
    }

    /** The screen that offered the item. */
    interface UpsellListener {
        fun onUpsellAddToOrder(menuItem: MenuItem)
        fun onUpsellNoThanks()
    }
}
