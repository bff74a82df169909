/*
 * Supplies LocaleOption rows for the state field, showing each option's name in a list_item_state
 * TextView and reusing the recycled row when one is passed in.
 */
package app.creditcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.country.LocaleOption
import com.alvolio.R

class StateSpinnerAdapter(context: Context, val states: List<LocaleOption>) : ArrayAdapter<LocaleOption>(context, R.layout.list_item_state, states) {
    /**
     * Reads states directly, so it returns a LocaleOption without a cast and throws for a position
     * outside the list.
     */
    override fun getItem(position: Int) = states[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (
            convertView as TextView?
                ?: LayoutInflater.from(context).inflate(
                    R.layout.list_item_state,
                    parent,
                    false
                ) as TextView
            ).apply {
            text = states[position].name
        }
}
