/*
 * Receives a warning's icon bitmap from Glide and sets the holder's text to the icon followed by
 * the warning text; clearing the load empties the text.
 */
package app.menu

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alvolio.webservice.json.MenuWarning

class WarningImageTarget(
    val warning: MenuWarning,
    val holder: FooterWarningViewHolder
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        // Two leading spaces: the icon span replaces the first, and the second separates the icon
        // from the text, so "  Text" shows icon, space, Text.
        val warningText = String.format("  %s", warning.warningText)
        val sb = SpannableStringBuilder(warningText)
        val align = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 1
        sb.setSpan(
            ImageSpan(
                holder.binding.root.context,
                bitmap, align
            ), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.binding.warningText.setText(sb, TextView.BufferType.SPANNABLE)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide may reuse the bitmap after clearing, so the span that holds it must not stay in
        // the text.
        holder.binding.warningText.text = null
    }
}
