/*
 * Shows each DeliveryAddress in items as one list row, with a radio button labelled by
 * addressFormatter and a delete icon. Checking a row's radio button passes that item to
 * callback.onAddressSelected. Tapping its icon passes the item to onAddressDeleted. The adapter
 * never changes items itself.
 */
package com.alvolio.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioCardBinding
import com.alvolio.R
import com.alvolio.util.AddressFormatter
import com.alvolio.webservice.json.DeliveryAddress
import app.ui.helpers.showView
class DeliveryAddressAdapter(
    val items: List<DeliveryAddress>,
    val callback: AddressCallback,
    private val addressFormatter: AddressFormatter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only non-null items from items are passed here, although the parameters accept null.
     */
    interface AddressCallback {
        fun onAddressSelected(address: DeliveryAddress?)
        fun onAddressDeleted(address: DeliveryAddress?)
    }

    /**
     * Holds only the row inflated most recently, because each onCreateViewHolder call replaces it.
     */
    lateinit var binding: RadioCardBinding

    inner class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These fields read the outer binding while the holder is being constructed. The holder
         * must therefore be created right after the inflate, before another onCreateViewHolder
         * call replaces binding.
         */
        val radioButton: RadioButton = binding.previousAddressRadiobutton
        val deleteButton: ImageView = binding.deletePreviousAddressImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.list_item_previous_delivery_address,
            parent,
            false,
        )
        val viewHolder: RecyclerView.ViewHolder = AddressViewHolder(binding.root)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as AddressViewHolder)) {
            with(this.radioButton) {
                showView(this)
                val deliveryAddress = items[position]
                text = addressFormatter.formatAddress(deliveryAddress)
                // Only a change to checked reports the address; unchecking is ignored.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        callback.onAddressSelected(items[position])
                    }
                }
            }
            deleteButton.setOnClickListener {
                callback.onAddressDeleted(items[position])
            }
        }
    }

    /**
     * The id is the position, so the third row has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
