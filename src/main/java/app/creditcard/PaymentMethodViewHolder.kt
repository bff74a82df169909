package app.creditcard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentTokenBinding
import com.alvolio.util.ResourceUtil

class PaymentMethodViewHolder(val binding: PaymentTokenBinding, val resourceUtil: ResourceUtil) :
    RecyclerView.ViewHolder(
        binding.root,
    )
