/*
 * Holds the disclaimer row's view and keeps no reference to the binding.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding

class NutritionViewHolder(binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
