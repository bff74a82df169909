/*
 * Holds the binding of one credit card list row, together with a resource helper, for a
 * RecyclerView adapter.
 */
package app.creditcard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemCreditCardBinding
import com.alvolio.util.ResourceUtil

class PaymentMethodViewHolder(val binding: ListItemCreditCardBinding, val resourceUtil: ResourceUtil) :
    RecyclerView.ViewHolder(
        binding.root,
    )
