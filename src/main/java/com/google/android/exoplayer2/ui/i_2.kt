package com.google.android.exoplayer2.ui

import android.view.View
import app.menu.MenuItemCardViewHolder

/** A tap on a menu card opens the details of the item it shows; [kind] 3 is that card's click. */
class i_2(private val holder: MenuItemCardViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.boundItem?.let { holder.onItemDetailsClick(it) }
    }
}
