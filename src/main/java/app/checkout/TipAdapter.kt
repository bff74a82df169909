/*
 * Lists the checkout footer lines from the shared CartState, such as the order total and the tip
 * lines, and adds a segmented tip picker to the tip rows. The adapter picks each row's FooterItem
 * from CartState. TipViewHolder.update then styles the row, relabels tip rows on a clone and
 * builds the picker. Choosing one of segments 0 to 2 sends a preset amount or percentage with its
 * tip index to TipSelectionListener, while segment 3 opens TipDialogFragment. Presets depend on
 * whether the row is for delivery or pickup and on whether CartState.getTaxAmount() is at least
 * 20.
 */
package app.checkout

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartState
import app.databinding.FooterBinding
import delivery.TipDialogFragment
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.webservice.json.FooterItem
import java.util.ArrayList
import java.util.Arrays

/**
 * selectedTip is passed unchanged to every bound row as the segment the picker preselects, and all
 * view holders share the same listener.
 */
class TipAdapter(private val selectedTip: Int, private val tipCalculationCallback: TipSelectionListener) : RecyclerView.Adapter<TipAdapter.TipViewHolder>() {

    /** One row a footer line: the delivery footers in order mode 4, else the cart footers. */
    override fun getItemCount(): Int =
        CartState.getListedItemCount()

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val scheduledItems = CartState.scheduledItems
        // Each list is bounds-checked against position, and a position past both lists gives a
        // null item, which update handles with safe calls. In order mode 4, a position beyond
        // scheduledItems falls through to footerItems.
        val footerItem = when {
            CartState.orderMode == 4 && scheduledItems.size > position -> scheduledItems[position]
            CartState.footerItems.size > position -> CartState.footerItems[position]
            else -> null
        }
        holder.update(footerItem, selectedTip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TipViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_checkout_cart_footer,
            parent,
            false),
        tipCalculationCallback)

    class TipViewHolder(private val footerBinding: FooterBinding,
                        private val tipCalculationCallback: TipSelectionListener) :
        RecyclerView.ViewHolder(footerBinding.root) {

        private val resources = footerBinding.root.resources

        // Captured once from the inflated layout so update can restore it after an order-total row
        // has set a 50 px margin; without it, a recycled row would keep the larger gap.
        private val defaultTopMargin = (footerBinding.container.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        // Segment 1 presets: delivery gives 18% at 20 or more, else amount 3.0; pickup gives 15%
        // at 20 or more, else amount 2.0.
        private fun getTipForColumnOne(isDelivery: Boolean, is20OrMore: Boolean) {
            when {
                isDelivery -> when {
                    is20OrMore -> tipCalculationCallback.onTipAmountSelect(percentage = 0.18, tipIndex = 1)
                    else -> tipCalculationCallback.onTipAmountSelect(amount = 3.0, tipIndex = 1)
                }
                !is20OrMore -> tipCalculationCallback.onTipAmountSelect(amount = 2.0, tipIndex = 1)
                else -> tipCalculationCallback.onTipAmountSelect(percentage = 0.15, tipIndex = 1)
            }
        }

        // Segment 2 presets: delivery gives 25% or amount 4.0; pickup gives 10% or amount 1.0.
        private fun getTipForColumnTwo(isDelivery: Boolean, is20OrMore: Boolean) {
            when {
                isDelivery -> when {
                    is20OrMore -> tipCalculationCallback.onTipAmountSelect(percentage = 0.25, tipIndex = 2)
                    else -> tipCalculationCallback.onTipAmountSelect(amount = 4.0, tipIndex = 2)
                }
                !is20OrMore -> tipCalculationCallback.onTipAmountSelect(amount = 1.0, tipIndex = 2)
                else -> tipCalculationCallback.onTipAmountSelect(percentage = 0.1, tipIndex = 2)
            }
        }

        // Segment 0 presets: delivery gives 10% or amount 2.0; pickup gives 20% or amount 3.0.
        private fun getTipForColumnZero(isDelivery: Boolean, is20OrMore: Boolean) {
            when {
                isDelivery -> when {
                    is20OrMore -> tipCalculationCallback.onTipAmountSelect(percentage = 0.1, tipIndex = 0)
                    else -> tipCalculationCallback.onTipAmountSelect(amount = 2.0, tipIndex = 0)
                }
                !is20OrMore -> tipCalculationCallback.onTipAmountSelect(amount = 3.0, tipIndex = 0)
                else -> tipCalculationCallback.onTipAmountSelect(percentage = 0.2, tipIndex = 0)
            }
        }

        private fun onTipSelected(position: Int, isSelected: Boolean, isDelivery: Boolean) {
            // Uses the same threshold that chose the segment labels, so the labels and the values
            // sent switch together. A value of 19.99 yields fixed amounts and 20.0 yields
            // percentages.
            val is20OrMore = CartState.getTaxAmount() >= 20
            // Deselection events do nothing, and positions other than 0 to 3 are ignored.
            if (isSelected) {
                when (position) {
                    0 -> getTipForColumnZero(isDelivery, is20OrMore)
                    1 -> getTipForColumnOne(isDelivery, is20OrMore)
                    2 -> getTipForColumnTwo(isDelivery, is20OrMore)
                    3 -> showTipDialog()
                }
            }
        }

        private fun addSegments(values: Array<String>?) {
            val controllerComponent = footerBinding.segmentedControl.controllerComponent as qh.d
            // A null or empty array leaves the control's current segments as they are; otherwise
            // the array is copied into a new ArrayList before being handed over.
            if (values != null && values.isNotEmpty()) {
                controllerComponent.b(ArrayList(Arrays.asList(*values)))
            }
        }

        private fun setupTipSegmentedControl(selectedTip: Int, isDelivery: Boolean) {
            footerBinding.segmentedControl.showView()
            val segmentedControl = footerBinding.segmentedControl
            when {
                isDelivery -> {
                    when {
                        // Percentage labels are used at 20 or more and fixed-value labels below
                        // it, in line with the split in onTipSelected.
                        CartState.getTaxAmount() >= 20 -> addSegments(resources.getStringArray(R.array.delivery_tip_percentage_array))
                        else -> addSegments(resources.getStringArray(R.array.delivery_tip_value_array))
                    }
                }

                else -> {
                    when {
                        CartState.getTaxAmount() >= 20 -> addSegments(resources.getStringArray(R.array.pickup_tip_percentage_array))
                        else -> addSegments(resources.getStringArray(R.array.pickup_tip_value_array))
                    }
                }
            }
            // The caller's tip index is preselected before the code below looks up the selected
            // segment's view.
            segmentedControl.selectedSegment = selectedTip
            // Weight 500 needs the Typeface.create overload added in API 28; older versions fall
            // back to plain bold.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                segmentedControl.typeFace = Typeface.create(Typeface.SANS_SERIF, 500, false)
            else
                segmentedControl.typeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

            (segmentedControl.controllerComponent as qh.d).f()
            val currentPosition = segmentedControl.lastSelectedAbsolutePosition
            qh.a_2.a(currentPosition, (segmentedControl.controllerComponent as qh.d).e.size,
                "SegmentedControl#findSegmentByAbsolutePosition")
            // turn the absolute position into a row and column of the segment grid
            val controllerComponent = segmentedControl.controllerComponent as qh.d
            val columnCount = controllerComponent.b.c
            // The column count comes from the controller. With 4 columns, position 6 gives column
            // 2 and row (6 - 2) / 4 = 1.
            val column = currentPosition % columnCount
            val row = (currentPosition - column) / columnCount + if (column == columnCount) 1 else 0
            val positionVirtual = controllerComponent.c(row).e(column) as th.d
            val itemRootView = (positionVirtual.a.findViewById<View>(R.id.item_segment_tv) as TextView)
            // Marks the selected segment's text view as selected so that its selected styling
            // applies right away.
            itemRootView.isSelected = true
            // The lambda captures isDelivery, so selections on this row are mapped through the
            // delivery or pickup table the picker was built with.
            val segmentSelectedListener = uh.c { slot, isSelected, isReSelected ->
                onTipSelected(slot.c.d, isSelected, isDelivery)
            }
            val listenerHolder = (segmentedControl.controllerComponent as qh.d).d
            // The listener list may be null, so one is created and stored before the add. Each
            // call replaces earlier listeners with this row's one.
            val listeners = listenerHolder.a ?: ArrayList()
            listenerHolder.a = listeners
            listeners.clear()
            listeners.add(segmentSelectedListener)
        }

        private fun showTipDialog() {
            // The row's context must be a FragmentActivity; any other context throws
            // ClassCastException here.
            val fm = (footerBinding.root.context as FragmentActivity).supportFragmentManager
            // The dialog gets the same listener that the preset segments call.
            TipDialogFragment().apply {
                tipListener = tipCalculationCallback
            }.show(fm, "tips")
        }

        // Rows are recognized by comparing description with localized strings, so a row matches
        // only if its text equals the resource text exactly. The first when sets text size and
        // margin, and the second relabels tip rows on a clone rather than editing the item held in
        // CartState. A NullPointerException is logged and leaves the row partly bound.
        fun update(footerItem: FooterItem?, selectedTip: Int) = try {
            var tempFooterItem: FooterItem? = null
            when {
                footerItem?.description == resources.getString(R.string.chkout_order_total) -> {
                    // The binding's progress variable receives a text-size dimension: 18sp for the
                    // order-total row and 14sp for the others.
                    footerBinding.progress = resources.getDimension(R.dimen.text_size_18sp)
                    footerBinding.container.layoutParams = (footerBinding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Margins in layout params are in pixels, so this is 50 px, not 50 dp.
                        topMargin = 50
                    }
                }
                else -> {
                    footerBinding.progress = resources.getDimension(R.dimen.text_size_14sp)
                    footerBinding.container.layoutParams = (footerBinding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = defaultTopMargin
                    }
                }
            }
            when {
                // For the delivery tip row, the label is replaced with the optional-tip prompt and
                // the delivery picker is built.
                footerItem?.description == resources.getString(R.string.chkout_driver_tip) -> {
                    tempFooterItem = footerItem.clone() as FooterItem
                    tempFooterItem.description = resources.getString(R.string.chkout_dlv_add_optional_tip)
                    setupTipSegmentedControl(selectedTip, true)
                }
                // A pickup tip row gets the picker only when CartState.isDiscounted is set. This
                // branch must come before the next one, which matches the same description.
                CartState.isDiscounted && footerItem?.description == resources.getString(R.string.chkout_pu_tip) -> {
                    tempFooterItem = footerItem.clone() as FooterItem
                    tempFooterItem.description = resources.getString(R.string.chkout_dlv_add_optional_tip)
                    setupTipSegmentedControl(selectedTip, false)
                }
                // Otherwise, the pickup tip row is bound with both its amount and its label
                // cleared and with no picker.
                footerItem?.description == resources.getString(R.string.chkout_pu_tip) -> {
                    tempFooterItem = footerItem.clone() as FooterItem
                    tempFooterItem.dollarText = null
                    tempFooterItem.description = null
                    footerBinding.segmentedControl.hideView()
                }
                else -> footerBinding.segmentedControl.hideView()
            }
            if (tempFooterItem != null) {
                footerBinding.footerItem = tempFooterItem
            } else {
                footerBinding.footerItem = footerItem
            }
        } catch (e: NullPointerException) {
            AppLogger.logException(e)
        }
    }
}
