/*
 * Holds a header row whose item view is the title TextView itself, plus the ResourceUtil the
 * adapter uses to fill it.
 */
package app.menu

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.util.ResourceUtil

class FavoriteHeaderViewHolder(@JvmField val titleView: TextView,
                               @JvmField val resourceUtil: ResourceUtil) :
    RecyclerView.ViewHolder(
        titleView
    )
