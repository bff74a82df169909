/*
 * Shows each FrcDebugValue as a key and value pair of texts in a RecyclerView row.
 */
package app.debugsettings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding

class FrcValuesAdapter(frcValues: ArrayList<FrcDebugValue>) :
    RecyclerView.Adapter<FrcValueViewHolder>() {

    /**
     * Counts the current items list, so it follows a reassignment of items.
     */
    override fun getItemCount(): Int = items.size

    var items: List<FrcDebugValue> = frcValues

    override fun onBindViewHolder(holder: FrcValueViewHolder, position: Int) = with(holder.binding) {
        val item: FrcDebugValue = items[position]
        firstText.text = item.key
        secondText.text = item.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrcValueViewHolder {
        // Gets the inflater from the parent's context and inflates without attaching, as
        // RecyclerView adds the row itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val textPairBinding = TextPairBinding.inflate(inflater, parent, false)
        return FrcValueViewHolder(textPairBinding)
    }
}
