/*
 * Holds a warning row's binding so WarningImageTarget can write into its text view.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WarningTextBaseBinding

class FooterWarningViewHolder(val binding: WarningTextBaseBinding) : RecyclerView.ViewHolder(binding.root)
