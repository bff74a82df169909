package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding5

/**
 * Keeps the binding so the adapter can set textView on each bind.
 */
class LegalTextViewHolder(val binding: SingleTextBinding5) : RecyclerView.ViewHolder(binding.root)
