package app.menu

import android.view.View

/** A tap on a menu card opens the details of the item it shows; [kind] 3 is that card's click. */
class MenuItemCardClickListener(private val holder: MenuItemCardViewHolder, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.boundItem?.let { holder.onItemDetailsClick(it) }
    }
}
