/*
 * Lists menu warnings one per row, and a row's text is set only when its icon bitmap arrives.
 * onBindViewHolder starts a Glide bitmap load of the warning's URL into a WarningImageTarget,
 * which writes the icon and the warning text into the row's FooterWarningViewHolder.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WarningTextBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alvolio.webservice.json.MenuWarning
import logging.Logger

class FooterWarningAdapter(
    menuWarnings: ArrayList<MenuWarning>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val menuWarnings: List<MenuWarning> = menuWarnings

    override fun getItemCount(): Int {
        return menuWarnings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FooterWarningViewHolder
        val menuWarning = menuWarnings[position]

        val sodiumWarningTarget = WarningImageTarget(menuWarning, viewHolder)
        // Fixes the bitmap at 37 by 37 pixels, so every icon in the text has the same size.
        val iv = RequestOptions().override(37, 37)
        try {
            val context = viewHolder.binding.root.context
            val requestBuilder = Glide.with(context).asBitmap()
                .load(menuWarning.url)
                .apply(iv)
            requestBuilder.into(sodiumWarningTarget)
        } catch (ex: Exception) {
            // Exceptions while starting the load are logged and swallowed, and the row then keeps
            // whatever text it last had.
            Logger.d(ex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = WarningTextBaseBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return FooterWarningViewHolder(viewHolder)
    }

}
