/*
 * Holds a legal text row's binding so the adapter can set its text.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemMenuLegalBinding

class LegalTextViewHolder(val binding: ListItemMenuLegalBinding) : RecyclerView.ViewHolder(binding.root)
