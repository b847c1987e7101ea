/*
 * Shows each string as a checkbox row and keeps its checked flag in checkedStates at the same
 * index, so that list must be at least as long as items. Rows are recycled, with the checkbox
 * cached in a holder kept in the view tag.
 */
package multichoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import com.vellerio.kmlparserlibrary.R

class MultiChoiceAdapter(
    context: Context,
    private val items: List<String>,
    private val checkedStates: MutableList<Boolean>
) : ArrayAdapter<String>(context, 0, items) {

    private data class ViewHolder(val checkBox: CheckBox)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.kmldocumentmanager_dialog_multichoise, parent, false)
            val checkBox = view.findViewById<CheckBox>(R.id.itemCheckBox)
            viewHolder = ViewHolder(checkBox)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        viewHolder.checkBox.text = items[position]
        /**
         * Clearing the listener first stops a recycled row's old listener, bound to its previous
         * position, from copying this position's state into that other index.
         */
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = checkedStates[position]
        viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkedStates[position] = isChecked
        }

        // Clicking anywhere on the row toggles the item's checked state
        view.setOnClickListener {
            // Flips the stored flag, then the box; the box's listener then writes the same value
            // again, leaving it unchanged.
            val newCheckedState = !checkedStates[position]
            checkedStates[position] = newCheckedState
            viewHolder.checkBox.isChecked = newCheckedState
        }

        return view
    }
}
