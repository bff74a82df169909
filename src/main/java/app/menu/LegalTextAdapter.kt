/*
 * Shows each string of legalTexts as one row. onCreateViewHolder inflates a row into a
 * LegalTextViewHolder, and onBindViewHolder puts the string at that position into the row's text
 * view.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemMenuLegalBinding

class LegalTextAdapter(
    val legalTexts: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return legalTexts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LegalTextViewHolder
        val legalText = legalTexts[position]
        // Rows are recycled, so the text is set on every bind rather than once when the row is
        // created.
        viewHolder.binding.textView.text = legalText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = ListItemMenuLegalBinding.inflate(layoutInflater, parent, false)
        return LegalTextViewHolder(viewHolder)
    }

}
