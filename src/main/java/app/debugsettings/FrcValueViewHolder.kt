/*
 * Holds a TextPairBinding so the adapter can fill both texts.
 */
package app.debugsettings

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding

class FrcValueViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)
